/*
 * Implements a thrown egg that passes through allies of GiantChickEntity and bursts on impact on
 * the server. The burst plays effects and collects living non-allies within a 3-block sphere. It
 * scales 7 damage by distance and pushes each victim outward and up, calling onVictimHit for each
 * one and afterBurst once before removal. Subclasses override trailParticles, onVictimHit and
 * afterBurst, and use the protected constructor to supply their own entity type.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

/**
 * Thrown egg that pops on impact, damaging nearby non-allied entities and
 * gently knocking them back. It passes through allies and sometimes hatches
 * a baby chicken. Subclasses can hook into the trail, each victim and the
 * end of the burst.
 */
public class EggBombEntity extends ThrowableItemProjectile {

    private static final double BLAST_RADIUS = 3.0;
    private static final float BLAST_DAMAGE = 7.0f;
    /**
     * This is compared with the random float drawn in afterBurst, so about 15 bursts in 100 hatch
     * a chick.
     */
    private static final float HATCH_CHANCE = 0.15f;

    public EggBombEntity(EntityType<? extends EggBombEntity> type, Level level) {
        super(type, level);
    }

    public EggBombEntity(Level level, LivingEntity owner) {
        super(ModEntities.EGG_BOMB.get(), owner, level);
    }

    /**
     * Lets subclasses use their own entity type while keeping this burst logic.
     */
    protected EggBombEntity(EntityType<? extends EggBombEntity> type, Level level, LivingEntity owner) {
        super(type, owner, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42521_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The trail runs only on the client branch; the server does nothing extra per tick.
        if (this.m_9236_().f_46443_) this.trailParticles();
    }

    /** Client-side hook so subclasses can paint their own trail. */
    protected void trailParticles() {
        this.m_9236_().m_7106_(ParticleTypes.f_123762_,
                this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 0.0, 0.02, 0.0);
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Allies are rejected before the superclass check, so the egg flies through them rather
        // than bursting on them.
        return !GiantChickEntity.isAlly(entity) && super.m_5603_(entity);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (this.m_9236_().f_46443_) return;
        ServerLevel level = (ServerLevel) this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();

        level.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.HOSTILE, 1.2f, 1.6f);
        level.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(this.m_7881_())),
                x, y, z, 14, 0.3, 0.3, 0.3, 0.15);

        // The owner is not excluded by the filter below, so it is hit if in range and not an ally.
        Entity owner = this.m_19749_();
        AABB area = new AABB(x - BLAST_RADIUS, y - BLAST_RADIUS, z - BLAST_RADIUS,
                x + BLAST_RADIUS, y + BLAST_RADIUS, z + BLAST_RADIUS);
        for (LivingEntity victim : level.m_6443_(LivingEntity.class, area,
                e -> e.m_6084_() && !GiantChickEntity.isAlly(e))) {
            double dist = victim.m_20182_().m_82554_(this.m_20182_());
            if (dist > BLAST_RADIUS) continue;
            // Example: a radius of 3 gives a divisor of 4. Distance 0 deals the full 7, distance 2
            // deals 3.5 and distance 3 deals 1.75.
            float falloff = (float) (1.0 - dist / (BLAST_RADIUS + 1.0));
            victim.m_6469_(this.m_269291_().m_269036_(this, owner), BLAST_DAMAGE * falloff);
            double dx = victim.m_20185_() - x;
            double dz = victim.m_20189_() - z;
            // The floor prevents division by zero for a victim straight above or below the centre.
            double len = Math.max(Math.sqrt(dx * dx + dz * dz), 0.001);
            // The push is 0.5 outward and 0.35 up, weaker than the cannon egg's 0.6 and 0.4.
            victim.m_20256_(victim.m_20184_().m_82520_(dx / len * 0.5, 0.35, dz / len * 0.5));
            victim.f_19864_ = true;
            // The hook runs after damage and knockback are applied to this victim.
            this.onVictimHit(victim);
        }
        // afterBurst is called before removal, while the projectile is still in the level.
        this.afterBurst(level, x, y, z);
        this.m_146870_();
    }

    /** Subclasses can react to each individual victim. */
    protected void onVictimHit(LivingEntity victim) {
    }

    /** Runs after the burst; by default it sometimes hatches a baby chicken. */
    protected void afterBurst(ServerLevel level, double x, double y, double z) {
        if (this.f_19796_.m_188501_() < HATCH_CHANCE) {
            Chicken chick = EntityType.f_20555_.m_20615_(level);
            // If creation returns null, no chick spawns.
            if (chick != null) {
                // A negative age makes the chicken a baby. It spawns at the burst point with a
                // random yaw.
                chick.m_146762_(-24000);
                chick.m_7678_(x, y, z, this.f_19796_.m_188501_() * 360.0f, 0.0f);
                level.m_7967_(chick);
            }
        }
    }
}
