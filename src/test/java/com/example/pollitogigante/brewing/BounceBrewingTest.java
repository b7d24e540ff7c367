package com.example.pollitogigante.brewing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModPotions;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

/** Job 28: the bounce potions brew as the brewing stand asks the registry (awkward + eggshell fragment in ModLoadTest). */
class BounceBrewingTest {

    private static ItemStack potion(Item bottle, Potion potion) {
        return PotionUtils.m_43549_(new ItemStack(bottle), potion);
    }

    @Test
    void bouncePotionsBrewFromTheirIngredientsOnly() {
        TestWorld.boot();
        ItemStack bounce = potion(Items.f_42589_, ModPotions.BOUNCE.get());
        ItemStack longer = BrewingRecipeRegistry.getOutput(bounce, new ItemStack(Items.f_42451_));
        assertEquals(ModPotions.LONG_BOUNCE.get(), PotionUtils.m_43579_(longer));
        // A splash bottle stays a splash bottle.
        ItemStack strong = BrewingRecipeRegistry.getOutput(potion(Items.f_42736_, ModPotions.BOUNCE.get()), new ItemStack(Items.f_42525_));
        assertEquals(Items.f_42736_, strong.m_41720_());
        assertEquals(ModPotions.STRONG_BOUNCE.get(), PotionUtils.m_43579_(strong));

        // Another ingredient, or the right ingredient on the wrong potion, brews nothing.
        assertTrue(BrewingRecipeRegistry.getOutput(bounce, new ItemStack(Items.f_42415_)).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(potion(Items.f_42589_, Potions.f_43602_), new ItemStack(Items.f_42451_)).m_41619_());
    }
}
