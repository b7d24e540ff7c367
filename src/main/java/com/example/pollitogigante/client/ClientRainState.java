package com.example.pollitogigante.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Estado cliente de la lluvia inducida. Mientras está activa, el color de la niebla se tiñe hacia
 * un tono fijo; la intensidad se anima suavemente hacia 1 (activa) o 0 (inactiva).
 */
@Mod.EventBusSubscriber(modid = "pollitogigante", value = Dist.CLIENT)
public final class ClientRainState {

    private static boolean active;
    /** Intensidad actual del efecto (0 = sin tinte, 1 = tinte completo). Se anima hacia {@link #active}. */
    private static float strength;

    private ClientRainState() {}

    public static void setActive(boolean value) {
        active = value;
    }

    /**
     * Mezcla el color de la niebla con el color (0.80, 0.72, 0.42) según la intensidad animada.
     * A intensidad 1 el tinte llega al 70 %; por debajo de 0.01 no se toca nada.
     */
    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        float target = active ? 1F : 0F;
        // Animación por frame: la intensidad se acerca al target un 2 % de la diferencia en cada llamada.
        strength += (target - strength) * 0.02F;
        // Strength only approaches 0 and never reaches it, so this cutoff is what ends the effect.
        // It also skips tints under 0.7 %. The step is applied once per event, so the fade speed
        // depends on how often the event fires.
        if (strength < 0.01F) return;
        // For example, strength 0.5 gives tint 0.35, so each channel keeps 65 % of its value and
        // takes 35 % from the fixed colour.
        float tint = 0.7F * strength;
        event.setRed(event.getRed() * (1F - tint) + 0.80F * tint);
        event.setGreen(event.getGreen() * (1F - tint) + 0.72F * tint);
        event.setBlue(event.getBlue() * (1F - tint) + 0.42F * tint);
    }
}
