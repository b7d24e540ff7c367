/*
 * Renders the poultry merchant as a vanilla villager, using the villager model baked from the
 * standard layer and the standard villager texture as its base. TextureOverlayLayer draws the
 * outfit texture over that base. The whole pose is shrunk to 0.9375 on every axis.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.PoultryMerchantEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PoultryMerchantRenderer extends MobRenderer<PoultryMerchantEntity, VillagerModel<PoultryMerchantEntity>> {
    private static final ResourceLocation BASE = new ResourceLocation("textures/entity/villager/villager.png");
    private static final ResourceLocation OUTFIT = new ResourceLocation("pollitogigante", "textures/entity/poultry_merchant.png");

    public PoultryMerchantRenderer(EntityRendererProvider.Context context) {
        super(context, new VillagerModel<>(context.m_174023_(ModelLayers.f_171210_)), 0.5F);
        // The predicate e -> true keeps the outfit on every merchant, since the base texture alone
        // never changes.
        this.m_115326_(new TextureOverlayLayer<>(this, OUTFIT, e -> true));
    }

    @Override
    public ResourceLocation m_5478_(PoultryMerchantEntity entity) {
        return BASE;
    }

    @Override
    protected void m_7546_(PoultryMerchantEntity entity, PoseStack poseStack, float partialTick) {
        // 0.9375 is 15/16 of full size, the same on all three axes.
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }
}
