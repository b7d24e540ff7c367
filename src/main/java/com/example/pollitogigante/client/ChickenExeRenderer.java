/*
 * Renders ChickenExeEntity with the chicken model, one fixed texture and a glow-eyes layer, and
 * overrides one float hook of MobRenderer.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.ChickenExeEntity;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ChickenExeRenderer extends MobRenderer<ChickenExeEntity, ChickenModel<ChickenExeEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("pollitogigante", "textures/entity/chicken_exe.png");
    private static final ResourceLocation EYES =
            new ResourceLocation("pollitogigante", "textures/entity/chicken_exe_eyes.png");

    public ChickenExeRenderer(EntityRendererProvider.Context context) {
        super(context, new ChickenModel<>(context.m_174023_(ModelLayers.f_171277_)), 0.3f);
        // The lambda ignores its entity argument, so every instance shares one eyes texture.
        this.m_115326_(new GlowEyesLayer<>(this, e -> EYES));
    }

    @Override
    public ResourceLocation m_5478_(ChickenExeEntity entity) {
        return TEXTURE;
    }

    @Override
    protected float m_6930_(ChickenExeEntity entity, float partialTick) {
        // Always returns 0 whatever the entity or partial tick, replacing the value the base
        // renderer would compute.
        return 0.0F;
    }
}
