// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.gameevent;

/** A vibration event kind; nothing listens to them in the stand-in. */
public class GameEvent {
    public static final GameEvent f_157810_ = new GameEvent(); // ENTITY_PLACE
}
