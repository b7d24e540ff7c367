/*
 * Keeps the giant chick's model, scale and shadow but replaces both textures with light variants.
 * It adds a glow layer that follows the same enraged check as the body and forces block light to
 * its maximum.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.GiantChickEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the light giant chick at full brightness, with a glow layer whose
 * texture switches between calm and enraged like the body texture.
 */
public class LightGiantChickRenderer extends GiantChickRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "pollitogigante", "textures/entity/light_giant_chick.png");
    private static final ResourceLocation TEXTURE_ANGRY = new ResourceLocation(
            "pollitogigante", "textures/entity/light_giant_chick_angry.png");
    private static final ResourceLocation GLOW = new ResourceLocation(
            "pollitogigante", "textures/entity/light_giant_chick_glow.png");
    private static final ResourceLocation GLOW_ANGRY = new ResourceLocation(
            "pollitogigante", "textures/entity/light_giant_chick_angry_glow.png");

    public LightGiantChickRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The glow texture is chosen on each frame, so it switches to the angry glow at the same
        // moment m_5478_ switches the body texture.
        this.m_115326_(new GlowEyesLayer<>(this,
                (GiantChickEntity entity) -> entity.isEnraged() ? GLOW_ANGRY : GLOW));
    }

    @Override
    public ResourceLocation m_5478_(GiantChickEntity entity) {
        // Overrides the parent's texture pair, so the base giant chick textures are never used by
        // this renderer.
        return entity.isEnraged() ? TEXTURE_ANGRY : TEXTURE;
    }

    @Override
    protected int m_6086_(GiantChickEntity entity, BlockPos pos) {
        // 15 is the highest block light level, so the chick renders fully lit even in darkness;
        // sky light still comes from the world.
        return 15;
    }
}
