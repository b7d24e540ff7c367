/*
 * A beneficial MobEffect whose colour is supplied by the caller at each construction.
 */
package com.example.pollitogigante.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EggPowerEffect extends MobEffect {
    public EggPowerEffect(int color) {
        super(MobEffectCategory.BENEFICIAL, color);
    }
}
