/*
 * Defines a short-lived hostile melee mob. The constructor zeroes f_21364_, createAttributes
 * supplies its base values, and m_8099_ fills f_21345_ with movement goals and f_21346_ with
 * targeting goals. Each m_8119_ call either spawns occasional particles where m_9236_().f_46443_
 * is true, or compares f_19797_ with LIFETIME and calls vanish. m_7327_, m_6469_ and m_7301_
 * extend hits and filter incoming damage and effects, and the remaining overrides return fixed
 * values or sounds.
 */
package com.example.pollitogigante.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
 * Minion sombra de vida breve. Pelea de cerca, a veces causa oscuridad al
 * atacar y desaparece después de unos 30 s.
 */
public class ShadowChickMinionEntity extends Monster {

    /** Tiempo de vida antes de desvanecerse (~30s). */
    private static final int LIFETIME = 20 * 30;

    public ShadowChickMinionEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // This assignment comes after super, so it replaces whatever value the superclass
        // constructor left in f_21364_.
        this.f_21364_ = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster.m_33035_ and overrides four attributes in one chain. The builder
        // from the last m_22268_ call is what gets returned.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.33D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // MeleeAttackGoal moves at 1.3 times normal speed while attacking, and its false flag
        // means it does not keep chasing a target it cannot see.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.3D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // Damage from a GiantChickEntity or from another minion does not make this mob retaliate
        // against the attacker.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, GiantChickEntity.class,
                ShadowChickMinionEntity.class));
        // Ataca a cualquier jugador cercano.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(
                this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) {
            // Particles appear only when m_188503_(3) returns 0, so they show on some calls and
            // not on others.
            if (this.f_19796_.m_188503_(3) == 0) {
                // The y position adds m_188500_() * 0.7 to m_20186_(); a draw of 0.5 puts the
                // particle 0.35 higher. Each particle drifts upward at 0.02.
                this.m_9236_().m_7106_(ParticleTypes.f_123762_,
                        this.m_20208_(0.5D),
                        this.m_20186_() + this.f_19796_.m_188500_() * 0.7D,
                        this.m_20262_(0.5D),
                        0.0D, 0.02D, 0.0D);
            }
            // The early return keeps the lifetime check off this side, so only the other side ever
            // calls vanish.
            return;
        }

        // LIFETIME is 20 * 30 = 600, and the comparison is strict, so vanish runs once f_19797_
        // reaches 601 or more.
        if (this.f_19797_ > LIFETIME) {
            vanish();
        }
    }

    /** Se desvanece con partículas. */
    public void vanish() {
        // Particles and sound appear only in a ServerLevel, but m_146870_ below runs in either
        // case.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123765_,
                    this.m_20185_(), this.m_20186_() + 0.4D, this.m_20189_(),
                    12, 0.25D, 0.25D, 0.25D, 0.05D);
            this.m_5496_(SoundEvents.f_12404_, 1.0F, 0.8F);
        }
        this.m_146870_();
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        // The effect is rolled only after super reports a hit on a LivingEntity. A draw of 0.2 is
        // below 0.25 and applies f_216964_ for 20 * 3 = 60 at amplifier 0; a draw of 0.3 applies
        // nothing.
        if (hit && target instanceof LivingEntity living && this.f_19796_.m_188501_() < 0.25F) {
            living.m_147207_(new MobEffectInstance(MobEffects.f_216964_, 20 * 3, 0), this);
        }
        // The effect roll never changes the result; the caller gets super's value.
        return hit;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Los aliados no pueden dañarlo.
        if (source.m_7639_() != null && GiantChickEntity.isAlly(source.m_7639_())) {
            // A null m_7639_ skips the ally test, so that damage always reaches super.m_6469_.
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // Runs after super, using the same offset as vanish but 10 particles instead of 12.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123765_,
                    this.m_20185_(), this.m_20186_() + 0.4D, this.m_20189_(),
                    10, 0.25D, 0.25D, 0.25D, 0.05D);
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance instance) {
        // f_19615_, f_216964_ and f_19597_ are refused without asking super; super decides every
        // other effect.
        return instance.m_19544_() != MobEffects.f_19615_
                && instance.m_19544_() != MobEffects.f_216964_
                && instance.m_19544_() != MobEffects.f_19597_
                && super.m_7301_(instance);
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        // Returns false no matter what distance, multiplier or source it is given.
        return false;
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }

    /**
     * All three sound overrides return a fixed SoundEvents entry and ignore their input.
     */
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

    @Override
    public float m_6100_() {
        // The difference of two m_188501_ draws is scaled by 0.1: draws of 0.9 and 0.1 give 0.6 +
        // 0.08 = 0.68.
        return 0.6f + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1f;
    }
}
