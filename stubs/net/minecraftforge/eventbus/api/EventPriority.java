// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraftforge.eventbus.api;

/** Listeners run in declaration order: HIGH first. */
public enum EventPriority { HIGH, NORMAL }
