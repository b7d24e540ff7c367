/*
 * Holds six prebuilt keyframe animations (IDLE, WALK, BITE, ROAR, LAND and ROAR_RIDDEN) as public
 * static constants that are built once during class initialisation and only read afterwards. Each
 * constant comes from one builder chain. The chain starts from m_232275_ with a float equal to the
 * end time of its channels, adds one channel per named part through m_232279_, and finishes with
 * m_232282_. The private keyframe helpers turn a time and three numbers into a Keyframe with an
 * interpolation, and the rotation, position and scale helpers group those keyframes into an
 * AnimationChannel with a fixed target. The part names are plain strings, so the compiler does not
 * check them.
 */
package com.example.pollitogigante.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Animaciones del Pollorex.
 */
public final class PollorexAnimations {

    /**
     * Nothing creates instances of this class: it only carries static constants and helpers, and
     * no member depends on per-instance state.
     */
    private PollorexAnimations() {}

    /**
     * Static fields are assigned in textual order during class initialisation, so SMOOTH and
     * LINEAR must stay above the animation constants. The helpers read them each time a Keyframe
     * is built, and if these lines moved below IDLE, the helpers would see null. Every helper
     * except linearRotationKeyframe uses SMOOTH.
     */
    private static final AnimationChannel.Interpolation SMOOTH = AnimationChannel.Interpolations.f_232230_;
    /**
     * Only linearRotationKeyframe uses this. With it, two neighbouring keyframes with equal values
     * give exactly that value for the whole time between them, which the short ramps and flat
     * holds of the IDLE head and the BITE jaw rely on.
     */
    private static final AnimationChannel.Interpolation LINEAR = AnimationChannel.Interpolations.f_232229_;

    // ==================== Helpers de keyframes ====================

    private static Keyframe rotationKeyframe(float t, float x, float y, float z) {
        // Pairs the time t with the vector that KeyframeAnimations.m_253186_ makes from x, y and
        // z, blended with SMOOTH. Keyframes from this helper go into channels made by rotation,
        // and every call in this class keeps that pairing. The compiler cannot enforce it, because
        // all the keyframe helpers return a plain Keyframe.
        return new Keyframe(t, KeyframeAnimations.m_253186_(x, y, z), SMOOTH);
    }

    /**
     * Uses the same vector factory as rotationKeyframe, but with LINEAR, so the two differ only in
     * how values between keyframes are blended. It builds every keyframe of the head channel in
     * IDLE, ROAR and ROAR_RIDDEN, of the jaw channel in BITE, and of the wattle channel in ROAR
     * and ROAR_RIDDEN.
     */
    private static Keyframe linearRotationKeyframe(float t, float x, float y, float z) {
        // Worked example: the IDLE head keyframes at 1.00 (0) and 1.15 (12 on the third value)
        // give a straight 0.15 s ramp, so at 1.075 the third value is 6. The keyframes at 1.15 and
        // 1.90 are both 12, so the tilt holds exactly between them.
        return new Keyframe(t, KeyframeAnimations.m_253186_(x, y, z), LINEAR);
    }

    /**
     * Builds a keyframe from KeyframeAnimations.m_253126_ with SMOOTH, for position channels only.
     * Here those channels drive "body" in WALK, BITE and ROAR and "base" in LAND. Each starts and
     * ends at 0 on all three values, except in WALK, whose body starts and ends at -1.4 on the
     * second value.
     */
    private static Keyframe positionKeyframe(float t, float x, float y, float z) {
        return new Keyframe(t, KeyframeAnimations.m_253126_(x, y, z), SMOOTH);
    }

    /**
     * Builds a keyframe from KeyframeAnimations.m_253004_ with SMOOTH, for scale channels only.
     * Where rotation and position channels mostly start from 0, every scale channel in this class
     * starts and ends at 1.000 on all three values.
     */
    private static Keyframe scaleKeyframe(float t, float x, float y, float z) {
        // In IDLE, body and back_feathers scale share keyframes at 1.60 and 2.40. Both swell
        // together, hold between those two times and return to 1.000 at 4.00. back_feathers reach
        // 1.18 on the second value, while the body only reaches 1.035 and 1.045.
        return new Keyframe(t, KeyframeAnimations.m_253004_(x, y, z), SMOOTH);
    }

