// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component f_18840_; // name
    protected float f_146638_; // progress
    protected BossBarColor f_18842_; // color

    /**
     * The overlay argument is not stored, unlike the game's boss event, which keeps it with a
     * getter and setter.
     */
    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.f_18840_ = name;
        this.f_18842_ = color;
        this.f_146638_ = 1.0F;
    }

    public Component m_18861_() { return f_18840_; } // getName
    public void m_6456_(Component name) { this.f_18840_ = name; } // setName
    public float m_142717_() { return f_146638_; } // getProgress
    public void m_142711_(float progress) { this.f_146638_ = progress; } // setProgress
    public BossBarColor m_18862_() { return f_18842_; } // getColor
    public void m_6451_(BossBarColor color) { this.f_18842_ = color; } // setColor

    public enum BossBarColor { RED, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { NOTCHED_10 }
}
