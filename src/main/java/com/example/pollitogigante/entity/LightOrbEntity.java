/*
 * A hovering light orb mob that, on the server, steers each tick toward a point circling its live
 * target and fires a LightBoltEntity at it on a staggered 40-tick cadence, then removes itself
 * through vanish once it is older than LIFETIME. On the client the tick only spawns particles and
 * returns, so movement, expiry and shooting happen server-side. Targets come from two goals:
 * retaliation first, then nearest players. Damage caused by entities that GiantChickEntity.isAlly
 * accepts is rejected, and two effect types are refused.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Luz: un orbe de luz. Orbita por encima de su objetivo y le dispara
 * proyectiles de luz. Vive 40 s y luego se desvanece.
 */
public class LightOrbEntity extends PathfinderMob implements ItemSupplier {

    /**
     * Compared with a strict greater-than, so the orb is removed on the first tick after 800.
     */
    private static final int LIFETIME = 800; // 40 s
    /**
     * Ticks between shots; also the exclusive bound for the random shootOffset.
     */
    private static final int SHOOT_INTERVAL = 40;

    /**
     * Random phase in radians added to the orbit angle, so orbs sharing one target spread around
     * it instead of stacking at the same point.
     */
    private final float orbitOffset;
    /**
     * Added to the tick counter before the modulo test, so orbs spawned on the same tick fire on
     * different ticks.
     */
    private final int shootOffset;

    public LightOrbEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_20242_(true);
        this.f_21364_ = 0;
        this.orbitOffset = this.f_19796_.m_188501_() * (float) (Math.PI * 2);
        this.shootOffset = this.f_19796_.m_188503_(SHOOT_INTERVAL);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 6.0)
            .m_22268_(Attributes.f_22279_, 0.3)
            .m_22268_(Attributes.f_22277_, 40.0);
    }

    @Override
    protected void m_8099_() {
        // Retaliation at priority 1 runs ahead of player hunting at 2; the two class arguments
        // name attacker types this goal leaves alone.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, GiantChickEntity.class, LightOrbEntity.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public ItemStack m_7846_() {
        return new ItemStack(ModItems.LIGHT_ORB.get());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Client branch: particles on about half the ticks, then return so no movement or shooting
        // logic runs here.
        if (this.m_9236_().f_46443_) {
            if (this.f_19796_.m_188503_(2) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123810_,
                    this.m_20208_(0.4),
                    this.m_20187_(),
                    this.m_20262_(0.4),
                    0, 0, 0);
            }
            return;
        }

        // Checked before targeting so an expired orb neither moves nor shoots on its last tick.
        if (this.f_19797_ > LIFETIME) {
            vanish();
            return;
        }

        LivingEntity target = this.m_5448_();
        Vec3 desired;
        if (target != null && target.m_6084_()) {
            // Orbita por encima del objetivo e intenta dispararle
            double angle = this.f_19797_ * 0.04 + this.orbitOffset;
            // Example with orbitOffset 0 at tick 0: the point is 5 blocks along x from the target
            // and 3.5 above it; the angle advances 0.04 rad per tick (a full circle about every
            // 157 ticks) while the height bobs by up to 0.6.
            desired = target.m_20182_().m_82520_(Math.cos(angle) * 5.0, 3.5 + Math.sin(this.f_19797_ * 0.1) * 0.6, Math.sin(angle) * 5.0);
            this.m_21563_().m_24960_(target, 30.0F, 30.0F);

            // Example with shootOffset 15: shots are attempted on ticks 25, 65, 105 and so on, and
            // only fire when the m_142582_ check on the target passes.
            if ((this.f_19797_ + this.shootOffset) % SHOOT_INTERVAL == 0 && this.m_142582_(target)) {
                shoot(target);
            }
        } else {
            // With no live target the desired point is the orb's own position shifted by at most
            // 0.05 vertically, so it nearly hovers in place.
            desired = this.m_20182_().m_82520_(0, Math.sin(this.f_19797_ * 0.1) * 0.05, 0);
        }

        // Moves 8% of the remaining offset per tick, capped at length 0.5: 10 blocks away gives
        // 0.8, rescaled to 0.5; 4 blocks away gives 0.32, kept, so it eases in as it closes.
        Vec3 move = desired.m_82546_(this.m_20182_()).m_82490_(0.08);
        if (move.m_82553_() > 0.5) {
            move = move.m_82541_().m_82490_(0.5);
        }
        this.m_20256_(move);
    }

    private void shoot(LivingEntity target) {
        LightBoltEntity bolt = new LightBoltEntity(this.m_9236_(), this);
        // Position is set first because the aiming vector below is measured from the bolt's own
        // position.
        bolt.m_6034_(this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_());

        Vec3 dir = target.m_146892_().m_82546_(bolt.m_20182_());
        bolt.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1.2F, 1.0F);

        this.m_9236_().m_7967_(bolt);
        this.m_5496_(SoundEvents.f_144243_, 1.5F, 1.6F);
    }

    public void vanish() {
        // Particles and sound only on the server; removal runs on either side.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123810_, this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_(),
                12, 0.2, 0.2, 0.2, 0.08);
            this.m_5496_(SoundEvents.f_144050_, 1.0F, 1.5F);
        }
        this.m_146870_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // A null causing entity falls through to normal damage handling.
        if (source.m_7639_() != null && GiantChickEntity.isAlly(source.m_7639_())) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123747_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0, 0, 0, 0);
            serverLevel.m_8767_(ParticleTypes.f_123810_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 15, 0.2, 0.2, 0.2, 0.1);
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        // Returns false for these two effects; every other effect goes to the base rule.
        if (effect.m_19544_() == MobEffects.f_19610_ || effect.m_19544_() == MobEffects.f_19619_) {
            return false;
        }
        return super.m_7301_(effect);
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        // Returns false for any fall, so falls never reach the base handling.
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_144243_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_144245_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_144050_;
    }
}