    /**
     * Wraps the given keyframes in an AnimationChannel aimed at Targets.f_232251_, with
     * rotationKeyframe or linearRotationKeyframe supplying them. Every call in this class lists
     * keyframes in ascending time, starting at 0.00. Several animations give one part a rotation
     * channel plus another channel, such as "body" in IDLE, WALK, BITE and ROAR.
     */
    private static AnimationChannel rotation(Keyframe... keyframes) {
        // In IDLE, for example, right_arm repeats the left_arm gesture exactly 1.00 s later (2.40
        // to 3.00 instead of 1.40 to 2.00), with the third value mirrored (5 instead of -5). The
        // wattle and tail_fan channels there repeat every 2.00 s, and comb and tail repeat every
        // 4.00 s.
        return new AnimationChannel(AnimationChannel.Targets.f_232251_, keyframes);
    }

    /**
     * Groups positionKeyframe output under Targets.f_232250_. Position channels appear in WALK,
     * BITE, ROAR and LAND, never in IDLE or ROAR_RIDDEN.
     */
    private static AnimationChannel position(Keyframe... keyframes) {
        return new AnimationChannel(AnimationChannel.Targets.f_232250_, keyframes);
    }

    /**
     * Groups scaleKeyframe output under Targets.f_232252_. Scale channels appear only in IDLE,
     * ROAR and ROAR_RIDDEN.
     */
    private static AnimationChannel scale(Keyframe... keyframes) {
        return new AnimationChannel(AnimationChannel.Targets.f_232252_, keyframes);
    }

