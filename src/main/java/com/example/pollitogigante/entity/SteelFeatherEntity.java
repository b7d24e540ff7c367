/*
 * Implements a straight-flying feather projectile that ignores entities GiantChickEntity.isAlly
 * accepts. On an entity hit it deals fixed damage credited to the living shooter and applies an
 * effect. Any hit, block or entity, makes the server show particles, play a sound and remove the
 * feather. On the server, feathers that hit nothing are removed once they pass MAX_AGE ticks.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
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
 * Pluma de Acero: proyectil de vuelo recto que no daña a los aliados del pollito.
 * Hace 7 de daño directo, aplica un efecto durante 3 s y al impactar suelta
 * partículas y desaparece. Caduca sola pasados 70 ticks.
 */
public class SteelFeatherEntity extends ThrowableItemProjectile {

    /**
     * The hit deals the same damage no matter the projectile's speed.
     */
    private static final float DAMAGE = 7.0f;
    /**
     * Checked with a strict greater-than, so the feather is removed on its 71st tick.
     */
    private static final int MAX_AGE = 70;

    public SteelFeatherEntity(EntityType<? extends SteelFeatherEntity> type, Level level) {
        super(type, level);
    }

    /**
     * The shooter becomes the owner, which is later used as the damage source and the effect
     * source.
     */
    public SteelFeatherEntity(Level level, LivingEntity shooter) {
        super(ModEntities.STEEL_FEATHER.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.STEEL_FEATHER.get();
    }

    @Override
    protected float m_7139_() {
        return 0.0f; // vuelo recto
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The client only draws the trail particle. Age-based removal happens on the server only.
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20185_(), this.m_20186_(),
                    this.m_20189_(), 0, 0, 0);
        } else if (this.f_19797_ > MAX_AGE) {
            this.m_146870_();
        }
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Allies are rejected before the parent's checks, so the feather passes through them
        // instead of hitting.
        return !GiantChickEntity.isAlly(entity) && super.m_5603_(entity);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();
        // The damage source receives the owner only when it is a LivingEntity, and null otherwise.
        LivingEntity livingOwner = owner instanceof LivingEntity l ? l : null;
        target.m_6469_(this.m_269291_().m_269299_(this, livingOwner), DAMAGE);
        if (target instanceof LivingEntity living) {
            // The effect applies only to living targets and lasts 60 ticks, which is the class
            // comment's 3 seconds.
            living.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 60, 0), owner);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Runs for every kind of hit, so both entity and block hits end the feather here. The
        // server alone removes it.
        if (!this.m_9236_().f_46443_) {
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123797_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 6, 0.15, 0.15, 0.15, 0.2);
            this.m_5496_(SoundEvents.f_11668_, 0.4f, 1.8f);
            this.m_146870_();
        }
    }
}
