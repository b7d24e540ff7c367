// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    /** getEntityHitResult: the nearest entity in the box passing the filter whose box the segment crosses
     *  within maxDistSq of the start. */
    @Nullable
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSq) {
        return nearest(shooter.m_9236_(), shooter, from, to, box, filter, maxDistSq, 0.0);
    }

    /** getEntityHitResult for projectiles: entity boxes are grown by 0.3. */
    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        return nearest(level, projectile, from, to, box, filter, Double.MAX_VALUE, 0.3);
    }

    @Nullable
    private static EntityHitResult nearest(Level level, Entity self, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter,
                                           double maxDistSq, double grow) {
        Entity best = null;
        Vec3 bestAt = null;
        double bestDist = maxDistSq;
        for (Entity e : level.m_6249_(self, box, filter)) {
            AABB eb = e.m_20191_().m_82400_(grow);
            Optional<Vec3> at = eb.m_82390_(from) ? Optional.of(from) : eb.m_82371_(from, to);
            if (at.isEmpty()) continue;
            double d = from.m_82557_(at.get());
            if (d < bestDist || best == null && d <= bestDist) {
                best = e;
                bestAt = at.get();
                bestDist = d;
            }
        }
        return best == null ? null : new EntityHitResult(best, bestAt);
    }
}
