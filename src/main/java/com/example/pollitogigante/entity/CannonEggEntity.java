/*
 * Implements a thrown egg that shows as the explosive egg item and trails particles on the client.
 * On the server it expires once its age counter passes 100. On impact the server side plays
 * effects and finds living entities in a cube around the hit. It keeps those inside a 3.5-block
 * sphere, scales 12 damage by distance and pushes each outward and up before removing the
 * projectile.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

/**
 * Explosive egg projectile with very low gravity. On impact it bursts,
 * damaging and knocking back every living entity in range except its owner.
 * It removes itself after 100 ticks if it hits nothing.
 */
public class CannonEggEntity extends ThrowableItemProjectile {

    /**
     * This value is used both as the half-width of the query box and as the spherical cutoff. The
     * falloff divides by radius + 1, so victims at the edge still take some damage.
     */
    private static final double BLAST_RADIUS = 3.5;
    private static final float BLAST_DAMAGE = 12.0f;

    public CannonEggEntity(EntityType<? extends CannonEggEntity> type, Level level) {
        super(type, level);
    }

    public CannonEggEntity(Level level, LivingEntity shooter) {
        super(ModEntities.CANNON_EGG.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.EXPLOSIVE_EGG.get();
    }

    @Override
    protected float m_7139_() {
        return 0.01f;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
            this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.01, 0.0);
        } else if (this.f_19797_ > 100) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The superclass handles the hit first. The burst below is server-only, which is what
        // makes the ServerLevel cast valid.
        super.m_6532_(result);
        if (this.m_9236_().f_46443_) return;

        ServerLevel level = (ServerLevel) this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // The owner may be null, in which case the filter excludes nobody and the damage source is
        // built with a null owner.
        var owner = this.m_19749_();

        // Explosion sound and particles
        level.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.PLAYERS, 1.5f, 1.3f);
        level.m_8767_(ParticleTypes.f_123812_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        level.m_8767_(ParticleTypes.f_123744_, x, y, z, 20, 0.6, 0.6, 0.6, 0.08);
        level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(this.m_7881_())), x, y, z, 16, 0.3, 0.3, 0.3, 0.15);

        AABB area = new AABB(x - BLAST_RADIUS, y - BLAST_RADIUS, z - BLAST_RADIUS, x + BLAST_RADIUS, y + BLAST_RADIUS, z + BLAST_RADIUS);
        // The query box is a cube, so entities in its corners are dropped by the distance check
        // below.
        for (LivingEntity victim : level.m_6443_(LivingEntity.class, area, e -> e.m_6084_() && e != owner)) {
            double dist = victim.m_20182_().m_82554_(this.m_20182_());
            if (dist > BLAST_RADIUS) continue;
            // Example: at distance 0 the factor is 1 for 12 damage. At 2.25 it is 1 - 2.25/4.5 =
            // 0.5 for 6. At the 3.5 edge it is about 0.22, for roughly 2.7.
            float falloff = (float) (1.0 - dist / (BLAST_RADIUS + 1.0));
            victim.m_6469_(this.m_269291_().m_269036_(this, owner), BLAST_DAMAGE * falloff);
            // Push the victim away from the blast and slightly upward
            double dx = victim.m_20185_() - x;
            double dz = victim.m_20189_() - z;
            // The floor prevents division by zero for a victim directly above or below the centre,
            // whose horizontal push is then zero.
            double len = Math.max(Math.sqrt(dx * dx + dz * dz), 0.001);
            victim.m_20256_(victim.m_20184_().m_82520_(dx / len * 0.6, 0.4, dz / len * 0.6));
            victim.f_19864_ = true;
        }

        // The projectile is removed after the burst, so one hit triggers only one blast.
        this.m_146870_();
    }
}
