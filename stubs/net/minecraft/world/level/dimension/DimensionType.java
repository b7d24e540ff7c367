// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean f_223549_) { // hasSkyLight
}
