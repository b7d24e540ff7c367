// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame animal targets whatever its owner last hurt. */
public class OwnerHurtTargetGoal extends OwnerHurtByTargetGoal {
    public OwnerHurtTargetGoal(TamableAnimal mob) {
        super(mob);
    }

    @Override
    protected LivingEntity culprit(LivingEntity owner) { return owner.m_21214_(); } // getLastHurtMob

    @Override
    protected int stamp(LivingEntity owner) { return owner.m_21215_(); } // getLastHurtMobTimestamp
}
