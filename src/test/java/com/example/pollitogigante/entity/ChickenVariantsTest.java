/*
 * Checks the shadow, light and golden chickens and the raid chicken in one booted level. Each
 * variant pair must breed a chick of its own type and, once an egg timer runs out, drop its own
 * egg. The light chicken keeps a light block under itself until it dies. The raid chicken targets
 * the player and damages them.
 */
package com.example.pollitogigante.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 38 and 39: the shadow, light and golden chickens (their natural spawns in BreedingAndSpawnsTest), and the raid chicken. */
class ChickenVariantsTest {
    /** Feeds two chickens of the type so they breed, then runs one parent's egg timer out. */
    private static <T extends Chicken> void breedsTrueAndLays(StandInLoader host, EntityType<T> type, Item egg, double z) {
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        // The pairs stand one block apart; the z values passed in (-12.5, 0.5, 12.5) keep the
        // three pairs about 13 blocks from each other.
        T a = TestWorld.spawn(level, type, 3.5, 64, z), b = TestWorld.spawn(level, type, 4.5, 64, z);
        for (T parent : List.of(a, b)) TestWorld.interact(player, parent, new ItemStack(Items.f_42404_));
        host.tick(200);
        List<Chicken> babies = TestWorld.all(level, Chicken.class).stream().filter(Chicken::m_6162_).toList();
        // Comparing to a one-element list checks both that exactly one baby exists and that it has
        // the parents' type.
        assertEquals(List.of(type), babies.stream().map(Chicken::m_6095_).toList(), "one chick of the parents' kind");
        // Removing the chick keeps the next call's baby count at one, because all three calls
        // share a level.
        babies.get(0).m_146870_();
        a.f_28231_ = 1;
        host.tick(1);
        // The search box is the parent's box grown by 2 blocks, so an egg dropped beside it is
        // still found.
        assertTrue(level.m_45976_(ItemEntity.class, a.m_20191_().m_82400_(2)).stream()
                .anyMatch(i -> i.m_32055_().m_150930_(egg)), type + " laid its own egg when its timer ran out");
    }

    @Test
    void variantsBreedTrueLayTheirEggsAndTheLightChickenCarriesLight() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        breedsTrueAndLays(host, ModEntities.SHADOW_CHICKEN.get(), ModItems.SHADOW_EGG.get(), -12.5);
        breedsTrueAndLays(host, ModEntities.LIGHT_CHICKEN.get(), ModItems.LIGHT_EGG.get(), 0.5);
        breedsTrueAndLays(host, ModEntities.GOLDEN_CHICKEN.get(), ModItems.GOLDEN_EGG.get(), 12.5);

        LightChickenEntity light = TestWorld.spawn(level, ModEntities.LIGHT_CHICKEN.get(), -10.5, 64, 20.5);
        host.tick(5);
        BlockPos at = light.m_20183_();
        assertTrue(level.m_8055_(at).m_60713_(Blocks.f_152480_), "a light block where the light chicken stands");
        // 100 damage is meant to kill the chicken outright, so the light block can be checked
        // right after.
        light.m_6469_(level.m_269111_().m_269075_(host.player()), 100);
        assertTrue(level.m_8055_(at).m_60795_(), "its light is cleared when it dies");
    }

    @Test
    void raidChickenHuntsAndHurtsTheNearestPlayer() {
        StandInLoader host = TestWorld.boot();
        ServerPlayer player = host.player();
        // Six blocks away and 100 ticks leave the raider time to close in and strike.
        RaidChickenEntity raider = TestWorld.spawn(host.level(), ModEntities.RAID_CHICKEN.get(), 6.5, 64, 0.5);
        host.tick(100);
        assertSame(player, raider.m_5448_(), "it targets the player");
        assertTrue(player.m_21223_() < player.m_21233_(), "and hurts them in melee");
    }
}
