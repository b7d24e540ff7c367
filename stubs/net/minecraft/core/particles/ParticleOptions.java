// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.core.particles;

/** What a particle is; particles are not simulated in the stand-in, so options keep nothing. */
public interface ParticleOptions {
}
