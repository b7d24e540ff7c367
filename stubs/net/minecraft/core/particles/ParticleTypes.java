// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.core.particles;

/**
 * Unlike Minecraft, which registers each particle type under its id with a codec, these are bare
 * unregistered instances told apart only by object identity.
 */
public class ParticleTypes {
    public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>(); // ITEM
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(); // BLOCK
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(), f_123745_ = new SimpleParticleType(), f_123746_ = new SimpleParticleType(),
            f_123747_ = new SimpleParticleType(), f_123748_ = new SimpleParticleType(), f_123750_ = new SimpleParticleType(),
            f_123753_ = new SimpleParticleType(), f_123755_ = new SimpleParticleType(), f_123759_ = new SimpleParticleType(),
            f_123762_ = new SimpleParticleType(), f_123763_ = new SimpleParticleType(), f_123765_ = new SimpleParticleType(),
            f_123766_ = new SimpleParticleType(), f_123767_ = new SimpleParticleType(), f_123771_ = new SimpleParticleType(),
            f_123772_ = new SimpleParticleType(), f_123789_ = new SimpleParticleType(), f_123792_ = new SimpleParticleType(),
            f_123796_ = new SimpleParticleType(), f_123797_ = new SimpleParticleType(), f_123809_ = new SimpleParticleType(),
            f_123810_ = new SimpleParticleType(), f_123812_ = new SimpleParticleType(), f_123813_ = new SimpleParticleType(),
            f_123815_ = new SimpleParticleType(), f_175828_ = new SimpleParticleType(), f_175830_ = new SimpleParticleType(),
            f_175834_ = new SimpleParticleType(), f_235898_ = new SimpleParticleType(), f_235902_ = new SimpleParticleType();
}
