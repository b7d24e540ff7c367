package com.example.pollitogigante.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Status effect: STICKY. Harmful effect that slows the victim heavily
 * through a constant multiplicative movement speed modifier and shows
 * particles around it while active.
 */
public class StickyEffect extends MobEffect {

    // Constant UUID, reused on every instance so it never duplicates.
    private static final String MOVE_ID = "6a2b0f4e-3c1d-4e8a-9b7f-2d5e1a0c9b33";

    /**
     * With MULTIPLY_TOTAL, -0.60 leaves 40% of the final speed. For example, 0.10 becomes 0.04.
     */
    public StickyEffect() {
        super(MobEffectCategory.HARMFUL, 0x9BD15A);
        // -60% MOVEMENT SPEED while active.
        this.m_19472_(Attributes.f_22279_, MOVE_ID, -0.60,
                AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    // Particles around the entity, showing the effect is active.
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Particles spawn only when the level is a ServerLevel. They are centred at half the
        // entity's height.
        if (entity.m_9236_() instanceof ServerLevel sl) {
            // The spread scales with the entity's width and height, so larger entities get a wider
            // cloud.
            sl.m_8767_(ParticleTypes.f_123753_,
                    entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(),
                    4, entity.m_20205_() * 0.4, entity.m_20206_() * 0.3, entity.m_20205_() * 0.4, 0.0);
        }
    }

    // Apply every 5 ticks for continuous particles with minimal cost.
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Runs only when duration is a multiple of 5, so each run spawns a burst of 4 particles.
        return duration % 5 == 0;
    }
}
