// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private boolean fastFood;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

    public boolean m_38748_() { return fastFood; } // isFastFood

    /** getEffects: each effect (a fresh instance from its supplier) with the chance it is applied on eating. */
    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        return effects.stream().map(p -> Pair.of(p.getFirst().get(), p.getSecond())).toList();
    }

    public static class Builder {
        private final FoodProperties food = new FoodProperties();

        // hunger is not simulated: nutrition, saturation and always-eat change nothing here
        public Builder m_38760_(int nutrition) { return this; } // nutrition

        public Builder m_38758_(float modifier) { return this; } // saturationMod

        public Builder m_38765_() { return this; } // alwaysEat

        public Builder m_38766_() { food.fastFood = true; return this; } // fast

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) { // Forge
            food.effects.add(Pair.of(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() { return food; } // build
    }
}
