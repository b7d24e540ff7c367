/*
 * Specializes EggBombEntity for a shadow egg by overriding its item, its trail particles, its
 * per-victim effect and its afterBurst step. afterBurst works in the ServerLevel it receives. It
 * places a persistent shadow pool through ShadowGiantChickEntity, sends a particle burst, and on a
 * random roll also spawns a minion there. Both spawn calls get the same shooter.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Bomba de Huevo Sombría. Estalla en un charco de sombra y, con cierta
 * probabilidad, genera un minion sombra.
 */
public class ShadowEggBombEntity extends EggBombEntity {

    /**
     * Compared with m_188501_ in afterBurst: a draw of 0.29 spawns a minion and a draw of 0.30
     * does not.
     */
    private static final float MINION_CHANCE = 0.30F;

    public ShadowEggBombEntity(EntityType<? extends ShadowEggBombEntity> type, Level level) {
        super(type, level);
    }

    public ShadowEggBombEntity(Level level, LivingEntity owner) {
        // Supplies the SHADOW_EGG_BOMB registry type, so callers pass only the level and the
        // owner.
        super(ModEntities.SHADOW_EGG_BOMB.get(), level, owner);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.SHADOW_EGG.get();
    }

    /** Lleva su propio rastro de partículas. */
    @Override
    protected void trailParticles() {
        this.m_9236_().m_7106_(ParticleTypes.f_123765_,
                this.m_20185_(), this.m_20186_() + 0.2D, this.m_20189_(), 0.0D, 0.0D, 0.0D);
        // The second particle gets an upward velocity of 0.02, while the first is given zero
        // velocity.
        this.m_9236_().m_7106_(ParticleTypes.f_123746_,
                this.m_20185_(), this.m_20186_() + 0.2D, this.m_20189_(), 0.0D, 0.02D, 0.0D);
    }

    @Override
    protected void onVictimHit(LivingEntity victim) {
        // Applies f_216964_ for 20 * 4 = 80 at amplifier 0 and credits m_19749_ as the source.
        victim.m_147207_(new MobEffectInstance(MobEffects.f_216964_, 20 * 4, 0), this.m_19749_());
    }

    @Override
    protected void afterBurst(ServerLevel level,
                              double cx, double cy, double cz) {
        // shooter is null when m_19749_ is not a LivingEntity, and that null is passed on to both
        // spawn calls.
        LivingEntity shooter = this.m_19749_() instanceof LivingEntity l ? l : null;

        // Charco de sombra persistente.
        ShadowGiantChickEntity.spawnShadowPool(level, shooter, cx, cy, cz, 2.0F, 20 * 4,
                MobEffects.f_19615_, 20 * 2);
        // Sends 8 particles spread 0.6 horizontally and 0.3 vertically, starting 0.3 above the
        // burst centre.
        level.m_8767_(ParticleTypes.f_235898_, cx, cy + 0.3D, cz, 8, 0.6D, 0.3D, 0.6D, 0.03D);

        // Probabilidad de invocar un minion.
        if (this.f_19796_.m_188501_() < MINION_CHANCE) {
            ShadowGiantChickEntity.spawnMinion(level, shooter, cx, cy, cz);
        }
    }
}
