/*
 * Reuses the parent chicken renderer, handing it the golden adult and baby textures. It stacks one
 * glow layer whose texture is picked on each frame from whether the chicken is a baby.
 */
package com.example.pollitogigante.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;

/**
 * Renders the golden chicken and baby golden chick with a sparkle glow layer
 * on top, picked per age.
 */
public class GoldenChickenRenderer extends CorruptBabyChickenRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "pollitogigante", "textures/entity/golden_chicken.png");
    private static final ResourceLocation SPARKLE = new ResourceLocation(
            "pollitogigante", "textures/entity/golden_chicken_glow.png");
    private static final ResourceLocation BABY_TEXTURE = new ResourceLocation(
            "pollitogigante", "textures/entity/golden_chick.png");
    private static final ResourceLocation BABY_SPARKLE = new ResourceLocation(
            "pollitogigante", "textures/entity/golden_chick_glow.png");

    public GoldenChickenRenderer(EntityRendererProvider.Context context) {
        super(context, TEXTURE, BABY_TEXTURE);
        // The lambda runs per entity at render time: a baby gets golden_chick_glow and an adult
        // gets golden_chicken_glow.
        this.m_115326_(new GlowEyesLayer<>(this,
                (Chicken entity) -> entity.m_6162_() ? BABY_SPARKLE : SPARKLE));
    }
}
