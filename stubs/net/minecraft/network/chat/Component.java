// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); } // literal

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); } // translatable

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); } // translatable

    String getString();

    MutableComponent m_6881_(); // copy

    Style m_7383_(); // getStyle
}
