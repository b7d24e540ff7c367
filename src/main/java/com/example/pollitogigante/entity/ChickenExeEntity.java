package com.example.pollitogigante.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A motionless, silent chicken that stares at the nearest player.
 *
 * <p>It vanishes as soon as that player comes closer than
 * {@link #VANISH_DISTANCE} blocks or moves too far away, when no player is
 * around, when its lifetime runs out, or when it takes any damage. It cannot
 * be pushed and cannot be killed.</p>
 */
public class ChickenExeEntity extends PathfinderMob {

    private static final double LEAVE_DISTANCE = 80.0;
    /**
     * 20 * 60 * 2 = 2400 ticks, two minutes at 20 ticks per second.
     */
    private static final int LIFETIME = 20 * 60 * 2;
    public static final double VANISH_DISTANCE = 12.0;

    public ChickenExeEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_20225_(true);
        this.m_20331_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 4.0)
                .m_22268_(Attributes.f_22279_, 0.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22277_, 96.0);
    }

    @Override
    protected void m_8099_() {
        // No goals at all - the entity never moves on its own.
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The outer two components are set to 0 and the middle one is kept only while it is
        // negative, so the chicken can fall but not drift.
        this.m_20334_(0, Math.min(0, this.m_20184_().f_82480_), 0);
        Player watched = this.m_9236_().m_45930_(this, 96.0);
        if (watched != null) {
            this.m_21563_().m_24960_(watched, 360.0f, 90.0f);
            // Face the player permanently - rotate the body toward the
            // target so the chicken stares at the player without waddling.
            double dx = watched.m_20185_() - this.m_20185_();
            double dz = watched.m_20189_() - this.m_20189_();
            // atan2 measures from the +x axis, so 90 is subtracted: a player straight along +z
            // gives atan2 = 90 and a yaw of 0.
            float yaw = (float)(Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
            this.m_146922_(yaw);
            this.f_20883_ = yaw;
            this.f_20885_ = yaw;
        }
        if (!this.m_9236_().f_46443_) {
            // The early return keeps the distance check from running with a null player.
            if (watched == null || this.f_19797_ > LIFETIME) {
                this.m_146870_();
                return;
            }
            double dist = this.m_20270_(watched);
            // The player search reaches 96 blocks but LEAVE_DISTANCE is 80, so a player found
            // between 80 and 96 blocks away still makes it vanish.
            if (dist < VANISH_DISTANCE || dist > LEAVE_DISTANCE) {
                this.m_146870_();
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Every hit on the server removes it unless m_213877_ already holds; returning false means
        // health never drops.
        if (!this.m_9236_().f_46443_ && !m_213877_()) {
            this.m_146870_();
        }
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Left empty so contact with other entities does nothing.
     */
    @Override
    protected void m_7324_(Entity entity) {
    }

    @Override
    public boolean m_6785_(double distanceSq) {
        return true;
    }

    @Override
    public boolean m_6052_() {
        return false;
    }

    @Override
    protected boolean m_6125_() {
        return false;
    }

    @Override
    public boolean m_142391_() {
        return false;
    }
}
