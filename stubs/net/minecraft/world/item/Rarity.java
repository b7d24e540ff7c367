// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item;

public enum Rarity {
    UNCOMMON, RARE, EPIC
}
