// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Models only the game's move-to and wait states, with no strafing or separate jumping state; the
 * jump test in tick replaces the game's check of the block at the mob.
 */
public class MoveControl {
    protected final Mob f_24974_; // mob
    protected double f_24975_, f_24976_, f_24977_; // wantedX, wantedY, wantedZ
    protected double f_24978_; // speedModifier
    private boolean moving;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public void m_6849_(double x, double y, double z, double speed) { // setWantedPosition
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speed;
        this.moving = true;
    }

    public void m_8126_() { // tick
        if (!moving) {
            f_24974_.m_21564_(0.0F);
            f_24974_.m_20124_(0.0F);
            return;
        }
        moving = false;
        double dx = f_24975_ - f_24974_.m_20185_(), dy = f_24976_ - f_24974_.m_20186_(), dz = f_24977_ - f_24974_.m_20189_();
        double d2 = dx * dx + dy * dy + dz * dz;
        if (d2 < 2.5E-7) {
            f_24974_.m_20124_(0.0F);
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
        f_24974_.m_146922_(m_24991_(f_24974_.m_146908_(), yaw, 90.0F));
        f_24974_.f_20883_ = f_24974_.m_146908_();
        f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
        boolean blocked = f_24974_.f_19862_; // no paths here: a wall in the way is jumped
        if (f_24974_.m_20096_() && (blocked || dy > f_24974_.m_274421_() && dx * dx + dz * dz < Math.max(1.0F, f_24974_.m_20205_()))) {
            f_24974_.m_21569_().m_24901_();
        }
    }

    protected float m_24991_(float from, float to, float maxTurn) { // rotlerp
        float r = Mth.m_14148_(from, to, maxTurn);
        if (r < 0.0F) r += 360.0F;
        else if (r > 360.0F) r -= 360.0F;
        return r;
    }
}
