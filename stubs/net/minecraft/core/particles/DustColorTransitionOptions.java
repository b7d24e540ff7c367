// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustColorTransitionOptions implements ParticleOptions {
    private final Vector3f fromColor;
    private final Vector3f toColor;
    private final float scale;

    public DustColorTransitionOptions(Vector3f from, Vector3f to, float scale) { this.fromColor = from; this.toColor = to; this.scale = scale; }

    @Override
    public ParticleType<DustColorTransitionOptions> m_6012_() { return ParticleTypes.DUST_COLOR_TRANSITION; }
}
