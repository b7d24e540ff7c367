// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.gui;

/** Six pixels per character. */
public class Font {
    public int m_92895_(String text) { return 6 * text.length(); } // width
}
