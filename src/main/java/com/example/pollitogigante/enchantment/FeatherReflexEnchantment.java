/*
 * Defines a rare enchantment that targets the head and chest armor slots and allows four levels.
 * Its two per-level values grow linearly, with the second kept a fixed 15 above the first. The
 * item check accepts only armor pieces whose own slot is head or chest.
 */
package com.example.pollitogigante.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Rare armor enchantment for the head and chest slots.
 */
public class FeatherReflexEnchantment extends Enchantment {

    private static final EquipmentSlot[] SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST};

    public FeatherReflexEnchantment() {
        super(Rarity.RARE,
                EnchantmentCategory.ARMOR,
                SLOTS);
    }

    @Override
    public int m_6586_() {
        return 4; // max level I..IV
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 8 and level 4 gives 8 + 3 * 8 = 32.
        return 8 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 15;
    }

    /**
     * Only helmets and chestplates can take this enchantment.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        // A non-armor item fails the instanceof test, so false is returned before any slot is
        // read.
        return stack.m_41720_() instanceof ArmorItem armor
                && (armor.m_40402_() == EquipmentSlot.HEAD || armor.m_40402_() == EquipmentSlot.CHEST);
    }
}
