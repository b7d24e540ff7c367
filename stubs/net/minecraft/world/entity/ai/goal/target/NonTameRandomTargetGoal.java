// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class NonTameRandomTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private final TamableAnimal tamableMob;

    public NonTameRandomTargetGoal(TamableAnimal mob, Class<T> type, boolean mustSee, @Nullable Predicate<LivingEntity> selector) {
        super(mob, type, 10, mustSee, false, selector);
        this.tamableMob = mob;
    }

    @Override
    public boolean m_8036_() { return !tamableMob.m_21824_() && super.m_8036_(); }

    /**
     * Minecraft re-tests its target conditions against the current target here; ending the goal
     * once the animal is tamed happens only in this stub.
     */
    @Override
    public boolean m_8045_() { return !tamableMob.m_21824_() && super.m_8045_(); }
}
