/*
 * A ranged Sentinel Chicken. Its attack goal drives m_6504_, which spawns a GoldenBoltEntity owned
 * by this chicken and aimed at the target's mid-height. Stat hooks give it its own wild and tame
 * health and damage, and evolution is switched off. Its offspring are plain Sentinel Chickens that
 * take over the owner.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;

/** Sentinel Chicken variant that fires golden bolts at its target.
 *  Evolves no further; its chicks are Sentinel Chickens. */
public class GoldenSentinelChickenEntity extends SentinelChickenEntity implements RangedAttackMob {

    private static final double WILD_HEALTH = 30.0;
    private static final double TAME_HEALTH = 60.0;

    public GoldenSentinelChickenEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the parent's attribute set and overrides four entries, the first set to
        // WILD_HEALTH so a fresh wild sentinel starts at 30.
        return SentinelChickenEntity.createAttributes()
                .m_22268_(Attributes.f_22276_, WILD_HEALTH)
                .m_22268_(Attributes.f_22279_, 0.38)
                .m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22277_, 28.0);
    }

    /** Ranged bolt attack in place of the default attack goal. */
    @Override
    protected void registerAttackGoal() {
        // Priority 3, speed modifier 1.2, 20 ticks between shots and an attack radius of 14
        // blocks.
        this.f_21345_.m_25352_(3, new RangedAttackGoal(this, 1.2, 20, 14.0F));
    }

    @Override protected double wildHealth() { return WILD_HEALTH; }
    /**
     * Taming doubles health from 30 to 60, and the damage hooks below rise from 6 to 9.
     */
    @Override protected double tameHealth() { return TAME_HEALTH; }
    @Override protected double wildDamage() { return 6.0; }
    @Override protected double tameDamage() { return 9.0; }
    @Override public boolean canEvolve() { return false; }

    /** RangedAttackMob — fire a golden bolt at the target. */
    @Override
    public void m_6504_(LivingEntity target, float power) {
        // This chicken is the bolt's owner, so GoldenBoltEntity's ally checks see a TamableAnimal
        // shooter.
        GoldenBoltEntity bolt = new GoldenBoltEntity(this.m_9236_(), this);
        // The aim vector runs from the bolt's spawn point to the target at half its height.
        double dx = target.m_20185_() - bolt.m_20185_();
        double dy = target.m_20227_(0.5) - bolt.m_20186_();
        double dz = target.m_20189_() - bolt.m_20189_();
        bolt.m_6686_(dx, dy, dz, 1.6F, 1.0F); // fast, straight-flying
        this.m_9236_().m_7967_(bolt);
        this.m_5496_(SoundEvents.f_11752_, 1.0F, 1.5F);
        this.m_5496_(SoundEvents.f_144243_, 0.8F, 1.4F);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // One call in six spawns a sparkle spread over 1.6 blocks of height, taller than
        // GoldenChickenEntity's 0.7.
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(6) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_175828_,
                    this.m_20208_(0.7), this.m_20186_() + this.f_19796_.m_188500_() * 1.6,
                    this.m_20262_(0.7), 0, 0, 0);
        }
    }

    /** Chicks are Sentinel Chickens, tamed to the same owner if there is one. */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        SentinelChickenEntity baby = ModEntities.SENTINEL_CHICKEN.get().m_20615_(level);
        // A null baby is returned as is; with no owner UUID the chick stays untamed, otherwise it
        // gets the same owner and m_7105_(true).
        if (baby != null && this.m_21805_() != null) {
            baby.m_21816_(this.m_21805_());
            baby.m_7105_(true);
        }
        return baby;
    }
}
