/*
 * Defines six keyframe animations for the mother hen model as public static constants, and each is
 * assembled once during class initialization by a builder chain that attaches channels to named
 * bones. Private helpers turn a time plus three floats into a Keyframe carrying either the SMOOTH
 * or the LINEAR constant, and then group keyframes into channels. Every channel starts at time 0
 * and ends exactly at the float passed to its definition's first builder call, such as 4.00 for
 * INTRO and 1.90 for STEEL_STORM. The two wings always take mirrored values: right_wing uses the
 * negated y and z of left_wing, as in INCUBATE's (0, 25, -25) against (0, -25, 25).
 */
package com.example.pollitogigante.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Keyframe animations for the mother hen model, driving the base, body, beak,
 * left_wing, right_wing, crest, left_leg and right_leg bones.
 */
public final class MotherHenAnimations {
    /**
     * Private and empty so that the class is never instantiated; the animations are reached only
     * through its static fields.
     */
    private MotherHenAnimations() {}

    // ----- helpers -----
    private static final AnimationChannel.Interpolation SMOOTH = AnimationChannel.Interpolations.f_232230_;
    /**
     * Both interpolation constants must stay declared above every AnimationDefinition field.
     * Static initializers run from top to bottom, so moving these two below the definitions would
     * leave them null while rotKey and the other helpers build the keyframes for INTRO and the
     * rest.
     */
    private static final AnimationChannel.Interpolation LINEAR = AnimationChannel.Interpolations.f_232229_;

    /**
     * Builds a keyframe at time t whose value comes from KeyframeAnimations.m_253186_ applied to
     * x, y and z, and pairs it with SMOOTH. In this class rotKey and rotKeyLinear are only ever
     * passed to rotChannel. For example, rotKey(3.30F, -28f, 0f, 0f) in INTRO gives the body -28
     * on x at 3.30, and the keyframe at 3.80 repeats that value before 4.00 returns to zero.
     */
    private static Keyframe rotKey(float t, float x, float y, float z) {
        // No scaling or conversion happens here, so the numbers written in each definition, such
        // as the -150 and 150 wing values in STEEL_STORM, are exactly what m_253186_ receives.
        return new Keyframe(t, KeyframeAnimations.m_253186_(x, y, z), SMOOTH);
    }

    /**
     * Used where keyframes sit close together and swing between opposite values. Examples are
     * SCREAM's body z alternating between 5 and -5 every 0.10 from 1.15 to 1.85, and INTRO's
     * wobble of 6, -6, 5 and -4 between 2.70 and 3.00. It is also used for single snap keyframes,
     * such as QUAKE's body going from -32 at 0.95 to 18 at 1.00.
     */
    private static Keyframe rotKeyLinear(float t, float x, float y, float z) {
        // Only the interpolation constant differs from rotKey, so switching a keyframe between the
        // two styles means changing the helper name alone, with its time and values left
        // untouched.
        return new Keyframe(t, KeyframeAnimations.m_253186_(x, y, z), LINEAR);
    }

    /**
     * Same shape as rotKey but the value comes from KeyframeAnimations.m_253126_. In this class
     * posKey and posKeyLinear appear only inside posChannel, and only for the base and beak bones.
     * INCUBATE's base uses posKey for y values of -3.5 at 0.0, -3.3 at 1.0 and -3.5 again at 2.0.
     * Its first and last keyframes match, so each repeat ends where the next begins.
     */
    private static Keyframe posKey(float t, float x, float y, float z) {
        // The beak keyframes built here change only z, between 0 and -0.8 in INTRO and SCREAM and
        // between 0 and -0.6 in BROOD_CALL, while the base keyframes mostly change y.
        return new Keyframe(t, KeyframeAnimations.m_253126_(x, y, z), SMOOTH);
    }

