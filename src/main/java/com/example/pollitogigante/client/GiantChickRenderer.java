/*
 * Draws the giant chick with GiantChickModel, enlarged by SCALE and casting a shadow of radius
 * 2.6. It picks the calm or angry texture from the entity's enraged flag on each frame.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.GiantChickEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GiantChickRenderer extends MobRenderer<GiantChickEntity, GiantChickModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("pollitogigante",
            "textures/entity/giant_chick.png");
    private static final ResourceLocation TEXTURE_ANGRY = new ResourceLocation("pollitogigante",
            "textures/entity/giant_chick_angry.png");

    /** Model-to-world scale. */
    public static final float SCALE = 10.5F;

    public GiantChickRenderer(EntityRendererProvider.Context context) {
        super(context, new GiantChickModel(context.m_174023_(GiantChickModel.LAYER)), 2.6F);
    }

    @Override
    public ResourceLocation m_5478_(GiantChickEntity entity) {
        return entity.isEnraged() ? TEXTURE_ANGRY : TEXTURE;
    }

    @Override
    protected void m_7546_(GiantChickEntity entity, PoseStack poseStack, float partialTickTime) {
        // Runs before the model is drawn: one model pixel (1/16 block) becomes 10.5 / 16 ≈ 0.66
        // blocks.
        poseStack.m_85841_(SCALE, SCALE, SCALE);
    }

    /** No vanilla sideways tip-over on death. */
    @Override
    protected float m_6441_(GiantChickEntity entity) {
        // A zero flip angle keeps the body upright when it dies, so only the model's own death
        // animation moves it.
        return 0.0F;
    }
}
