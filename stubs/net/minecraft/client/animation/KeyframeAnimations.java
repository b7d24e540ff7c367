// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;

import org.joml.Vector3f;

public class KeyframeAnimations {
    /** Adds the definition's pose at elapsedMs (wrapped when looping) to the model's parts, found by name. */
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMs,
                                 float scale, Vector3f cache) { // animate
        float seconds = elapsedMs / 1000.0F;
        float t = definition.looping() ? seconds % definition.lengthInSeconds() : seconds;
        for (var bone : definition.boneAnimations().entrySet()) {
            model.m_233393_(bone.getKey()).ifPresent(part -> {
                for (AnimationChannel channel : bone.getValue()) {
                    Keyframe[] k = channel.keyframes();
                    int from = 0;
                    while (from + 1 < k.length && k[from + 1].timestamp() <= t) from++;
                    int to = Math.min(k.length - 1, from + 1);
                    float span = k[to].timestamp() - k[from].timestamp();
                    float alpha = span > 0.0F ? Math.max(0.0F, Math.min(1.0F, (t - k[from].timestamp()) / span)) : 0.0F;
                    k[to].interpolation().m_232222_(cache, alpha, k, from, to, scale);
                    channel.target().m_232247_(part, cache);
                }
            });
        }
    }

    public static Vector3f m_253126_(float x, float y, float z) { return new Vector3f(x, -y, z); } // posVec

    public static Vector3f m_253186_(float x, float y, float z) { // degreeVec
        return new Vector3f(x, y, z).mul((float) (Math.PI / 180.0));
    }

    public static Vector3f m_253004_(double x, double y, double z) { // scaleVec
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }
}
