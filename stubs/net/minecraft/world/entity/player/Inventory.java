// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 main (0-8 hotbar), 36-39 armor (feet..head), 40 offhand. */
public class Inventory implements Container {
    public static final int MAIN = 36, OFFHAND_SLOT = 40;
    public final Player f_35978_; // player
    private final ItemStack[] slots = new ItemStack[41];
    public int f_35977_; // selected

    public Inventory(Player player) {
        this.f_35978_ = player;
        m_6211_();
    }

    /** add: merges into matching stacks, then empty main slots; the stack is shrunk by what fits. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < MAIN && !stack.m_41619_(); i++) {
                int idx = i < 9 ? (f_35977_ + i) % 9 : i; // the hotbar from the selected slot first
                ItemStack s = slots[idx];
                if (pass == 0 && !s.m_41619_() && s.m_41753_() && ItemStack.m_150942_(s, stack)) {
                    int move = Math.min(stack.m_41613_(), Math.min(s.m_41741_(), m_6893_()) - s.m_41613_());
                    if (move > 0) { s.m_41769_(move); stack.m_41774_(move); }
                } else if (pass == 1 && s.m_41619_()) {
                    int move = Math.min(stack.m_41613_(), stack.m_41741_());
                    slots[idx] = stack.m_255036_(move);
                    stack.m_41774_(move);
                }
            }
        }
        if (!stack.m_41619_() && f_35978_.m_150110_().f_35937_) stack.m_41764_(0);
        return stack.m_41619_();
    }

    /** clearOrCountMatchingItems: removes up to max matching items (0 = only count, -1 = all); returns the count. */
    public int m_36022_(Predicate<ItemStack> filter, int max, Container craftSlots) {
        int n = countOrClear(this, filter, max, 0);
        return countOrClear(craftSlots, filter, max, n);
    }

    private static int countOrClear(Container c, Predicate<ItemStack> filter, int max, int n) {
        for (int i = 0; i < c.m_6643_(); i++) {
            ItemStack s = c.m_8020_(i);
            if (s.m_41619_() || !filter.test(s)) continue;
            int take = max < 0 ? s.m_41613_() : Math.min(s.m_41613_(), max - n);
            if (max == 0) take = s.m_41613_();
            else { s.m_41774_(take); if (s.m_41619_()) c.m_6836_(i, ItemStack.f_41583_); }
            n += take;
            if (max > 0 && n >= max) break;
        }
        return n;
    }

    @Override public int m_6643_() { return slots.length; }
    @Override public boolean m_7983_() {
        for (ItemStack s : slots) if (!s.m_41619_()) return false;
        return true;
    }
    @Override public ItemStack m_8020_(int slot) { return slots[slot]; }
    @Override public ItemStack m_7407_(int slot, int amount) {
        ItemStack s = slots[slot];
        if (s.m_41619_() || amount <= 0) return ItemStack.f_41583_;
        ItemStack out = s.m_255036_(Math.min(amount, s.m_41613_()));
        s.m_41774_(out.m_41613_());
        if (s.m_41619_()) slots[slot] = ItemStack.f_41583_;
        return out;
    }
    @Override public ItemStack m_8016_(int slot) {
        ItemStack s = slots[slot];
        slots[slot] = ItemStack.f_41583_;
        return s;
    }
    @Override public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }
    @Override public void m_6596_() {}
    @Override public boolean m_6542_(Player player) { return player == f_35978_ && player.m_6084_(); }
    @Override public void m_6211_() { java.util.Arrays.fill(slots, ItemStack.f_41583_); }
}
