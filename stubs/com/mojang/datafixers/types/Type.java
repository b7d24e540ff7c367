// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
