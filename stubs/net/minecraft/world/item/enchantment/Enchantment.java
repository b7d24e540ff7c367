// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item.enchantment;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    private final EquipmentSlot[] slots;
    public final EnchantmentCategory f_44672_; // category

    /**
     * This stub drops the rarity, which Minecraft keeps for getRarity; its Rarity enum also has
     * only RARE, of Minecraft's four weighted values.
     */
    protected Enchantment(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.f_44672_ = category;
        this.slots = slots;
    }

    /** getSlotItems: the entity's non-empty items in this enchantment's slots. */
    public Map<EquipmentSlot, ItemStack> m_44684_(LivingEntity entity) {
        Map<EquipmentSlot, ItemStack> map = new EnumMap<>(EquipmentSlot.class);
        for (EquipmentSlot slot : this.slots) {
            ItemStack stack = entity.m_6844_(slot);
            if (!stack.m_41619_()) map.put(slot, stack);
        }
        return map;
    }

    public int m_6586_() { return 1; }                          // getMaxLevel
    public int m_6183_(int level) { return 1 + level * 10; }    // getMinCost
    public int m_6175_(int level) { return this.m_6183_(level) + 5; } // getMaxCost
    public boolean m_6081_(ItemStack stack) { return this.f_44672_.m_7454_(stack.m_41720_()); } // canEnchant

    public enum Rarity {
        RARE
    }
}
