/*
 * Poses the Pollorex model each frame from entity state. The constructor looks up named parts once
 * and keeps null for any the baked tree lacks, and every pose step below checks for that null.
 * m_6973_ resets all parts, splits yaw and pitch between neck and head, and plays the keyframe
 * animations. It then adds blended rotations for a rider's jump charge, for being airborne and for
 * sitting. Every step adds onto the reset pose, so the reset must come first; without it,
 * rotations would pile up from frame to frame.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.PollorexEntity;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class PollorexModel extends HierarchicalModel<PollorexEntity> {
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(new ResourceLocation("pollitogigante", "pollorex"), "main");

    /**
     * Multiplier from degrees to radians. Every angle in this class is written in degrees and
     * passed through it.
     */
    private static final float DEG = (float) (Math.PI / 180D);

    private final ModelPart root;
    /**
     * Every part field is filled through part(), which yields null for a missing name, so the code
     * checks each of them before use, not only base.
     */
    @Nullable private final ModelPart base;
    private final ModelPart body;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart leftThigh;
    private final ModelPart rightThigh;
    private final ModelPart leftShin;
    private final ModelPart rightShin;
    private final ModelPart leftFoot;
    private final ModelPart rightFoot;

    public PollorexModel(ModelPart root) {
        this.root = root;
        this.base = part("base");
        this.body = part("body");
        this.neck = part("neck");
        this.head = part("head");
        this.leftThigh = part("left_thigh");
        this.rightThigh = part("right_thigh");
        this.leftShin = part("left_shin");
        this.rightShin = part("right_shin");
        this.leftFoot = part("left_foot");
        this.rightFoot = part("right_foot");
    }

    @Nullable
    private ModelPart part(String name) {
        // A name absent from the baked tree gives null instead of an exception. This lets a loaded
        // model that lacks some parts still render.
        return this.m_233393_(name).orElse(null);
    }

    public static LayerDefinition createBodyLayer() {
        // Passes the bbmodel location together with the built-in PollorexGeometry builder as the
        // fallback.
        return BbModelLoader.loadOrFallback(
                new ResourceLocation("pollitogigante", "models/entity/pollorex.bbmodel"),
                PollorexGeometry::createBodyLayer);
    }

    /**
     * Adds an x rotation given in degrees and ignores null parts. For example, -28 at full charge
     * adds -0.4887 rad.
     */
    private void addX(@Nullable ModelPart part, float degrees) {
        if (part != null) {
            part.f_104203_ += degrees * DEG;
        }
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(PollorexEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // Reset every part to its initial pose; everything below is added on top.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Yaw is clamped to ±50 degrees. When both parts exist, neck takes 0.4 and head 0.6 of it.
        // Example: 80 clamps to 50, giving neck 20 degrees and head 30; if only one of the two
        // exists, it takes all 50.
        float yaw = Mth.m_14036_(netHeadYaw, -50.0F, 50.0F) * DEG;
        if (this.neck != null) {
            this.neck.f_104204_ += yaw * (this.head != null ? 0.4F : 1.0F);
        }
        if (this.head != null) {
            this.head.f_104204_ += yaw * (this.neck != null ? 0.6F : 1.0F);
            this.head.f_104203_ += Mth.m_14036_(headPitch, -25.0F, 25.0F) * DEG * 0.6F;
        }

        // ageInTicks minus the whole-tick counter f_19797_ leaves the fraction passed to the
        // entity's interpolated sit, air and climb getters.
        float partial = ageInTicks - entity.f_19797_;
        float sit = entity.getSitAmount(partial);

        // From sit 0.5 upward the walk animation is dropped, so the sit pose below is not fought
        // by leg swing.
        if (sit < 0.5F) {
            this.m_267799_(PollorexAnimations.WALK, limbSwing, limbSwingAmount, 1.6F, 2.0F);
        }
        this.m_233381_(entity.idleAnim, PollorexAnimations.IDLE, ageInTicks);
        this.m_233381_(entity.biteAnim, PollorexAnimations.BITE, ageInTicks);
        var mc = Minecraft.m_91087_();
        // riderView is true only when the local player rides this entity and the camera check
        // passes. It picks ROAR_RIDDEN over ROAR and flips the neck tilt while climbing.
        boolean riderView = mc.f_91074_ != null && mc.f_91074_.m_20202_() == entity
                && mc.f_91066_.m_92176_().m_90612_();
        this.m_233381_(entity.roarAnim, riderView ? PollorexAnimations.ROAR_RIDDEN : PollorexAnimations.ROAR, ageInTicks);
        this.m_233381_(entity.landAnim, PollorexAnimations.LAND, ageInTicks);

        // Explicit blended poses on top of the animations.
        float charge = 0F;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Jump charge is read only for the local rider of this entity and only while not mostly
        // sitting; otherwise it stays 0.
        if (player != null && player.m_20202_() == entity && sit < 0.5F) {
            charge = player.m_108634_();
        }
        float air = entity.getAirAmount(partial);
        if (charge > 0.001F) {
            // Crouch while the rider charges a jump.
            ModelPart lower = this.base != null ? this.base : this.root;
            // Shifts the whole pose through base, or through root if base is missing. At half
            // charge this is 3.5 units.
            lower.f_104201_ += 7F * charge;
            addX(this.leftThigh, -28F * charge);
            addX(this.rightThigh, -28F * charge);
            addX(this.leftShin, 58F * charge);
            addX(this.rightShin, 58F * charge);
            addX(this.leftFoot, -30F * charge);
            addX(this.rightFoot, -30F * charge);
            addX(this.neck, 10F * charge);
            addX(this.body, 5F * charge);
            addX(part("tail"), -8F * charge);
        }
        if (air > 0.01F && sit < 0.5F) {
            // Blend between climbing (up = 1) and falling (up = 0): legs tuck, tail bends.
            float up = (entity.getClimb(partial) + 1F) * 0.5F;
            // Example at up = 0.5: leg = -24 - 6 = -30, calf = 42.5 + 12.5 = 55, talon = 17.5 -
            // 7.5 = 10 degrees, each then scaled by air.
            float leg = -48F * up + -12F * (1F - up);
            float calf = 85F * up + 25F * (1F - up);
            float talon = 35F * up + -15F * (1F - up);
            addX(this.leftThigh, leg * air);
            // The right leg is offset by +8 at the thigh and -10 at the shin, so the legs do not
            // tuck in lockstep.
            addX(this.rightThigh, (leg + 8F) * air);
            addX(this.leftShin, calf * air);
            addX(this.rightShin, (calf - 10F) * air);
            addX(this.leftFoot, talon * air);
            addX(this.rightFoot, talon * air);
            // In the rider's first-person view the neck tilts down instead of up while climbing.
            float neck = (riderView ? 4F : -12F) * up + 10F * (1F - up);
            addX(this.neck, neck * air);
            float tail = 14F * up + -6F * (1F - up);
            addX(part("tail"), tail * air);
            addX(part("tail_tip"), (10F * up + -4F * (1F - up)) * air);
            addX(part("left_arm"), -35F * air);
            addX(part("right_arm"), -35F * air);
            // Open the jaw slightly while airborne.
            addX(part("jaw"), 10F * air);
        }
        if (sit > 0.001F) {
            // Smoothstep eases the sit amount. 0.5 stays 0.5, while 0.25 becomes 0.0625 * 2.5 =
            // 0.15625.
            float s = sit * sit * (3F - 2F * sit);
            ModelPart lower = this.base != null ? this.base : this.root;
            // At full sit the body drops 19 units, thighs turn -75, shins +145, feet -70 and body
            // +6 degrees. Between 0.001 and 0.5 this still stacks with the walk, crouch and air
            // poses above.
            lower.f_104201_ += 19F * s;
            for (ModelPart p : new ModelPart[]{leftThigh, rightThigh}) {
                if (p != null) p.f_104203_ -= 75F * DEG * s;
            }
            for (ModelPart p : new ModelPart[]{leftShin, rightShin}) {
                if (p != null) p.f_104203_ += 145F * DEG * s;
            }
            for (ModelPart p : new ModelPart[]{leftFoot, rightFoot}) {
                if (p != null) p.f_104203_ -= 70F * DEG * s;
            }
            if (body != null) body.f_104203_ += 6F * DEG * s;
        }
    }
}
