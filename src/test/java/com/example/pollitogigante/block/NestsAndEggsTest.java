/*
 * Tests three timed blocks: the Pollorex egg's countdown near a player, the small nest's egg
 * growth under forced random ticks and the wisp light's fixed lifetime. Each test places its block
 * directly and advances the host tick by tick to find the exact moment of change.
 */
package com.example.pollitogigante.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.PollorexEntity;
import com.example.pollitogigante.registry.ModBlocks;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 21 (Pollorex egg), 22 (small nest) and 23 (wisp light). */
class NestsAndEggsTest {

    @Test
    void pollorexEggCountsDownNearAPlayerAndHatches() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        BlockPos egg = new BlockPos(6, 64, 0);
        Block eggBlock = ModBlocks.POLLOREX_EGG.get();
        level.m_46597_(egg, eggBlock.m_49966_());
        // Ticks at most ten times until the cracking message appears, so the test does not fix
        // when the countdown starts; that message must be the only one sent.
        for (int i = 0; i < 10 && !TestWorld.messages(player).contains("cracking"); i++) host.tick(1);
        assertEquals("The Pollorex egg is cracking!", TestWorld.messages(player));

        // The countdown survives the chunk being saved and loaded again.
        host.tick(20);
        BlockEntity saved = level.m_7702_(egg);
        // Rebuilds the block entity from its saved data and puts the new one in place, so the
        // countdown must come through the save intact.
        level.m_151523_(BlockEntity.m_155241_(egg, saved.m_58900_(), saved.m_187480_()));
        // After 20 + 19 ticks the egg is still there, and it hatches on the 40th tick after the
        // message.
        host.tick(19);
        assertTrue(level.m_8055_(egg).m_60713_(eggBlock));
        host.tick(1);
        assertTrue(level.m_8055_(egg).m_60795_());
        List<PollorexEntity> rex = level.m_45976_(PollorexEntity.class, new AABB(egg).m_82400_(4));
        // Exactly one Pollorex must be within 4 blocks of the egg's spot.
        assertEquals(1, rex.size());
        assertTrue(TestWorld.messages(player).endsWith("A Pollorex has hatched!"));
    }

    @Test
    void smallNestFillsUpToThreeEggsAndGivesOneOnUse() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        BlockPos nest = new BlockPos(2, 64, 2);
        level.m_46597_(nest, ModBlocks.SMALL_NEST.get().m_49966_());
        level.randomTickSpeed = 4096; // every randomly ticking block near a player gets a random tick each tick
        // At this tick rate, 300 ticks fill the nest to its cap of three eggs.
        host.tick(300);
        assertEquals(3, level.m_8055_(nest).m_61143_(SmallNestBlock.EGGS));

        // A bare-hand use takes one egg out, leaving two.
        TestWorld.useBlock(level, player, nest, ItemStack.f_41583_);
        assertEquals(2, level.m_8055_(nest).m_61143_(SmallNestBlock.EGGS));
        Set<Item> eggs = Set.of(Items.f_42521_, ModItems.EXPLOSIVE_EGG.get(), ModItems.SHADOW_EGG.get(), ModItems.LIGHT_EGG.get());
        ItemStack got = player.m_150109_().m_8020_(0);
        // The item in slot 0 must be one of the four egg kinds, with a count of one.
        assertTrue(eggs.contains(got.m_41720_()) && got.m_41613_() == 1, got.toString());
    }

    @Test
    void wispLightShinesAndGoesOutAfter3600Ticks() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        BlockPos wisp = new BlockPos(0, 66, 3);
        level.m_46597_(wisp, ModBlocks.WISP_LIGHT.get().m_49966_());
        // The wisp gives light level 15 as soon as it is placed.
        assertEquals(15, level.m_8055_(wisp).m_60791_());
        // One tick short of LIFETIME the block remains, and the next tick turns it into air.
        host.tick(WispLightBlock.LIFETIME - 1);
        assertTrue(level.m_8055_(wisp).m_60713_(ModBlocks.WISP_LIGHT.get()));
        host.tick(1);
        assertTrue(level.m_8055_(wisp).m_60795_());
    }
}
