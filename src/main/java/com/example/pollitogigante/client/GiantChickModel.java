/*
 * Builds the chick's cube mesh and drives its pose each frame. createBodyLayer defines the part
 * tree once, and the renderer bakes it into the root that is passed to the constructor, which
 * keeps a handle on the body part. On each frame, setup resets every part, turns the body toward
 * the head yaw and pitch, and runs the walk cycle when the entity allows it. It then replays each
 * animation state the entity holds against its matching definition, with extra states for the
 * shadow and light variants.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.GiantChickEntity;
import com.example.pollitogigante.entity.LightGiantChickEntity;
import com.example.pollitogigante.entity.MotherHenEntity;
import com.example.pollitogigante.entity.ShadowGiantChickEntity;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Model for the Giant Chick, built by hand from cubes:
 *   root > base (legs + body) > body (beak, tuft and wings mount here).
 * The body part also turns to follow the head yaw/pitch. Scale is applied in
 * the renderer, not the model.
 */
public class GiantChickModel extends HierarchicalModel<GiantChickEntity> {
    /**
     * Key under which createBodyLayer's mesh is baked; the renderer looks the model up by this
     * same key.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("pollitogigante", "giant_chick"), "main");

    /** Leg height, in model units. */
    public static final float LEG = 2.0F;

    /**
     * Degrees-to-radians factor (pi / 180), since part rotations are stored in radians.
     */
    private static final float DEG = 0.017453292F;

    private final ModelPart root;
    private final ModelPart body; // beak/tuft/wings mount here

