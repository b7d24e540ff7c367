/*
 * Renders AlchemistEntity with the witch model and one fixed texture, adds a glow-eyes layer with
 * a second texture, and scales the model down.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.AlchemistEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WitchModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AlchemistRenderer extends MobRenderer<AlchemistEntity, WitchModel<AlchemistEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("pollitogigante", "textures/entity/alchemist.png");
    private static final ResourceLocation EYES = new ResourceLocation("pollitogigante", "textures/entity/alchemist_eyes.png");

    public AlchemistRenderer(EntityRendererProvider.Context context) {
        super(context, new WitchModel<>(context.m_174023_(ModelLayers.f_171213_)), 0.5f);
        // The lambda ignores its entity argument, so every alchemist shares one eyes texture.
        this.m_115326_(new GlowEyesLayer<>(this, e -> EYES));
    }

    @Override
    public ResourceLocation m_5478_(AlchemistEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(AlchemistEntity entity, PoseStack poseStack, float partialTicks) {
        // A uniform 0.9375 (15/16) scale on all three axes, applied to the pose stack on each
        // render of the entity.
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }
}
