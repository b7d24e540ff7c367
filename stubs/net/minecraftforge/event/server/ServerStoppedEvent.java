// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

/** Posted when a server has stopped, as when the player quits the world. */
public class ServerStoppedEvent extends Event {
}
