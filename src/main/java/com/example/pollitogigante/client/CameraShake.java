package com.example.pollitogigante.client;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Agitacion de camara por trauma, que decae sola cada tick.
 * Se suma en {@link ViewportEvent.ComputeCameraAngles} para que no afecte a la
 * logica del juego. Hay que inyectar trauma con {@link #addAt}.
 */
@Mod.EventBusSubscriber(modid = "pollitogigante", value = Dist.CLIENT)
public final class CameraShake {

    /**
     * Kept within [0,1]: addAt caps it at 1 and the tick decay floors it at 0. Every source adds
     * to this single value.
     */
    private static float trauma;

    private CameraShake() {
    }

    /** Inyecta trauma de {@code amount} segun la distancia al jugador (cae con el cuadrado hasta {@code range}). */
    public static void addAt(Vec3 origin, float amount, float range) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        double dist = mc.f_91074_.m_20182_().m_82554_(origin);
        if (dist >= range) return;
        // k is 1 at the origin and 0 at range. For example, amount 1 at half range adds 0.25. A
        // range of zero or less always returns above.
        float k = 1f - (float) (dist / range);
        trauma = Math.min(1f, trauma + amount * k * k);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && trauma > 0f) {
            // Full trauma fades out in 20 ticks.
            trauma = Math.max(0f, trauma - 0.05f);
        }
    }

    @SubscribeEvent
    public static void onCamera(ViewportEvent.ComputeCameraAngles event) {
        if (trauma <= 0f) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // Squaring mutes small values: trauma 0.5 gives a shake of 0.25.
        float shake = trauma * trauma;
        // The partial tick keeps offsets continuous between ticks. The distinct frequencies and
        // phases keep the three axes out of step.
        float time = (mc.f_91074_.f_19797_ + (float) event.getPartialTick()) * 1.7f;
        float pitch = Mth.m_14031_(time * 2.3f) + 0.5f * Mth.m_14031_(time * 5.1f);
        float yaw = Mth.m_14031_(time * 1.9f + 1.3f);
        float roll = Mth.m_14031_(time * 2.9f + 0.7f);

        event.setPitch(event.getPitch() + shake * 3.0f * pitch);
        event.setYaw(event.getYaw() + shake * 2.0f * yaw);
        event.setRoll(event.getRoll() + shake * 4.0f * roll);
    }
}
