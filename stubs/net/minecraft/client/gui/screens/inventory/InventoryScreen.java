// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
    public static void m_274545_(GuiGraphics graphics, int x, int y, int scale, float mouseX, float mouseY,
                                 LivingEntity entity) { // renderEntityInInventoryFollowsMouse
        graphics.drawn.add("entity " + entity.getClass().getSimpleName() + " " + x + "," + y + " scale " + scale);
    }
}