    /**
     * The child names looked up here must match the ones given in createBodyLayer, or the lookup
     * fails.
     */
    public GiantChickModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("base").m_171324_("body");
    }

    /**
     * Part offsets are relative to the parent's pivot, with model y growing downward. Base sits at
     * y = 24, and body at 24 + (LEG - 4) = 22, with its box running up to y = 15. The legs hang
     * from 22 down to 24, so the feet meet the base.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Base group holding the whole bird, placed on the ground plane.
        PartDefinition base = root.m_171599_("base", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0, 24, 0));

        // Body cube, raised by the leg height.
        PartDefinition body = base.m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171481_(-3.5f, -7, -3.5f, 7, 7, 7),
                PartPose.m_171419_(0, LEG - 4, 0));

        // Beak on the front of the body.
        body.m_171599_("beak",
                CubeListBuilder.m_171558_().m_171514_(28, 0)
                        .m_171481_(-2, -3, -5.5f, 4, 2, 2),
                PartPose.f_171404_);
        // Little tuft on top.
        body.m_171599_("tuft",
                CubeListBuilder.m_171558_().m_171514_(40, 0)
                        .m_171481_(-0.5f, -2, -1, 1, 2, 2),
                PartPose.m_171419_(0, -7, -0.5f));

        // Wings: thin flaps hanging off the sides of the body.
        body.m_171599_("left_wing",
                CubeListBuilder.m_171558_().m_171514_(34, 6)
                        .m_171481_(0, 0, -2, 1, 3, 4),
                PartPose.m_171419_(3.5f, -5, 0.5f));
        // Uses the same texture patch as the left wing, mirrored so the UVs flip for the opposite
        // side.
        body.m_171599_("right_wing",
                CubeListBuilder.m_171558_().m_171514_(34, 6).m_171480_()
                        .m_171481_(-1, 0, -2, 1, 3, 4),
                PartPose.m_171419_(-3.5f, -5, 0.5f));

        // Legs under the body.
        base.m_171599_("left_leg",
                CubeListBuilder.m_171558_().m_171514_(28, 6)
                        .m_171481_(-0.5f, 0, -0.5f, 1, LEG, 1),
                PartPose.m_171419_(1.5f, -2, 0));
        base.m_171599_("right_leg",
                CubeListBuilder.m_171558_().m_171514_(28, 6).m_171480_()
                        .m_171481_(-0.5f, 0, -0.5f, 1, LEG, 1),
                PartPose.m_171419_(-1.5f, -2, 0));

        // The texture offsets above are laid out on a 64 by 32 sheet.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(GiantChickEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part goes back to its default pose first, so rotations and keyframe offsets from
        // the last frame don't pile up.
        m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Head tracking on the body part, applied before the animations;
        // dead birds stop tracking.
        if (!entity.m_21224_()) {
            // Example: a head yaw of 50 degrees clamps to 35 and becomes 35 * DEG ≈ 0.611 rad of
            // body turn.
            body.f_104204_ = Mth.m_14036_(netHeadYaw, -35.0F, 35.0F) * DEG;
            // Pitch is clamped, then halved: 30 degrees clamps to 20 and ends as 10 degrees ≈
            // 0.175 rad.
            body.f_104203_ = Mth.m_14036_(headPitch, -20.0F, 20.0F) * DEG * 0.5F;
        }
        // The walk cycle is driven by limb swing only when the entity allows it, with 2.0 as the
        // speed cap and 2.5 as the scale factor.
        if (entity.canWalkAnimate()) {
            this.m_267799_(GiantChickAnimations.WALK, limbSwing, limbSwingAmount, 2.0F, 2.5F);
        }
        // The first matching check wins, so a MotherHenEntity always gets the hen intro. Anything
        // matching none of the three checks falls back to the base INTRO.
        AnimationDefinition intro = entity instanceof MotherHenEntity
                ? MotherHenAnimations.INTRO
                : entity instanceof ShadowGiantChickEntity
                ? GiantChickAnimations.SHADOW_INTRO
                : entity instanceof LightGiantChickEntity
                ? GiantChickAnimations.LIGHT_INTRO
                : GiantChickAnimations.INTRO;
        // Each call poses the parts only while the entity has that state running; when several
        // states run at once, their offsets add together.
        this.m_233381_(entity.idleAnim, GiantChickAnimations.IDLE, ageInTicks);
        this.m_233381_(entity.introAnim, intro, ageInTicks);
        this.m_233381_(entity.peckAnim, GiantChickAnimations.PECK, ageInTicks);
        this.m_233381_(entity.stompWindupAnim, GiantChickAnimations.STOMP_WINDUP, ageInTicks);
        this.m_233381_(entity.stompAirAnim, GiantChickAnimations.STOMP_AIR, ageInTicks);
        this.m_233381_(entity.stompLandAnim, GiantChickAnimations.STOMP_LAND, ageInTicks);
        this.m_233381_(entity.chargeWindupAnim, GiantChickAnimations.CHARGE_WINDUP, ageInTicks);
        this.m_233381_(entity.chargingAnim, GiantChickAnimations.CHARGING, ageInTicks);
        this.m_233381_(entity.stunnedAnim, GiantChickAnimations.STUNNED, ageInTicks);
        this.m_233381_(entity.eggsAnim, GiantChickAnimations.EGG_BARRAGE, ageInTicks);
        this.m_233381_(entity.roarAnim, GiantChickAnimations.ROAR, ageInTicks);
        this.m_233381_(entity.deathAnim, GiantChickAnimations.DEATH, ageInTicks);
        // The pattern binding gives typed access to the animation states that only the shadow
        // variant declares.
        if (entity instanceof ShadowGiantChickEntity shadow) {
            this.m_233381_(shadow.sinkAnim, GiantChickAnimations.SHADOW_SINK, ageInTicks);
            this.m_233381_(shadow.emergeAnim, GiantChickAnimations.SHADOW_EMERGE, ageInTicks);
            this.m_233381_(shadow.featherAnim, GiantChickAnimations.FEATHER_VOLLEY, ageInTicks);
            this.m_233381_(shadow.broodAnim, GiantChickAnimations.BROOD, ageInTicks);
        }
        if (entity instanceof LightGiantChickEntity light) {
            this.m_233381_(light.beamChargeAnim, GiantChickAnimations.BEAM_CHARGE, ageInTicks);
            this.m_233381_(light.beamFireAnim, GiantChickAnimations.BEAM_FIRE, ageInTicks);
            this.m_233381_(light.judgmentAnim, GiantChickAnimations.JUDGMENT, ageInTicks);
            this.m_233381_(light.orbSummonAnim, GiantChickAnimations.ORB_SUMMON, ageInTicks);
        }
    }
}
