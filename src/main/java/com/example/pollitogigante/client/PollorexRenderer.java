/*
 * Draws the Pollorex with PollorexModel, choosing the tame or wild texture by m_21824_ and
 * enlarging the whole pose. Three layers are registered in order: obsidian armor when isArmored
 * holds, the harness when both m_21824_ and m_20160_ hold, and PollorexCollarLayer.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.PollorexEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PollorexRenderer extends MobRenderer<PollorexEntity, PollorexModel> {
    private static final ResourceLocation WILD = new ResourceLocation("pollitogigante", "textures/entity/pollorex_wild.png");
    private static final ResourceLocation TAME = new ResourceLocation("pollitogigante", "textures/entity/pollorex_tame.png");
    private static final ResourceLocation HARNESS = new ResourceLocation("pollitogigante", "textures/entity/pollorex_harness.png");
    private static final ResourceLocation OBSIDIAN_ARMOR = new ResourceLocation("pollitogigante", "textures/entity/pollorex_obsidian_armor.png");

    public PollorexRenderer(EntityRendererProvider.Context context) {
        // The model is baked from PollorexModel.LAYER, whose geometry comes from
        // PollorexModel.createBodyLayer. 1.75 is the shadow radius given to MobRenderer.
        super(context, new PollorexModel(context.m_174023_(PollorexModel.LAYER)), 1.75F);
        this.m_115326_(new TextureOverlayLayer<>(this, OBSIDIAN_ARMOR, PollorexEntity::isArmored));
        this.m_115326_(new TextureOverlayLayer<>(this, HARNESS, e -> e.m_21824_() && e.m_20160_()));
        this.m_115326_(new PollorexCollarLayer(this));
    }

    @Override
    protected void m_7546_(PollorexEntity entity, PoseStack poseStack, float partialTick) {
        // Scale is 1.25 normally. When m_6162_ is true it halves to 0.625, applied equally on all
        // three axes.
        float s = 1.25F * (entity.m_6162_() ? 0.5F : 1.0F);
        poseStack.m_85841_(s, s, s);
    }

    @Override
    public ResourceLocation m_5478_(PollorexEntity entity) {
        return entity.m_21824_() ? TAME : WILD;
    }
}
