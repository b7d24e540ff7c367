/*
 * A chicken that keeps a DynamicLight at its block position while alive on the server. It clears
 * the light on death or on removal other than unloading, and stores it with the entity's saved
 * data. Clients see occasional rising particles; offspring are light chickens and the voice is
 * pitched up.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;

/** Chicken variant that lights up the block it stands in and has a
 *  higher-pitched voice; its offspring are light chickens. */
public class LightChickenEntity extends Chicken {

    /**
     * Light level passed to DynamicLight.update on each server call.
     */
    private static final int LIGHT_LEVEL = 12;
    /**
     * One light per chicken; its state is written in m_7380_ and read back in m_7378_.
     */
    private final DynamicLight light = new DynamicLight();

    public LightChickenEntity(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().f_46443_) {
            // One call in four spawns a particle drifting upward at 0.01.
            if (this.f_19796_.m_188503_(4) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123810_,
                        this.m_20208_(0.6), this.m_20186_() + this.f_19796_.m_188500_() * 0.8,
                        this.m_20262_(0.6), 0, 0.01, 0);
            }
        } else if (this.m_6084_()) {
            // Runs only while m_6084_ is true, so a dying chicken stops updating its light.
            this.light.update(this.m_9236_(), this.m_20183_(), LIGHT_LEVEL);
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (!this.m_9236_().f_46443_) this.light.clear(this.m_9236_());
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // The two unload reasons leave the light alone, with its state carried by m_7380_ and
        // m_7378_; every other reason clears it before the parent removal runs.
        if (!this.m_9236_().f_46443_ && reason != Entity.RemovalReason.UNLOADED_TO_CHUNK
                && reason != Entity.RemovalReason.UNLOADED_WITH_PLAYER) {
            this.light.clear(this.m_9236_());
        }
        super.m_142687_(reason);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        this.light.save(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.light.load(tag);
    }

    @Override
    @Nullable
    public Chicken m_142606_(ServerLevel level, AgeableMob partner) {
        return ModEntities.LIGHT_CHICKEN.get().m_20615_(level);
    }

    @Override
    public float m_6100_() {
        // 30% above the parent value, higher than GoldenChickenEntity's 15%.
        return super.m_6100_() * 1.3F;
    }
}
