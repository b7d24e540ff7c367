// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_; // title
    protected Minecraft f_96541_; // minecraft
    protected Font f_96547_; // font
    public int f_96543_, f_96544_; // width, height
    public final List<AbstractWidget> renderables = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    /**
     * Posts no Forge screen init events, unlike the game's version.
     */
    public final void m_6575_(Minecraft minecraft, int width, int height) { // init
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {} // init

    protected <T extends AbstractWidget> T m_142416_(T widget) { // addRenderableWidget
        renderables.add(widget);
        return widget;
    }

    public void m_86600_() {} // tick

    public boolean m_7043_() { return true; } // isPauseScreen

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        for (AbstractWidget widget : renderables) widget.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * A flat fill, where the game draws a gradient toward 0xD0101010 over a world and a dirt
     * texture with no world loaded.
     */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); } // renderBackground

    public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
        for (AbstractWidget widget : renderables) {
            if (widget.m_6375_(mouseX, mouseY, button)) return true;
        }
        return false;
    }
}
