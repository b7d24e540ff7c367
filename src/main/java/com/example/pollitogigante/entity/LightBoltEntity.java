/*
 * A low-damage projectile that trails particles on the client, is discarded on the server after 60
 * ticks or once m_6532_ gets a hit, and passes over allies. An entity hit applies DAMAGE, credits
 * the shooter when it is living, then adds a glow effect to living targets.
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

/** Light bolt that damages non-allies and makes living targets glow.
 *  Fades after 60 ticks. */
public class LightBoltEntity extends ThrowableItemProjectile {

    /**
     * Flat damage; unlike GoldenBoltEntity, no effect on the shooter changes it.
     */
    private static final float DAMAGE = 4.0F;

    public LightBoltEntity(EntityType<? extends LightBoltEntity> type, Level level) {
        super(type, level);
    }

    public LightBoltEntity(Level level, LivingEntity shooter) {
        super(ModEntities.LIGHT_BOLT.get(), shooter, level);
    }

    /**
     * Returns the LIGHT_ORB item rather than an item named after the bolt.
     */
    @Override protected Item m_7881_() { return ModItems.LIGHT_ORB.get(); }
    @Override protected float m_7139_() { return 0.0F; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123810_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        } else if (this.f_19797_ > 60) {
            this.m_146870_();
        }
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // isAlly is checked first, so an ally is rejected whatever the parent would decide.
        return !GiantChickEntity.isAlly(entity) && super.m_5603_(entity);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();
        target.m_6469_(this.m_269291_().m_269299_(this, owner instanceof LivingEntity l ? l : null), DAMAGE);
        if (target instanceof LivingEntity living) {
            // 100 ticks, five seconds at 20 ticks per second, amplifier 0, with the owner as the
            // effect's source; non-living targets only take the damage.
            living.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 100, 0), owner);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // As in GoldenBoltEntity, the ServerLevel cast sits behind the f_46443_ check.
        if (!this.m_9236_().f_46443_) {
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123810_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 8, 0.1, 0.1, 0.1, 0.06);
            this.m_146870_();
        }
    }
}
