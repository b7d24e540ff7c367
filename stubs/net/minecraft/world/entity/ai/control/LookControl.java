// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_; // mob
    protected double f_24941_, f_24942_, f_24943_; // wantedX, wantedY, wantedZ
    private float yMaxRotSpeed, xMaxRotAngle;
    private int lookAtCooldown;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_24960_(Entity target, float yMax, float xMax) { // setLookAt(Entity)
        double y = target instanceof LivingEntity ? target.m_20188_() : (target.m_20191_().f_82289_ + target.m_20191_().f_82292_) / 2.0;
        m_24950_(target.m_20185_(), y, target.m_20189_(), yMax, xMax);
    }

    /**
     * Uses fixed limits of 10 and 40, whereas the game takes the mob's head rotation speed and
     * maximum head pitch.
     */
    public void m_24946_(double x, double y, double z) { m_24950_(x, y, z, 10.0F, 40.0F); } // setLookAt(x, y, z)

    public void m_24950_(double x, double y, double z, float yMax, float xMax) { // setLookAt
        this.f_24941_ = x;
        this.f_24942_ = y;
        this.f_24943_ = z;
        this.yMaxRotSpeed = yMax;
        this.xMaxRotAngle = xMax;
        this.lookAtCooldown = 2;
    }

    /**
     * Unlike the game, the head yaw is never clamped to a range around the body afterwards.
     */
    public void m_8128_() { // tick
        if (lookAtCooldown <= 0) {
            f_24937_.f_20885_ = Mth.m_14148_(f_24937_.f_20885_, f_24937_.f_20883_, 10.0F);
            return;
        }
        lookAtCooldown--;
        double dx = f_24941_ - f_24937_.m_20185_(), dy = f_24942_ - f_24937_.m_20188_(), dz = f_24943_ - f_24937_.m_20189_();
        double h = Math.sqrt(dx * dx + dz * dz);
        if (Math.abs(dx) > 1.0E-5 || Math.abs(dz) > 1.0E-5) {
            float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
            f_24937_.f_20885_ = Mth.m_14148_(f_24937_.f_20885_, yaw, yMaxRotSpeed);
        }
        float pitch = (float) (-(Math.atan2(dy, h) * (180.0 / Math.PI)));
        f_24937_.m_146926_(Mth.m_14148_(f_24937_.m_146909_(), pitch, xMaxRotAngle));
    }
}
