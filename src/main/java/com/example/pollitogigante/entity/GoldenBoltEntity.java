/*
 * A straight-flying projectile that trails dust on the client and is discarded on the server after
 * 60 ticks of age or once m_6532_ receives a hit result. m_5603_ lets the parent decide first,
 * then, for a tamed shooter, drops its owner and that owner's allies from the targets. m_5790_
 * deals base damage raised by Strength on the shooter.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** Golden projectile shot by the Golden Sentinel Chicken. When the shooter is
 *  tamed it spares the owner, the owner's other pets, and players the owner
 *  may not harm. Fades after 60 ticks. */
public class GoldenBoltEntity extends ThrowableItemProjectile {

    private static final float DAMAGE = 5.0F;

    public GoldenBoltEntity(EntityType<? extends GoldenBoltEntity> type, Level level) {
        super(type, level);
    }

    public GoldenBoltEntity(Level level, LivingEntity shooter) {
        super(ModEntities.GOLDEN_BOLT.get(), shooter, level);
    }

    @Override protected Item m_7881_() { return ModItems.GOLDEN_BOLT.get(); }
    @Override protected float m_7139_() { return 0.0F; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            // One particle per call at the bolt's position, with no velocity.
            this.m_9236_().m_7106_(ParticleTypes.f_175828_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        } else if (this.f_19797_ > 60) {
            this.m_146870_();
        }
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // The parent's rules reject first; the checks below can only narrow the set further.
        if (!super.m_5603_(entity)) return false;
        // Spare the shooter's owner, pets sharing that owner, and players the
        // owner is not allowed to harm.
        if (this.m_19749_() instanceof TamableAnimal shooter) {
            // With no master none of the three checks below can match, so bolts from an untamed
            // shooter hit whatever the parent allows.
            LivingEntity master = shooter.m_269323_();
            if (entity == master) return false;
            if (entity instanceof TamableAnimal pet && pet.m_21824_() && master != null
                    && pet.m_269323_() == master) return false;
            // Players are spared only when the master is a player and m_7099_ returns false for
            // the target.
            if (entity instanceof Player target && master instanceof Player masterPlayer
                    && !masterPlayer.m_7099_(target)) return false;
        }
        return true;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity owner = this.m_19749_();
        DamageSource source = this.m_269291_().m_269299_(this, owner instanceof LivingEntity l ? l : null);
        // Strength on the shooter adds damage per effect level.
        float damage = DAMAGE;
        if (owner instanceof LivingEntity shooter) {
            MobEffectInstance strength = shooter.m_21124_(MobEffects.f_19600_);
            if (strength != null) damage += 3.0F * (strength.m_19564_() + 1);
        }
        // Damage lands after the parent's handling, crediting the shooter as attacker only when it
        // is living.
        result.m_82443_().m_6469_(source, damage);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The ServerLevel cast sits behind the same f_46443_ check that m_8119_ uses for expiry.
        if (!this.m_9236_().f_46443_) {
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_175828_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 10, 0.15, 0.15, 0.15, 0.1);
            this.m_146870_();
        }
    }
}
