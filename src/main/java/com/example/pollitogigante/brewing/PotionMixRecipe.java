/*
 * Forge brewing recipe that turns a stack of one of three item kinds holding potion `from`, plus a
 * matching ingredient, into the same item holding potion `to`.
 */
package com.example.pollitogigante.brewing;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class PotionMixRecipe implements IBrewingRecipe {
    /**
     * Read through get() on each match, so the recipe never holds the Potion object itself.
     */
    private final Supplier<Potion> from;
    private final Ingredient ingredient;
    private final Supplier<Potion> to;

    public PotionMixRecipe(Supplier<Potion> from, Ingredient ingredient, Supplier<Potion> to) {
        this.from = from;
        this.ingredient = ingredient;
        this.to = to;
    }

    private static boolean isBottle(Item item) {
        return item == Items.f_42589_ || item == Items.f_42736_ || item == Items.f_42739_;
    }

    @Override
    public boolean isInput(ItemStack input) {
        // The potion is compared with ==, so only the exact object returned by from.get() matches.
        return isBottle(input.m_41720_()) && PotionUtils.m_43579_(input) == from.get();
    }

    @Override
    public boolean isIngredient(ItemStack stack) {
        return ingredient.test(stack);
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack stack) {
        if (isInput(input) && isIngredient(stack)) {
            // A fresh one-item stack of the input's item, so the count and any other data on the
            // input are not carried over.
            return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), to.get());
        }
        return ItemStack.f_41583_;
    }
}
