/*
 * Registers three bounce potions and, during common setup, the brewing steps that turn a base
 * potion into bounce and bounce into its long or strong variant. PotionMixRecipe gets the potions
 * as suppliers, while the ingredient items are read with get() inside the queued work, after
 * registration has finished.
 */
package com.example.pollitogigante.registry;

import com.example.pollitogigante.brewing.PotionMixRecipe;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPotions {

    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "pollitogigante");

    /**
     * Durations are in ticks at 20 per second: 3600 here, 9600 for LONG_BOUNCE, and 1800 at
     * amplifier 1, level II, for STRONG_BOUNCE. All three pass the name "bounce", so they share
     * one name string even though their registry paths differ.
     */
    public static final RegistryObject<Potion> BOUNCE = POTIONS.register("bounce",
            () -> new Potion("bounce", new MobEffectInstance(ModEffects.BOUNCE.get(), 20 * 180, 0)));
    public static final RegistryObject<Potion> LONG_BOUNCE = POTIONS.register("long_bounce",
            () -> new Potion("bounce", new MobEffectInstance(ModEffects.BOUNCE.get(), 20 * 480, 0)));
    public static final RegistryObject<Potion> STRONG_BOUNCE = POTIONS.register("strong_bounce",
            () -> new Potion("bounce", new MobEffectInstance(ModEffects.BOUNCE.get(), 20 * 90, 1)));

    /** Recetas de elaboración de las pociones de rebote. */
    public static void registerBrewing(FMLCommonSetupEvent event) {
        // Common setup can run in parallel with other mods, so the recipe additions are queued
        // onto the main thread. Both the long and the strong recipe start from BOUNCE, so here
        // neither variant can be brewed into the other.
        event.enqueueWork(() -> {
            // Poción base + fragmento de cáscara -> Pócima de Rebote (3 min)
            BrewingRecipeRegistry.addRecipe(new PotionMixRecipe(
                    () -> Potions.f_43602_,
                    Ingredient.m_43929_(ModItems.EGGSHELL_FRAGMENT.get()),
                    BOUNCE::get));
            // + redstone -> duración larga
            BrewingRecipeRegistry.addRecipe(new PotionMixRecipe(
                    BOUNCE::get,
                    Ingredient.m_43929_(Items.f_42451_),
                    LONG_BOUNCE::get));
            // + polvo de glowstone -> fuerte (nivel II, 1.5 min)
            BrewingRecipeRegistry.addRecipe(new PotionMixRecipe(
                    BOUNCE::get,
                    Ingredient.m_43929_(Items.f_42525_),
                    STRONG_BOUNCE::get));
        });
    }
}
