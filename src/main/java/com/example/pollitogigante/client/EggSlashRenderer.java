package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.EggSlashEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

/**
 * Renders the egg slash as a layered CRESCENT sweep: an arc strip of 28 facets
 * spanning ±75° from the facing direction. Each facet carries its own gradient
 * (yolk leading edge → red → green tail) and fades out toward the tips. Fainter
 * stacked crescents sit behind the main one as a glow, and a yolk blade sits on
 * the rim. Everything opens with the age-driven ease-out. Quads are built by
 * hand, untextured.
 */
public class EggSlashRenderer extends EntityRenderer<EggSlashEntity> {

    private static final int SEGMENTS = 28;
    private static final float HALF_ANGLE = 75.0f; // degrees each side of center
    private static final float[] YOLK = {1.00f, 0.93f, 0.55f};
    private static final float[] RED = {0.95f, 0.16f, 0.12f};
    private static final float[] GREEN = {0.25f, 0.95f, 0.35f};

    public EggSlashRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.0f;
    }

    /** Distance-only culling so the wide sweep isn't cut by the small hitbox. */
    @Override
    public boolean m_5523_(EggSlashEntity entity, Frustum frustum, double camX, double camY, double camZ) {
        // The limit is written as 96 squared (9216), so it only works if the left side is a
        // squared distance. To change the range, square the new value.
        return entity.m_20275_(camX, camY, camZ) < 96.0 * 96.0;
    }

    @Override
    public void m_7392_(EggSlashEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Adds the partial tick so the opening, fade and pulse move smoothly between ticks instead
        // of stepping once per tick.
        float age = entity.f_19797_ + partialTick;
        // With a 14-tick life the fade starts at age 9. At age 11.5, fade = (14 - 11.5) / 5 =
        // 0.5, and it is clamped to 0 at age 14 and beyond.
        float life = EggSlashEntity.MAX_AGE;
        float open = EggSlashEntity.openAmount(age);
        // Solid for most of its life, then fades over the last 5 ticks.
        float fade = age < life - 5.0f ? 1.0f : Mth.m_14036_((life - age) / 5.0f, 0.0f, 1.0f);
        // Gentle energy pulse.
        float pulse = 0.85f + 0.15f * Mth.m_14031_(age * 2.7f);
        // The radius grows from 1.045 when open = 0 to 1.9 when open = 1.
        float radius = EggSlashEntity.RADIUS * (0.55f + 0.45f * open);

        // This push is matched by the pop below. The super call comes after the pop so it sees the
        // untransformed stack.
        poseStack.m_85836_();
        // Orient to the interpolated yaw and pitch, then spin around the local X axis.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(
                Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()) - 90.0f));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(
                Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_())));
        // The spin adds 2 degrees per tick on top of the entity's own roll.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.getRoll() + age * 2.0f));

        VertexConsumer vc = buffer.m_6299_(RenderType.m_110502_());
        Matrix4f mat = poseStack.m_85850_().m_252922_();

        // Faint glow stacked BEHIND the main crescent: each layer further back
        // along local -X, slightly smaller and dimmer.
        for (int g = 3; g >= 1; g--) {
            // Layers are emitted farthest first (g = 3). At open = 1 the offsets back are 1.26,
            // 0.84 and 0.42, and the radii are 0.79r, 0.86r and 0.93r.
            float back = g * 0.42f * (0.4f + 0.6f * open);
            // Glow alpha is 0.107, 0.16 and 0.32 for g = 3, 2, 1, each times fade * pulse.
            float gAlpha = fade * pulse * 0.32f / g;
            crescent(vc, mat, -back, radius * (1.0f - 0.07f * g), gAlpha, 0.0f);
        }
        // Main body: translucent yolk→red→green, alpha shaped per span.
        crescent(vc, mat, 0.0f, radius, fade * pulse, 0.0f);
        // Yolk blade along the rim.
        blade(vc, mat, radius, fade * pulse);
        // Second, thinner white-edged line just ahead of the rim so the leading
        // edge reads as a two-line stroke.
        crescent(vc, mat, 0.06f, radius * 0.98f, fade * 0.8f, 0.55f);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * One crescent arc, facet by facet. {@code thinCore} narrows the band and
     * switches the leading edge to a near-white color.
     */
    private void crescent(VertexConsumer vc, Matrix4f mat,
                          float offsetX, float r, float alpha, float thinCore) {
        // Layers that are faded to nothing emit no vertices at all.
        if (alpha <= 0.01f) return;
        // Width is 0.45r for the plain band. With thinCore 0.55 it is 0.45 * 0.45 = 0.2025r.
        float width = r * 0.45f * (1.0f - thinCore);
        for (int i = 0; i < SEGMENTS; i++) {
            // i / SEGMENTS maps to -75..75 degrees, then to radians (pi / 180). Each facet spans
            // 150 / 28, about 5.36 degrees. Facet i's a1 equals facet i+1's a0, so neighbouring
            // facets share their edges.
            float a0 = Mth.m_14179_(i / (float) SEGMENTS, -HALF_ANGLE, HALF_ANGLE) * 0.017453292f;
            float a1 = Mth.m_14179_((i + 1) / (float) SEGMENTS, -HALF_ANGLE, HALF_ANGLE) * 0.017453292f;
            // Per-facet tip fade so the ends dissolve instead of cutting off.
            float t0 = tipFade(a0);
            float t1 = tipFade(a1);
            // The 0.02 floor keeps a sliver of width at the tips, where shape() returns 0.
            float w0 = width * shape(a0) + 0.02f;
            float w1 = width * shape(a1) + 0.02f;
            // Subtracting 0.6r pulls the arc back toward the pivot. At a = 0 the rim sits at
            // offsetX + 0.4r.
            float ox0 = offsetX + r * Mth.m_14089_(a0) - r * 0.6f;
            float oz0 = r * Mth.m_14031_(a0);
            float ox1 = offsetX + r * Mth.m_14089_(a1) - r * 0.6f;
            float oz1 = r * Mth.m_14031_(a1);
            // The red seam lies 35% of the way into the band, and the inner edge lies at the full
            // width.
            float mx0 = ox0 - w0 * 0.35f, mx1 = ox1 - w1 * 0.35f;
            float nx0 = ox0 - w0, nx1 = ox1 - w1;
            // With thinCore set, this array is allocated fresh for every facet.
            float[] outer = thinCore > 0.0f ? new float[]{1.0f, 1.0f, 0.9f} : YOLK;

            // outer half: yolk (plain) / near-white (thin line) → red
            quad(vc, mat, ox0, 0, oz0, outer, alpha * t0,
                 ox1, 0, oz1, outer, alpha * t1,
                 mx1, 0, oz1 * 0.97f, RED, alpha * t1 * 0.9f,
                 mx0, 0, oz0 * 0.97f, RED, alpha * t0 * 0.9f);
            // trailing half: red → green tail
            quad(vc, mat, mx0, 0, oz0 * 0.97f, RED, alpha * t0 * 0.9f,
                 mx1, 0, oz1 * 0.97f, RED, alpha * t1 * 0.9f,
                 nx1, 0, oz1 * 0.9f, GREEN, 0.0f,
                 nx0, 0, oz0 * 0.9f, GREEN, 0.0f);
        }
    }

    /** Yolk-to-green fins rising above and below the rim, tallest mid-arc. */
    private void blade(VertexConsumer vc, Matrix4f mat, float r, float alpha) {
        // Fins reach 0.22r mid-arc and shrink to zero at the tips along with shape().
        float height = r * 0.22f;
        for (int i = 0; i < SEGMENTS; i++) {
            float a0 = Mth.m_14179_(i / (float) SEGMENTS, -HALF_ANGLE, HALF_ANGLE) * 0.017453292f;
            float a1 = Mth.m_14179_((i + 1) / (float) SEGMENTS, -HALF_ANGLE, HALF_ANGLE) * 0.017453292f;
            float h0 = height * shape(a0);
            float h1 = height * shape(a1);
            float t0 = tipFade(a0), t1 = tipFade(a1);
            float x0 = r * Mth.m_14089_(a0) - r * 0.6f - 0.03f;
            float z0 = r * Mth.m_14031_(a0);
            float x1 = r * Mth.m_14089_(a1) - r * 0.6f - 0.03f;
            float z1 = r * Mth.m_14031_(a1);
            // s = -1 emits the fin below the rim and s = 1 the fin above.
            for (int s = -1; s <= 1; s += 2) {
                quad(vc, mat, x0, 0, z0, YOLK, alpha * t0 * 0.8f,
                     x1, 0, z1, YOLK, alpha * t1 * 0.8f,
                     x1, s * h1, z1, GREEN, 0.0f,
                     x0, s * h0, z0, GREEN, 0.0f);
            }
        }
    }

    /**
     * 1.3089969 is 75 degrees in radians. Scaling it onto 90 degrees makes the cosine reach 0
     * exactly at the tips, and it is 1 at the centre. max(0) keeps pow from getting a negative
     * value, and the exponent 1.2 narrows the peak.
     */
    private static float shape(float a) {
        // Max at the center of the fan, falling to zero at the tips.
        float c = Mth.m_14089_(a / 1.3089969f * 1.5707964f);
        return (float) Math.pow(Math.max(0.0f, c), 1.2);
    }

    /** Alpha multiplier per span: full mid-fan, dissolving in the tips. */
    private static float tipFade(float a) {
        // Alpha is full until t = 2/3 (50 degrees), then falls linearly to 0 at 75 degrees. At t =
        // 0.8 the multiplier is 0.6.
        float t = Math.abs(a) / 1.3089969f; // 0 center .. 1 tip
        return Mth.m_14036_((1.0f - t) * 3.0f, 0.0f, 1.0f);
    }

    /** Colored quad built vertex by vertex, emitted with both windings. */
    private static void quad(VertexConsumer vc, Matrix4f m,
                             float x0, float y0, float z0, float[] c0, float a0,
                             float x1, float y1, float z1, float[] c1, float a1,
                             float x2, float y2, float z2, float[] c2, float a2,
                             float x3, float y3, float z3, float[] c3, float a3) {
        // Each call emits 8 vertices: the same four corners in order, then in reverse.
        v(vc, m, x0, y0, z0, c0, a0);
        v(vc, m, x1, y1, z1, c1, a1);
        v(vc, m, x2, y2, z2, c2, a2);
        v(vc, m, x3, y3, z3, c3, a3);
        // reversed winding so the quad is visible from both sides
        v(vc, m, x3, y3, z3, c3, a3);
        v(vc, m, x2, y2, z2, c2, a2);
        v(vc, m, x1, y1, z1, c1, a1);
        v(vc, m, x0, y0, z0, c0, a0);
    }

    private static void v(VertexConsumer vc, Matrix4f m,
                          float x, float y, float z, float[] c, float a) {
        // Alpha is clamped to 0..1 whatever product the caller passes in.
        vc.m_252986_(m, x, y, z).m_85950_(c[0], c[1], c[2], Mth.m_14036_(a, 0.0f, 1.0f)).m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(EggSlashEntity entity) {
        return TextureAtlas.f_118259_; // unused — the pass is untextured
    }
}
