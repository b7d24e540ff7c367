// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/** Approaches until in range and seen for 5 ticks, then calls performRangedAttack every attack interval. */
public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    @Nullable private LivingEntity target;
    private int attackTime = -1;
    private final double speedModifier;
    private int seeTime;
    private final int attackInterval;
    private final float attackRadius, attackRadiusSqr;

    public RangedAttackGoal(RangedAttackMob mob, double speed, int interval, float radius) {
        this.rangedAttackMob = mob;
        // A RangedAttackMob that is not a Mob fails here with ClassCastException, while
        // Minecraft's constructor throws IllegalArgumentException for a shooter that is not
        // living.
        this.mob = (Mob) mob;
        this.speedModifier = speed;
        this.attackInterval = interval;
        this.attackRadius = radius;
        this.attackRadiusSqr = radius * radius;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity t = mob.m_5448_();
        if (t == null || !t.m_6084_()) return false;
        target = t;
        return true;
    }

    @Override
    public boolean m_8045_() { return m_8036_() || target != null && target.m_6084_() && !mob.m_21573_().m_26571_(); }

    @Override
    public void m_8041_() {
        target = null;
        seeTime = 0;
        attackTime = -1;
    }

    @Override
    public void m_8037_() {
        double d = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        boolean sees = mob.m_142582_(target);
        seeTime = sees ? seeTime + 1 : 0;
        if (d <= attackRadiusSqr && seeTime >= 5) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(target, speedModifier);
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (--attackTime == 0) {
            if (!sees) return;
            rangedAttackMob.m_6504_(target, Math.max(0.1F, Math.min(1.0F, (float) Math.sqrt(d) / attackRadius)));
            attackTime = attackInterval;
        } else if (attackTime < 0) attackTime = attackInterval;
    }
}
