package com.example.pollitogigante.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

/**
 * Client-side key mappings. Two defaults (remappable in Controls):
 * R = roar (Pollorex), V = open a mount's inventory.
 */
public final class ModKeys {
    public static final String CATEGORY = "key.categories.pollitogigante";
    /**
     * 82 and 86 are the GLFW key codes for R and V, the defaults named in the class comment.
     */
    public static final KeyMapping POLLOREX_ROAR = new KeyMapping(
            "key.pollitogigante.pollorex_roar",
            InputConstants.Type.KEYSYM, 82, CATEGORY);
    public static final KeyMapping MOUNT_INVENTORY = new KeyMapping(
            "key.pollitogigante.mount_inventory",
            InputConstants.Type.KEYSYM, 86, CATEGORY);

    /**
     * This class only holds constants and is never instantiated.
     */
    private ModKeys() {}
}
