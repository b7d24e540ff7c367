/*
 * Client tick handler that, while a darkness test holds and a ChickenExeEntity is within 48
 * blocks, may start a screen flicker, puff smoke above bright blocks nearby and play a sound. The
 * flicker is a shared index into PATTERN that the tick handler advances by one each tick. The GUI
 * handler reads that index to draw a dark full-screen overlay with that step's alpha.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.ChickenExeEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "pollitogigante", value = Dist.CLIENT)
public final class ChickenExeClientEvents {

    /**
     * Overlay alpha for each tick of a flicker, so a flicker lasts 9 ticks; the zeros are 3 ticks
     * with no overlay.
     */
    private static final int[] PATTERN = {170, 40, 0, 200, 210, 60, 0, 120, 0};
    /**
     * Ticks left until the next check; the first check comes after 100 ticks.
     */
    private static int cooldown = 100;
    /**
     * -1 means no flicker is running; any other value is the current index into PATTERN.
     */
    private static int flicker = -1;

    private ChickenExeClientEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        if (player == null || level == null || mc.m_91104_()) {
            // Resetting here stops a running flicker when the player or level is missing or
            // m_91104_ is true, so the overlay cannot stay stuck on screen.
            flicker = -1;
            return;
        }

        // This runs before the cooldown test, so a flicker advances on every tick; once the index
        // reaches 9 (PATTERN.length) it goes back to -1.
        if (flicker >= 0 && ++flicker >= PATTERN.length) flicker = -1;

        if (--cooldown > 0) return;
        // A failed check retries after 20 ticks; a successful one sets a longer cooldown below.
        cooldown = 20;

        boolean dark = level.m_46470_() || player.m_20186_() < 0;
        if (!dark || level.m_45976_(ChickenExeEntity.class,
                player.m_20191_().m_82400_(48)).isEmpty()) {
            return;
        }

        RandomSource rand = level.f_46441_;
        // Two passing checks out of three, on average, do nothing and wait the 20 ticks again.
        if (rand.m_188503_(3) != 0) return;

        flicker = 0;
        // The next attempt comes 120 to 319 ticks later.
        cooldown = 120 + rand.m_188503_(200);
        smokeNearbyLights(level, player.m_20183_(), rand);
        level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_144098_, SoundSource.AMBIENT, 0.6f,
                0.6f + rand.m_188501_() * 0.3f, false);
    }

    private static void smokeNearbyLights(ClientLevel level, BlockPos center, RandomSource rand) {
        int found = 0;
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-10, -4, -10), center.m_7918_(10, 4, 10))) {
            BlockState state = level.m_8055_(pos);
            // A block counts only if its light emission is at least 10, and then only with a
            // one-in-two chance.
            if (state.getLightEmission(level, pos) < 10 || rand.m_188503_(2) != 0) continue;
            for (int i = 0; i < 3; i++) {
                level.m_7106_(ParticleTypes.f_123762_,
                        pos.m_123341_() + 0.3 + rand.m_188500_() * 0.4,
                        pos.m_123342_() + 0.7,
                        pos.m_123343_() + 0.3 + rand.m_188500_() * 0.4,
                        0, 0.03, 0);
            }
            // Because of the pre-increment, the scan stops after the 25th block that gets smoke.
            if (++found > 24) return;
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Pre event) {
        if (flicker < 0 || flicker >= PATTERN.length) return;
        int alpha = PATTERN[flicker];
        if (alpha <= 0) return;
        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();
        // The alpha goes in the top byte over a fixed dark RGB; for example, 200 gives 0xC8050208.
        event.getGuiGraphics().m_280509_(0, 0, w, h, (alpha << 24) | 0x050208);
    }
}
