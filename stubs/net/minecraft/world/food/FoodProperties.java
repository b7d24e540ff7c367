// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final boolean fastFood;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder builder) {
        this.nutrition = builder.nutrition;
        this.saturationModifier = builder.saturationModifier;
        this.canAlwaysEat = builder.canAlwaysEat;
        this.fastFood = builder.fastFood;
        this.effects = List.copyOf(builder.effects);
    }

    public int m_38744_() { return this.nutrition; }                // getNutrition
    public float m_38745_() { return this.saturationModifier; }     // getSaturationModifier
    public boolean m_38747_() { return this.canAlwaysEat; }         // canAlwaysEat
    public boolean m_38748_() { return this.fastFood; }             // isFastFood

    /** getEffects: each effect (a fresh instance from its supplier) with the chance it is applied on eating. */
    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        List<Pair<MobEffectInstance, Float>> list = new ArrayList<>();
        for (Pair<Supplier<MobEffectInstance>, Float> pair : this.effects) {
            list.add(Pair.of(pair.getFirst().get(), pair.getSecond()));
        }
        return list;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private boolean fastFood;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }          // nutrition
        public Builder m_38758_(float modifier) { this.saturationModifier = modifier; return this; } // saturationMod
        public Builder m_38765_() { this.canAlwaysEat = true; return this; }                         // alwaysEat
        public Builder m_38766_() { this.fastFood = true; return this; }                             // fast

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) { // Forge
            this.effects.add(Pair.of(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() { return new FoodProperties(this); } // build
    }
}
