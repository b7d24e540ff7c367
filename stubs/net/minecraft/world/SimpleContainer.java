// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        this.items = new ItemStack[size];
        m_6211_();
    }

    @Override public int m_6643_() { return items.length; }
    @Override public boolean m_7983_() {
        for (ItemStack s : items) if (!s.m_41619_()) return false;
        return true;
    }
    @Override public ItemStack m_8020_(int slot) { return items[slot]; }
    @Override public ItemStack m_7407_(int slot, int amount) {
        ItemStack s = items[slot];
        if (s.m_41619_() || amount <= 0) return ItemStack.f_41583_;
        ItemStack out = s.m_255036_(Math.min(amount, s.m_41613_()));
        s.m_41774_(out.m_41613_());
        if (s.m_41619_()) items[slot] = ItemStack.f_41583_;
        m_6596_();
        return out;
    }
    @Override public ItemStack m_8016_(int slot) {
        ItemStack s = items[slot];
        items[slot] = ItemStack.f_41583_;
        return s;
    }
    /**
     * Stored as given; the game first cuts it to the stack limit.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; m_6596_(); }
    /**
     * No listeners are told here, unlike the game's.
     */
    @Override public void m_6596_() {}
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_6211_() { Arrays.fill(items, ItemStack.f_41583_); }
}
