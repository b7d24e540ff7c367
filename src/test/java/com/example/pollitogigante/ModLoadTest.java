package com.example.pollitogigante;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.registry.ModCreativeTabs;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;
import com.example.pollitogigante.registry.ModPotions;
import com.example.pollitogigante.network.ModNetwork;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.GameData;

/** Jobs 1 and 2: the mod loads through the host's start and its creative tab lists its content. */
class ModLoadTest {

    @Test
    void modLoadsEveryRegistryAndSetup() {
        StandInLoader.boot(Dist.DEDICATED_SERVER);
        Map<String, Long> counts = new java.util.HashMap<>();
        GameData.getRegistries().forEach(r -> counts.put(r.getRegistryKey().m_135782_().m_135815_(),
                r.getEntries().stream().filter(e -> e.getKey().m_135782_().m_135827_().equals("pollitogigante")).count()));
        assertEquals(Map.of("block", 13L, "item", 66L, "entity_type", 32L, "block_entity_type", 3L, "mob_effect", 6L,
                "potion", 3L, "enchantment", 1L, "sound_event", 1L, "menu", 1L, "worldgen/feature", 1L),
                withoutZeros(counts, "creative_mode_tab"));
        assertEquals(1L, counts.get("creative_mode_tab"));

        long living = ModEntities.ENTITIES.getEntries().stream()
                .filter(e -> ForgeHooks.getAttributesView().containsKey(e.get())).count();
        assertEquals(18, living);
        assertTrue(SpawnPlacements.m_21752_(ModEntities.SENTINEL_CHICKEN.get()) != null);
        assertTrue(SpawnPlacements.m_21752_(ModEntities.ROOSTER.get()) != null);

        // The five messages hold discriminators 0 to 4: the host refuses any of them a second time.
        for (int i = 0; i <= 4; i++) {
            int index = i;
            assertThrows(IllegalStateException.class, () -> ModNetwork.CHANNEL
                    .messageBuilder(String.class, index, NetworkDirection.PLAY_TO_SERVER).add());
        }
        ItemStack awkward = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), net.minecraft.world.item.alchemy.Potions.f_43602_);
        ItemStack out = BrewingRecipeRegistry.getOutput(awkward, new ItemStack(ModItems.EGGSHELL_FRAGMENT.get()));
        assertEquals(ModPotions.BOUNCE.get(), PotionUtils.m_43579_(out));
    }

    private static Map<String, Long> withoutZeros(Map<String, Long> counts, String skip) {
        Map<String, Long> m = new java.util.HashMap<>(counts);
        m.values().removeIf(v -> v == 0);
        m.remove(skip);
        return m;
    }

    @Test
    void creativeTabListsItemsPotionsAndBooks() {
        StandInLoader.boot(Dist.DEDICATED_SERVER);
        var tab = ModCreativeTabs.MAIN.get();
        tab.m_269498_(new net.minecraft.world.item.CreativeModeTab.ItemDisplayParameters());
        List<ItemStack> shown = List.copyOf(tab.m_261235_());
        assertTrue(shown.stream().anyMatch(s -> s.m_41720_() == ModItems.MASTER_FEATHER.get()));
        assertTrue(shown.stream().anyMatch(s -> s.m_41720_() == ModItems.EGG_CANNON.get()));
        assertEquals(3, shown.stream().filter(s -> s.m_41720_() == Items.f_42589_
                && PotionUtils.m_43579_(s) != net.minecraft.world.item.alchemy.Potions.f_43598_).count());
        List<ItemStack> books = shown.stream().filter(s -> s.m_41720_() == Items.f_42690_).toList();
        assertEquals(4, books.size());
        assertFalse(EnchantedBookItem.m_41163_(books.get(3)).isEmpty());
    }
}
