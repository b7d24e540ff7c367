/*
 * Draws shadow chick minions with the vanilla chicken model, the Shadow Chicken body sheet and a
 * glowing eyes layer. The model is enlarged by 1.15, and a sine-driven bob value replaces the
 * usual one.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.ShadowChickMinionEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ShadowChickMinionRenderer
        extends MobRenderer<ShadowChickMinionEntity, ChickenModel<ShadowChickMinionEntity>> {

    /**
     * This is the adult Shadow Chicken sheet, so changing that sheet changes the minions too.
     */
    private static final ResourceLocation TEXTURE = ShadowChickenRenderer.TEXTURE;
    private static final ResourceLocation EYES =
            new ResourceLocation("pollitogigante", "textures/entity/shadow_chick_minion_eyes.png");

    public ShadowChickMinionRenderer(EntityRendererProvider.Context context) {
        super(context, new ChickenModel<>(context.m_174023_(ModelLayers.f_171277_)), 0.35F);
        m_115326_(new GlowEyesLayer<>(this, entity -> EYES));
    }

    @Override
    public ResourceLocation m_5478_(ShadowChickMinionEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(ShadowChickMinionEntity entity, PoseStack stack, float partialTicks) {
        // Uniform scale on all three axes. The 0.35 shadow radius set in the constructor does not
        // follow it.
        stack.m_85841_(1.15F, 1.15F, 1.15F);
    }

    /**
     * The sine spans -1 to 1, so the value ranges from 0 to 1.4. At 0.8 radians per tick, one
     * cycle lasts about 7.9 ticks.
     */
    @Override
    protected float m_6930_(ShadowChickMinionEntity entity, float partialTick) {
        // Floaty bob: a sine of the tick count.
        return (Mth.m_14031_((entity.f_19797_ + partialTick) * 0.8F) + 1.0F) * 0.7F;
    }
}
