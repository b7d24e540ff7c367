// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

/** A tame animal targets whoever last hurt its owner. */
public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurtBy;
    private int timestamp = Integer.MIN_VALUE;

    public OwnerHurtByTargetGoal(TamableAnimal mob) {
        super(mob, false);
        this.tameAnimal = mob;
        m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (!tameAnimal.m_21824_() || tameAnimal.m_21827_()) return false;
        LivingEntity owner = tameAnimal.m_269323_();
        if (owner == null) return false;
        ownerLastHurtBy = culprit(owner);
        return stamp(owner) != timestamp && m_26150_(ownerLastHurtBy) && tameAnimal.m_7757_(ownerLastHurtBy, owner);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(ownerLastHurtBy);
        LivingEntity owner = tameAnimal.m_269323_();
        if (owner != null) timestamp = stamp(owner);
        super.m_8056_();
    }

    /** Whom the owner's record names, and when it was written. */
    protected LivingEntity culprit(LivingEntity owner) { return owner.m_21188_(); } // getLastHurtByMob

    protected int stamp(LivingEntity owner) { return owner.m_21213_(); } // getLastHurtByMobTimestamp
}
