package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;

/**
 * Pollito Sombra, mob pacífico. Se comporta como una gallina normal, con
 * partículas sombrías y voz más grave.
 */
public class ShadowChickenEntity extends Chicken {

    public ShadowChickenEntity(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Partículas sombrías sutiles en el cliente.
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(5) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123762_,
                    this.m_20208_(0.5D),
                    this.m_20186_() + this.f_19796_.m_188500_() * 0.6D,
                    this.m_20262_(0.5D),
                    0.0D, 0.01D, 0.0D);
        }
    }

    @Nullable
    @Override
    public Chicken m_142606_(ServerLevel level, AgeableMob partner) {
        // Offspring are always built from SHADOW_CHICKEN, so breeding two of these keeps the
        // shadow type.
        return ModEntities.SHADOW_CHICKEN.get().m_20615_(level);
    }

    /**
     * Scales whatever super returns, so a base value of 1.0 becomes 0.7.
     */
    @Override
    public float m_6100_() {
        // Voz un poco más grave.
        return super.m_6100_() * 0.7F;
    }
}
