// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package com.mojang.blaze3d.platform;

/** A 854x480 window at GUI scale 2. */
public class Window {
    public int m_85445_() { return 427; } // getGuiScaledWidth

    public int m_85446_() { return 240; } // getGuiScaledHeight
}
