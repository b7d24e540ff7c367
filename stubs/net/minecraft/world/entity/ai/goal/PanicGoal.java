// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob f_25684_; // mob
    protected final double f_25685_; // speedModifier
    protected double f_25686_, f_25687_, f_25688_; // posX, posY, posZ

    public PanicGoal(PathfinderMob mob, double speed) {
        this.f_25684_ = mob;
        this.f_25685_ = speed;
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!m_202729_()) return false;
        // A point 2 to 5 blocks off at the same height, with no terrain test, instead of the
        // game's random position search.
        double a = Math.PI * 2.0 * f_25684_.m_217043_().m_188500_();
        double r = 2.0 + f_25684_.m_217043_().m_188500_() * 3.0;
        f_25686_ = f_25684_.m_20185_() + Math.cos(a) * r;
        f_25687_ = f_25684_.m_20186_();
        f_25688_ = f_25684_.m_20189_() + Math.sin(a) * r;
        return true;
    }

    protected boolean m_202729_() { return f_25684_.m_21188_() != null || f_25684_.m_6060_(); } // shouldPanic

    @Override
    public void m_8056_() {
        f_25684_.m_21573_().m_26519_(f_25686_, f_25687_, f_25688_, f_25685_);
    }

    @Override
    public boolean m_8045_() { return !f_25684_.m_21573_().m_26571_(); }
}
