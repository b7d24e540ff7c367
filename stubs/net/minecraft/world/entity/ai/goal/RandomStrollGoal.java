// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_; // mob
    protected double f_25726_, f_25727_, f_25728_; // wantedX, wantedY, wantedZ
    protected final double f_25729_; // speedModifier

    public RandomStrollGoal(PathfinderMob mob, double speed) {
        this.f_25725_ = mob;
        this.f_25729_ = speed;
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (f_25725_.m_20160_() || f_25725_.m_217043_().m_188503_(120) != 0) return false;
        Vec3 pos = m_7037_();
        if (pos == null) return false;
        f_25726_ = pos.f_82479_;
        f_25727_ = pos.f_82480_;
        f_25728_ = pos.f_82481_;
        return true;
    }

    /** A random spot up to 10 blocks away at the mob's height. */
    @Nullable
    protected Vec3 m_7037_() { // getPosition
        // Unlike the game, which asks DefaultRandomPos for a reachable spot that may differ in
        // height, this picks any point on a ring 2 to 10 blocks out, unchecked.
        double a = Math.PI * 2.0 * f_25725_.m_217043_().m_188500_();
        double r = 2.0 + f_25725_.m_217043_().m_188500_() * 8.0;
        return new Vec3(f_25725_.m_20185_() + Math.cos(a) * r, f_25725_.m_20186_(), f_25725_.m_20189_() + Math.sin(a) * r);
    }

    @Override
    public boolean m_8045_() { return !f_25725_.m_21573_().m_26571_() && !f_25725_.m_20160_(); }

    @Override
    public void m_8056_() { f_25725_.m_21573_().m_26519_(f_25726_, f_25727_, f_25728_, f_25729_); }

    @Override
    public void m_8041_() { f_25725_.m_21573_().m_26573_(); }
}
