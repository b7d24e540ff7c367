/*
 * An EggBombEntity variant that fills three of the parent's hooks. trailParticles draws flight
 * particles, onVictimHit puts effects on each living victim, and afterBurst adds burst particles
 * and a chance of a light orb.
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

/** Light egg bomb: victims are briefly blinded and made to glow. Each burst
 *  has a small chance to spawn a light orb above it. */
public class LightEggBombEntity extends EggBombEntity {

    /**
     * Compared against a float in [0, 1), so roughly 15 bursts in 100 spawn an orb.
     */
    private static final float ORB_CHANCE = 0.15F;

    public LightEggBombEntity(EntityType<? extends LightEggBombEntity> type, Level level) {
        super(type, level);
    }

    public LightEggBombEntity(Level level, LivingEntity owner) {
        super(ModEntities.LIGHT_EGG_BOMB.get(), level, owner);
    }

    @Override protected Item m_7881_() { return ModItems.LIGHT_EGG.get(); }

    @Override
    protected void trailParticles() {
        // One particle 0.2 above the bomb, with no velocity.
        this.m_9236_().m_7106_(ParticleTypes.f_123810_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 0, 0, 0);
    }

    @Override
    protected void onVictimHit(LivingEntity victim) {
        // Blindness lasts 30 ticks (1.5 seconds) and glowing lasts 120 (6 seconds); both credit
        // the thrower returned by m_19749_.
        victim.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 30, 0), this.m_19749_());  // brief blindness
        victim.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 120, 0), this.m_19749_()); // glowing
    }

    @Override
    protected void afterBurst(ServerLevel level, double x, double y, double z) {
        level.m_8767_(ParticleTypes.f_123747_, x, y + 0.5, z, 1, 0, 0, 0, 0);
        level.m_8767_(ParticleTypes.f_123810_, x, y + 0.3, z, 20, 0.5, 0.5, 0.5, 0.12);
        // The draw comes from the bomb's own random source.
        if (this.f_19796_.m_188501_() < ORB_CHANCE) {
            LivingEntity owner = this.m_19749_() instanceof LivingEntity l ? l : null;
            // The orb appears 2 blocks above the burst; a missing or non-living owner is passed as
            // null.
            LightGiantChickEntity.spawnOrb(level, owner, x, y + 2.0, z);
        }
    }
}
