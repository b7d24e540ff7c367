/*
 * Holds the fixed keyframe clips for a giant chicken model, one public constant per action, built
 * once at class initialization and kept in static final fields. Six small keyframe helpers pair a
 * vector maker from KeyframeAnimations with one of two interpolations. Three channel helpers wrap
 * those keyframes for a rotation, position or scale target. Each constant feeds channels for named
 * parts (body, base, tuft, beak, wings, legs) into AnimationDefinition.Builder and ends with
 * m_232282_. The wings are kept as mirror images: at every shared time, the left_wing z-angle is
 * the negation of the right_wing one.
 */
package com.example.pollitogigante.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Declared final and given only static members, so it works as a constant table. Every reader of a
 * field gets the same AnimationDefinition object, and nothing here holds state for any one entity.
 */
public final class GiantChickAnimations {
    /**
     * Private and empty, so no instance can be made from outside. Everything is reached through
     * the static fields.
     */
    private GiantChickAnimations() {}

    /**
     * SMOOTH and LINEAR must stay declared above every AnimationDefinition constant. Java runs
     * static initializers in textual order, and the keyframe helpers read these fields when they
     * are called. A clip moved above them would build its keyframes while the interpolation field
     * is still null. SMOOTH is the interpolation behind r, p and s, which most channels in the
     * file use.
     */
    private static final AnimationChannel.Interpolation SMOOTH = AnimationChannel.Interpolations.f_232230_;
    /**
     * Used by rl, pl and sl for keys that should change at a steady rate between neighbours
     * instead of easing. Every base position channel in the file goes through pl, and the
     * full-turn spins go through rl. For example, BROOD's body goes from 0 to 360 over 1.3 s, so
     * at 0.65 s the y angle is 180 and the rate stays near 277 per second the whole way.
     */
    private static final AnimationChannel.Interpolation LINEAR = AnimationChannel.Interpolations.f_232229_;

    /**
     * Rotation keyframe with SMOOTH easing. t is the time from the clip start, in the same unit as
     * the length given to m_232275_. x, y and z are the angle values written in the clip tables
     * and pass through KeyframeAnimations.m_253186_ before being stored. IDLE's r(0.5F, 0, 0, 10)
     * on the tuft is one peak of its sway.
     */
    private static Keyframe r(float t, float x, float y, float z)  { return new Keyframe(t, KeyframeAnimations.m_253186_(x, y, z), SMOOTH); }
    /**
     * Same as r but with LINEAR, for values that must move at a constant rate. ROAR's y shake
     * alternates +6 and -6 every 0.1 s. So at 0.45 s the angle is exactly 0, halfway along a
     * straight segment, with no ease-in or ease-out at each end.
     */
    private static Keyframe rl(float t, float x, float y, float z) { return new Keyframe(t, KeyframeAnimations.m_253186_(x, y, z), LINEAR); }
    /**
     * Position keyframe built with KeyframeAnimations.m_253126_ and SMOOTH, and only ever passed
     * to pos. In this file it moves body and beak. For example, PECK's body z eases to -1.5 at
     * 0.15 s and back to 0 by 0.4 s.
     */
    private static Keyframe p(float t, float x, float y, float z)  { return new Keyframe(t, KeyframeAnimations.m_253126_(x, y, z), SMOOTH); }
    /**
     * Linear position keyframe, used for every base position channel so the whole model moves at a
     * steady rate. In SHADOW_SINK, base y holds 0 until 0.3 s and then reaches -12 at 1.0 s. At
     * 0.65 s, halfway through that 0.7 s stretch, y is therefore -6.
     */
    private static Keyframe pl(float t, float x, float y, float z) { return new Keyframe(t, KeyframeAnimations.m_253126_(x, y, z), LINEAR); }
    /**
     * Scale keyframe built with KeyframeAnimations.m_253004_ and SMOOTH, and only ever passed to
     * scale. The clips use 1.0 on all three axes as the rest size. IDLE's midpoint 1.02, 0.97,
     * 1.02 multiplies to about 1.009, so the breathing barely changes volume.
     */
    private static Keyframe s(float t, float x, float y, float z)  { return new Keyframe(t, KeyframeAnimations.m_253004_(x, y, z), SMOOTH); }
    /**
     * Linear scale keyframe, used only by INTRO's base growth so each burst grows at a steady
     * rate. Between 1.6 s (0.12) and 1.9 s (0.45), the size climbs 0.11 per 0.1 s. It then falls
     * back to 0.38 by 2.05 s before the next burst.
     */
    private static Keyframe sl(float t, float x, float y, float z) { return new Keyframe(t, KeyframeAnimations.m_253004_(x, y, z), LINEAR); }

    /**
     * Wraps keyframes into a channel for the target in AnimationChannel.Targets.f_232251_. Every
     * call in the file feeds it only r or rl keyframes. Nothing here checks that pairing, so
     * passing a p or s keyframe would still compile. In every channel the keys are listed in
     * rising time from 0 up to the clip length; keep that order when adding keys.
     */
    private static AnimationChannel rot(Keyframe... k)   { return new AnimationChannel(AnimationChannel.Targets.f_232251_, k); }
    /**
     * Position channel for the target in AnimationChannel.Targets.f_232250_, fed only p or pl
     * keyframes. One part may get several channels of different kinds in the same clip. WALK, for
     * instance, gives body both a rot and a pos channel, so it rolls and bobs together.
     */
    private static AnimationChannel pos(Keyframe... k)   { return new AnimationChannel(AnimationChannel.Targets.f_232250_, k); }
    /**
     * Scale channel for the target in AnimationChannel.Targets.f_232252_, fed only s or sl
     * keyframes. The tuft scale channels in ROAR, BROOD, BEAM_CHARGE and ORB_SUMMON leave x at 1.0
     * and grow only y and z, so the tuft stands up without widening.
     */
    private static AnimationChannel scale(Keyframe... k) { return new AnimationChannel(AnimationChannel.Targets.f_232252_, k); }