    /**
     * Carries LINEAR instead of SMOOTH. It is used for every keyframe of INTRO's base, where y
     * climbs from -12 at 0.00 through -3 at 2.40 to 1.5 at 2.50, drops to 0 at 2.75 and stays at 0
     * until 4.00. Meanwhile x alternates between 0.3 and -0.3 every 0.40 until it is pinned to 0
     * from 2.40 on.
     */
    private static Keyframe posKeyLinear(float t, float x, float y, float z) {
        // QUAKE mixes the two styles on its base: posKey reaches y 2.6 at 0.95, and this helper's
        // keyframe at 1.00 sets y back to 0. That is a drop of 2.6 in 0.05, lined up with the left
        // leg and the body snapping at the same 1.00 mark.
        return new Keyframe(t, KeyframeAnimations.m_253126_(x, y, z), LINEAR);
    }

    /**
     * Values come from KeyframeAnimations.m_253004_. There is no linear variant, so every
     * scaleChannel in the file carries SMOOTH keyframes only. Every scale channel in the five
     * definitions other than INCUBATE ends at (1, 1, 1). Some do not start there: INTRO's body
     * starts at 0.9 on all axes and its crest at (1, 0.3, 1).
     */
    private static Keyframe scaleKey(float t, float x, float y, float z) {
        // Squash keyframes widen x and z while shrinking y. QUAKE's body goes from (1.0, 1.05,
        // 1.0) at 0.95 to (1.2, 0.82, 1.2) at 1.05, and is back to (1, 1, 1) by 1.35. INTRO's
        // impact pairs (1.15, 0.85, 1.15) at 2.60 with the opposite stretch (0.95, 1.08, 0.95) at
        // 2.85.
        return new Keyframe(t, KeyframeAnimations.m_253004_(x, y, z), SMOOTH);
    }

    /**
     * Collects the keyframes as a varargs array in the order written and passes that array with
     * AnimationChannel.Targets.f_232251_ to the AnimationChannel constructor. Every call in this
     * file lists its keyframes in ascending time, so new keyframes should be inserted where they
     * fit in time, not appended.
     */
    private static AnimationChannel rotChannel(Keyframe... k) {
        // A bone may receive more than one channel: body gets both a rotChannel and a scaleChannel
        // in INTRO, STEEL_STORM, QUAKE and SCREAM. The crest gets a scaleChannel in three
        // definitions but a rotChannel in INCUBATE, where x runs from -10 to -16 and back.
        return new AnimationChannel(AnimationChannel.Targets.f_232251_, k);
    }

    /**
     * Differs from rotChannel only in passing AnimationChannel.Targets.f_232250_. In this file it
     * receives only keyframes from posKey and posKeyLinear, for the base and beak bones.
     */
    private static AnimationChannel posChannel(Keyframe... k) {
        // The keyframe array is handed over as built by the varargs call, in the same order the
        // keyframes appear in each definition.
        return new AnimationChannel(AnimationChannel.Targets.f_232250_, k);
    }

    /**
     * Differs from the other two channel helpers only in passing
     * AnimationChannel.Targets.f_232252_, and it receives only scaleKey keyframes. It is used for
     * the body and crest bones.
     */
    private static AnimationChannel scaleChannel(Keyframe... k) {
        // Crest keyframes vary y and sometimes z while x stays at 1.0. INTRO's crest holds y at
        // 0.3 until 2.50, reaches 1.4 at 2.80 and settles at 1.0 from 3.10. SCREAM's crest goes to
        // (1.0, 1.5, 1.4) from 0.90 to 1.95.
        return new AnimationChannel(AnimationChannel.Targets.f_232252_, k);
    }

