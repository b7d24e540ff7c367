// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.renderer.culling;

/** Sees everything. */
public class Frustum {}
