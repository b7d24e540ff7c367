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
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 19 and 24: the feather totem on its poles, and the building blocks placed from their items. */
class TotemAndBuildingBlocksTest {

    private static InteractionResult useBlock(ServerLevel level, ServerPlayer player, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.NORTH, pos, false));
    }

    @Test
    void featherTotemOnTwoPolesTakesAFeatherAppliesItsAuraAndGivesItBack() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        BlockPos totem = new BlockPos(3, 66, 3);
        level.m_46597_(totem.m_6625_(2), ModBlocks.TOTEM_POLE.get().m_49966_());
        level.m_46597_(totem.m_7495_(), ModBlocks.TOTEM_POLE.get().m_49966_());
        level.m_46597_(totem, ModBlocks.FEATHER_TOTEM.get().m_49966_());

        ItemStack feather = TestWorld.hold(player, new ItemStack(ModItems.THUNDER_FEATHER.get()));
        assertEquals(InteractionResult.CONSUME, useBlock(level, player, totem));
        assertEquals(Feather.YELLOW, level.m_8055_(totem).m_61143_(FeatherTotemBlock.FEATHER));
        assertTrue(level.m_8055_(totem).m_61143_(FeatherTotemBlock.ACTIVE));
        assertTrue(feather.m_41619_(), "the feather went into the totem");
        assertEquals("The totem crackles with thunder.", TestWorld.messages(player), "the message reads as English text");

        host.tick(20); // the block entity's aura runs once a second
        assertTrue(player.m_21023_(MobEffects.f_19596_) && player.m_21023_(MobEffects.f_19598_), "yellow aura: speed and haste");
        assertTrue(FeatherTotemBlockEntity.isInAura(level, player.m_20183_(), Feather.YELLOW));

        // Empty hand: the feather comes back and the totem goes out.
        assertEquals(InteractionResult.CONSUME, useBlock(level, player, totem));
        assertEquals(Feather.NONE, level.m_8055_(totem).m_61143_(FeatherTotemBlock.FEATHER));
        assertFalse(level.m_8055_(totem).m_61143_(FeatherTotemBlock.ACTIVE));
        assertEquals(ModItems.THUNDER_FEATHER.get(), player.m_150109_().m_8020_(0).m_41720_());
        host.tick(20);
        assertFalse(FeatherTotemBlockEntity.isInAura(level, player.m_20183_(), Feather.YELLOW), "the aura is gone");

        // Without poles the feather is set but the totem stays inactive.
        player.receivedMessages.clear();
        BlockPos bare = new BlockPos(-5, 64, -5);
        level.m_46597_(bare, ModBlocks.FEATHER_TOTEM.get().m_49966_());
        TestWorld.hold(player, new ItemStack(ModItems.FIRE_FEATHER.get()));
        useBlock(level, player, bare);
        assertEquals(Feather.RED, level.m_8055_(bare).m_61143_(FeatherTotemBlock.FEATHER));
        assertFalse(level.m_8055_(bare).m_61143_(FeatherTotemBlock.ACTIVE));
        assertEquals("The totem needs two totem poles below it.", TestWorld.messages(player));
    }

    @Test
    void buildingBlocksArePlacedFromTheirItems() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        player.m_146922_(90); // facing west
        List<Item> items = List.of(ModItems.NEST_STRAW.get(), ModItems.NEST_DOWN.get(), ModItems.PEN_FENCE.get(),
                ModItems.PEN_GATE.get(), ModItems.INCUBATOR_PANEL.get(), ModItems.AVIAN_PIPE.get(), ModItems.TOTEM_POLE.get());
        List<?> blocks = List.of(ModBlocks.NEST_STRAW.get(), ModBlocks.NEST_DOWN.get(), ModBlocks.PEN_FENCE.get(),
                ModBlocks.PEN_GATE.get(), ModBlocks.INCUBATOR_PANEL.get(), ModBlocks.AVIAN_PIPE.get(), ModBlocks.TOTEM_POLE.get());
        for (int i = 0; i < items.size(); i++) {
            BlockPos floor = new BlockPos(2 * i - 6, 63, 4);
            ItemStack stack = TestWorld.hold(player, new ItemStack(items.get(i), 2));
            // The host's useOn: the player clicks the top of the floor block.
            InteractionResult result = items.get(i).m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                    new BlockHitResult(Vec3.m_82512_(floor).m_82520_(0, 0.5, 0), Direction.UP, floor, false)));
            assertEquals(InteractionResult.CONSUME, result, items.get(i) + " placed");
            assertEquals(blocks.get(i), level.m_8055_(floor.m_7494_()).m_60734_(), items.get(i) + " is in the level");
            assertEquals(1, stack.m_41613_(), "one item used");
        }
        assertEquals(Direction.WEST, level.m_8055_(new BlockPos(0, 64, 4)).m_61143_(HorizontalDirectionalBlock.f_54117_), "the gate faces the placer's way");
        BlockPos pipe = new BlockPos(4, 64, 4);
        assertEquals(Direction.Axis.Y, level.m_8055_(pipe).m_61143_(RotatedPillarBlock.f_55923_));
        // A pipe placed on the east face of the first one runs along X.
        TestWorld.hold(player, new ItemStack(ModItems.AVIAN_PIPE.get()));
        ModItems.AVIAN_PIPE.get().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pipe).m_82520_(0.5, 0, 0), Direction.EAST, pipe, false)));
        assertEquals(Direction.Axis.X, level.m_8055_(pipe.m_121945_(Direction.EAST)).m_61143_(RotatedPillarBlock.f_55923_));
    }
}
