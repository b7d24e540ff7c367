// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    /** A menu button click, handled as the server does: by the server player's open menu with that id. */
    public void m_105208_(int containerId, int buttonId) { // handleInventoryButtonClick
        Player player = minecraft.f_91074_.serverPlayer;
        AbstractContainerMenu menu = player.f_36096_;
        if (menu.f_38840_ == containerId && menu.m_6875_(player)) menu.m_6366_(player, buttonId);
    }
}
