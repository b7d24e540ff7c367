// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void m_232247_(ModelPart part, Vector3f value); // apply
    }

    public interface Interpolation {
        /** Writes into dest the value between keyframes[from] and keyframes[to] at alpha, times scale. */
        Vector3f m_232222_(Vector3f dest, float alpha, Keyframe[] keyframes, int from, int to, float scale); // apply
    }

    public static class Targets {
        public static final Target f_232250_ = ModelPart::m_252854_; // POSITION
        public static final Target f_232251_ = ModelPart::m_253123_; // ROTATION
        public static final Target f_232252_ = ModelPart::m_252899_; // SCALE
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (dest, alpha, k, from, to, scale) -> // LINEAR
                k[from].target().lerp(k[to].target(), alpha, dest).mul(scale);
        public static final Interpolation f_232230_ = (dest, alpha, k, from, to, scale) -> { // CATMULLROM
            Vector3f p0 = k[Math.max(0, from - 1)].target(), p1 = k[from].target();
            Vector3f p2 = k[to].target(), p3 = k[Math.min(k.length - 1, to + 1)].target();
            return dest.set(spline(alpha, p0.x, p1.x, p2.x, p3.x), spline(alpha, p0.y, p1.y, p2.y, p3.y),
                    spline(alpha, p0.z, p1.z, p2.z, p3.z)).mul(scale);
        };

        private static float spline(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2.0F * p1 + (p2 - p0) * t + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * t * t
                    + (3.0F * p1 - p0 - 3.0F * p2 + p3) * t * t * t);
        }
    }
}
