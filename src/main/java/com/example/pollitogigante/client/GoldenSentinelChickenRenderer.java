/*
 * Keeps every layer the sentinel renderer sets up, then adds a sparkle layer on top and swaps the
 * body texture for the golden one.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.SentinelChickenEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The golden sentinel: the sentinel renderer with a golden texture and a
 * sparkle glow layer on top.
 */
public class GoldenSentinelChickenRenderer extends SentinelChickenRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "pollitogigante", "textures/entity/golden_sentinel_chicken.png");
    private static final ResourceLocation SPARKLE = new ResourceLocation(
            "pollitogigante", "textures/entity/golden_sentinel_chicken_glow.png");

    public GoldenSentinelChickenRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Registered after super(context), so it draws after any layers the parent added. The
        // lambda ignores the entity and always returns SPARKLE.
        this.m_115326_(new GlowEyesLayer<>(this, (SentinelChickenEntity entity) -> SPARKLE));
    }

    @Override
    public ResourceLocation m_5478_(SentinelChickenEntity entity) {
        // Always the golden texture, whatever the entity's state.
        return TEXTURE;
    }
}
