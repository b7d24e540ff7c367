// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final InputConstants.Key defaultKey;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.defaultKey = new InputConstants.Key(type, keyCode);
    }

    public InputConstants.Key m_90861_() { return defaultKey; } // getDefaultKey

    public boolean m_90857_() { return isDown; } // isDown

    public boolean m_90859_() { // consumeClick
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** What the keyboard handler does on a key press: one more click to consume, and the key is held. */
    public void press() {
        clickCount++;
        isDown = true;
    }

    /** What the keyboard handler does on a key release: the key is no longer held. */
    public void release() {
        isDown = false;
    }
}
