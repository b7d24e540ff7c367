package com.example.pollitogigante.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Status effect: DEAFNESS. Harmful effect that slightly slows the victim
 * through a constant multiplicative movement speed modifier.
 */
public class DeafnessEffect extends MobEffect {

    // Constant UUID, reused on every instance so it never duplicates.
    private static final String MOVE_ID = "b3c1d2e4-7a58-4f6b-8d19-5c0e2a7f4b61";

    /**
     * With MULTIPLY_TOTAL, -0.15 multiplies the final speed by 0.85. For example, 0.10 becomes
     * 0.085.
     */
    public DeafnessEffect() {
        super(MobEffectCategory.HARMFUL, 0x9A9AA5);
        // -15% MOVEMENT SPEED while active.
        this.m_19472_(Attributes.f_22279_, MOVE_ID, -0.15,
                AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
