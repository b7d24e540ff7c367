// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world;

/** Local difficulty handed to finalizeSpawn; nothing in the mod reads it. */
public class DifficultyInstance {
}
