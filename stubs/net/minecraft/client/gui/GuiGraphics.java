// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Draws nothing: every draw is a line in {@link #drawn}, e.g. "fill 0,0,427,240 #aa050208", "text Sit 84,44". */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { // fill
        drawn.add(String.format("fill %d,%d,%d,%d #%08x", x1, y1, x2, y2, color));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { // blit
        drawn.add("blit " + texture + " " + x + "," + y + " " + width + "x" + height);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { // drawString
        String s = text.getString();
        drawn.add("text " + s + " " + x + "," + y);
        return x + font.m_92895_(s);
    }
}
