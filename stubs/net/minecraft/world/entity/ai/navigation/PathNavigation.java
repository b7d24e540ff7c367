// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** No pathfinding: walks straight toward the target position (or a followed entity) through the move control. */
public class PathNavigation {
    protected final Mob f_26494_; // mob
    @Nullable private Entity followed;
    private double tx, ty, tz;
    private double speed;
    private boolean active;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speed) { // moveTo(x, y, z, speed)
        this.followed = null;
        this.tx = x;
        this.ty = y;
        this.tz = z;
        this.speed = speed;
        this.active = true;
        // Always reports success here; the game returns false when no path can be made.
        return true;
    }

    public boolean m_5624_(Entity target, double speed) { // moveTo(Entity, speed)
        m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
        this.followed = target;
        return true;
    }

    public boolean m_26571_() { return !active; } // isDone

    public void m_26573_() { // stop
        this.active = false;
        this.followed = null;
    }

    public void m_7638_() { // tick
        if (!active) return;
        if (followed != null) {
            if (followed.m_213877_()) {
                m_26573_();
                return;
            }
            tx = followed.m_20185_();
            ty = followed.m_20186_();
            tz = followed.m_20189_();
        }
        double dx = tx - f_26494_.m_20185_(), dz = tz - f_26494_.m_20189_();
        double reach = Math.max(0.5, f_26494_.m_20205_() / 2.0);
        if (dx * dx + dz * dz < reach * reach && Math.abs(ty - f_26494_.m_20186_()) < 1.5) {
            m_26573_();
            return;
        }
        f_26494_.m_21566_().m_6849_(tx, ty, tz, speed);
    }
}
