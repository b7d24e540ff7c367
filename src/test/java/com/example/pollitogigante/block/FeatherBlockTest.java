/*
 * Drops a player onto a feather block and then stands the player in a two-high feather column,
 * checking three things: no fall damage, slower movement inside and a cold effect only after a
 * delay. Every host tick advances the whole level, so the timings below are counted in server
 * ticks.
 */
package com.example.pollitogigante.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModBlocks;
import com.example.pollitogigante.registry.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 18: feather blocks soften landings, slow whoever is inside and chill a covered head. */
class FeatherBlockTest {

    @Test
    void featherBlockCancelsFallDamageSlowsAndChillsACoveredHead() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        level.m_46597_(new BlockPos(5, 64, 5), ModBlocks.FEATHER_BLOCK.get().m_49966_());

        // A 10-block drop onto the feathers: the player lands unhurt.
        player.m_6034_(5.5, 75, 5.5);
        // Forty ticks cover the fall from y 75 to the block top at y 65 and the landing on it.
        host.tick(40);
        assertTrue(player.m_20096_());
        // Health still equals max health, so the 10-block fall did no damage.
        assertEquals(player.m_21233_(), player.m_21223_());

        // Head inside a two-high feather column: slowed while inside, a cold after 60 ticks.
        level.m_46597_(new BlockPos(-8, 64, 0), ModBlocks.FEATHER_BLOCK.get().m_49966_());
        level.m_46597_(new BlockPos(-8, 65, 0), ModBlocks.FEATHER_BLOCK.get().m_49966_());
        player.m_6034_(-7.5, 64, 0.5);
        host.tick(1);
        player.m_20334_(2.0, 0, 0);
        host.tick(1);
        // A velocity of 2.0 along x for one tick, scaled to 85 %, moves the player from -7.5 to
        // -5.8, within 0.05.
        assertEquals(-7.5 + 2.0 * 0.85, player.m_20185_(), 0.05, "the move is slowed to 85 %");
        player.m_6034_(-7.5, 64, 0.5);
        player.m_20334_(0, 0, 0);
        host.tick(50);
        // There is no cold after 50 ticks, but there is one at 65 ticks, so the 60-tick threshold
        // falls between the two checks.
        assertNull(player.m_21124_((MobEffect) ModEffects.COLD.get()));
        host.tick(15);
        assertNotNull(player.m_21124_((MobEffect) ModEffects.COLD.get()));
    }
}
