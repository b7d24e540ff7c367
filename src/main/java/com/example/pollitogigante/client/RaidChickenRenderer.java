package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.RaidChickenEntity;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Raid chicken: the vanilla chicken model and texture with glowing eyes.
 */
public class RaidChickenRenderer extends MobRenderer<RaidChickenEntity, ChickenModel<RaidChickenEntity>> {

    /**
     * No namespace is given, so this is the vanilla chicken texture, which matches the vanilla
     * chicken model built below.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/chicken.png");
    /**
     * This is the same file the Shadow Chick minion renderer uses, so editing it changes both.
     */
    private static final ResourceLocation EYES =
            new ResourceLocation("pollitogigante", "textures/entity/shadow_chick_minion_eyes.png");

    public RaidChickenRenderer(EntityRendererProvider.Context context) {
        super(context, new ChickenModel<>(context.m_174023_(ModelLayers.f_171277_)), 0.3F);
        // Same glowing eyes as the Shadow Chick minions.
        m_115326_(new GlowEyesLayer<>(this, entity -> EYES));
    }

    @Override
    public ResourceLocation m_5478_(RaidChickenEntity entity) {
        return TEXTURE;
    }

    /**
     * The sine ranges from -1 to 1, so the result runs from 0 to 1.6 and repeats about every 5.7
     * ticks.
     */
    @Override
    protected float m_6930_(RaidChickenEntity entity, float partialTick) {
        // Floaty bob: a sine of the tick count.
        return (Mth.m_14031_((entity.f_19797_ + partialTick) * 1.1F) + 1.0F) * 0.8F;
    }
}
