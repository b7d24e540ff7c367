// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.ResourceLocation;

import java.util.Optional;

public interface ResourceManager {
    Optional<Resource> m_213713_(ResourceLocation location); // getResource
}
