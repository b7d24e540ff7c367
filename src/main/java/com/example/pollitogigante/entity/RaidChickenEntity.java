/*
 * Defines a hostile melee mob. It chases and strikes players chosen by its target goals, shows
 * particles above itself when f_46443_ is set, releases particles on death and rejects falls.
 * Movement goals and target goals live in two separate selectors filled by m_8099_.
 */
package com.example.pollitogigante.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Gallina salvaje y hostil: ataca a los jugadores cuerpo a cuerpo
 * y no recibe daño por caída.
 */
public class RaidChickenEntity extends Monster {

    /**
     * Assigns f_21364_ after the parent constructor, so 2 replaces any value the parent set.
     */
    public RaidChickenEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 2;
        this.m_21530_(); // no desaparece
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 40.0D);
    }

    /**
     * f_21346_ holds the target goals. Retaliation at priority 1 beats picking the nearest Player
     * at 2. RaidChickenEntity.class is passed as the class to ignore, so hits from others of this
     * type don't make it retaliate.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.3D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, RaidChickenEntity.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Fires only when f_46443_ is set and f_19796_.m_188503_(6) yields 0, so most passes add
        // nothing. The particle sits 0.9 above m_20186_ with zero velocity.
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(6) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123792_,
                    this.m_20185_(), this.m_20186_() + 0.9, this.m_20189_(), 0, 0, 0);
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123759_,
                    this.m_20185_(), this.m_20186_() + 0.4, this.m_20189_(),
                    8, 0.2, 0.2, 0.2, 0.02);
        }
    }

    /**
     * Returns false for every fall, whatever its distance, multiplier or source.
     */
    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11750_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11753_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11751_;
    }

    /**
     * Centres the pitch on 1.3 and shifts it by the difference of two m_188501_ draws times 0.2.
     * Draws of 0.9 and 0.4 give 1.3 + 0.5 * 0.2 = 1.4, and equal draws give exactly 1.3.
     */
    @Override
    public float m_6100_() { // mas aguda
        return 1.3F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
    }
}