    /**
     * Two-unit clip chained with m_232274_. Like every clip here that chains that call, each
     * channel ends on the same value as its first keyframe, so restarting at 0 has no jump. All
     * channels start from rest (scale 1, angles 0). The tuft sways +10 at 0.5 and -10 at 1.5, a
     * full swing each cycle, while the wings open once: left -6 and right +6 at 1.0.
     */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(1.0F, 1.02F, 0.97F, 1.02F),
                    s(2.0F, 1.0F, 1.0F, 1.0F)))
            .m_232279_("tuft", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.5F, 0.0F, 0.0F, 10.0F),
                    r(1.0F, 0.0F, 0.0F, 0.0F),
                    r(1.5F, 0.0F, 0.0F, -10.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(1.0F, 0.0F, 0.0F, -6.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(1.0F, 0.0F, 0.0F, 6.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    /**
     * One-unit looping stride. The legs run in opposite phase: left x goes 30, -30, 30 while right
     * goes -30, 30, -30, so at each key their angles sum to 0. Body roll changes sign once per
     * cycle, one side per stride. Body lift (0.6 at 0.25 and 0.75) and the wing flaps peak twice,
     * once per step, and return to 0 at each leg extreme.
     */
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
            .m_232279_("left_leg", rot(
                    r(0.0F, 30.0F, 0.0F, 0.0F),
                    r(0.5F, -30.0F, 0.0F, 0.0F),
                    r(1.0F, 30.0F, 0.0F, 0.0F)))
            .m_232279_("right_leg", rot(
                    r(0.0F, -30.0F, 0.0F, 0.0F),
                    r(0.5F, 30.0F, 0.0F, 0.0F),
                    r(1.0F, -30.0F, 0.0F, 0.0F)))
            .m_232279_("body", rot(
                    r(0.0F, 0.0F, 0.0F, 6.0F),
                    r(0.5F, 0.0F, 0.0F, -6.0F),
                    r(1.0F, 0.0F, 0.0F, 6.0F)))
            .m_232279_("body", pos(
                    p(0.0F, 0.0F, 0.0F, 0.0F),
                    p(0.25F, 0.0F, 0.6F, 0.0F),
                    p(0.5F, 0.0F, 0.0F, 0.0F),
                    p(0.75F, 0.0F, 0.6F, 0.0F),
                    p(1.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.25F, 0.0F, 0.0F, -15.0F),
                    r(0.5F, 0.0F, 0.0F, 0.0F),
                    r(0.75F, 0.0F, 0.0F, -15.0F),
                    r(1.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.25F, 0.0F, 0.0F, 15.0F),
                    r(0.5F, 0.0F, 0.0F, 0.0F),
                    r(0.75F, 0.0F, 0.0F, 15.0F),
                    r(1.0F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    /**
     * Half-unit one-shot that does not chain m_232274_. The body tips forward to 40 by 0.15, goes
     * deeper to 45 at 0.2, then swings past rest to -5 at 0.35 before settling at 0. The forward
     * slide of -1.5 on z and the ±30 wing flare both peak at 0.15, matching the dip. All channels
     * return to rest by the end.
     */
    public static final AnimationDefinition PECK = AnimationDefinition.Builder.m_232275_(0.5F)
            .m_232279_("body", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.15F, 40.0F, 0.0F, 0.0F),
                    r(0.2F, 45.0F, 0.0F, 0.0F),
                    r(0.35F, -5.0F, 0.0F, 0.0F),
                    r(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("body", pos(
                    p(0.0F, 0.0F, 0.0F, 0.0F),
                    p(0.15F, 0.0F, 0.0F, -1.5F),
                    p(0.4F, 0.0F, 0.0F, 0.0F),
                    p(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.15F, 0.0F, 0.0F, -30.0F),
                    r(0.4F, 0.0F, 0.0F, 0.0F),
                    r(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.15F, 0.0F, 0.0F, 30.0F),
                    r(0.4F, 0.0F, 0.0F, 0.0F),
                    r(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    /**
     * 0.7-unit one-shot whose last keyframes are not at rest: body scale 1.2/0.75/1.2, body x -10,
     * wings at ∓80. Most of the squash happens by 0.5 (1.18/0.78/1.18), and the last 0.2 adds only
     * 0.02–0.03 per axis. At its final values the volume is 1.2 × 0.75 × 1.2 = 1.08.
     */
    public static final AnimationDefinition STOMP_WINDUP = AnimationDefinition.Builder.m_232275_(0.7F)
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(0.5F, 1.18F, 0.78F, 1.18F),
                    s(0.7F, 1.2F, 0.75F, 1.2F)))
            .m_232279_("body", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.5F, -10.0F, 0.0F, 0.0F),
                    r(0.7F, -10.0F, 0.0F, 0.0F)))
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.5F, 0.0F, 0.0F, -70.0F),
                    r(0.7F, 0.0F, 0.0F, -80.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.5F, 0.0F, 0.0F, 70.0F),
                    r(0.7F, 0.0F, 0.0F, 80.0F)))
            .m_232282_();

    /**
     * 0.3-unit loop in which legs (-45), body stretch (0.92/1.1/0.92) and body tilt (10) each use
     * two equal keys, so they stay fixed for the whole clip. Only the wings move, from ∓20 out to
     * ∓100 at 0.15 and back. That is one full flap per cycle, whose first and last keys match for
     * a seamless repeat.
     */
    public static final AnimationDefinition STOMP_AIR = AnimationDefinition.Builder.m_232275_(0.3F).m_232274_()
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, -20.0F),
                    r(0.15F, 0.0F, 0.0F, -100.0F),
                    r(0.3F, 0.0F, 0.0F, -20.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 20.0F),
                    r(0.15F, 0.0F, 0.0F, 100.0F),
                    r(0.3F, 0.0F, 0.0F, 20.0F)))
            .m_232279_("left_leg", rot(
                    r(0.0F, -45.0F, 0.0F, 0.0F),
                    r(0.3F, -45.0F, 0.0F, 0.0F)))
            .m_232279_("right_leg", rot(
                    r(0.0F, -45.0F, 0.0F, 0.0F),
                    r(0.3F, -45.0F, 0.0F, 0.0F)))
            .m_232279_("body", scale(
                    s(0.0F, 0.92F, 1.1F, 0.92F),
                    s(0.3F, 0.92F, 1.1F, 0.92F)))
            .m_232279_("body", rot(
                    r(0.0F, 10.0F, 0.0F, 0.0F),
                    r(0.3F, 10.0F, 0.0F, 0.0F)))
            .m_232282_();

    /**
     * 0.8-unit one-shot that starts at its hardest squash, 1.35/0.6/1.35. The y scale then
     * overshoots as a shrinking bounce: -0.4 from rest at 0, +0.12 at 0.3 (0.9/1.12/0.9), and
     * -0.05 at 0.45. It reaches rest at 0.6. Wings start at ∓90, pass ∓60 at 0.2 and close by 0.6,
     * so the last 0.2 of the clip is still.
     */
    public static final AnimationDefinition STOMP_LAND = AnimationDefinition.Builder.m_232275_(0.8F)
            .m_232279_("body", scale(
                    s(0.0F, 1.35F, 0.6F, 1.35F),
                    s(0.1F, 1.3F, 0.65F, 1.3F),
                    s(0.3F, 0.9F, 1.12F, 0.9F),
                    s(0.45F, 1.05F, 0.95F, 1.05F),
                    s(0.6F, 1.0F, 1.0F, 1.0F),
                    s(0.8F, 1.0F, 1.0F, 1.0F)))
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, -90.0F),
                    r(0.2F, 0.0F, 0.0F, -60.0F),
                    r(0.6F, 0.0F, 0.0F, 0.0F),
                    r(0.8F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 90.0F),
                    r(0.2F, 0.0F, 0.0F, 60.0F),
                    r(0.6F, 0.0F, 0.0F, 0.0F),
                    r(0.8F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    /**
     * 0.8-unit loop. Body lean (25), left leg (10) and tuft (-30) are held by equal key pairs. The
     * right leg scrapes: -40 at 0.2, 35 at 0.4, 0 at 0.6, then stays still until 0.8, leaving a
     * 0.2 pause before each repeat. The wings breathe between ∓35 and ∓45, peaking at 0.4.
     */
    public static final AnimationDefinition CHARGE_WINDUP = AnimationDefinition.Builder.m_232275_(0.8F).m_232274_()
            .m_232279_("body", rot(r(0.0F, 25.0F, 0.0F, 0.0F), r(0.8F, 25.0F, 0.0F, 0.0F)))
            .m_232279_("right_leg", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.2F, -40.0F, 0.0F, 0.0F),
                    r(0.4F, 35.0F, 0.0F, 0.0F),
                    r(0.6F, 0.0F, 0.0F, 0.0F),
                    r(0.8F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("left_leg", rot(r(0.0F, 10.0F, 0.0F, 0.0F), r(0.8F, 10.0F, 0.0F, 0.0F)))
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, -35.0F),
                    r(0.4F, 0.0F, 0.0F, -45.0F),
                    r(0.8F, 0.0F, 0.0F, -35.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 35.0F),
                    r(0.4F, 0.0F, 0.0F, 45.0F),
                    r(0.8F, 0.0F, 0.0F, 35.0F)))
            .m_232279_("tuft", rot(r(0.0F, -30.0F, 0.0F, 0.0F), r(0.8F, -30.0F, 0.0F, 0.0F)))
            .m_232282_();

    /**
     * 0.4-unit loop. The body lean rocks between 30 and 25, so it never leans less than
     * CHARGE_WINDUP's constant 25. Wings go from ∓20 to ∓80 at 0.2 and back, one flap per 0.4,
     * which is 2.5 flaps per unit of time. The tuft holds -40 throughout.
     */
    public static final AnimationDefinition CHARGING = AnimationDefinition.Builder.m_232275_(0.4F).m_232274_()
            .m_232279_("body", rot(
                    r(0.0F, 30.0F, 0.0F, 0.0F),
                    r(0.2F, 25.0F, 0.0F, 0.0F),
                    r(0.4F, 30.0F, 0.0F, 0.0F)))
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, -20.0F),
                    r(0.2F, 0.0F, 0.0F, -80.0F),
                    r(0.4F, 0.0F, 0.0F, -20.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 20.0F),
                    r(0.2F, 0.0F, 0.0F, 80.0F),
                    r(0.4F, 0.0F, 0.0F, 20.0F)))
            .m_232279_("tuft", rot(r(0.0F, -40.0F, 0.0F, 0.0F), r(0.4F, -40.0F, 0.0F, 0.0F)))
            .m_232282_();

    /**
     * 1.2-unit loop. Body x stays 10 while y and z take turns: (8, 0) at 0, (0, 12) at 0.3, (-8,
     * 0) at 0.6, (0, -12) at 0.9. Each 0.3 step is a quarter of a circular sway, and the last key
     * repeats the first. Wings (x 20), tuft (z 40) and splayed legs (z ∓8) are held constant by
     * equal key pairs.
     */
    public static final AnimationDefinition STUNNED = AnimationDefinition.Builder.m_232275_(1.2F).m_232274_()
            .m_232279_("body", rot(
                    r(0.0F, 10.0F, 8.0F, 0.0F),
                    r(0.3F, 10.0F, 0.0F, 12.0F),
                    r(0.6F, 10.0F, -8.0F, 0.0F),
                    r(0.9F, 10.0F, 0.0F, -12.0F),
                    r(1.2F, 10.0F, 8.0F, 0.0F)))
            .m_232279_("left_wing", rot(r(0.0F, 20.0F, 0.0F, 0.0F), r(1.2F, 20.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(r(0.0F, 20.0F, 0.0F, 0.0F), r(1.2F, 20.0F, 0.0F, 0.0F)))
            .m_232279_("tuft", rot(r(0.0F, 0.0F, 0.0F, 40.0F), r(1.2F, 0.0F, 0.0F, 40.0F)))
            .m_232279_("left_leg", rot(r(0.0F, 0.0F, 0.0F, -8.0F), r(1.2F, 0.0F, 0.0F, -8.0F)))
            .m_232279_("right_leg", rot(r(0.0F, 0.0F, 0.0F, 8.0F), r(1.2F, 0.0F, 0.0F, 8.0F)))
            .m_232282_();

    /**
     * 0.5-unit loop. The body rears to -20 at 0.2 while swelling to 1.05/1.1/1.05. Within 0.1 it
     * snaps to 18, a 38 swing, and shrinks to 0.95. The beak z holds 0 until 0.25, jabs to -0.8
     * exactly at the snap (0.3) and is back by 0.45. The wings rest at ∓30 rather than 0, open to
     * ∓60 on the rear and close to ∓10 on the snap.
     */
    public static final AnimationDefinition EGG_BARRAGE = AnimationDefinition.Builder.m_232275_(0.5F).m_232274_()
            .m_232279_("body", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.2F, -20.0F, 0.0F, 0.0F),
                    r(0.3F, 18.0F, 0.0F, 0.0F),
                    r(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(0.2F, 1.05F, 1.1F, 1.05F),
                    s(0.3F, 0.95F, 0.95F, 0.95F),
                    s(0.5F, 1.0F, 1.0F, 1.0F)))
            .m_232279_("beak", pos(
                    p(0.0F, 0.0F, 0.0F, 0.0F),
                    p(0.25F, 0.0F, 0.0F, 0.0F),
                    p(0.3F, 0.0F, 0.0F, -0.8F),
                    p(0.45F, 0.0F, 0.0F, 0.0F),
                    p(0.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, -30.0F),
                    r(0.2F, 0.0F, 0.0F, -60.0F),
                    r(0.3F, 0.0F, 0.0F, -10.0F),
                    r(0.5F, 0.0F, 0.0F, -30.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 30.0F),
                    r(0.2F, 0.0F, 0.0F, 60.0F),
                    r(0.3F, 0.0F, 0.0F, 10.0F),
                    r(0.5F, 0.0F, 0.0F, 30.0F)))
            .m_232282_();

    /**
     * Two-unit one-shot with two body rot channels. The smooth one changes only x, holding -25
     * from 0.3 to 1.6. The linear one changes only y, shaking ±6 every 0.1 from 0.4 to 1.4 and
     * fading from 6 at 1.4 to 0 at 1.6, so the two never set the same axis. The ∓110/∓100 wing
     * pose recurs in INTRO and SHADOW_INTRO, and every channel is at rest at 0 and at 2.0.
     */
    public static final AnimationDefinition ROAR = AnimationDefinition.Builder.m_232275_(2.0F)
            .m_232279_("body", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.3F, -25.0F, 0.0F, 0.0F),
                    r(1.6F, -25.0F, 0.0F, 0.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("body", rot(
                    rl(0.0F, 0.0F, 0.0F, 0.0F),
                    rl(0.3F, 0.0F, 0.0F, 0.0F),
                    rl(0.4F, 0.0F, 6.0F, 0.0F),
                    rl(0.5F, 0.0F, -6.0F, 0.0F),
                    rl(0.6F, 0.0F, 6.0F, 0.0F),
                    rl(0.7F, 0.0F, -6.0F, 0.0F),
                    rl(0.8F, 0.0F, 6.0F, 0.0F),
                    rl(0.9F, 0.0F, -6.0F, 0.0F),
                    rl(1.0F, 0.0F, 6.0F, 0.0F),
                    rl(1.1F, 0.0F, -6.0F, 0.0F),
                    rl(1.2F, 0.0F, 6.0F, 0.0F),
                    rl(1.3F, 0.0F, -6.0F, 0.0F),
                    rl(1.4F, 0.0F, 6.0F, 0.0F),
                    rl(1.6F, 0.0F, 0.0F, 0.0F),
                    rl(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(0.3F, 1.18F, 1.18F, 1.18F),
                    s(1.6F, 1.15F, 1.15F, 1.15F),
                    s(2.0F, 1.0F, 1.0F, 1.0F)))
            .m_232279_("beak", pos(
                    p(0.0F, 0.0F, 0.0F, 0.0F),
                    p(0.3F, 0.0F, 0.0F, -0.6F),
                    p(1.6F, 0.0F, 0.0F, -0.6F),
                    p(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("tuft", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.3F, -40.0F, 0.0F, 0.0F),
                    r(1.6F, -40.0F, 0.0F, 0.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("tuft", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(0.3F, 1.0F, 1.6F, 1.6F),
                    s(1.6F, 1.0F, 1.6F, 1.6F),
                    s(2.0F, 1.0F, 1.0F, 1.0F)))
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.3F, 0.0F, 0.0F, -110.0F),
                    r(1.0F, 0.0F, 0.0F, -100.0F),
                    r(1.6F, 0.0F, 0.0F, -110.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.3F, 0.0F, 0.0F, 110.0F),
                    r(1.0F, 0.0F, 0.0F, 100.0F),
                    r(1.6F, 0.0F, 0.0F, 110.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    /**
     * Intro cinematic (4s, non-looping).
     * - "base" grows from a tiny size in bursts, wobbles on the y axis and
     *   briefly lifts before settling.
     * - "body" and the wings strike a pose at 3.0-3.8s, then return to neutral
     *   at 4.0s so the clip ends on IDLE's starting frame.
     */
    public static final AnimationDefinition INTRO = AnimationDefinition.Builder.m_232275_(4.0F)
            // base scale: tiny until 1.6s, grows in overshooting steps, settles at 1.0 by 3.05s
            .m_232279_("base", scale(
                    sl(0.0F, 0.12F, 0.12F, 0.12F),
                    sl(1.6F, 0.12F, 0.12F, 0.12F), // hold tiny
                    sl(1.9F, 0.45F, 0.45F, 0.45F),
                    sl(2.05F, 0.38F, 0.38F, 0.38F),
                    sl(2.35F, 0.75F, 0.75F, 0.75F),
                    sl(2.50F, 0.68F, 0.68F, 0.68F),
                    sl(2.85F, 1.08F, 1.08F, 1.08F), // brief overshoot
                    sl(3.05F, 1.0F, 1.0F, 1.0F), // settle
                    sl(4.0F, 1.0F, 1.0F, 1.0F)))
            // base y rotation: wobble one way and back, then stay at 0
            .m_232279_("base", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.5F, 0.0F, 25.0F, 0.0F),
                    r(1.0F, 0.0F, -25.0F, 0.0F), // counter-spin
                    r(1.4F, 0.0F, 0.0F, 0.0F), // re-align
                    r(4.0F, 0.0F, 0.0F, 0.0F))) // stable for IDLE loop
            // base y position: short lift between 1.0s and 1.4s
            .m_232279_("base", pos(
                    pl(0.0F, 0.0F, 0.0F, 0.0F),
                    pl(1.0F, 0.0F, 0.0F, 0.0F),
                    pl(1.2F, 0.0F, 2.0F, 0.0F),
                    pl(1.4F, 0.0F, 0.0F, 0.0F),
                    pl(4.0F, 0.0F, 0.0F, 0.0F)))
            // body pose: tilts at 3.3-3.8s, then back to neutral
            .m_232279_("body", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(3.0F, 0.0F, 0.0F, 0.0F),
                    r(3.3F, -20.0F, 0.0F, 0.0F),
                    r(3.8F, -20.0F, 0.0F, 0.0F), // hold
                    r(4.0F, 0.0F, 0.0F, 0.0F)))  // settle to neutral → IDLE pose
            // wings: closed until 3.0s, raised at 3.3-3.8s, back to rest at 4.0s
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(3.0F, 0.0F, 0.0F, 0.0F),
                    r(3.3F, 0.0F, 0.0F, -110.0F),
                    r(3.8F, 0.0F, 0.0F, -100.0F),
                    r(4.0F, 0.0F, 0.0F, 0.0F))) // settle to IDLE's wing start
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(3.0F, 0.0F, 0.0F, 0.0F),
                    r(3.3F, 0.0F, 0.0F, 110.0F),
                    r(3.8F, 0.0F, 0.0F, 100.0F),
                    r(4.0F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    // ═══════════════════════════ DEATH ══════════
    /** Slow 2s final collapse. The giant chicken falls over like an oak. */
    public static final AnimationDefinition DEATH = AnimationDefinition.Builder.m_232275_(2.0F)
            // base: rise while rolling over (linear, cinematic)
            .m_232279_("base", pos(
                    pl(0.0F, 0.0F, 0.0F, 0.0F),
                    pl(0.3F, 0.0F, 0.0F, 0.0F),
                    pl(0.6F, 0.0F, 8.0F, 0.0F),
                    pl(0.85F, 0.0F, 12.0F, 0.0F),
                    pl(2.0F, 0.0F, 12.0F, 0.0F)))
            .m_232279_("base", rot(
                    rl(0.0F, 0.0F, 0.0F, 0.0F),
                    rl(0.3F, 0.0F, 0.0F, 0.0F),
                    rl(0.85F, 0.0F, 0.0F, 180.0F), // FLIP belly up
                    rl(2.0F, 0.0F, 0.0F, 180.0F)))
            // body: brief squash at the start
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(0.2F, 1.1F, 0.85F, 1.1F),
                    s(0.35F, 1.0F, 1.0F, 1.0F),
                    s(2.0F, 1.0F, 1.0F, 1.0F)))
            // wings spread out and stay there
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.5F, 0.0F, 0.0F, -60.0F),
                    r(0.9F, 0.0F, 0.0F, -90.0F),
                    r(2.0F, 0.0F, 0.0F, -90.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.5F, 0.0F, 0.0F, 60.0F),
                    r(0.9F, 0.0F, 0.0F, 90.0F),
                    r(2.0F, 0.0F, 0.0F, 90.0F)))
            // legs twitch then go still
            .m_232279_("left_leg", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.9F, 0.0F, 0.0F, 0.0F),
                    r(1.1F, 25.0F, 0.0F, 0.0F),
                    r(1.3F, -15.0F, 0.0F, 0.0F),
                    r(1.5F, 20.0F, 0.0F, 0.0F),
                    r(1.7F, 0.0F, 0.0F, 0.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_leg", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(1.0F, 0.0F, 0.0F, 0.0F),
                    r(1.2F, -25.0F, 0.0F, 0.0F),
                    r(1.4F, 15.0F, 0.0F, 0.0F),
                    r(1.6F, -20.0F, 0.0F, 0.0F),
                    r(1.8F, 0.0F, 0.0F, 0.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    // ═══════════════════════════ SHADOW PHASE ══════════════════════
    /** Shadow intro (4s): rise from below to ground level, then strike a pose. */
    public static final AnimationDefinition SHADOW_INTRO = AnimationDefinition.Builder.m_232275_(4.0F)
            // base rises from y=-13 to ground, slight overshoot at 2.6s
            .m_232279_("base", pos(
                    pl(0.0F, 0.0F, -13.0F, 0.0F),
                    pl(1.0F, 0.0F, -13.0F, 0.0F),
                    pl(2.4F, 0.0F, -1.0F, 0.0F),
                    pl(2.6F, 0.0F, 0.6F, 0.0F),
                    pl(2.8F, 0.0F, 0.0F, 0.0F),
                    pl(4.0F, 0.0F, 0.0F, 0.0F)))
            // base wobbles side to side while rising, then levels out
            .m_232279_("base", rot(
                    rl(0.0F, 0.0F, 0.0F, 0.0F),
                    rl(1.0F, 0.0F, 0.0F, 0.0F),
                    rl(1.2F, 0.0F, 0.0F, 3.0F), rl(1.4F, 0.0F, 0.0F, -3.0F),
                    rl(1.6F, 0.0F, 0.0F, 3.0F), rl(1.8F, 0.0F, 0.0F, -3.0F),
                    rl(2.0F, 0.0F, 0.0F, 3.0F), rl(2.2F, 0.0F, 0.0F, -3.0F),
                    rl(2.4F, 0.0F, 0.0F, 0.0F),
                    rl(4.0F, 0.0F, 0.0F, 0.0F)))
            // body stretched tall while rising, then back to normal
            .m_232279_("body", scale(
                    s(0.0F, 0.9F, 1.15F, 0.9F),
                    s(2.0F, 0.9F, 1.15F, 0.9F),
                    s(2.8F, 1.0F, 1.0F, 1.0F),
                    s(4.0F, 1.0F, 1.0F, 1.0F)))
            .m_232279_("body", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(2.8F, 0.0F, 0.0F, 0.0F),
                    r(3.0F, -25.0F, 0.0F, 0.0F),
                    r(3.7F, -25.0F, 0.0F, 0.0F),
                    r(4.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(2.8F, 0.0F, 0.0F, 0.0F),
                    r(3.0F, 0.0F, 0.0F, -110.0F),
                    r(3.7F, 0.0F, 0.0F, -100.0F),
                    r(4.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(2.8F, 0.0F, 0.0F, 0.0F),
                    r(3.0F, 0.0F, 0.0F, 110.0F),
                    r(3.7F, 0.0F, 0.0F, 100.0F),
                    r(4.0F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    /** Shadow sink (1s): squash, descend and half-turn. */
    public static final AnimationDefinition SHADOW_SINK = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(0.3F, 1.2F, 0.8F, 1.2F),
                    s(1.0F, 1.3F, 0.5F, 1.3F)))
            .m_232279_("base", pos(
                    pl(0.0F, 0.0F, 0.0F, 0.0F),
                    pl(0.3F, 0.0F, 0.0F, 0.0F),
                    pl(1.0F, 0.0F, -12.0F, 0.0F))) // descends from 0 to -12
            .m_232279_("base", rot(
                    rl(0.0F, 0.0F, 0.0F, 0.0F),
                    rl(0.3F, 0.0F, 0.0F, 0.0F),
                    rl(1.0F, 0.0F, 180.0F, 0.0F))) // half turn around y
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.3F, 0.0F, 0.0F, -60.0F),
                    r(1.0F, 0.0F, 0.0F, -20.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.3F, 0.0F, 0.0F, 60.0F),
                    r(1.0F, 0.0F, 0.0F, 20.0F)))
            .m_232282_();

    /** Shadow emerge (1.2s): surge up from below, stretch, flare wings and settle. */
    public static final AnimationDefinition SHADOW_EMERGE = AnimationDefinition.Builder.m_232275_(1.2F)
            // base rises from y=-12 → 0 with a short overshoot
            .m_232279_("base", pos(
                    pl(0.0F, 0.0F, -12.0F, 0.0F),  // start underground
                    pl(0.2F, 0.0F, 2.0F, 0.0F),    // surge above ground
                    pl(0.35F, 0.0F, 0.0F, 0.0F),   // settle at ground level
                    pl(1.2F, 0.0F, 0.0F, 0.0F)))
            // body tilted back, then straightens
            .m_232279_("body", rot(
                    r(0.0F, -30.0F, 0.0F, 0.0F),
                    r(0.2F, -35.0F, 0.0F, 0.0F),
                    r(0.5F, 0.0F, 0.0F, 0.0F),
                    r(1.2F, 0.0F, 0.0F, 0.0F)))
            // stretch → squash → normal emerge effect
            .m_232279_("body", scale(
                    s(0.0F, 0.8F, 1.3F, 0.8F),     // stretched tall
                    s(0.2F, 0.85F, 1.25F, 0.85F),
                    s(0.4F, 1.15F, 0.85F, 1.15F),  // squash
                    s(0.7F, 1.0F, 1.0F, 1.0F),     // settle
                    s(1.2F, 1.0F, 1.0F, 1.0F)))
            // wings flared outward on emerge then settle
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, -120.0F),
                    r(0.2F, 0.0F, 0.0F, -120.0F),
                    r(0.5F, 0.0F, 0.0F, -90.0F),
                    r(1.0F, 0.0F, 0.0F, 0.0F),
                    r(1.2F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 120.0F),
                    r(0.2F, 0.0F, 0.0F, 120.0F),
                    r(0.5F, 0.0F, 0.0F, 90.0F),
                    r(1.0F, 0.0F, 0.0F, 0.0F),
                    r(1.2F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    /** Feather shotgun: body swells, wings flare outward then snap forward, fast 0.6s volley. */
    public static final AnimationDefinition FEATHER_VOLLEY = AnimationDefinition.Builder.m_232275_(0.6F).m_232274_()
            .m_232279_("body", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.3F, -15.0F, 0.0F, 0.0F),
                    r(0.5F, 20.0F, 0.0F, 0.0F),
                    r(0.6F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(0.3F, 1.08F, 1.08F, 1.08F),
                    s(0.5F, 0.97F, 0.97F, 0.97F),
                    s(0.6F, 1.0F, 1.0F, 1.0F)))
            // wings flared out sideways then snap forward to launch feathers
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, -20.0F),
                    r(0.3F, 0.0F, 30.0F, -110.0F),
                    r(0.5F, 0.0F, -50.0F, -40.0F),
                    r(0.6F, 0.0F, 0.0F, -20.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 20.0F),
                    r(0.3F, 0.0F, -30.0F, 110.0F),
                    r(0.5F, 0.0F, 50.0F, 40.0F),
                    r(0.6F, 0.0F, 0.0F, 20.0F)))
            .m_232279_("tuft", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.3F, -30.0F, 0.0F, 0.0F),
                    r(0.5F, 20.0F, 0.0F, 0.0F),
                    r(0.6F, 0.0F, 0.0F, 0.0F)))
            .m_232282_();

    // ══════════════════════════════ BROOD (Invocar Pollitos) ════════════
    /**
     * Summon cinematic, 2s.
     * - Body spins a full turn on y during 0-1.3s while base lifts.
     * - Wings spread wide early and hold until 1.3s.
     * - Drop back to ground at 1.4s with a body squash, then settle.
     */
    public static final AnimationDefinition BROOD = AnimationDefinition.Builder.m_232275_(2.0F)
            // base: lift, then drop back to ground at 1.4
            .m_232279_("base", pos(
                    pl(0.0F, 0.0F, 0.0F, 0.0F),
                    pl(0.6F, 0.0F, 2.0F, 0.0F),
                    pl(1.3F, 0.0F, 2.3F, 0.0F),
                    pl(1.4F, 0.0F, 0.0F, 0.0F),   // settle to ground
                    pl(2.0F, 0.0F, 0.0F, 0.0F)))
            // body y spin 0-1.3s = 360°
            .m_232279_("body", rot(
                    rl(0.0F, 0.0F, 0.0F, 0.0F),
                    rl(1.3F, 0.0F, 360.0F, 0.0F),
                    rl(2.0F, 0.0F, 360.0F, 0.0F)))
            // body: squash on landing
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(1.3F, 1.0F, 1.0F, 1.0F),
                    s(1.45F, 1.3F, 0.7F, 1.3F),   // squash at impact
                    s(1.8F, 1.0F, 1.0F, 1.0F),
                    s(2.0F, 1.0F, 1.0F, 1.0F)))
            // wings spread WIDE early, then fold back after landing
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.4F, 0.0F, 0.0F, -120.0F),  // spread wide early
                    r(1.3F, 0.0F, 0.0F, -120.0F),
                    r(1.45F, 0.0F, 0.0F, -60.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.4F, 0.0F, 0.0F, 120.0F),
                    r(1.3F, 0.0F, 0.0F, 120.0F),
                    r(1.45F, 0.0F, 0.0F, 60.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            // legs: tucked while lifted, straightened on landing
            .m_232279_("left_leg", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.6F, -20.0F, 0.0F, 0.0F),   // tucking up
                    r(1.3F, -20.0F, 0.0F, 0.0F),
                    r(1.45F, 0.0F, 0.0F, 0.0F),    // extend to impact
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_leg", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.6F, -20.0F, 0.0F, 0.0F),
                    r(1.3F, -20.0F, 0.0F, 0.0F),
                    r(1.45F, 0.0F, 0.0F, 0.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            // tuft: fluffed up until landing
            .m_232279_("tuft", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(0.4F, 1.0F, 1.8F, 1.8F),
                    s(1.3F, 1.0F, 1.8F, 1.8F),
                    s(2.0F, 1.0F, 1.0F, 1.0F)))
            .m_232282_();

    // ══════════════════════════════ LIGHT PHASE ═══════════════════
    /** Light intro (4s): descend from high above flapping, land with a squash, then strike a pose. */
    public static final AnimationDefinition LIGHT_INTRO = AnimationDefinition.Builder.m_232275_(4.0F)
            .m_232279_("base", pos(
                    pl(0.0F, 0.0F, 40.0F, 0.0F),  // start high above
                    pl(1.6F, 0.0F, 12.0F, 0.0F),  // descent
                    pl(2.4F, 0.0F, 3.0F, 0.0F),
                    pl(2.6F, 0.0F, 0.0F, 0.0F),   // settle
                    pl(4.0F, 0.0F, 0.0F, 0.0F)))
            // wings flap during descent, fold on landing, raise for the pose
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, -40.0F),
                    r(0.4F, 0.0F, 0.0F, -90.0F),
                    r(0.8F, 0.0F, 0.0F, -40.0F),
                    r(1.2F, 0.0F, 0.0F, -90.0F),
                    r(1.6F, 0.0F, 0.0F, -40.0F),
                    r(2.0F, 0.0F, 0.0F, -90.0F),
                    r(2.4F, 0.0F, 0.0F, -40.0F),
                    r(2.6F, 0.0F, 0.0F, -10.0F),
                    r(3.1F, 0.0F, 0.0F, 0.0F),
                    r(3.3F, 0.0F, 0.0F, -120.0F),
                    r(3.8F, 0.0F, 0.0F, -110.0F),
                    r(4.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 40.0F),
                    r(0.4F, 0.0F, 0.0F, 90.0F),
                    r(0.8F, 0.0F, 0.0F, 40.0F),
                    r(1.2F, 0.0F, 0.0F, 90.0F),
                    r(1.6F, 0.0F, 0.0F, 40.0F),
                    r(2.0F, 0.0F, 0.0F, 90.0F),
                    r(2.4F, 0.0F, 0.0F, 40.0F),
                    r(2.6F, 0.0F, 0.0F, 10.0F),
                    r(3.1F, 0.0F, 0.0F, 0.0F),
                    r(3.3F, 0.0F, 0.0F, 120.0F),
                    r(3.8F, 0.0F, 0.0F, 110.0F),
                    r(4.0F, 0.0F, 0.0F, 0.0F)))
            // legs tucked during descent, straightened at landing (2.6), then IDLE
            .m_232279_("left_leg", rot(
                    r(0.0F, -30.0F, 0.0F, 0.0F),
                    r(2.4F, -30.0F, 0.0F, 0.0F),
                    r(2.6F, 0.0F, 0.0F, 0.0F),
                    r(4.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_leg", rot(
                    r(0.0F, -30.0F, 0.0F, 0.0F),
                    r(2.4F, -30.0F, 0.0F, 0.0F),
                    r(2.6F, 0.0F, 0.0F, 0.0F),
                    r(4.0F, 0.0F, 0.0F, 0.0F)))
            // body: squash at landing (2.7) → stretch → settle to IDLE
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(2.6F, 1.0F, 1.0F, 1.0F),
                    s(2.7F, 1.3F, 0.7F, 1.3F),     // hard landing squash
                    s(2.95F, 0.92F, 1.1F, 0.92F),  // stretch
                    s(3.15F, 1.0F, 1.0F, 1.0F),    // settle
                    s(4.0F, 1.0F, 1.0F, 1.0F)))
            .m_232279_("body", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(3.1F, 0.0F, 0.0F, 0.0F),
                    r(3.3F, -25.0F, 0.0F, 0.0F),   // tilt back
                    r(3.8F, -25.0F, 0.0F, 0.0F),
                    r(4.0F, 0.0F, 0.0F, 0.0F)))    // back to straight (IDLE frame 0)
            .m_232282_();

    // ══════════════════════════ BEAM PHASE ════════════════════════
    // Chicken raises its wings and fires a beam
    // ══════════════════════════════════════════════════════════════════════════

    /**
     * Beam charge (1.5s, non-loop).
     * Phase 1 (0→0.6): body tilts back, wings rise overhead
     * Phase 2 (0.6→1.3): wings flutter overhead
     * Phase 3 (1.3→1.5): wings hold, body and beak hold their pose
     */
    public static final AnimationDefinition BEAM_CHARGE = AnimationDefinition.Builder.m_232275_(1.5F)
            // body: tilt back and hold
            .m_232279_("body", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.6F, -20.0F, 0.0F, 0.0F),
                    r(1.5F, -22.0F, 0.0F, 0.0F)))
            // body scale: swell big for heroic pose
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(1.2F, 1.10F, 1.10F, 1.10F),
                    s(1.5F, 1.12F, 1.12F, 1.12F)))  // hold big
            // beak: shift and hold
            .m_232279_("beak", pos(
                    p(0.0F, 0.0F, 0.0F, 0.0F),
                    p(1.0F, 0.0F, 0.0F, 0.6F),
                    p(1.5F, 0.0F, 0.0F, 0.6F)))    // hold for final frame
            // left wing: raise overhead and flutter
            .m_232279_("left_wing", rot(
                    rl(0.0F, 0.0F, 0.0F, 0.0F),
                    rl(0.5F, 0.0F, 0.0F, -100.0F),  // RAISE overhead
                    rl(0.6F, 0.0F, 0.0F, -95.0F),   // flap overhead
                    rl(0.7F, 0.0F, 0.0F, -103.0F),  // flap
                    rl(0.8F, 0.0F, 0.0F, -95.0F),
                    rl(0.9F, 0.0F, 0.0F, -103.0F),
                    rl(1.0F, 0.0F, 0.0F, -95.0F),
                    rl(1.1F, 0.0F, 0.0F, -103.0F),
                    rl(1.2F, 0.0F, 0.0F, -95.0F),
                    rl(1.3F, 0.0F, 0.0F, -103.0F),
                    rl(1.5F, 0.0F, 0.0F, -100.0F)))  // hold overhead
            // right wing: mirror of left
            .m_232279_("right_wing", rot(
                    rl(0.0F, 0.0F, 0.0F, 0.0F),
                    rl(0.5F, 0.0F, 0.0F, 100.0F),   // RAISE overhead
                    rl(0.6F, 0.0F, 0.0F, 95.0F),
                    rl(0.7F, 0.0F, 0.0F, 103.0F),
                    rl(0.8F, 0.0F, 0.0F, 95.0F),
                    rl(0.9F, 0.0F, 0.0F, 103.0F),
                    rl(1.0F, 0.0F, 0.0F, 95.0F),
                    rl(1.1F, 0.0F, 0.0F, 103.0F),
                    rl(1.2F, 0.0F, 0.0F, 95.0F),
                    rl(1.3F, 0.0F, 0.0F, 103.0F),
                    rl(1.5F, 0.0F, 0.0F, 100.0F)))
            // tuft: erect during charge
            .m_232279_("tuft", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(1.0F, 1.0F, 1.7F, 1.7F),
                    s(1.5F, 1.0F, 1.7F, 1.7F)))
            .m_232282_();

    /**
     * Beam fire (0.4s, loop).
     *   1. Body shakes slightly while holding a forward tilt
     *   2. Wings flap in small strokes
     *   3. Beak and legs hold a fixed pose
     */
    public static final AnimationDefinition BEAM_FIRE = AnimationDefinition.Builder.m_232275_(0.4F).m_232274_()
            // body: forward tilt + small side-to-side shake
            .m_232279_("body", rot(
                    rl(0.0F, 10.0F, 2.0F, 0.0F),    // base aim + tiny shake
                    rl(0.1F, 11.0F, -2.0F, 0.0F),   // shake back
                    rl(0.2F, 10.0F, 2.0F, 0.0F),    // shake forward
                    rl(0.3F, 11.0F, -2.0F, 0.0F),   // shake back
                    rl(0.4F, 10.0F, 2.0F, 0.0F)))   // loop back to base
            // body scale: held slightly enlarged
            .m_232279_("body", scale(
                    s(0.0F, 1.05F, 1.05F, 1.05F),
                    s(0.4F, 1.05F, 1.05F, 1.05F)))
            // beak: held in place
            .m_232279_("beak", pos(
                    p(0.0F, 0.0F, 0.0F, -1.0F),
                    p(0.4F, 0.0F, 0.0F, -1.0F)))
            // left wing: small flap
            .m_232279_("left_wing", rot(
                    rl(0.0F, 0.0F, 0.0F, -80.0F),   // up
                    rl(0.1F, 0.0F, 0.0F, -86.0F),   // down
                    rl(0.2F, 0.0F, 0.0F, -80.0F),   // up
                    rl(0.3F, 0.0F, 0.0F, -86.0F),   // down
                    rl(0.4F, 0.0F, 0.0F, -80.0F)))  // loop
            // right wing: mirror flap
            .m_232279_("right_wing", rot(
                    rl(0.0F, 0.0F, 0.0F, 80.0F),    // up
                    rl(0.1F, 0.0F, 0.0F, 86.0F),    // down
                    rl(0.2F, 0.0F, 0.0F, 80.0F),    // up
                    rl(0.3F, 0.0F, 0.0F, 86.0F),    // down
                    rl(0.4F, 0.0F, 0.0F, 80.0F)))   // loop
            // legs: braced stance
            .m_232279_("left_leg", rot(
                    r(0.0F, -12.0F, 0.0F, 0.0F),
                    r(0.4F, -12.0F, 0.0F, 0.0F)))
            .m_232279_("right_leg", rot(
                    r(0.0F, 12.0F, 0.0F, 0.0F),
                    r(0.4F, 12.0F, 0.0F, 0.0F)))
            .m_232282_();

    // ══════════════════════════ ORB PHASE ═════════════════════════
    /** Judgment (2s): rise with body tilted back and wings raised, then drop with a squash. */
    public static final AnimationDefinition JUDGMENT = AnimationDefinition.Builder.m_232275_(2.0F)
            // base: lift, hold, then drop back
            .m_232279_("base", pos(
                    pl(0.0F, 0.0F, 0.0F, 0.0F),
                    pl(0.4F, 0.0F, 3.0F, 0.0F),
                    pl(1.1F, 0.0F, 3.5F, 0.0F),
                    pl(1.25F, 0.0F, 0.0F, 0.0F),  // drop
                    pl(2.0F, 0.0F, 0.0F, 0.0F)))
            // body x-tilt: lean back, hold, then snap forward
            .m_232279_("body", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.4F, -35.0F, 0.0F, 0.0F),
                    r(1.1F, -38.0F, 0.0F, 0.0F),   // hold
                    r(1.25F, 15.0F, 0.0F, 0.0F),   // snap forward
                    r(1.6F, 0.0F, 0.0F, 0.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            // wings raise high, hold, then come down
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.4F, 0.0F, 0.0F, -160.0F),  // flare up dramatic
                    r(1.1F, 0.0F, 0.0F, -165.0F),  // hold
                    r(1.25F, 0.0F, 0.0F, -50.0F),
                    r(1.8F, 0.0F, 0.0F, 0.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.4F, 0.0F, 0.0F, 160.0F),
                    r(1.1F, 0.0F, 0.0F, 165.0F),
                    r(1.25F, 0.0F, 0.0F, 50.0F),
                    r(1.8F, 0.0F, 0.0F, 0.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            // legs tucked while lifted, straightened on the drop
            .m_232279_("left_leg", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.4F, -25.0F, 0.0F, 0.0F),
                    r(1.1F, -25.0F, 0.0F, 0.0F),
                    r(1.25F, 0.0F, 0.0F, 0.0F),  // straighten
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_leg", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.4F, -25.0F, 0.0F, 0.0F),
                    r(1.1F, -25.0F, 0.0F, 0.0F),
                    r(1.25F, 0.0F, 0.0F, 0.0F),
                    r(2.0F, 0.0F, 0.0F, 0.0F)))
            // body scale: squash on the drop
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(1.2F, 1.0F, 1.0F, 1.0F),
                    s(1.3F, 1.25F, 0.75F, 1.25F),  // SLAM squash
                    s(1.6F, 1.0F, 1.0F, 1.0F),
                    s(2.0F, 1.0F, 1.0F, 1.0F)))
            .m_232282_();

    /** Orb Summon: body spins and swells, wings rise, tuft flares. */
    public static final AnimationDefinition ORB_SUMMON = AnimationDefinition.Builder.m_232275_(1.5F)
            // body spins a full turn during summon
            .m_232279_("body", rot(
                    rl(0.0F, 0.0F, 0.0F, 0.0F),
                    rl(1.0F, 0.0F, 360.0F, 0.0F),
                    rl(1.5F, 0.0F, 360.0F, 0.0F)))
            .m_232279_("body", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(0.8F, 1.1F, 1.1F, 1.1F),
                    s(1.0F, 1.15F, 1.15F, 1.15F),  // big at climax
                    s(1.5F, 1.0F, 1.0F, 1.0F)))
            // wings raised high until the climax, then lowered
            .m_232279_("left_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.3F, 0.0F, 0.0F, -100.0F),
                    r(1.0F, 0.0F, 0.0F, -110.0F),
                    r(1.5F, 0.0F, 0.0F, 0.0F)))
            .m_232279_("right_wing", rot(
                    r(0.0F, 0.0F, 0.0F, 0.0F),
                    r(0.3F, 0.0F, 0.0F, 100.0F),
                    r(1.0F, 0.0F, 0.0F, 110.0F),
                    r(1.5F, 0.0F, 0.0F, 0.0F)))
            // tuft flares during summon
            .m_232279_("tuft", scale(
                    s(0.0F, 1.0F, 1.0F, 1.0F),
                    s(0.5F, 1.0F, 2.0F, 2.0F),
                    s(1.0F, 1.0F, 2.0F, 2.0F),
                    s(1.5F, 1.0F, 1.0F, 1.0F)))
            .m_232282_();
}
