package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.SentinelChickenEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Renderer for the Sentinel Chicken: a large chick with tame, armor and saddle
 * textures, rendered at half size as a baby.
 */
public class SentinelChickenRenderer extends MobRenderer<SentinelChickenEntity, SentinelChickenRenderer.Model> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("pollitogigante", "textures/entity/sentinel_chicken.png");
    private static final ResourceLocation TEXTURE_TAME =
            new ResourceLocation("pollitogigante", "textures/entity/sentinel_chicken_tame.png");
    private static final ResourceLocation OBSIDIAN_ARMOR =
            new ResourceLocation("pollitogigante", "textures/entity/sentinel_obsidian_armor.png");
    private static final ResourceLocation SADDLE =
            new ResourceLocation("pollitogigante", "textures/entity/sentinel_saddle.png");

    /** Adult render scale. */
    private static final float SCALE = 2.4F;

    public SentinelChickenRenderer(EntityRendererProvider.Context context) {
        super(context, new Model(context.m_174023_(GiantChickModel.LAYER)), 0.6F);
        // Both overlays reuse the main model, so their sheets must match the Giant Chick layout.
        m_115326_(new TextureOverlayLayer<>(this, OBSIDIAN_ARMOR, SentinelChickenEntity::isArmored));
        // The saddle layer is added after the armor layer, so it is drawn after it.
        m_115326_(new TextureOverlayLayer<>(this, SADDLE, SentinelChickenEntity::isSaddled));
    }

    @Override
    public ResourceLocation m_5478_(SentinelChickenEntity entity) {
        return entity.m_21824_() ? TEXTURE_TAME : TEXTURE;
    }

    @Override
    protected void m_7546_(SentinelChickenEntity entity, PoseStack stack, float partialTicks) {
        // The baby size of 1.2 is exactly half of SCALE.
        float size = entity.m_6162_() ? 1.2F : SCALE;
        stack.m_85841_(size, size, size);
    }

    /**
     * Adds the sit-down and glide poses on top of the corrupt chick animation.
     */
    public static class Model extends CorruptChickModel<SentinelChickenEntity> {
        private static final float DEG = (float) Math.PI / 180F;

        public Model(ModelPart root) {
            super(root);
        }

        @Override
        public void m_6973_(SentinelChickenEntity entity, float limbSwing, float limbSwingAmount,
                              float ageInTicks, float netHeadYaw, float headPitch) {
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // t is only the gap between ageInTicks and the tick counter; sit and glide amounts are
            // sampled with it.
            float t = ageInTicks - entity.f_19797_;

            // Sitting: the body lowers into a squat and settles.
            float sit = entity.getSitAmount(t);
            // Smoothstep eases the ends: sit 0.5 gives e = 0.5 and sit 0.25 gives about 0.16.
            float e = sit * sit * (3.0F - 2.0F * sit); // smoothstep
            float bell = Mth.m_14031_(sit * (float) Math.PI); // 0 standing -> 1 squat -> 0 seated
            // This is zero until sit reaches 0.7, peaks at 0.85 and is back to zero at 1.0, giving
            // a short dip before the pose comes to rest.
            float settle = Mth.m_14031_(Mth.m_14036_((sit - 0.7F) / 0.3F, 0.0F, 1.0F) * (float) Math.PI);
            // At sit 1 the net offset is +2; near sit 0.85 the settle term takes up to 0.5 back.
            this.body.f_104201_ += 2.0F * e - 0.5F * settle;
            this.body.f_104203_ += -8.0F * DEG * bell;
            // At sit 0.5 these factors reach 0.88 and 1.08, and they return to 1 at both ends.
            this.body.f_233554_ *= 1.0F - 0.12F * bell;
            this.body.f_233553_ *= 1.0F + 0.08F * bell;
            this.body.f_233555_ *= 1.0F + 0.08F * bell;
            // Wings give way as the rump meets the floor.
            this.leftWing.f_104205_ -= 45.0F * DEG * bell;
            // These offsets add to any glide spread applied below, so both can act at once.
            this.rightWing.f_104205_ += 45.0F * DEG * bell;
            // Haunches fold: legs tuck back and slide up toward the body.
            this.leftLeg.f_104203_ = Mth.m_14179_(e, this.leftLeg.f_104203_, -85.0F * DEG);
            // The legs blend from their animated angle to -85 degrees, reaching it fully only at e
            // = 1.
            this.rightLeg.f_104203_ = Mth.m_14179_(e, this.rightLeg.f_104203_, -85.0F * DEG);
            this.leftLeg.f_104201_ += 1.5F * e;
            this.rightLeg.f_104201_ += 1.5F * e;
            // Legs shorten so the seated body clears them.
            this.leftLeg.f_233554_ *= 1.0F - 0.6F * e;
            this.rightLeg.f_233554_ *= 1.0F - 0.6F * e;
            // Fully seated: the legs are hidden.
            this.leftLeg.f_104207_ = sit < 0.97F;
            // This is set on every frame, so the legs reappear as soon as sit drops below 0.97.
            this.rightLeg.f_104207_ = sit < 0.97F;

            // Gliding: wings spread and flap, legs tuck.
            float glide = entity.getGlideAmount(t);
            // Below 0.01 the glide pose is skipped entirely.
            if (glide > 0.01F) {
                // flap runs from 0 to 1, so at full glide the wings swing between 60 and 90
                // degrees.
                float flap = Mth.m_14031_(ageInTicks * 0.9F) * 0.5F + 0.5F;
                this.leftWing.f_104205_ -= (60.0F + 30.0F * flap) * DEG * glide;
                this.rightWing.f_104205_ += (60.0F + 30.0F * flap) * DEG * glide;
                this.leftLeg.f_104203_ += 25.0F * DEG * glide;
                this.rightLeg.f_104203_ += 25.0F * DEG * glide;
            }
        }
    }
}
