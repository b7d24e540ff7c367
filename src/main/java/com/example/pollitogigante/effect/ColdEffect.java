/*
 * A harmful MobEffect that can jolt an entity. m_6584_ accepts only durations divisible by 10.
 * When m_6742_ runs on a level without the f_46443_ flag, it gives each call a 40% chance to play
 * a sound, shove the entity backwards from where it faces and slightly upward, and release two
 * particle bursts just in front of and below its eye point.
 */
package com.example.pollitogigante.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class ColdEffect extends MobEffect {

    public ColdEffect() {
        super(MobEffectCategory.HARMFUL, 0xBFD9EE);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Example: durations 200 and 190 pass, while 199 down to 191 do not, so one value in ten
        // qualifies.
        return duration % 10 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) return;

        RandomSource random = entity.m_217043_();

        // Continues only when the draw is below 0.4; every other draw ends the call with no
        // effect.
        if (random.m_188501_() >= 0.4F) return;

        // The pitch is centred on 1.0. A second draw of 0.5 gives 1.0, 0.0 gives 0.85, and values
        // near 1.0 approach 1.15.
        entity.m_5496_(SoundEvents.f_12178_, 0.8F,
                1.0F + (random.m_188501_() - 0.5F) * 0.3F);

        Vec3 facing = entity.m_20154_();
        // Pushes against the horizontal parts of the facing vector at 0.25 per unit, plus a fixed
        // 0.12 upward. Facing along +x gives (-0.25, 0.12, 0).
        entity.m_5997_(-facing.f_82479_ * 0.25, 0.12, -facing.f_82481_ * 0.25);
        entity.f_19864_ = true;

        if (entity.m_9236_() instanceof ServerLevel serverLevel) {
            // The particle origin sits 0.4 along the facing vector from m_146892_ and 0.2 below
            // it.
            Vec3 mouth = entity.m_146892_()
                    .m_82549_(facing.m_82490_(0.4))
                    .m_82520_(0, -0.2, 0);
            serverLevel.m_8767_(ParticleTypes.f_123796_,
                    mouth.f_82479_, mouth.f_82480_, mouth.f_82481_,
                    8, 0.1, 0.05, 0.1, 0.08);
            serverLevel.m_8767_(ParticleTypes.f_123763_,
                    mouth.f_82479_, mouth.f_82480_, mouth.f_82481_,
                    4, 0.08, 0.05, 0.08, 0.05);
        }
    }
}
