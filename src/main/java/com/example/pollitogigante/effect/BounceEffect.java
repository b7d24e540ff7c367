/*
 * A beneficial MobEffect with a fixed colour that adds no behaviour beyond the base class.
 */
package com.example.pollitogigante.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BounceEffect extends MobEffect {
    public BounceEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x8FE07A);
    }
}
