/*
 * Builds the Pollorex part tree in code and returns it as a layer for a 256x128 texture. A single
 * static method creates an empty mesh, hangs every part under one "base" pivot, and wraps the mesh
 * at the end. PollorexModel looks parts up by their string names ("base", "body", "neck", "head",
 * "jaw", "tail", "tail_tip", the arms, thighs, shins and feet). Renaming one of these here does
 * not raise an error; the model just skips the pose for that part. Parts ending in "_r" are never
 * looked up and only carry rotated cubes that follow their parent.
 */
package com.example.pollitogigante.client;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Built-in cube geometry for the Pollorex (256x128 texture), used when
 * {@code pollorex.bbmodel} cannot be loaded. Animations live in
 * {@link PollorexAnimations}.
 */
public final class PollorexGeometry {
    /**
     * Private constructor, so the class is used only through its static builder.
     */
    private PollorexGeometry() {}

    /**
     * Reached through PollorexModel.createBodyLayer as the fallback supplier, so the part names
     * below must match the names that model asks for.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Anchor pivot at the feet; the rest of the parts hang off it.
        PartDefinition base = root.m_171599_("base", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // body hangs from base with a -0.08 rad (about -4.6 degrees) x rotation. Neck, arms, back
        // feathers and tail all hang from body, so this rotation, and anything PollorexModel adds
        // to body, carries them along.
        PartDefinition body = base.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171555_(false).m_171488_(-11.0F, -22.0F, -7.0F, 22.0F, 18.0F, 22.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -20.0F, 0.0F, -0.08F, 0.0F, 0.0F));
        // back_feathers keeps no variable because nothing is attached under it.
        body.m_171599_("back_feathers", CubeListBuilder.m_171558_().m_171514_(178, 0).m_171555_(false).m_171488_(-1.0F, -4.0F, -10.0F, 2.0F, 4.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -22.0F, 4.0F, 0.0F, 0.0F, 0.0F));
        body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(242, 63).m_171555_(false).m_171488_(0.0F, 0.0F, -1.5F, 2.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, -12.0F, -8.0F, -0.6F, 0.0F, -0.15F));
        // The arms are a mirrored pair. right_arm negates the x pivot (8 to -8) and the z rotation
        // (-0.15 to 0.15), moves its cube to the other side of the pivot (x -2 instead of 0), and
        // uses m_171480_ where left_arm uses m_171555_(false).
        body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(242, 63).m_171480_().m_171488_(-2.0F, 0.0F, -1.5F, 2.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -12.0F, -8.0F, -0.6F, 0.0F, 0.15F));

        // neck has an empty cube list, so it is only a pivot. The yaw and airborne rotations
        // PollorexModel adds to it turn the visible neck_r cube and the whole head subtree
        // together.
        PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -16.0F, -3.0F, 0.35F, 0.0F, 0.0F));
        // neck_r holds the visible neck cube at 1.0908 rad (62.5 degrees) relative to neck, on top
        // of neck's own 0.35.
        neck.m_171599_("neck_r", CubeListBuilder.m_171558_().m_171514_(168, 40).m_171555_(false).m_171488_(-6.0F, -11.0F, -5.0F, 12.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.8116F, -1.0333F, 1.0908F, 0.0F, 0.0F));

        // head is a child of neck, so it turns with the neck. The fractional values -7.748 and
        // -14.2097 in its cube reappear in the offsets of its children below.
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171555_(false).m_171488_(-7.0F, -7.748F, -14.2097F, 14.0F, 9.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, -9.0F, -0.27F, 0.0F, 0.0F));
        // beak chains two cubes onto one part, so they always move as one.
        PartDefinition beak = head.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(56, 40).m_171555_(false).m_171488_(-4.0F, -1.0F, -14.0F, 8.0F, 3.0F, 20.0F, new CubeDeformation(0.0F)).m_171514_(16, 83).m_171555_(false).m_171488_(-2.0F, -2.0F, -13.0F, 4.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.748F, -10.2097F, 0.0F, 0.0F, 0.0F));
        // The three beak_r pieces share one cube and texture spot (34, 83) and differ only in
        // pose. 1.5708 rad is 90 degrees about z, and the third piece is also turned 90 degrees
        // about x.
        beak.m_171599_("beak_r", CubeListBuilder.m_171558_().m_171514_(34, 83).m_171555_(false).m_171488_(0.0F, 1.0F, -5.0F, 2.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 3.0F, -8.0F, 0.0F, 0.0F, -1.5708F));
        beak.m_171599_("beak_r_2", CubeListBuilder.m_171558_().m_171514_(34, 83).m_171555_(false).m_171488_(0.0F, 1.0F, -5.0F, 2.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 3.0F, -8.0F, 0.0F, 0.0F, -1.5708F));
        beak.m_171599_("beak_r_3", CubeListBuilder.m_171558_().m_171514_(34, 83).m_171555_(false).m_171488_(0.0F, 1.0F, -5.0F, 2.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 3.0F, -12.0F, -1.5708F, 0.0F, -1.5708F));

        // jaw hangs from head, not from beak, so it can rotate on its own. PollorexModel opens it
        // by adding 10 degrees times the airborne amount.
        PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(156, 63).m_171555_(false).m_171488_(-4.0F, -0.748F, -21.2097F, 8.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, -3.0F, 0.0F, 0.0F, 0.0F));
        // jaw_r is the main lower-jaw cube, tilted 0.3491 rad (20 degrees) relative to jaw.
        jaw.m_171599_("jaw_r", CubeListBuilder.m_171558_().m_171514_(0, 63).m_171555_(false).m_171488_(-6.5F, -3.0F, -10.0F, 13.0F, 6.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.748F, -4.7097F, 0.3491F, 0.0F, 0.0F));
        // wattle hangs from jaw, so it moves whenever the jaw opens.
        jaw.m_171599_("wattle", CubeListBuilder.m_171558_().m_171514_(50, 83).m_171555_(false).m_171488_(-1.0F, -2.748F, -2.2097F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, -6.5F, 0.0F, 0.0F, 0.0F));
        // jaw_r_2 to jaw_r_4 repeat the beak_r cube and rotations on the jaw. Their z offsets are
        // -15.2097 and -19.2097 instead of -8 and -12.
        jaw.m_171599_("jaw_r_2", CubeListBuilder.m_171558_().m_171514_(34, 83).m_171555_(false).m_171488_(0.0F, 1.0F, -5.0F, 2.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.252F, -15.2097F, 0.0F, 0.0F, -1.5708F));
        jaw.m_171599_("jaw_r_3", CubeListBuilder.m_171558_().m_171514_(34, 83).m_171555_(false).m_171488_(0.0F, 1.0F, -5.0F, 2.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 0.252F, -15.2097F, 0.0F, 0.0F, -1.5708F));
        jaw.m_171599_("jaw_r_4", CubeListBuilder.m_171558_().m_171514_(34, 83).m_171555_(false).m_171488_(0.0F, 1.0F, -5.0F, 2.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.252F, -19.2097F, -1.5708F, 0.0F, -1.5708F));

        // comb is a single part holding four cubes. The third repeats the second at x 2 instead of
        // -6 and uses m_171480_ where the second uses m_171555_(false).
        head.m_171599_("comb", CubeListBuilder.m_171558_().m_171514_(192, 63).m_171555_(false).m_171488_(-1.0F, -7.748F, -9.2097F, 2.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(58, 83).m_171555_(false).m_171488_(-6.0F, -0.748F, -11.2097F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(58, 83).m_171480_().m_171488_(2.0F, -0.748F, -11.2097F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 83).m_171555_(false).m_171488_(-2.0F, 0.252F, -14.2097F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, -4.0F, 0.0F, 0.0F, 0.0F));

        // tail is attached to body at z 13 and carries two cubes. tail_tip and tail_fan chain
        // after it, so rotations add up along the tail.
        PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(112, 40).m_171555_(false).m_171488_(-8.0F, -4.8181F, 15.9721F, 16.0F, 10.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(88, 0).m_171555_(false).m_171488_(-7.0F, -6.8181F, -0.0279F, 14.0F, 14.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.0F, 13.0F, -0.12F, 0.0F, 0.0F));
        // tail_tip pivots at z 27 from tail. PollorexModel bends it separately from tail while
        // airborne.
        PartDefinition tail_tip = tail.m_171599_("tail_tip", CubeListBuilder.m_171558_().m_171514_(70, 63).m_171555_(false).m_171488_(-4.5F, -10.1427F, 0.4305F, 9.0F, 6.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 27.0F, 0.08F, 0.0F, 0.0F));
        // tail_fan is an empty pivot angled -0.35 rad, so tail_fan_r's own -0.7418 rad (about
        // -42.5 degrees) is added on top of that angle.
        PartDefinition tail_fan = tail_tip.m_171599_("tail_fan", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.5F, 13.0F, -0.35F, 0.0F, 0.0F));
        tail_fan.m_171599_("tail_fan_r", CubeListBuilder.m_171558_().m_171514_(216, 63).m_171555_(false).m_171488_(-6.0F, -9.0F, 0.0F, 12.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.2969F, -0.3212F, -0.7418F, 0.0F, 0.0F));

        // The legs hang from base rather than body, so tilts added to body never move them. Each
        // thigh is an empty pivot at x ±13 and y -29 from base, so the model's thigh rotations
        // swing the thigh cube, shin and foot as one chain.
        PartDefinition leftThigh = base.m_171599_("left_thigh", CubeListBuilder.m_171558_(), PartPose.m_171423_(13.0F, -29.0F, 10.0F, 0.0F, 0.0F, 0.0F));
        // left_shin sits 13 below the thigh pivot. The model's shin rotations bend here, and
        // left_foot follows.
        PartDefinition leftShin = leftThigh.m_171599_("left_shin", CubeListBuilder.m_171558_().m_171514_(54, 63).m_171555_(false).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 15.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, -1.0F, 0.0F, 0.0F, 0.0F));
        // left_foot pivots 14.5 below the shin, so the model's foot rotation tilts only this cube.
        leftShin.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(112, 63).m_171555_(false).m_171488_(-4.0F, -0.5F, -10.0F, 8.0F, 2.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 14.5F, -1.0F, 0.0F, 0.0F, 0.0F));
        // left_thigh_r is the visible thigh cube, tilted -0.6109 rad (about -35 degrees) around a
        // point 6 below the thigh pivot.
        leftThigh.m_171599_("left_thigh_r", CubeListBuilder.m_171558_().m_171514_(148, 0).m_171555_(false).m_171488_(-3.0F, -9.0F, -5.0F, 6.0F, 17.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.6109F, 0.0F, 0.0F));

        // The right leg mirrors the left. Its pivot is at x -13, and each cube keeps the same size
        // and texture offset but uses m_171480_ where the left uses m_171555_(false).
        PartDefinition rightThigh = base.m_171599_("right_thigh", CubeListBuilder.m_171558_(), PartPose.m_171423_(-13.0F, -29.0F, 10.0F, 0.0F, 0.0F, 0.0F));
        rightThigh.m_171599_("right_thigh_r", CubeListBuilder.m_171558_().m_171514_(148, 0).m_171480_().m_171488_(-3.0F, -9.0F, -5.0F, 6.0F, 17.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        PartDefinition rightShin = rightThigh.m_171599_("right_shin", CubeListBuilder.m_171558_().m_171514_(54, 63).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 15.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, -1.0F, 0.0F, 0.0F, 0.0F));
        rightShin.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(112, 63).m_171480_().m_171488_(-4.0F, -0.5F, -10.0F, 8.0F, 2.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 14.5F, -1.0F, 0.0F, 0.0F, 0.0F));

        // 256 and 128 match the texture size in the class comment. The texture offsets used above
        // reach at most 242 across and 83 down.
        return LayerDefinition.m_171565_(mesh, 256, 128);
    }
}
