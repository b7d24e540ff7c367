/*
 * Declares the enchantment register for pollitogigante with one entry, FEATHER_REFLEX, built from
 * FeatherReflexEnchantment's no-argument constructor. ModCreativeTabs reads its m_6586_ value to
 * decide how many books to list.
 */
package com.example.pollitogigante.registry;

import com.example.pollitogigante.enchantment.FeatherReflexEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "pollitogigante");

    public static final RegistryObject<Enchantment> FEATHER_REFLEX = ENCHANTMENTS.register("feather_reflex",
            FeatherReflexEnchantment::new);
}
