// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** Waits warmup ticks, then bites once (6 magic damage to living entities on it, not its owner or the owner's
 *  allies) and vanishes 20 ticks later. */
public class EvokerFangs extends Entity {
    private int warmupDelayTicks;
    private int lifeTicks = 20;
    @Nullable private LivingEntity owner;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) {
        super(type, level);
    }

    public EvokerFangs(Level level, double x, double y, double z, float yRot, int warmup, LivingEntity owner) {
        this(EntityType.f_20568_, level);
        this.warmupDelayTicks = warmup;
        this.owner = owner;
        m_146922_((float) Math.toDegrees(yRot));
        m_6034_(x, y, z);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || m_213877_()) return;
        // The game's fangs bite eight ticks after the warmup runs out and live 22 ticks. These
        // bite on the first tick past warmup and keep 20.
        if (--warmupDelayTicks == -1) {
            AABB box = new AABB(m_20185_() - 0.45, m_20186_(), m_20189_() - 0.45, m_20185_() + 0.45, m_20186_() + 0.8, m_20189_() + 0.45);
            for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, box)) bite(e);
        }
        if (warmupDelayTicks < 0 && --lifeTicks < 0) m_146870_();
    }

    private void bite(LivingEntity target) {
        if (!target.m_6084_() || target == owner) return;
        if (owner == null) {
            target.m_6469_(m_269291_().m_269425_(), 6.0F);
        } else if (!owner.m_7337_(target)) {
            target.m_6469_(m_269291_().m_269104_(this, owner), 6.0F);
        }
    }
}
