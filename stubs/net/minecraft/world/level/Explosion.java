// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final Vec3 center;
    private final float radius;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius) {
        this.level = level; this.source = source; this.center = new Vec3(x, y, z); this.radius = radius;
    }

    /** Hurts every entity within twice the radius, more the closer it stands (no block damage). */
    public void m_46061_() { // explode
        double reach = radius * 2.0;
        for (Entity e : level.m_6249_(source, new AABB(center, center).m_82400_(reach), Entity::m_6084_)) {
            double d = Math.sqrt(e.m_20238_(center)) / reach;
            if (d > 1) continue;
            double impact = 1 - d;
            e.m_6469_(level.m_269111_().m_269093_(this), (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
            Vec3 push = e.m_20182_().m_82546_(center).m_82541_().m_82490_(impact);
            e.m_20256_(e.m_20184_().m_82549_(push));
        }
    }

    @Nullable
    public Entity m_253049_() { return source; } // getIndirectSourceEntity
}
