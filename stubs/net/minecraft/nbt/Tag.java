// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.nbt;

public interface Tag {

    byte m_7060_(); // getId

    Tag m_6426_(); // copy
}