    // ==================== Animaciones ====================

    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(4.00f).m_232274_()
        .m_232279_("body", scale(
            scaleKeyframe(0.00f, 1.000f, 1.000f, 1.000f),
            scaleKeyframe(1.60f, 1.035f, 1.045f, 1.000f),
            scaleKeyframe(2.40f, 1.035f, 1.045f, 1.000f),
            scaleKeyframe(4.00f, 1.000f, 1.000f, 1.000f)
        ))
        .m_232279_("body", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(1.60f, -1.500f, 0f, 0f),
            rotationKeyframe(4.00f, 0f, 0f, 0f)
        ))
        .m_232279_("neck", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(1.00f, -3.000f, 6.000f, 0f),
            rotationKeyframe(2.20f, -2.000f, 6.000f, 0f),
            rotationKeyframe(3.00f, 1.000f, -5.000f, 0f),
            rotationKeyframe(4.00f, 0f, 0f, 0f)
        ))
        .m_232279_("head", rotation(
            linearRotationKeyframe(0.00f, 0f, 0f, 0f),
            linearRotationKeyframe(1.00f, 0f, 0f, 0f),
            linearRotationKeyframe(1.15f, 0f, 0f, 12f),
            linearRotationKeyframe(1.90f, 0f, 0f, 12f),
            linearRotationKeyframe(2.05f, 0f, 0f, 0f),
            linearRotationKeyframe(3.00f, 0f, 0f, 0f),
            linearRotationKeyframe(3.15f, 4f, 0f, -8f),
            linearRotationKeyframe(3.70f, 4f, 0f, -8f),
            linearRotationKeyframe(4.00f, 0f, 0f, 0f)
        ))
        .m_232279_("jaw", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.40f, 7f, 0f, 0f),
            rotationKeyframe(0.80f, 0f, 0f, 0f),
            rotationKeyframe(2.60f, 0f, 0f, 0f),
            rotationKeyframe(2.90f, 9f, 0f, 0f),
            rotationKeyframe(3.30f, 0f, 0f, 0f),
            rotationKeyframe(4.00f, 0f, 0f, 0f)
        ))
        .m_232279_("wattle", rotation(
            rotationKeyframe(0.00f, 0f, 0f, -6f),
            rotationKeyframe(1.00f, 0f, 0f, 6f),
            rotationKeyframe(2.00f, 0f, 0f, -6f),
            rotationKeyframe(3.00f, 0f, 0f, 6f),
            rotationKeyframe(4.00f, 0f, 0f, -6f)
        ))
        .m_232279_("comb", rotation(
            rotationKeyframe(0.00f, 0f, 0f, -2f),
            rotationKeyframe(2.00f, 0f, 0f, 2f),
            rotationKeyframe(4.00f, 0f, 0f, -2f)
        ))
        .m_232279_("back_feathers", scale(
            scaleKeyframe(0.00f, 1.000f, 1.000f, 1.000f),
            scaleKeyframe(1.60f, 1.000f, 1.180f, 1.000f),
            scaleKeyframe(2.40f, 1.000f, 1.180f, 1.000f),
            scaleKeyframe(4.00f, 1.000f, 1.000f, 1.000f)
        ))
        .m_232279_("tail", rotation(
            rotationKeyframe(0.00f, 2.000f, -7.000f, 0f),
            rotationKeyframe(2.00f, -1.000f, 7.000f, 0f),
            rotationKeyframe(4.00f, 2.000f, -7.000f, 0f)
        ))
        .m_232279_("tail_tip", rotation(
            rotationKeyframe(0.00f, 0f, -3.000f, 0f),
            rotationKeyframe(0.60f, 0f, -9.000f, 0f),
            rotationKeyframe(2.60f, 0f, 9.000f, 0f),
            rotationKeyframe(4.00f, 0f, -3.000f, 0f)
        ))
        .m_232279_("tail_fan", rotation(
            rotationKeyframe(0.00f, 0f, 0f, -5f),
            rotationKeyframe(1.00f, 4f, 0f, 5f),
            rotationKeyframe(2.00f, 0f, 0f, -5f),
            rotationKeyframe(3.00f, 4f, 0f, 5f),
            rotationKeyframe(4.00f, 0f, 0f, -5f)
        ))
        .m_232279_("left_arm", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(1.40f, -12.000f, 0f, -5.000f),
            rotationKeyframe(1.70f, 6.000f, 0f, 0f),
            rotationKeyframe(2.00f, -12.000f, 0f, -5.000f),
            rotationKeyframe(4.00f, 0f, 0f, 0f)
        ))
        .m_232279_("right_arm", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(2.40f, -12.000f, 0f, 5.000f),
            rotationKeyframe(2.70f, 6.000f, 0f, 0f),
            rotationKeyframe(3.00f, -12.000f, 0f, 5.000f),
            rotationKeyframe(4.00f, 0f, 0f, 0f)
        ))
        .m_232282_();

    /**
     * One gait cycle of 1.20 s, which is the float given to m_232275_ and the last keyframe time
     * of every channel. Like IDLE, and unlike the other four constants, it calls m_232274_ on the
     * builder. The right leg replays the left leg shifted by 0.60 s: left_thigh goes -30, 26, -30
     * while right_thigh goes 26, -30, 26, and the right_shin value of 48 at 0.20 is the left_shin
     * one from 0.80. Body position repeats every 0.60 s (-1.4, -1.6, 0.6, -1.4), and the jaw peaks
     * of 6 at 0.15 and 0.75 fall on the body's lowest points.
     */
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(1.20f).m_232274_()
        .m_232279_("left_thigh", rotation(
            rotationKeyframe(0.00f, -30.000f, 0f, 0f),
            rotationKeyframe(0.60f, 26.000f, 0f, 0f),
            rotationKeyframe(1.20f, -30.000f, 0f, 0f)
        ))
        .m_232279_("left_shin", rotation(
            rotationKeyframe(0.00f, 4.000f, 0f, 0f),
            rotationKeyframe(0.30f, 6.000f, 0f, 0f),
            rotationKeyframe(0.60f, 14.000f, 0f, 0f),
            rotationKeyframe(0.80f, 48.000f, 0f, 0f),
            rotationKeyframe(1.00f, 22.000f, 0f, 0f),
            rotationKeyframe(1.20f, 4.000f, 0f, 0f)
        ))
        .m_232279_("left_foot", rotation(
            rotationKeyframe(0.00f, 16.000f, 0f, 0f),
            rotationKeyframe(0.30f, -2.000f, 0f, 0f),
            rotationKeyframe(0.60f, -26.000f, 0f, 0f),
            rotationKeyframe(0.80f, -18.000f, 0f, 0f),
            rotationKeyframe(1.00f, 4.000f, 0f, 0f),
            rotationKeyframe(1.20f, 16.000f, 0f, 0f)
        ))
        .m_232279_("right_thigh", rotation(
            rotationKeyframe(0.00f, 26.000f, 0f, 0f),
            rotationKeyframe(0.60f, -30.000f, 0f, 0f),
            rotationKeyframe(1.20f, 26.000f, 0f, 0f)
        ))
        .m_232279_("right_shin", rotation(
            rotationKeyframe(0.00f, 14.000f, 0f, 0f),
            rotationKeyframe(0.20f, 48.000f, 0f, 0f),
            rotationKeyframe(0.40f, 22.000f, 0f, 0f),
            rotationKeyframe(0.60f, 4.000f, 0f, 0f),
            rotationKeyframe(0.90f, 6.000f, 0f, 0f),
            rotationKeyframe(1.20f, 14.000f, 0f, 0f)
        ))
        .m_232279_("right_foot", rotation(
            rotationKeyframe(0.00f, -26.000f, 0f, 0f),
            rotationKeyframe(0.20f, -18.000f, 0f, 0f),
            rotationKeyframe(0.40f, 4.000f, 0f, 0f),
            rotationKeyframe(0.60f, 16.000f, 0f, 0f),
            rotationKeyframe(0.90f, -2.000f, 0f, 0f),
            rotationKeyframe(1.20f, -26.000f, 0f, 0f)
        ))
        .m_232279_("body", position(
            positionKeyframe(0.00f, 0, -1.400f, 0),
            positionKeyframe(0.15f, 0, -1.600f, 0),
            positionKeyframe(0.40f, 0, 0.600f, 0),
            positionKeyframe(0.60f, 0, -1.400f, 0),
            positionKeyframe(0.75f, 0, -1.600f, 0),
            positionKeyframe(1.00f, 0, 0.600f, 0),
            positionKeyframe(1.20f, 0, -1.400f, 0)
        ))
        .m_232279_("body", rotation(
            rotationKeyframe(0.00f, 1.500f, 3.000f, 4.000f),
            rotationKeyframe(0.30f, -1.000f, 0f, 0f),
            rotationKeyframe(0.60f, 1.500f, -3.000f, -4.000f),
            rotationKeyframe(0.90f, -1.000f, 0f, 0f),
            rotationKeyframe(1.20f, 1.500f, 3.000f, 4.000f)
        ))
        .m_232279_("neck", rotation(
            rotationKeyframe(0.00f, 4.000f, -2.000f, 0f),
            rotationKeyframe(0.30f, -3.000f, 0f, 0f),
            rotationKeyframe(0.60f, 4.000f, 2.000f, 0f),
            rotationKeyframe(0.90f, -3.000f, 0f, 0f),
            rotationKeyframe(1.20f, 4.000f, -2.000f, 0f)
        ))
        .m_232279_("head", rotation(
            rotationKeyframe(0.00f, -4.000f, -2.000f, -3.000f),
            rotationKeyframe(0.30f, 3.000f, 0f, 0f),
            rotationKeyframe(0.60f, -4.000f, 2.000f, 3.000f),
            rotationKeyframe(0.90f, 3.000f, 0f, 0f),
            rotationKeyframe(1.20f, -4.000f, -2.000f, -3.000f)
        ))
        .m_232279_("jaw", rotation(
            rotationKeyframe(0.00f, 2.000f, 0f, 0f),
            rotationKeyframe(0.15f, 6.000f, 0f, 0f),
            rotationKeyframe(0.40f, 2.000f, 0f, 0f),
            rotationKeyframe(0.75f, 6.000f, 0f, 0f),
            rotationKeyframe(1.00f, 2.000f, 0f, 0f),
            rotationKeyframe(1.20f, 2.000f, 0f, 0f)
        ))
        .m_232279_("wattle", rotation(
            rotationKeyframe(0.00f, 0f, 0f, -10f),
            rotationKeyframe(0.60f, 0f, 0f, 10f),
            rotationKeyframe(1.20f, 0f, 0f, -10f)
        ))
        .m_232279_("tail", rotation(
            rotationKeyframe(0.00f, -3.000f, -12.000f, 0f),
            rotationKeyframe(0.30f, 2.000f, 0f, 0f),
            rotationKeyframe(0.60f, -3.000f, 12.000f, 0f),
            rotationKeyframe(0.90f, 2.000f, 0f, 0f),
            rotationKeyframe(1.20f, -3.000f, -12.000f, 0f)
        ))
        .m_232279_("tail_tip", rotation(
            rotationKeyframe(0.00f, 0f, 4.000f, 0f),
            rotationKeyframe(0.20f, -2.000f, -10.000f, 0f),
            rotationKeyframe(0.50f, 0f, -4.000f, 0f),
            rotationKeyframe(0.80f, -2.000f, 10.000f, 0f),
            rotationKeyframe(1.10f, 0f, 4.000f, 0f),
            rotationKeyframe(1.20f, 0f, 4.000f, 0f)
        ))
        .m_232279_("tail_fan", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 8f),
            rotationKeyframe(0.60f, 0f, 0f, -8f),
            rotationKeyframe(1.20f, 0f, 0f, 8f)
        ))
        .m_232279_("left_arm", rotation(
            rotationKeyframe(0.00f, 14.000f, 0f, 0f),
            rotationKeyframe(0.60f, -14.000f, 0f, -4.000f),
            rotationKeyframe(1.20f, 14.000f, 0f, 0f)
        ))
        .m_232279_("right_arm", rotation(
            rotationKeyframe(0.00f, -14.000f, 0f, 4.000f),
            rotationKeyframe(0.60f, 14.000f, 0f, 0f),
            rotationKeyframe(1.20f, -14.000f, 0f, 4.000f)
        ))
        .m_232282_();

    /**
     * A single 0.60 s strike, with no m_232274_ call on the builder. Every channel except the jaw
     * reaches its largest value at 0.22: the neck hits 30 after a -14 wind-up at 0.10, body
     * position reaches -2.5 on the third value after 1.0 at 0.10, and both arms reach -35 with a
     * mirrored ±10. The jaw, on LINEAR keyframes, opens to 40 and then 55 by 0.20. It snaps from
     * 55 to 0 in the 0.05 s up to 0.25, about 1100 per second, rebounds to 6 at 0.30 and rests at
     * 0 from 0.36.
     */
    public static final AnimationDefinition BITE = AnimationDefinition.Builder.m_232275_(0.60f)
        .m_232279_("neck", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.10f, -14.000f, 0f, 0f),
            rotationKeyframe(0.22f, 30.000f, 0f, 0f),
            rotationKeyframe(0.32f, 24.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("head", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.10f, -12.000f, 0f, 0f),
            rotationKeyframe(0.22f, 14.000f, 0f, 6f),
            rotationKeyframe(0.32f, 10.000f, 0f, -4f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("jaw", rotation(
            linearRotationKeyframe(0.00f, 0f, 0f, 0f),
            linearRotationKeyframe(0.10f, 40.000f, 0f, 0f),
            linearRotationKeyframe(0.20f, 55.000f, 0f, 0f),
            linearRotationKeyframe(0.25f, 0f, 0f, 0f),
            linearRotationKeyframe(0.30f, 6.000f, 0f, 0f),
            linearRotationKeyframe(0.36f, 0f, 0f, 0f),
            linearRotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("body", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.10f, -3.000f, 0f, 0f),
            rotationKeyframe(0.22f, 6.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("body", position(
            positionKeyframe(0.00f, 0, 0f, 0),
            positionKeyframe(0.10f, 0, 0f, 1.000f),
            positionKeyframe(0.22f, 0, -0.600f, -2.500f),
            positionKeyframe(0.60f, 0, 0f, 0)
        ))
        .m_232279_("tail", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.22f, 8.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("left_arm", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.22f, -35.000f, 0f, -10.000f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("right_arm", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.22f, -35.000f, 0f, 10.000f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232282_();

    /**
     * A 1.60 s roar in phases shared by most channels. By 0.35 the body rotates to -14, body
     * position reaches 1.6 on the second and third values, and the neck goes to -34. These drift
     * only slightly until 0.90, then swing the other way at 1.02 (body 8, neck 32, position -1.6
     * and -2.0) and ease to 0 at 1.60. The LINEAR head shakes every 0.08 s from 0.43 to 0.67 with
     * y ±12 and z ±6, then settles through 10 and -8 to 0 at 0.90. The wattle flips ±25 on the
     * same ticks, and the jaw opens widest (75) at 1.00.
     */
    public static final AnimationDefinition ROAR = AnimationDefinition.Builder.m_232275_(1.60f)
        .m_232279_("body", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, -14.000f, 0f, 0f),
            rotationKeyframe(0.90f, -12.000f, 0f, 0f),
            rotationKeyframe(1.02f, 8.000f, 0f, 0f),
            rotationKeyframe(1.25f, 4.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("body", position(
            positionKeyframe(0.00f, 0, 0f, 0),
            positionKeyframe(0.35f, 0, 1.600f, 1.600f),
            positionKeyframe(0.90f, 0, 1.400f, 1.400f),
            positionKeyframe(1.02f, 0, -1.600f, -2.000f),
            positionKeyframe(1.30f, 0, -0.600f, -0.600f),
            positionKeyframe(1.60f, 0, 0f, 0)
        ))
        .m_232279_("neck", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, -34.000f, 0f, 0f),
            rotationKeyframe(0.90f, -30.000f, 0f, 0f),
            rotationKeyframe(1.02f, 32.000f, 0f, 0f),
            rotationKeyframe(1.30f, 16.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("head", rotation(
            linearRotationKeyframe(0.00f, 0f, 0f, 0f),
            linearRotationKeyframe(0.35f, -22.000f, 0f, 0f),
            linearRotationKeyframe(0.43f, -24.000f, 12.000f, 6f),
            linearRotationKeyframe(0.51f, -22.000f, -12.000f, -6f),
            linearRotationKeyframe(0.59f, -24.000f, 12.000f, 6f),
            linearRotationKeyframe(0.67f, -22.000f, -12.000f, -6f),
            linearRotationKeyframe(0.75f, -24.000f, 10.000f, 5f),
            linearRotationKeyframe(0.83f, -22.000f, -8.000f, -4f),
            linearRotationKeyframe(0.90f, -22.000f, 0f, 0f),
            linearRotationKeyframe(1.02f, 12.000f, 0f, 0f),
            linearRotationKeyframe(1.30f, 4.000f, 0f, 0f),
            linearRotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("jaw", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.30f, 62.000f, 0f, 0f),
            rotationKeyframe(0.50f, 55.000f, 0f, 0f),
            rotationKeyframe(0.70f, 66.000f, 0f, 0f),
            rotationKeyframe(0.90f, 58.000f, 0f, 0f),
            rotationKeyframe(1.00f, 75.000f, 0f, 0f),
            rotationKeyframe(1.20f, 18.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("wattle", rotation(
            linearRotationKeyframe(0.00f, 0f, 0f, 0f),
            linearRotationKeyframe(0.43f, 0f, 0f, 25f),
            linearRotationKeyframe(0.51f, 0f, 0f, -25f),
            linearRotationKeyframe(0.59f, 0f, 0f, 25f),
            linearRotationKeyframe(0.67f, 0f, 0f, -25f),
            linearRotationKeyframe(0.90f, 0f, 0f, 0f),
            linearRotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("comb", scale(
            scaleKeyframe(0.00f, 1.000f, 1.000f, 1.000f),
            scaleKeyframe(0.35f, 1.300f, 1.450f, 1.150f),
            scaleKeyframe(1.05f, 1.300f, 1.450f, 1.150f),
            scaleKeyframe(1.60f, 1.000f, 1.000f, 1.000f)
        ))
        .m_232279_("back_feathers", scale(
            scaleKeyframe(0.00f, 1.000f, 1.000f, 1.000f),
            scaleKeyframe(0.35f, 1.100f, 1.800f, 1.000f),
            scaleKeyframe(1.05f, 1.100f, 1.800f, 1.000f),
            scaleKeyframe(1.60f, 1.000f, 1.000f, 1.000f)
        ))
        .m_232279_("left_arm", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, -40.000f, 0f, -45.000f),
            rotationKeyframe(0.90f, -36.000f, 0f, -50.000f),
            rotationKeyframe(1.02f, -60.000f, 0f, -20.000f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("right_arm", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, -40.000f, 0f, 45.000f),
            rotationKeyframe(0.90f, -36.000f, 0f, 50.000f),
            rotationKeyframe(1.02f, -60.000f, 0f, 20.000f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("tail", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, 12.000f, 0f, 0f),
            rotationKeyframe(0.90f, 10.000f, 0f, 0f),
            rotationKeyframe(1.02f, -6.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("tail_tip", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, 10.000f, 0f, 0f),
            rotationKeyframe(0.60f, 10.000f, 8.000f, 0f),
            rotationKeyframe(0.80f, 10.000f, -8.000f, 0f),
            rotationKeyframe(1.02f, -4.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("tail_fan", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, -25.000f, 0f, 0f),
            rotationKeyframe(1.05f, -25.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("tail_fan", scale(
            scaleKeyframe(0.00f, 1.000f, 1.000f, 1.000f),
            scaleKeyframe(0.35f, 1.350f, 1.350f, 1.000f),
            scaleKeyframe(1.05f, 1.350f, 1.350f, 1.000f),
            scaleKeyframe(1.60f, 1.000f, 1.000f, 1.000f)
        ))
        .m_232279_("left_thigh", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, 6.000f, 0f, 0f),
            rotationKeyframe(0.90f, 6.000f, 0f, 0f),
            rotationKeyframe(1.02f, -14.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("right_thigh", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, 6.000f, 0f, 0f),
            rotationKeyframe(0.90f, 6.000f, 0f, 0f),
            rotationKeyframe(1.02f, -14.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("left_shin", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.90f, 0f, 0f, 0f),
            rotationKeyframe(1.02f, 18.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("right_shin", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.90f, 0f, 0f, 0f),
            rotationKeyframe(1.02f, 18.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("left_foot", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, -6.000f, 0f, 0f),
            rotationKeyframe(0.90f, -6.000f, 0f, 0f),
            rotationKeyframe(1.02f, -4.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("right_foot", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, -6.000f, 0f, 0f),
            rotationKeyframe(0.90f, -6.000f, 0f, 0f),
            rotationKeyframe(1.02f, -4.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232282_();

    /**
     * A 0.60 s landing, with no m_232274_ call, and the only constant that moves "base": to -4 on
     * the second value by 0.08, then -1 at 0.25 and 0 at 0.60. Both legs take the impact at that
     * same 0.08 keyframe (thighs -22, shins 42, feet -20) and recover through smaller values at
     * 0.30. The neck, head and arms peak slightly later at 0.10, and tail_tip later still at 0.15.
     * The jaw's last keyframe is at 0.35, earlier than the other channels, and it is back at 0
     * there.
     */
    public static final AnimationDefinition LAND = AnimationDefinition.Builder.m_232275_(0.60f)
        .m_232279_("base", position(
            positionKeyframe(0.00f, 0f, 0f, 0f),
            positionKeyframe(0.08f, 0f, -4.000f, 0f),
            positionKeyframe(0.25f, 0f, -1.000f, 0f),
            positionKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("body", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.08f, 6.000f, 0f, 0f),
            rotationKeyframe(0.30f, -2.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("left_thigh", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.08f, -22.000f, 0f, 0f),
            rotationKeyframe(0.30f, -6.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("right_thigh", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.08f, -22.000f, 0f, 0f),
            rotationKeyframe(0.30f, -6.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("left_shin", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.08f, 42.000f, 0f, 0f),
            rotationKeyframe(0.30f, 10.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("right_shin", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.08f, 42.000f, 0f, 0f),
            rotationKeyframe(0.30f, 10.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("left_foot", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.08f, -20.000f, 0f, 0f),
            rotationKeyframe(0.30f, -4.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("right_foot", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.08f, -20.000f, 0f, 0f),
            rotationKeyframe(0.30f, -4.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("neck", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.10f, 16.000f, 0f, 0f),
            rotationKeyframe(0.30f, -6.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("head", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.10f, 8.000f, 0f, 0f),
            rotationKeyframe(0.30f, -6.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("jaw", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.10f, 14.000f, 0f, 0f),
            rotationKeyframe(0.35f, 0f, 0f, 0f)
        ))
        .m_232279_("tail", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.10f, -12.000f, 0f, 0f),
            rotationKeyframe(0.30f, 6.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("tail_tip", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.15f, -10.000f, 0f, 0f),
            rotationKeyframe(0.35f, 6.000f, 0f, 0f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("left_arm", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.10f, 25.000f, 0f, -10.000f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232279_("right_arm", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.10f, 25.000f, 0f, 10.000f),
            rotationKeyframe(0.60f, 0f, 0f, 0f)
        ))
        .m_232282_();

    /**
     * Uses ROAR's 1.60 s length and timing (0.35, 0.90, 1.02 and the 0.08 s head shake) but moves
     * fewer parts. There is no body position channel and no thigh, shin or foot channel. The arms,
     * tail and tail_tip lack a 1.02 keyframe, so they ease from their last earlier value straight
     * to 0 at 1.60. Body and neck stay positive (body 3 to 6, neck 18 to 28, against ROAR's -14
     * and -34). The head shake is wider at ±16 and ±8, the jaw peaks at 70, and back_feathers
     * reach only 1.6. Wattle, comb and tail_fan match ROAR exactly.
     */
    public static final AnimationDefinition ROAR_RIDDEN = AnimationDefinition.Builder.m_232275_(1.60f)
        .m_232279_("body", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, 3.000f, 0f, 0f),
            rotationKeyframe(0.90f, 3.000f, 0f, 0f),
            rotationKeyframe(1.02f, 6.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("neck", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, 18.000f, 0f, 0f),
            rotationKeyframe(0.90f, 16.000f, 0f, 0f),
            rotationKeyframe(1.02f, 28.000f, 0f, 0f),
            rotationKeyframe(1.30f, 12.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("head", rotation(
            linearRotationKeyframe(0.00f, 0f, 0f, 0f),
            linearRotationKeyframe(0.35f, -6.000f, 0f, 0f),
            linearRotationKeyframe(0.43f, -6.000f, 16.000f, 8f),
            linearRotationKeyframe(0.51f, -6.000f, -16.000f, -8f),
            linearRotationKeyframe(0.59f, -6.000f, 16.000f, 8f),
            linearRotationKeyframe(0.67f, -6.000f, -16.000f, -8f),
            linearRotationKeyframe(0.75f, -6.000f, 12.000f, 6f),
            linearRotationKeyframe(0.83f, -6.000f, -10.000f, -5f),
            linearRotationKeyframe(0.90f, -6.000f, 0f, 0f),
            linearRotationKeyframe(1.02f, 10.000f, 0f, 0f),
            linearRotationKeyframe(1.30f, 4.000f, 0f, 0f),
            linearRotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("jaw", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.30f, 55.000f, 0f, 0f),
            rotationKeyframe(0.50f, 48.000f, 0f, 0f),
            rotationKeyframe(0.70f, 60.000f, 0f, 0f),
            rotationKeyframe(0.90f, 52.000f, 0f, 0f),
            rotationKeyframe(1.00f, 70.000f, 0f, 0f),
            rotationKeyframe(1.20f, 15.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("wattle", rotation(
            linearRotationKeyframe(0.00f, 0f, 0f, 0f),
            linearRotationKeyframe(0.43f, 0f, 0f, 25f),
            linearRotationKeyframe(0.51f, 0f, 0f, -25f),
            linearRotationKeyframe(0.59f, 0f, 0f, 25f),
            linearRotationKeyframe(0.67f, 0f, 0f, -25f),
            linearRotationKeyframe(0.90f, 0f, 0f, 0f),
            linearRotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("comb", scale(
            scaleKeyframe(0.00f, 1.000f, 1.000f, 1.000f),
            scaleKeyframe(0.35f, 1.300f, 1.450f, 1.150f),
            scaleKeyframe(1.05f, 1.300f, 1.450f, 1.150f),
            scaleKeyframe(1.60f, 1.000f, 1.000f, 1.000f)
        ))
        .m_232279_("back_feathers", scale(
            scaleKeyframe(0.00f, 1.000f, 1.000f, 1.000f),
            scaleKeyframe(0.35f, 1.100f, 1.600f, 1.000f),
            scaleKeyframe(1.05f, 1.100f, 1.600f, 1.000f),
            scaleKeyframe(1.60f, 1.000f, 1.000f, 1.000f)
        ))
        .m_232279_("left_arm", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, -40.000f, 0f, -45.000f),
            rotationKeyframe(0.90f, -36.000f, 0f, -50.000f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("right_arm", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, -40.000f, 0f, 45.000f),
            rotationKeyframe(0.90f, -36.000f, 0f, 50.000f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("tail", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, 14.000f, 0f, 0f),
            rotationKeyframe(0.90f, 12.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("tail_tip", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, 10.000f, 0f, 0f),
            rotationKeyframe(0.60f, 10.000f, 8.000f, 0f),
            rotationKeyframe(0.80f, 10.000f, -8.000f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("tail_fan", rotation(
            rotationKeyframe(0.00f, 0f, 0f, 0f),
            rotationKeyframe(0.35f, -25.000f, 0f, 0f),
            rotationKeyframe(1.05f, -25.000f, 0f, 0f),
            rotationKeyframe(1.60f, 0f, 0f, 0f)
        ))
        .m_232279_("tail_fan", scale(
            scaleKeyframe(0.00f, 1.000f, 1.000f, 1.000f),
            scaleKeyframe(0.35f, 1.350f, 1.350f, 1.000f),
            scaleKeyframe(1.05f, 1.350f, 1.350f, 1.000f),
            scaleKeyframe(1.60f, 1.000f, 1.000f, 1.000f)
        ))
        .m_232282_();
}
