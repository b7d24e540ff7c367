// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 main (0-8 hotbar), 36-39 armor (feet..head), 40 offhand. */
public class Inventory extends SimpleContainer {
    public static final int MAIN = 36, OFFHAND_SLOT = 40;
    public final Player f_35978_; // player
    public int f_35977_; // selected

    public Inventory(Player player) {
        super(41);
        this.f_35978_ = player;
    }

    /** add: merges into matching stacks, then empty main slots; the stack is shrunk by what fits. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < MAIN && !stack.m_41619_(); i++) {
                int idx = i < 9 ? (f_35977_ + i) % 9 : i; // the hotbar from the selected slot first
                ItemStack s = m_8020_(idx);
                if (pass == 0 && !s.m_41619_() && s.m_41753_() && ItemStack.m_150942_(s, stack)) {
                    int move = Math.min(stack.m_41613_(), Math.min(s.m_41741_(), m_6893_()) - s.m_41613_());
                    if (move > 0) { s.m_41769_(move); stack.m_41774_(move); }
                } else if (pass == 1 && s.m_41619_()) {
                    int move = Math.min(stack.m_41613_(), stack.m_41741_());
                    m_6836_(idx, stack.m_255036_(move));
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
            int take = max <= 0 ? s.m_41613_() : Math.min(s.m_41613_(), max - n);
            if (max != 0) { s.m_41774_(take); if (s.m_41619_()) c.m_6836_(i, ItemStack.f_41583_); }
            n += take;
            if (max > 0 && n >= max) break;
        }
        return n;
    }

    @Override public boolean m_6542_(Player player) { return player == f_35978_ && player.m_6084_(); }
}
