package com.example.pollitogigante.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEffects;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 16: the TooltipItem foods are eaten with their effects, and every TooltipItem shows its lore line as text. */
class TooltipItemsTest {

    @Test
    void foodsAreEatenWithTheirEffects() {
        StandInLoader host = TestWorld.boot();
        ServerPlayer player = host.player();
        Map<Item, MobEffect> foods = Map.of(ModItems.FRIED_SHADOW_EGG.get(), ModEffects.SHADOW_STEP.get(),
                ModItems.FRIED_LIGHT_EGG.get(), ModEffects.SOLAR_JUDGMENT.get(),
                ModItems.EGGSHELL_JELLY.get(), ModEffects.BOUNCE.get());
        for (var food : foods.entrySet()) {
            ItemStack stack = TestWorld.hold(player, new ItemStack(food.getKey(), 2));
            food.getKey().m_7203_(host.level(), player, InteractionHand.MAIN_HAND);
            assertFalse(player.m_21023_(food.getValue()), "not before the meal is over");
            host.tick(40);
            assertEquals(1, stack.m_41613_(), food.getKey() + " eaten");
            assertTrue(player.m_21023_(food.getValue()), food.getKey() + " gives " + food.getValue());
        }
        ItemStack fried = TestWorld.hold(player, new ItemStack(ModItems.FRIED_EGG.get()));
        ModItems.FRIED_EGG.get().m_7203_(host.level(), player, InteractionHand.MAIN_HAND);
        host.tick(40);
        assertTrue(fried.m_41619_(), "the fried egg is eaten");
    }

    @Test
    void everyTooltipItemShowsItsLoreLineAsText() {
        TestWorld.boot();
        int count = 0;
        for (var entry : ModItems.ITEMS.getEntries()) {
            if (!(entry.get() instanceof TooltipItem item)) continue;
            count++;
            List<Component> lines = new ArrayList<>();
            item.m_7373_(new ItemStack(item), null, lines, TooltipFlag.f_256752_);
            assertEquals(1, lines.size(), entry.getId() + " has one lore line");
            String text = lines.get(0).getString();
            assertFalse(text.isBlank() || text.startsWith("tooltip."), entry.getId() + " lore reads as text: " + text);
        }
        assertEquals(18, count, "11 plain TooltipItems, 4 throwable eggs, the blueprint and 2 rain callers");
        List<Component> lines = new ArrayList<>();
        ModItems.FRIED_LIGHT_EGG.get().m_7373_(new ItemStack(ModItems.FRIED_LIGHT_EGG.get()), null, lines, TooltipFlag.f_256752_);
        assertEquals("Grants Solar Judgment", lines.get(0).getString());
    }
}
