/*
 * Builds the container screen for a sentinel chicken. It has two equipment slots backed by the
 * sentinel's saddled and armored flags, then the opening player's 27 main-inventory slots and 9
 * hotbar slots. Menu indices 0 and 1 are therefore the equipment and 2 to 37 belong to the player,
 * and the shift-click logic relies on that split. EquipmentContainer turns slot reads and writes
 * into calls on the sentinel, so the menu stores no items of its own. On the client the sentinel
 * is found from an entity id read off the network buffer.
 */
package com.example.pollitogigante.inventory;

import com.example.pollitogigante.entity.SentinelChickenEntity;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;
import com.example.pollitogigante.registry.ModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SentinelMenu extends AbstractContainerMenu {

    /**
     * These indices address both the equipment container and the menu, because the equipment slots
     * are added before any player slot.
     */
    public static final int SLOT_SADDLE = 0;
    public static final int SLOT_ARMOR = 1;

    /** Button id that toggles sitting. */
    public static final int BUTTON_SIT = 0;

    private final SentinelChickenEntity sentinel;
    /**
     * Holds nothing itself; every read and write goes straight to the sentinel's saddle and armor
     * flags.
     */
    private final Container equipment;

    public SentinelMenu(int containerId, Inventory playerInventory, SentinelChickenEntity sentinel) {
        super(ModMenus.SENTINEL.get(), containerId);
        this.sentinel = sentinel;
        this.equipment = new EquipmentContainer(sentinel);

        // Equipment slots: saddle and armor, one item each.
        this.m_38897_(new Slot(equipment, SLOT_SADDLE, 8, 18) {
            // Accepts only the sentinel saddle, and only while the slot is empty, since a single
            // boolean flag backs it.
            @Override public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(ModItems.SENTINEL_SADDLE.get()) && !m_6657_();
            }
            // A limit of 1 matches the boolean state behind the slot, and the container reports
            // the same limit.
            @Override public int m_6641_() { return 1; }
        });
        this.m_38897_(new Slot(equipment, SLOT_ARMOR, 8, 36) {
            @Override public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(ModItems.OBSIDIAN_SENTINEL_ARMOR.get()) && !m_6657_();
            }
            @Override public int m_6641_() { return 1; }
        });

        // Inventario del jugador — 3 filas (x=8, start_y=84) + barra
        // (start_y=142).
        final int invX = 8;
        final int invY = 84;
        final int hotbarY = 142;
        // Main-inventory indices start at 9 after the hotbar. For example, row 1, col 2 maps to
        // inventory slot 9 + 2 + 9 = 20, drawn at x = 8 + 36 = 44 and y = 84 + 18 = 102.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(playerInventory, 9 + col + row * 9,
                        invX + col * 18, invY + row * 18));
            }
        }
        // Added last, so hotbar slots 0 to 8 become menu indices 29 to 37.
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInventory, col, invX + col * 18, hotbarY));
        }
    }

    /** Client-side factory: resolves the sentinel entity from its network id. */
    public static SentinelMenu fromNetwork(int containerId, Inventory playerInventory, FriendlyByteBuf buf) {
        // Reads the entity id written by the opening side and looks it up in the client player's
        // level.
        Entity entity = playerInventory.f_35978_.m_9236_().m_6815_(buf.m_130242_());
        if (entity instanceof SentinelChickenEntity sentinel) {
            return new SentinelMenu(containerId, playerInventory, sentinel);
        }
        // When the id does not resolve to a sentinel, a newly constructed sentinel is used so the
        // screen can still be built. Equipment writes then go to that detached entity.
        return new SentinelMenu(containerId, playerInventory,
                new SentinelChickenEntity(ModEntities.SENTINEL_CHICKEN.get(), playerInventory.f_35978_.m_9236_()));
    }

    public SentinelChickenEntity getSentinel() {
        return sentinel;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while the sentinel is alive and owned by the player, and the
        // player is either riding it or within 8 blocks.
        return sentinel.m_6084_()
                && sentinel.m_21830_(player)
                && (player.m_20202_() == sentinel || sentinel.m_20270_(player) < 8.0F);
    }

    @Override
    public boolean m_6366_(Player player, int id) {
        // The toggle is refused while the sentinel carries a passenger. Returning false reports
        // that the button was not handled.
        if (id == BUTTON_SIT && !sentinel.m_20160_()) {
            sentinel.toggleSitting();
            return true;
        }
        return false;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Returns a copy of the moved stack on success, or the empty stack so the caller stops
        // repeating the move.
        ItemStack original = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) {
            return original;
        }

        ItemStack stack = slot.m_7993_();
        original = stack.m_41777_();

        // Items in equipment slots go to menu range 2 to the end. The reverse flag fills from the
        // hotbar end first.
        if (index < 2) {
            // Desde el equipo al inventario del jugador (de último a primero)
            if (!this.m_38903_(stack, 2, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else if (stack.m_150930_(ModItems.SENTINEL_SADDLE.get()) && this.f_38839_.get(SLOT_SADDLE).m_5857_(stack)) {
            if (!this.m_38903_(stack, SLOT_SADDLE, SLOT_ARMOR, false)) {
                return ItemStack.f_41583_;
            }
        } else if (stack.m_150930_(ModItems.OBSIDIAN_SENTINEL_ARMOR.get()) && this.f_38839_.get(SLOT_ARMOR).m_5857_(stack)) {
            if (!this.m_38903_(stack, SLOT_ARMOR, SLOT_ARMOR + 1, false)) {
                return ItemStack.f_41583_;
            }
        } else {
            // Any other item from the player inventory has nowhere to go.
            return ItemStack.f_41583_;
        }

        // For an equipment slot, this explicit clear is what unequips the sentinel. The stack read
        // from EquipmentContainer is a fresh copy, so shrinking it alone changes nothing.
        if (stack.m_41619_()) {
            slot.m_269060_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return original;
    }

    /**
     * Adaptador entre los slots del menú y los estados de montura y armadura
     * del centinela: poner o quitar un ítem equipa o desequipa al momento.
     */
    private static class EquipmentContainer implements Container {
        private final SentinelChickenEntity sentinel;

        EquipmentContainer(SentinelChickenEntity sentinel) {
            this.sentinel = sentinel;
        }

        @Override
        public int m_6643_() {
            // Fixed at two entries, matching SLOT_SADDLE and SLOT_ARMOR.
            return 2;
        }

        @Override
        public boolean m_7983_() {
            return !sentinel.isSaddled() && !sentinel.isArmored();
        }

        @Override
        public ItemStack m_8020_(int slot) {
            // Builds a new one-item stack from the flags on every call. Any index other than the
            // saddle is treated as the armor slot.
            if (slot == SLOT_SADDLE) {
                return sentinel.isSaddled() ? new ItemStack(ModItems.SENTINEL_SADDLE.get()) : ItemStack.f_41583_;
            }
            return sentinel.isArmored()
                    ? new ItemStack(ModItems.OBSIDIAN_SENTINEL_ARMOR.get()) : ItemStack.f_41583_;
        }

        @Override
        public ItemStack m_7407_(int slot, int amount) {
            // The amount is ignored: a slot holds at most one item, so taking any amount takes it
            // all.
            return m_8016_(slot);
        }

        @Override
        public ItemStack m_8016_(int slot) {
            // Reads before clearing, because clearing drops the flag the read depends on.
            ItemStack stack = m_8020_(slot);
            m_6836_(slot, ItemStack.f_41583_);
            return stack;
        }

        @Override
        public void m_6836_(int slot, ItemStack stack) {
            // Only emptiness matters here. Any non-empty stack equips, whatever its item or count,
            // so item filtering rests on the menu slots' placement checks.
            boolean equipped = !stack.m_41619_();
            if (slot == SLOT_SADDLE) {
                sentinel.setSaddled(equipped);
            } else {
                sentinel.setArmored(equipped);
            }
        }

        @Override
        public int m_6893_() {
            // Matches the per-slot limit of 1 in the menu.
            return 1;
        }

        @Override
        public void m_6596_() {
            // No-op
        }

        @Override
        public boolean m_6542_(Player player) {
            // Depends only on the sentinel being alive; ownership and distance are checked by the
            // menu.
            return sentinel.m_6084_();
        }

        @Override
        public void m_6211_() {
            // Clearing unequips both at once.
            sentinel.setSaddled(false);
            sentinel.setArmored(false);
        }
    }
}
