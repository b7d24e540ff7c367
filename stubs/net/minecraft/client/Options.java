// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public final KeyMapping f_92085_ = key("key.forward", 87, "key.categories.movement"); // keyUp
    public final KeyMapping f_92086_ = key("key.left", 65, "key.categories.movement"); // keyLeft
    public final KeyMapping f_92087_ = key("key.back", 83, "key.categories.movement"); // keyDown
    public final KeyMapping f_92088_ = key("key.right", 68, "key.categories.movement"); // keyRight
    public final KeyMapping f_92089_ = key("key.jump", 32, "key.categories.movement"); // keyJump
    public final KeyMapping f_92090_ = key("key.sneak", 340, "key.categories.movement"); // keyShift
    public final KeyMapping f_92095_ = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay"); // keyUse
    public KeyMapping[] f_92059_ = {f_92085_, f_92086_, f_92087_, f_92088_, f_92089_, f_92090_, f_92095_}; // keyMappings
    private CameraType cameraType = CameraType.FIRST_PERSON;

    private static KeyMapping key(String name, int code, String category) {
        return new KeyMapping(name, InputConstants.Type.KEYSYM, code, category);
    }

    public CameraType m_92176_() { return cameraType; } // getCameraType

    public void m_92157_(CameraType type) { cameraType = type; } // setCameraType
}
