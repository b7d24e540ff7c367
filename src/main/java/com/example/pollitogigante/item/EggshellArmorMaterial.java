/*
 * Supplies fixed per-slot values for an armor material: one per-type number scaled by 15, another
 * per-type number that sums to 12, and constants for the rest, with EGGSHELL_FRAGMENT as its
 * ingredient. INSTANCE is the shared object that IncubationHelmItem passes to ArmorItem.
 */
package com.example.pollitogigante.item;

import com.example.pollitogigante.registry.ModItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

/**
 * Eggshell armor material, repaired with eggshell fragments.
 */
public class EggshellArmorMaterial implements ArmorMaterial {

    public static final EggshellArmorMaterial INSTANCE = new EggshellArmorMaterial();

    @Override public int m_266425_(ArmorItem.Type type) {
        // The switch needs no default because it covers every ArmorItem.Type; results are base ×
        // 15, giving helmet 165, chestplate 240, leggings 225 and boots 195.
        int base = switch (type) {
            case HELMET -> 11; case CHESTPLATE -> 16; case LEGGINGS -> 15; case BOOTS -> 13;
        };
        return base * 15;
    }

    @Override public int m_7366_(ArmorItem.Type type) {
        return switch (type) {
            case HELMET -> 2; case CHESTPLATE -> 5; case LEGGINGS -> 4; case BOOTS -> 1;
        };                                                       // total 12
    }

    @Override public int m_6646_() { return 12; }
    @Override public SoundEvent m_7344_() { return SoundEvents.f_11680_; }

    @Override public net.minecraft.world.item.crafting.Ingredient m_6230_() {
        return net.minecraft.world.item.crafting.Ingredient.m_43929_(ModItems.EGGSHELL_FRAGMENT.get());
    }

    /**
     * The namespaced name uses the same pollitogigante prefix as the helm's texture path.
     */
    @Override public String m_6082_() { return "pollitogigante:eggshell"; }

    @Override public float m_6651_() { return 0.0F; }
    @Override public float m_6649_() { return 0.0F; }
}
