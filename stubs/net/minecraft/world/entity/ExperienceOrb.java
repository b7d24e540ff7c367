// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Drifts toward the nearest player within 8 blocks and gives its value on reaching them; despawns after 6000 ticks. */
public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.f_20570_, level);
        m_6034_(x, y, z);
        this.value = value;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || m_213877_()) return;
        if (f_19797_ >= 6000) {
            m_146870_();
            return;
        }
        Player player = m_9236_().m_45930_(this, 8.0);
        if (player == null || player.m_5833_() || !player.m_6084_()) return;
        Vec3 to = new Vec3(player.m_20185_(), player.m_20186_() + player.m_20192_() / 2.0, player.m_20189_()).m_82546_(m_20182_());
        if (to.m_82553_() <= 1.5) {
            // The value goes straight to the player here, where the game first spends it repairing
            // Mending items.
            player.m_6756_(value);
            m_146870_();
        } else {
            Vec3 step = to.m_82541_().m_82490_(Math.min(0.5, to.m_82553_()));
            m_6034_(m_20185_() + step.f_82479_, m_20186_() + step.f_82480_, m_20189_() + step.f_82481_);
        }
    }
}
