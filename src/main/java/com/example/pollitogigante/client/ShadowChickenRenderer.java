/*
 * Draws the Shadow Chicken through the corrupt baby chicken renderer with shadow adult and baby
 * textures. A glowing eyes layer is added whose sheet follows the same adult and baby split.
 */
package com.example.pollitogigante.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class ShadowChickenRenderer extends CorruptBabyChickenRenderer {

    /**
     * Public so the minion renderer can reuse this body sheet.
     */
    public static final ResourceLocation TEXTURE =
            new ResourceLocation("pollitogigante", "textures/entity/shadow_chicken.png");
    public static final ResourceLocation EYES =
            new ResourceLocation("pollitogigante", "textures/entity/shadow_chicken_eyes.png");

    private static final ResourceLocation BABY_TEXTURE =
            new ResourceLocation("pollitogigante", "textures/entity/shadow_giant_chick.png");
    private static final ResourceLocation BABY_EYES =
            new ResourceLocation("pollitogigante", "textures/entity/shadow_giant_chick_eyes.png");

    public ShadowChickenRenderer(EntityRendererProvider.Context context) {
        super(context, TEXTURE, BABY_TEXTURE);
        // The eye sheet is picked per entity on every draw, so it switches when the flag changes.
        m_115326_(new GlowEyesLayer<>(this, entity -> entity.m_6162_() ? BABY_EYES : EYES));
    }
}
