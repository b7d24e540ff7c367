/*
 * Defines a thrown projectile whose m_7139_ returns 0. Each m_8119_ call spawns a trail particle
 * where f_46443_ is true and otherwise removes the projectile once it passes MAX_AGE. m_5603_
 * rejects entities that GiantChickEntity.isAlly accepts before super's own test runs. On an entity
 * hit it deals DAMAGE and applies f_19615_ to living targets. m_6532_ then, away from the f_46443_
 * side, sends a small particle burst and removes the projectile.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Pluma Sombría: proyectil sin gravedad que deja partículas a su paso, causa
 * daño, aplica un efecto al impactar y desaparece con partículas.
 */
public class ShadowFeatherEntity extends ThrowableItemProjectile {

    /**
     * The fixed amount passed to m_6469_ for every entity hit, living or not.
     */
    private static final float DAMAGE = 5.0F;

    /**
     * Compared strictly with f_19797_, so removal happens at 61 or more.
     */
    private static final int MAX_AGE = 60;

    public ShadowFeatherEntity(EntityType<? extends ShadowFeatherEntity> type, Level level) {
        super(type, level);
    }

    public ShadowFeatherEntity(Level level, LivingEntity shooter) {
        // The super constructor takes the shooter before the level, the reverse of this
        // constructor's order.
        super(ModEntities.SHADOW_FEATHER.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.SHADOW_FEATHER.get();
    }

    @Override
    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123762_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
        } else if (this.f_19797_ > MAX_AGE) {
            this.m_146870_();
        }
    }

    @Override
    protected boolean m_5603_(Entity target) {
        // Allies are rejected first, so super.m_5603_ is consulted only for non-allies.
        return !GiantChickEntity.isAlly(target) && super.m_5603_(target);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        Entity shooter = this.m_19749_();
        // A shooter that is not a LivingEntity becomes null for the damage source, though the raw
        // shooter is still credited for the effect below.
        LivingEntity shooterLiving = shooter instanceof LivingEntity l ? l : null;

        // Damage goes to any entity type, but the f_19615_ effect (20 * 2 = 40 at amplifier 0)
        // goes only to a LivingEntity.
        target.m_6469_(this.m_269291_().m_269299_(this, shooterLiving), DAMAGE);
        if (target instanceof LivingEntity living) {
            living.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 20 * 2, 0), shooter);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Outside f_46443_ the level is cast to ServerLevel for the 6-particle burst before the
        // projectile is removed.
        if (!this.m_9236_().f_46443_) {
            ((ServerLevel) this.m_9236_()).m_8767_(
                    ParticleTypes.f_123765_, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    6, 0.15D, 0.15D, 0.15D, 0.03D);
            this.m_146870_();
        }
    }
}
