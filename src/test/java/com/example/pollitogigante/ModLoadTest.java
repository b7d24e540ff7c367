/*
 * Boots the mod through the test host and checks what loading left behind: per-registry counts of
 * the mod's entries, how many entity types have attributes, the five network discriminators and
 * one brewing recipe. The second test fills the creative tab and inspects the stacks it shows.
 * Each test boots its own world with TestWorld.boot.
 */
package com.example.pollitogigante;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.network.ModNetwork;
import com.example.pollitogigante.registry.ModCreativeTabs;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;
import com.example.pollitogigante.registry.ModPotions;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.GameData;

/** Jobs 1 and 2: the mod loads through the host's start (its spawn placements in WorldGenTest) and its creative tab lists its content. */
class ModLoadTest {

    @Test
    void modLoadsEveryRegistryAndSetup() {
        TestWorld.boot();
        Map<String, Long> counts = new TreeMap<>();
        // Keys each count by registry path and counts only the entries whose id namespace is the
        // mod's. The TreeMap sorts the keys, so toString gives a fixed order for the string
        // compare.
        GameData.getRegistries().forEach(r -> counts.put(r.getRegistryKey().m_135782_().m_135815_(),
                r.getEntries().stream().filter(e -> e.getKey().m_135782_().m_135827_().equals("pollitogigante")).count()));
        // Registries with no mod entries are dropped, so the expected string lists only the eleven
        // that the mod fills.
        counts.values().removeIf(v -> v == 0);
        assertEquals("{block=13, block_entity_type=3, creative_mode_tab=1, enchantment=1, entity_type=32, item=66, menu=1, "
                + "mob_effect=6, potion=3, sound_event=1, worldgen/feature=1}", counts.toString());

        // Of the 32 mod entity types, 18 have an attribute set registered and 14 do not.
        assertEquals(18, ModEntities.ENTITIES.getEntries().stream()
                .filter(e -> ForgeHooks.getAttributesView().containsKey(e.get())).count(), "living types with attributes");

        // Common setup: the five messages hold discriminators 0 to 4 (the host refuses any a second time) ...
        for (int i = 0; i <= 4; i++) {
            int index = i;
            // Building a message on a discriminator that is already taken throws, so one throw
            // each for 0 to 4 shows that common setup registered all five.
            assertThrows(IllegalStateException.class, () -> ModNetwork.CHANNEL
                    .messageBuilder(String.class, index, NetworkDirection.PLAY_TO_SERVER).add());
        }
        // ... and the brewing recipes are registered (the others in BounceBrewingTest).
        ItemStack awkward = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);
        assertEquals(ModPotions.BOUNCE.get(), PotionUtils.m_43579_(
                BrewingRecipeRegistry.getOutput(awkward, new ItemStack(ModItems.EGGSHELL_FRAGMENT.get()))));
    }

    @Test
    void creativeTabListsItemsPotionsAndBooks() {
        TestWorld.boot();
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        // The tab's contents are built only when display parameters are applied, so this call has
        // to come before reading the display items.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
        List<ItemStack> shown = List.copyOf(tab.m_261235_());
        assertTrue(shown.stream().anyMatch(s -> s.m_41720_() == ModItems.MASTER_FEATHER.get()));
        assertTrue(shown.stream().anyMatch(s -> s.m_41720_() == ModItems.EGG_CANNON.get()));
        // Exactly three of the shown potion bottles carry a potion other than the excluded one,
        // which matches the three mod potions counted in the registry test.
        assertEquals(3, shown.stream().filter(s -> s.m_41720_() == Items.f_42589_ && PotionUtils.m_43579_(s) != Potions.f_43598_).count());
        List<ItemStack> books = shown.stream().filter(s -> s.m_41720_() == Items.f_42690_).toList();
        // Four books are shown, and the fourth must carry at least one enchantment.
        assertEquals(4, books.size());
        assertFalse(EnchantedBookItem.m_41163_(books.get(3)).isEmpty());
    }
}
