/*
 * Draws the mother hen with a MotherHenModel baked from its own layer. Both the base texture and
 * the glow layer read the same isEnraged flag, so they swap together. The pose stack is scaled by
 * SCALE before the model is drawn.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.GiantChickEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderizador de la gallina madre.
 *
 * El modelo se dibuja escalado {@link #SCALE} veces; la textura y la capa de
 * brillo cambian cuando la gallina está enfurecida.
 */
public class MotherHenRenderer extends MobRenderer<GiantChickEntity, GiantChickModel> {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("pollitogigante", "textures/entity/mother_hen.png");

    private static final ResourceLocation TEXTURE_ANGRY =
        new ResourceLocation("pollitogigante", "textures/entity/mother_hen_angry.png");

    private static final ResourceLocation GLOW =
        new ResourceLocation("pollitogigante", "textures/entity/mother_hen_glow.png");

    private static final ResourceLocation GLOW_ANGRY =
        new ResourceLocation("pollitogigante", "textures/entity/mother_hen_angry_glow.png");

    /**
     * Uniform factor applied to all three axes, so proportions stay the same: the 2-unit LEG draws
     * as 27 units.
     */
    public static final float SCALE = 13.5f;

    public MotherHenRenderer(EntityRendererProvider.Context ctx) {
        // The 3.4f is the shadow radius passed to MobRenderer.
        super(ctx, new MotherHenModel(ctx.m_174023_(MotherHenModel.LAYER)), 3.4f);
        // The lambda runs for each entity as it is rendered, so the glow follows rage changes
        // without rebuilding the layer.
        this.m_115326_(new GlowEyesLayer<>(this,
            e -> e.isEnraged() ? GLOW_ANGRY : GLOW));
    }

    @Override
    public ResourceLocation m_5478_(GiantChickEntity entity) {
        return entity.isEnraged() ? TEXTURE_ANGRY : TEXTURE;
    }

    @Override
    protected void m_7546_(GiantChickEntity entity, PoseStack matrix, float partialTick) {
        matrix.m_85841_(SCALE, SCALE, SCALE);
    }

    // Sin giro de volteo al morir
    @Override
    protected float m_6441_(GiantChickEntity entity) {
        return 0.0f;
    }
}
