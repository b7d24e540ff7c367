/*
 * Checks the TooltipItem family in two parts. First, eating the fried light egg (a use followed by
 * 40 ticks) must give the Solar Judgment effect. Second, every TooltipItem in the mod's item
 * register must add exactly one readable lore line.
 */
package com.example.pollitogigante.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEffects;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 16: a TooltipItem food is eaten with its effect, and every TooltipItem shows its lore line as text. */
class TooltipItemsTest {

    @Test
    void foodGivesItsEffectAndEveryTooltipItemShowsItsLore() {
        StandInLoader host = TestWorld.boot();
        TestWorld.use(host, new ItemStack(ModItems.FRIED_LIGHT_EGG.get()));
        host.tick(40);
        assertTrue(host.player().m_21023_(ModEffects.SOLAR_JUDGMENT.get()), "the fried light egg gives Solar Judgment");

        int count = 0;
        // Walks every entry in the mod's item register and skips anything that is not a
        // TooltipItem.
        for (var entry : ModItems.ITEMS.getEntries()) {
            if (!(entry.get() instanceof TooltipItem item)) continue;
            count++;
            List<Component> lines = new ArrayList<>();
            // The tooltip is built with a null level. The single line must not be blank and must
            // not start with "tooltip.", which is the raw key a translatable text shows when its
            // translation is missing.
            item.m_7373_(new ItemStack(item), null, lines, TooltipFlag.f_256752_);
            assertEquals(1, lines.size(), entry.getId() + " has one lore line");
            String text = lines.get(0).getString();
            assertFalse(text.isBlank() || text.startsWith("tooltip."), entry.getId() + " lore reads as text: " + text);
        }
        // The total must be exactly 18, so adding or removing a TooltipItem means updating this
        // number and the message.
        assertEquals(18, count, "11 plain TooltipItems, 4 throwable eggs, the blueprint and 2 rain callers");
    }
}
