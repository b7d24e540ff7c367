/*
 * Triggers the two egg powers by sending ShadowStepPacket and LightStrikePacket on
 * ModNetwork.CHANNEL from a booted client host, then checks their server-side results on the
 * player and the world. Shadow Step is tested against a blocking wall, its cooldown and the
 * sneak-jump path. Solar Judgment is tested on a player without the effect, then on the struck mob
 * and on the caster.
 */
package com.example.pollitogigante.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.PoultryMerchantEntity;
import com.example.pollitogigante.network.LightStrikePacket;
import com.example.pollitogigante.network.ModNetwork;
import com.example.pollitogigante.network.ShadowStepPacket;
import com.example.pollitogigante.registry.ModEffects;
import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 25 and 26: Shadow Step (jump event and ShadowStepPacket) and Solar Judgment (LightStrikePacket). */
class EggPowersTest {

    @Test
    void shadowStepFromPacketAndSneakJumpWithBlockAndCooldown() {
        StandInLoader host = TestWorld.boot(Dist.CLIENT);
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        player.m_7292_(new MobEffectInstance(ModEffects.SHADOW_STEP.get(), 3600, 0));
        host.tick(40); // settled on the floor, facing south (+z)

        // A wall right ahead: no room, the player is told and stays.
        for (int x = -1; x <= 1; x++)
            for (int y = 64; y <= 66; y++) level.m_46597_(new BlockPos(x, y, 1), Blocks.f_50069_.m_49966_());
        // The wall above is 3 by 3 stone at z 1, spanning x -1 to 1 and y 64 to 66, right in front
        // of the player at z 0.5.
        ModNetwork.CHANNEL.sendToServer(new ShadowStepPacket());
        host.tick(1);
        assertEquals("No room to shadow step.", TestWorld.messages(player));
        // The refused step leaves z at 0.5.
        assertEquals(0.5, player.m_20189_(), 1e-6);
        // The wall is cleared again so the next step has room.
        for (int x = -1; x <= 1; x++)
            for (int y = 64; y <= 66; y++) level.m_46597_(new BlockPos(x, y, 1), Blocks.f_50016_.m_49966_());

        // The packet from the client: the step goes up to 10 blocks ahead.
        ModNetwork.CHANNEL.sendToServer(new ShadowStepPacket());
        host.tick(1);
        double z = player.m_20189_();
        // Starting from z 0.5, a z above 8 means a step of more than 7.5 blocks. x stays at 0.5,
        // so the step went straight ahead.
        assertTrue(z > 8.0, "stepped forward, now at z " + z);
        assertEquals(0.5, player.m_20185_(), 1e-6);
        // Cooldown: a second request right away does nothing.
        ModNetwork.CHANNEL.sendToServer(new ShadowStepPacket());
        host.tick(1);
        assertEquals(z, player.m_20189_(), 1e-6, "still cooling down");

        // Server path: sneak + jump with the effect posts the jump event and steps again.
        host.tick(30);
        // The 30 ticks just run let the cooldown lapse. Sneaking and jumping together for two
        // ticks must then carry the player more than 8 further along z.
        player.m_20260_(true);
        player.m_6862_(true);
        host.tick(2);
        assertTrue(player.m_20189_() > z + 8.0, "the sneak jump stepped forward again: z " + player.m_20189_());
    }

    @Test
    void solarJudgmentStrikesTheAimedMobAndSparesTheCaster() {
        StandInLoader host = TestWorld.boot(Dist.CLIENT);
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        PoultryMerchantEntity mob = TestWorld.spawn(level, ModEntities.POULTRY_MERCHANT.get(), 0.5, 64, 2.5);
        host.tick(40);
        // After 40 ticks of settling, the mob is put back 2 blocks in front of the player so that
        // the aim lands on it.
        mob.m_6034_(0.5, 64, 2.5); // the caster stands within the 3.5 strike radius too
        float before = mob.m_21223_();

        ModNetwork.CHANNEL.sendToServer(new LightStrikePacket());
        // Checked right after sending, with no tick, just as the strike below is.
        assertEquals(before, mob.m_21223_(), "nothing without Solar Judgment");

        player.m_7292_(new MobEffectInstance(ModEffects.SOLAR_JUDGMENT.get(), 6000, 0));
        ModNetwork.CHANNEL.sendToServer(new LightStrikePacket());
        // The strike takes exactly 10 health from the aimed mob.
        assertEquals(before - 10f, mob.m_21223_(), 1e-4, "the aimed mob takes the strike");
        assertTrue(mob.m_6060_() && mob.m_21023_(MobEffects.f_19619_), "burning and glowing");
        // The caster stands inside the strike radius yet keeps full health and neither burns nor
        // glows.
        assertEquals(player.m_21233_(), player.m_21223_(), "the caster is spared");
        assertTrue(!player.m_6060_() && !player.m_21023_(MobEffects.f_19619_));
    }
}
