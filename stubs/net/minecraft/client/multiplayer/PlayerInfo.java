// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

/** A player-list entry; nobody here has a custom skin, so the skin is the UUID's default one. */
public class PlayerInfo {
    private final UUID id;

    public PlayerInfo(UUID id) { this.id = id; }

    public ResourceLocation m_105337_() { return DefaultPlayerSkin.m_118627_(id); } // getSkinLocation
}
