/*
 * A thrown projectile that trails particles on the client, expires after 120 ticks on the server,
 * and on impact bursts into sounds and particles, then hurts each live non-friendly LivingEntity
 * within RADIUS with distance falloff and 120 ticks of STICKY. isFriendly decides both what the
 * projectile passes through and who the blast spares: the shooter and, for a tamed shooter with a
 * non-null m_269323_, that entity, the shooter's m_6688_ and tamed animals sharing the same value.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEffects;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

/**
 * Proyectil de Bilis de Pollorex: bolita de mocos. Al impactar estalla en una nube
 * de babas que daña a los enemigos cercanos y les aplica el efecto pegajoso.
 */
public class PollorexSpitEntity extends ThrowableItemProjectile {

    /**
     * Used as the half-size of the query cube; the distance check then trims it to a sphere.
     */
    private static final double RADIUS = 7.0;
    /**
     * Damage at the centre before falloff.
     */
    private static final float DAMAGE = 10.0F;

    public PollorexSpitEntity(EntityType<? extends PollorexSpitEntity> type, Level level) {
        super(type, level);
    }

    public PollorexSpitEntity(Level level, LivingEntity owner) {
        super(ModEntities.POLLOREX_SPIT.get(), owner, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.STICKY_EGG.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123753_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        } else if (this.f_19797_ > 120) {
            this.m_146870_();
        }
    }

    /**
     * With no tamed shooter, only the shooter itself counts as friendly; owners are compared by
     * reference.
     */
    private boolean isFriendly(Entity e) {
        Entity owner = m_19749_();
        if (e == owner) {
            return true;
        }
        if (owner instanceof TamableAnimal shooter && shooter.m_269323_() != null) {
            if (e == shooter.m_269323_() || e == owner.m_6688_()) return true;
            if (e instanceof TamableAnimal other && other.m_269323_() == shooter.m_269323_()) return true;
        }
        return false;
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Friendly entities are not collision candidates, so the spit flies through them.
        return !isFriendly(entity) && super.m_5603_(entity);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Blast effects and damage run only on the server; the cast below relies on this.
        if (this.m_9236_().f_46443_) {
            return;
        }
        ServerLevel level = (ServerLevel) this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();

        // splat + onda de baba
        level.m_6263_(null, x, y, z, SoundEvents.f_12389_, SoundSource.HOSTILE, 2.0F, 0.6F);
        level.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.HOSTILE, 1.2F, 1.5F);
        level.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0, 0, 0, 0);
        level.m_8767_(ParticleTypes.f_123753_, x, y + 0.3, z, 60, RADIUS * 0.4, 0.4, RADIUS * 0.4, 0.15);
        level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(this.m_7881_())),
            x, y, z, 16, 0.3, 0.3, 0.3, 0.15);
        // "splatter": círculo de chispas de baba en el suelo al 80 % del radio
        for (int i = 0; i < 24; i++) {
            // 24 points at 15-degree steps on a circle of radius 5.6, which is 0.8 × 7.
            double a = (Math.PI * 2.0) * i / 24.0;
            level.m_8767_(ParticleTypes.f_123753_, x + Math.cos(a) * RADIUS * 0.8, y + 0.1, z + Math.sin(a) * RADIUS * 0.8,
                2, 0.1, 0.0, 0.1, 0.0);
        }

        Entity owner = this.m_19749_();
        // onda radiante: daño por distancia al impacto (1.0 en el centro → ~0.35 en el borde)
        for (LivingEntity victim : level.m_6443_(LivingEntity.class,
                new AABB(x - RADIUS, y - RADIUS, z - RADIUS, x + RADIUS, y + RADIUS, z + RADIUS),
                e -> e.m_6084_() && !isFriendly(e))) {
            // Measured from the projectile's current position, the same point as x, y, z.
            double dist = victim.m_20182_().m_82554_(this.m_20182_());
            // Drops entities in the cube's corners that lie beyond 7 blocks.
            if (dist > RADIUS) continue;
            // Example: distance 0 gives 1.0 and 10 damage; 4 gives 1 − 4/8 = 0.5 and 5 damage;
            // past 5.2 the value drops under 0.35 and is raised to it, so the edge still takes
            // 3.5.
            float falloff = (float) Math.max(0.35, 1.0 - dist / (RADIUS + 1.0));
            // The spit is the direct source and the owner, which may be null, the cause.
            victim.m_6469_(this.m_269291_().m_269036_(this, owner), DAMAGE * falloff);
            // 120 ticks at amplifier 0, credited to the owner.
            victim.m_147207_(new MobEffectInstance(ModEffects.STICKY.get(), 120, 0), owner);
        }
        this.m_146870_();
    }
}
