// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The player's own menu: the 2x2 crafting grid and the inventory slots. */
public class InventoryMenu extends AbstractContainerMenu {
    private final CraftingGrid craftSlots = new CraftingGrid();

    public InventoryMenu(Inventory inventory) {
        super(null, 0);
        for (int i = 0; i < 4; i++) m_38897_(new Slot(craftSlots, i, 0, 0));
        for (int i = 0; i < inventory.m_6643_(); i++) m_38897_(new Slot(inventory, i, 0, 0));
    }

    public CraftingContainer m_39730_() { return craftSlots; } // getCraftSlots

    @Override public boolean m_6875_(Player player) { return true; }
    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    private static final class CraftingGrid extends SimpleContainer implements CraftingContainer {
        CraftingGrid() { super(4); }
    }
}
