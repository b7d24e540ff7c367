// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>(); // slots
    public final int f_38840_; // containerId
    @Nullable private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> type, int containerId) {
        this.menuType = type;
        this.f_38840_ = containerId;
    }

    /**
     * For a menu built without a type, such as InventoryMenu, this gives null, where the game
     * throws UnsupportedOperationException.
     */
    public MenuType<?> m_6772_() { return menuType; } // getType

    protected Slot m_38897_(Slot slot) { // addSlot
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player); // stillValid

    public abstract ItemStack m_7648_(Player player, int index); // quickMoveStack

    public boolean m_6366_(Player player, int id) { return false; } // clickMenuButton

    /**
     * The body is empty here. The game's version hands the stack held on the cursor back to a
     * server player, or drops it.
     */
    public void m_6877_(Player player) {} // removed

    /** moveItemStackTo: merges the stack into slots [start, end), then fills empty ones; true if anything moved. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                if (!in.m_41619_() && ItemStack.m_150942_(in, stack)) {
                    int move = Math.min(stack.m_41613_(), slot.m_5866_(in) - in.m_41613_());
                    if (move > 0) {
                        in.m_41769_(move);
                        stack.m_41774_(move);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            if (slot.m_6657_() || !slot.m_5857_(stack)) continue;
            int move = Math.min(stack.m_41613_(), slot.m_5866_(stack));
            ItemStack part = stack.m_255036_(move);
            stack.m_41774_(move);
            slot.m_269060_(part);
            moved = true;
            break;
        }
        return moved;
    }
}
