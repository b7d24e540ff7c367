/*
 * Tests the feather totem: with two poles below, a feather from the hand sets its FEATHER and
 * ACTIVE states and its block entity applies an aura, and an empty hand takes the feather back.
 * Without poles the feather is still set, but the totem stays off and a chat message is sent. The
 * second test places each building block by using its item on the floor.
 */
package com.example.pollitogigante.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.block.FeatherTotemBlock.Feather;
import com.example.pollitogigante.registry.ModBlocks;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 19 and 24: the feather totem on its poles, and the building blocks placed from their items. */
class TotemAndBuildingBlocksTest {

    @Test
    void featherTotemOnTwoPolesTakesAFeatherAppliesItsAuraAndGivesItBack() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        BlockPos totem = new BlockPos(3, 66, 3);
        // Poles sit at y 64 and 65 and the totem at 66, directly on the stone floor.
        level.m_46597_(totem.m_6625_(2), ModBlocks.TOTEM_POLE.get().m_49966_());
        level.m_46597_(totem.m_7495_(), ModBlocks.TOTEM_POLE.get().m_49966_());
        level.m_46597_(totem, ModBlocks.FEATHER_TOTEM.get().m_49966_());

        ItemStack feather = new ItemStack(ModItems.THUNDER_FEATHER.get());
        // The use returns CONSUME, and the thunder feather maps to the YELLOW feather state.
        assertEquals(InteractionResult.CONSUME, TestWorld.useBlock(level, player, totem, feather));
        assertEquals(Feather.YELLOW, level.m_8055_(totem).m_61143_(FeatherTotemBlock.FEATHER));
        assertTrue(level.m_8055_(totem).m_61143_(FeatherTotemBlock.ACTIVE));
        assertTrue(feather.m_41619_(), "the feather went into the totem");
        host.tick(20); // the block entity's aura runs once a second
        assertTrue(player.m_21023_(MobEffects.f_19596_) && player.m_21023_(MobEffects.f_19598_), "yellow aura: speed and haste");

        // Empty hand: the feather comes back and the totem goes out.
        assertEquals(InteractionResult.CONSUME, TestWorld.useBlock(level, player, totem, ItemStack.f_41583_));
        assertEquals(Feather.NONE, level.m_8055_(totem).m_61143_(FeatherTotemBlock.FEATHER));
        assertFalse(level.m_8055_(totem).m_61143_(FeatherTotemBlock.ACTIVE));
        // The returned feather lands in the inventory as a single item.
        assertEquals(1, player.m_150109_().m_18947_(ModItems.THUNDER_FEATHER.get()));

        // Without poles the feather is set but the totem stays inactive.
        BlockPos bare = new BlockPos(-5, 64, -5);
        level.m_46597_(bare, ModBlocks.FEATHER_TOTEM.get().m_49966_());
        TestWorld.useBlock(level, player, bare, new ItemStack(ModItems.FIRE_FEATHER.get()));
        // The fire feather maps to RED even though the totem stays inactive.
        assertEquals(Feather.RED, level.m_8055_(bare).m_61143_(FeatherTotemBlock.FEATHER));
        assertFalse(level.m_8055_(bare).m_61143_(FeatherTotemBlock.ACTIVE));
        // The missing-poles message must be the last one the player was told.
        assertTrue(TestWorld.messages(player).endsWith("The totem needs two totem poles below it."));
    }

    @Test
    void buildingBlocksArePlacedFromTheirItems() {
        StandInLoader host = TestWorld.boot();
        List<Item> items = List.of(ModItems.NEST_STRAW.get(), ModItems.NEST_DOWN.get(), ModItems.PEN_FENCE.get(),
                ModItems.PEN_GATE.get(), ModItems.INCUBATOR_PANEL.get(), ModItems.AVIAN_PIPE.get(), ModItems.TOTEM_POLE.get());
        List<Block> blocks = List.of(ModBlocks.NEST_STRAW.get(), ModBlocks.NEST_DOWN.get(), ModBlocks.PEN_FENCE.get(),
                ModBlocks.PEN_GATE.get(), ModBlocks.INCUBATOR_PANEL.get(), ModBlocks.AVIAN_PIPE.get(), ModBlocks.TOTEM_POLE.get());
        for (int i = 0; i < items.size(); i++) {
            // Floor spots are two apart along x, from -6 to 6 at z 4, so no two placed blocks sit
            // side by side.
            BlockPos floor = new BlockPos(2 * i - 6, 63, 4);
            // useOn clicks the top face of the floor block, so each block should appear one above
            // it, at y 64.
            TestWorld.useOn(host.player(), new ItemStack(items.get(i)), floor);
            // If a block is missing, the failure message names the item that did not place it.
            assertEquals(blocks.get(i), host.level().m_8055_(floor.m_7494_()).m_60734_(), items.get(i) + " is in the level");
        }
    }
}
