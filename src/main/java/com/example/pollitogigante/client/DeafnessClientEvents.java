/*
 * Applies client-only side effects while the local player has the DEAFNESS effect, reading the
 * effect again from the player in each handler. Sounds outside the MASTER category are dropped, a
 * sound at pitch 2.0 rings every 14 ticks, and the camera angles, movement input and a screen veil
 * are swayed or tinted by sine waves scaled by fade. The only shared state is three tick counters:
 * the client tick writes them, and the GUI handler reads peakDuration to draw a white flash that
 * fades during the 25 ticks after the duration last rose.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.registry.ModEffects;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Efectos cliente de la Sordera: silencia el audio salvo la categoría MASTER, pitido periódico,
 * vaivén de cámara y de movimiento, velo en pantalla y destello blanco al aplicarse el efecto.
 */
@Mod.EventBusSubscriber(modid = "pollitogigante", value = Dist.CLIENT)
public class DeafnessClientEvents {
    /**
     * Duration seen on the previous tick; a rise above it marks a new or renewed effect.
     */
    private static int lastDuration;
    /**
     * Duration at the most recent rise, the starting point of the white flash.
     */
    private static int peakDuration;
    /**
     * Ticks left until the next ring; it counts down once per client tick.
     */
    private static int ringTimer;

    @Nullable
    private static MobEffectInstance deafness() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        return player == null ? null : player.m_21124_(ModEffects.DEAFNESS.get());
    }

    /**
     * Ramps strength over the last 40 ticks: 20 ticks left gives 0.5 and 40 or more gives 1, so
     * the sway and the veil die out smoothly.
     */
    private static float fade(MobEffectInstance effect) {
        return Mth.m_14036_(effect.m_19557_() / 40f, 0f, 1f);
    }

    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        SoundInstance sound = event.getSound();
        if (sound == null || sound.m_8070_() == SoundSource.MASTER) return;
        // La sordera silencia todo sonido que no sea de la categoría MASTER.
        if (deafness() != null) event.setSound(null);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acting only in the END phase makes the counters advance once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        MobEffectInstance effect = deafness();
        // With everything at zero, the next application counts as a rise, and it rings at once
        // because --ringTimer then reaches -1.
        if (effect == null) {
            lastDuration = 0;
            peakDuration = 0;
            ringTimer = 0;
            return;
        }

        // Si la duración sube, el efecto se acaba de aplicar o renovar: se guarda como pico para el destello.
        int duration = effect.m_19557_();
        if (duration > lastDuration) peakDuration = duration;
        lastDuration = duration;
        if (--ringTimer <= 0) {
            ringTimer = 14;
            // Volume follows the remaining duration: 20 ticks gives 0.25, 40 or more caps at 0.5,
            // and under about 10 ticks it stays at 0.12.
            float volume = Mth.m_14036_(duration / 80f, 0.12f, 0.5f);
            Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119755_(SoundEvents.f_11700_, 2.0f, volume));
        }
    }

    @SubscribeEvent
    public static void onCamera(ViewportEvent.ComputeCameraAngles event) {
        MobEffectInstance effect = deafness();
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (effect == null || player == null) return;

        float amp = fade(effect);
        // Adding the partial tick keeps the sway smooth between ticks.
        float t = player.f_19797_ + (float) event.getPartialTick();
        event.setRoll(event.getRoll() + Mth.m_14031_(t * 0.21f) * 6f * amp);
        event.setPitch(event.getPitch() + Mth.m_14089_(t * 0.17f) * 2f * amp);
        event.setYaw(event.getYaw() + Mth.m_14031_(t * 0.12f) * 2.5f * amp);
    }

    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event) {
        Player player = event.getEntity();
        if (player != Minecraft.m_91087_().f_91074_) return;
        MobEffectInstance effect = player.m_21124_(ModEffects.DEAFNESS.get());
        if (effect == null) return;

        float amp = fade(effect);
        float t = player.f_19797_;
        Input input = event.getInput();
        input.f_108566_ += Mth.m_14031_(t * 0.33f) * 0.7f * amp;
        input.f_108567_ += Mth.m_14089_(t * 0.21f) * 0.3f * amp;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        MobEffectInstance effect = deafness();
        if (effect == null) return;
        GuiGraphics gfx = event.getGuiGraphics();
        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();

        // At full fade, alpha is (int)(0.16 * 255) = 40, packed into the top byte above a fixed
        // RGB value.
        int alpha = (int) (fade(effect) * 0.16f * 255);
        gfx.m_280509_(0, 0, w, h, (alpha << 24) | 0x8c8c99);
        // Flash is 1 at the peak and reaches 0 after 25 ticks: with peak 200 and duration 190,
        // (190 - 175) / 25 = 0.6, which gives an alpha of 130.
        float flash = Mth.m_14036_((effect.m_19557_() - (peakDuration - 25)) / 25f, 0f, 1f);
        if (flash > 0f) gfx.m_280509_(0, 0, w, h, ((int) (flash * 0.85f * 255) << 24) | 0xffffff);
    }
}
