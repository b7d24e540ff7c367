/*
 * A chicken subclass that adds occasional client sparkles, raises its voice pitch and breeds
 * golden chickens.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;

/** Chicken variant that gives off golden sparkles and has a higher-pitched
 *  voice; its offspring are golden chickens. */
public class GoldenChickenEntity extends Chicken {

    public GoldenChickenEntity(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // About one call in eight (m_188503_(8) gives 0 to 7) spawns a sparkle within 0.6 of the
        // body width and up to 0.7 above its base.
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(8) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_175828_,
                    this.m_20208_(0.6), this.m_20186_() + this.f_19796_.m_188500_() * 0.7,
                    this.m_20262_(0.6), 0, 0, 0);
        }
    }

    @Override
    @Nullable
    public Chicken m_142606_(ServerLevel level, AgeableMob partner) {
        // The partner's type is ignored, so any pairing yields a golden chick.
        return ModEntities.GOLDEN_CHICKEN.get().m_20615_(level);
    }

    @Override
    public float m_6100_() {
        // 15% above the parent value.
        return super.m_6100_() * 1.15F;
    }
}
