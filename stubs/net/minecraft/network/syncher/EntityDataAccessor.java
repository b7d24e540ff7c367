// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int m_135015_) { // id
}
