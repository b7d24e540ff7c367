// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, MOUSE }

    public record Key(Type type, int value) {}
}