    // ------------------------------------------------------------------
    // INTRO  (4.0s) — moves in from an offset, lands hard, flares her
    // wings and raises her crest.
    // ------------------------------------------------------------------
    public static final AnimationDefinition INTRO = AnimationDefinition.Builder.m_232275_(4.0F)
            // base moves in from its offset, overshoots and settles at rest
            .m_232279_("base", posChannel(
                    posKeyLinear(0.00F, 0f, -12f, 0f),
                    posKeyLinear(0.40F, 0.3f, -11f, 0f),     // side-to-side drift
                    posKeyLinear(0.80F, -0.3f, -10f, 0f),
                    posKeyLinear(1.20F, 0.3f, -8f, 0f),
                    posKeyLinear(1.60F, -0.3f, -7f, 0f),
                    posKeyLinear(2.00F, 0.3f, -5f, 0f),
                    posKeyLinear(2.40F, 0f, -3f, 0f),        // snap level on final approach
                    posKeyLinear(2.50F, 0f, 1.5f, 0f),       // impact overshoot past rest
                    posKeyLinear(2.75F, 0f, 0f, 0f),         // rebound to the rest pose
                    posKeyLinear(4.00F, 0f, 0f, 0f)))
            // squash-stretch impact
            .m_232279_("body", scaleChannel(
                    scaleKey(0.00F, 0.9f, 0.9f, 0.9f),       // smaller while moving in
                    scaleKey(2.40F, 0.95f, 0.95f, 0.95f),
                    scaleKey(2.60F, 1.15f, 0.85f, 1.15f),    // impact squash
                    scaleKey(2.85F, 0.95f, 1.08f, 0.95f),
                    scaleKey(3.10F, 1.0f, 1.0f, 1.0f),
                    scaleKey(4.00F, 1.0f, 1.0f, 1.0f)))
            .m_232279_("body", rotChannel(
                    rotKeyLinear(0.00F, 0f, 0f, 0f),
                    rotKeyLinear(2.60F, 0f, 0f, 0f),
                    rotKeyLinear(2.70F, 0f, 0f, 6f),         // wobble after landing
                    rotKeyLinear(2.80F, 0f, 0f, -6f),
                    rotKeyLinear(2.90F, 0f, 0f, 5f),
                    rotKeyLinear(3.00F, 0f, 0f, -4f),
                    rotKeyLinear(3.10F, 0f, 0f, 0f),
                    rotKey(3.30F, -28f, 0f, 0f),             // rear up
                    rotKey(3.80F, -28f, 0f, 0f),
                    rotKey(4.00F, 0f, 0f, 0f)))
            // wings flare wide after landing, float home
            .m_232279_("left_wing", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(3.10F, 0f, 0f, 0f),
                    rotKey(3.30F, 0f, 0f, -130f),
                    rotKey(3.80F, 0f, 0f, -125f),
                    rotKey(4.00F, 0f, 0f, 0f)))
            .m_232279_("right_wing", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(3.10F, 0f, 0f, 0f),
                    rotKey(3.30F, 0f, 0f, 130f),
                    rotKey(3.80F, 0f, 0f, 125f),
                    rotKey(4.00F, 0f, 0f, 0f)))
            // beak: brief war-cry at the end
            .m_232279_("beak", posChannel(
                    posKey(0.00F, 0f, 0f, 0f),
                    posKey(3.20F, 0f, 0f, 0f),
                    posKey(3.35F, 0f, 0f, -0.8f),
                    posKey(3.80F, 0f, 0f, -0.8f),
                    posKey(4.00F, 0f, 0f, 0f)))
            // crest: flattened while moving in, fans up at landing
            .m_232279_("crest", scaleChannel(
                    scaleKey(0.00F, 1.0f, 0.3f, 1.0f),       // flattened
                    scaleKey(2.50F, 1.0f, 0.3f, 1.0f),
                    scaleKey(2.80F, 1.0f, 1.4f, 1.0f),       // fan up on impact
                    scaleKey(3.10F, 1.0f, 1.0f, 1.0f),
                    scaleKey(4.00F, 1.0f, 1.0f, 1.0f)))
            .m_232282_();

    // ------------------------------------------------------------------
    // STEEL STORM  (1.9s) - three fast wing beats.
    // ------------------------------------------------------------------
    public static final AnimationDefinition STEEL_STORM = AnimationDefinition.Builder.m_232275_(1.9F)
            .m_232279_("left_wing", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.35F, 0f, 0f, -150f),
                    rotKey(0.50F, 0f, 0f, -20f),
                    rotKey(0.85F, 0f, 0f, -150f),
                    rotKey(1.00F, 0f, 0f, -20f),
                    rotKey(1.35F, 0f, 0f, -150f),
                    rotKey(1.50F, 0f, 0f, -20f),
                    rotKey(1.90F, 0f, 0f, 0f)))
            .m_232279_("right_wing", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.35F, 0f, 0f, 150f),
                    rotKey(0.50F, 0f, 0f, 20f),
                    rotKey(0.85F, 0f, 0f, 150f),
                    rotKey(1.00F, 0f, 0f, 20f),
                    rotKey(1.35F, 0f, 0f, 150f),
                    rotKey(1.50F, 0f, 0f, 20f),
                    rotKey(1.90F, 0f, 0f, 0f)))
            // body pulses and pitches with each beat
            .m_232279_("body", scaleChannel(
                    scaleKey(0.00F, 1.0f, 1.0f, 1.0f),
                    scaleKey(0.35F, 1.08f, 1.08f, 1.08f),
                    scaleKey(0.50F, 0.96f, 1.02f, 0.96f),
                    scaleKey(0.85F, 1.08f, 1.08f, 1.08f),
                    scaleKey(1.00F, 0.96f, 1.02f, 0.96f),
                    scaleKey(1.35F, 1.08f, 1.08f, 1.08f),
                    scaleKey(1.50F, 0.96f, 1.02f, 0.96f),
                    scaleKey(1.90F, 1.0f, 1.0f, 1.0f)))
            .m_232279_("body", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.35F, -12f, 0f, 0f),
                    rotKey(0.50F, 8f, 0f, 0f),
                    rotKey(0.85F, -12f, 0f, 0f),
                    rotKey(1.00F, 8f, 0f, 0f),
                    rotKey(1.35F, -12f, 0f, 0f),
                    rotKey(1.50F, 8f, 0f, 0f),
                    rotKey(1.90F, 0f, 0f, 0f)))
            .m_232279_("crest", scaleChannel(
                    scaleKey(0.00F, 1.0f, 1.0f, 1.0f),
                    scaleKey(0.35F, 1.0f, 1.3f, 1.2f),
                    scaleKey(1.50F, 1.0f, 1.3f, 1.2f),
                    scaleKey(1.90F, 1.0f, 1.0f, 1.0f)))
            .m_232282_();

    // ------------------------------------------------------------------
    // QUAKE  (1.8s) — wind-up, hold and stomp.
    // ------------------------------------------------------------------
    public static final AnimationDefinition QUAKE = AnimationDefinition.Builder.m_232275_(1.8F)
            // base offset builds up until t=0.8, brief hold, then snaps back to rest
            .m_232279_("base", posChannel(
                    posKey(0.00F, 0f, 0f, 0f),
                    posKey(0.80F, 0f, 2.5f, 0f),
                    posKey(0.95F, 0f, 2.6f, 0f),             // peak of the wind-up
                    posKeyLinear(1.00F, 0f, 0f, 0f),          // snaps home
                    posKey(1.80F, 0f, 0f, 0f)))
            // body pitches back during the wind-up, then forward on the stomp
            .m_232279_("body", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.80F, -30f, 0f, 0f),
                    rotKey(0.95F, -32f, 0f, 0f),
                    rotKeyLinear(1.00F, 18f, 0f, 0f),         // snap past neutral
                    rotKey(1.40F, 6f, 0f, 0f),                // impact stagger that decays to zero
                    rotKey(1.80F, 0f, 0f, 0f)))
            .m_232279_("body", scaleChannel(
                    scaleKey(0.00F, 1.0f, 1.0f, 1.0f),
                    scaleKey(0.95F, 1.0f, 1.05f, 1.0f),
                    scaleKey(1.05F, 1.2f, 0.82f, 1.2f),
                    scaleKey(1.35F, 1.0f, 1.0f, 1.0f),
                    scaleKey(1.80F, 1.0f, 1.0f, 1.0f)))
            // left leg lifts for the stomp, right leg braces
            .m_232279_("left_leg", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.80F, -55f, 0f, 0f),
                    rotKey(0.95F, -58f, 0f, 0f),
                    rotKeyLinear(1.00F, 0f, 0f, 0f),
                    rotKey(1.80F, 0f, 0f, 0f)))
            .m_232279_("right_leg", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.80F, 10f, 0f, 0f),
                    rotKey(1.00F, 0f, 0f, 0f),
                    rotKey(1.80F, 0f, 0f, 0f)))
            .m_232279_("left_wing", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.80F, 0f, 0f, -110f),
                    rotKeyLinear(1.00F, 0f, 0f, -30f),
                    rotKey(1.40F, 0f, 0f, -10f),
                    rotKey(1.80F, 0f, 0f, 0f)))
            .m_232279_("right_wing", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.80F, 0f, 0f, 110f),
                    rotKeyLinear(1.00F, 0f, 0f, 30f),
                    rotKey(1.40F, 0f, 0f, 10f),
                    rotKey(1.80F, 0f, 0f, 0f)))
            .m_232282_();

    // ------------------------------------------------------------------
    // BROOD CALL  (1.8s)
    // ------------------------------------------------------------------
    public static final AnimationDefinition BROOD_CALL = AnimationDefinition.Builder.m_232275_(1.8F)
            // body pitches back, shakes side to side, then eases back to rest
            .m_232279_("body", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.40F, -30f, 0f, 0f),
                    rotKey(0.60F, -26f, 0f, 0f),
                    rotKey(0.80F, -32f, 0f, 0f),
                    rotKeyLinear(1.00F, 0f, 0f, 8f),
                    rotKeyLinear(1.10F, 0f, 0f, -8f),
                    rotKeyLinear(1.20F, 0f, 0f, 8f),
                    rotKeyLinear(1.30F, 0f, 0f, -8f),
                    rotKey(1.50F, 0f, 0f, 0f),
                    rotKey(1.80F, 0f, 0f, 0f)))
            // beak opens while pitched back, closes during the shake
            .m_232279_("beak", posChannel(
                    posKey(0.00F, 0f, 0f, 0f),
                    posKey(0.40F, 0f, 0f, -0.6f),
                    posKey(0.90F, 0f, 0f, -0.6f),
                    posKey(1.10F, 0f, 0f, 0f),
                    posKey(1.80F, 0f, 0f, 0f)))
            // wings flare during the call
            .m_232279_("left_wing", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.40F, 0f, 0f, -80f),
                    rotKey(0.90F, 0f, 0f, -80f),
                    rotKey(1.20F, 0f, 0f, -20f),
                    rotKey(1.80F, 0f, 0f, 0f)))
            .m_232279_("right_wing", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.40F, 0f, 0f, 80f),
                    rotKey(0.90F, 0f, 0f, 80f),
                    rotKey(1.20F, 0f, 0f, 20f),
                    rotKey(1.80F, 0f, 0f, 0f)))
            // small hop
            .m_232279_("base", posChannel(
                    posKey(0.00F, 0f, 0f, 0f),
                    posKey(1.00F, 0f, 0f, 0f),
                    posKey(1.15F, 0f, 0.8f, 0f),
                    posKey(1.30F, 0f, 0f, 0f),
                    posKey(1.80F, 0f, 0f, 0f)))
            .m_232282_();

    // ------------------------------------------------------------------
    // SCREAM  (2.5s) — rears back, then shakes while screaming.
    // ------------------------------------------------------------------
    public static final AnimationDefinition SCREAM = AnimationDefinition.Builder.m_232275_(2.5F)
            // rear back, snap forward, shake side to side, then ease back to rest
            .m_232279_("body", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.90F, -34f, 0f, 0f),
                    rotKeyLinear(1.00F, -34f, 0f, 0f),
                    rotKeyLinear(1.05F, 16f, 0f, 0f),
                    rotKeyLinear(1.15F, 16f, 0f, 5f),
                    rotKeyLinear(1.25F, 16f, 0f, -5f),
                    rotKeyLinear(1.35F, 16f, 0f, 5f),
                    rotKeyLinear(1.45F, 16f, 0f, -5f),
                    rotKeyLinear(1.55F, 16f, 0f, 5f),
                    rotKeyLinear(1.65F, 16f, 0f, -5f),
                    rotKeyLinear(1.75F, 16f, 0f, 5f),
                    rotKeyLinear(1.85F, 16f, 0f, -5f),
                    rotKeyLinear(1.95F, 16f, 0f, 0f),
                    rotKey(2.50F, 0f, 0f, 0f)))
            // puff out while shaking
            .m_232279_("body", scaleChannel(
                    scaleKey(0.00F, 1.0f, 1.0f, 1.0f),
                    scaleKey(0.90F, 1.22f, 1.22f, 1.22f),
                    scaleKey(1.95F, 1.15f, 1.15f, 1.15f),
                    scaleKey(2.50F, 1.0f, 1.0f, 1.0f)))
            .m_232279_("beak", posChannel(
                    posKey(0.00F, 0f, 0f, 0f),
                    posKey(0.90F, 0f, 0f, -0.8f),
                    posKey(1.95F, 0f, 0f, -0.8f),
                    posKey(2.50F, 0f, 0f, 0f)))
            .m_232279_("left_wing", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.80F, 0f, 0f, -120f),
                    rotKey(1.95F, 0f, 0f, -125f),
                    rotKey(2.50F, 0f, 0f, 0f)))
            .m_232279_("right_wing", rotChannel(
                    rotKey(0.00F, 0f, 0f, 0f),
                    rotKey(0.80F, 0f, 0f, 120f),
                    rotKey(1.95F, 0f, 0f, 125f),
                    rotKey(2.50F, 0f, 0f, 0f)))
            .m_232279_("crest", scaleChannel(
                    scaleKey(0.00F, 1.0f, 1.0f, 1.0f),
                    scaleKey(0.90F, 1.0f, 1.5f, 1.4f),
                    scaleKey(1.95F, 1.0f, 1.5f, 1.4f),
                    scaleKey(2.50F, 1.0f, 1.0f, 1.0f)))
            .m_232282_();

    // ------------------------------------------------------------------
    // INCUBATE  (2.0s, LOOPING) — settled down, gentle brood pulse.
    // ------------------------------------------------------------------
    public static final AnimationDefinition INCUBATE = AnimationDefinition.Builder.m_232275_(2.0F)
            .m_232274_()
            .m_232279_("base", posChannel(
                    posKey(0.0F, 0f, -3.5f, 0f),              // settled down
                    posKey(1.0F, 0f, -3.3f, 0f),
                    posKey(2.0F, 0f, -3.5f, 0f)))
            .m_232279_("body", scaleChannel(
                    scaleKey(0.0F, 1.12f, 0.92f, 1.12f),
                    scaleKey(1.0F, 1.16f, 0.95f, 1.16f),
                    scaleKey(2.0F, 1.12f, 0.92f, 1.12f)))
            // legs tucked under the belly
            .m_232279_("left_leg", rotChannel(rotKey(0.0F, -80f, 0f, 0f), rotKey(2.0F, -80f, 0f, 0f)))
            .m_232279_("right_leg", rotChannel(rotKey(0.0F, -80f, 0f, 0f), rotKey(2.0F, -80f, 0f, 0f)))
            // wings drawn in
            .m_232279_("left_wing", rotChannel(
                    rotKey(0.0F, 0f, 25f, -25f),
                    rotKey(1.0F, 0f, 30f, -30f),
                    rotKey(2.0F, 0f, 25f, -25f)))
            .m_232279_("right_wing", rotChannel(
                    rotKey(0.0F, 0f, -25f, 25f),
                    rotKey(1.0F, 0f, -30f, 30f),
                    rotKey(2.0F, 0f, -25f, 25f)))
            // crest droops
            .m_232279_("crest", rotChannel(
                    rotKey(0.0F, -10f, 0f, 0f),
                    rotKey(1.0F, -16f, 0f, 0f),
                    rotKey(2.0F, -10f, 0f, 0f)))
            .m_232282_();
}
