/*
 * Drives a boss mob variant whose attack picker chooses among inherited attacks and four extra
 * ones: a beam charge that hands over to beam firing, a lightning judgment, and an orb summon. On
 * the server, each tick moves a light block that follows the body and counts down queued lightning
 * strikes. Those strikes come from the judgment and from the stomp hook, and each one lands on its
 * own timer. Orbs are capped by counting every light orb in a box around the spawn point. The
 * death and removal hooks clear the light and the nearby orbs.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The Light Giant Chick variant. It uses the shared Giant Chick actions and adds its own:
 *
 * <ul>
 *   <li>A dynamic light of level 15 that follows it while alive.</li>
 *   <li>Beam charge + firing: particles converging at the beak, then a tracking ray that
 *       damages, burns and makes targets glow.</li>
 *   <li>Judgment: after a rising wind-up, delayed lightning strikes fall under nearby
 *       players and at random spots around the chick.</li>
 *   <li>Orb summon: light orbs spawned in a ring above the chick, up to a cap.</li>
 *   <li>The peck blinds its target and makes it glow.</li>
 * </ul>
 */
public class LightGiantChickEntity extends GiantChickEntity {

    /**
     * Action ids handled by tickCustomAction; chooseAttack selects them, and beam charge moves to
     * beam fire on its own.
     */
    public static final int ACT_BEAM_CHARGE = 30;
    public static final int ACT_BEAM_FIRE = 31;
    public static final int ACT_JUDGMENT = 32;
    public static final int ACT_ORB_SUMMON = 33;

    /**
     * Orb cap used in two places: spawnOrb refuses at 8 or more, and chooseAttack only offers a
     * summon while fewer than 6 exist.
     */
    public static final int MAX_ORBS = 8;

    /**
     * Passed to light.update every living server tick.
     */
    private static final int LIGHT_LEVEL = 15;

    /**
     * Started and stopped from the current action id in updateActionAnimations, and stopped all
     * together in stopAllAnimations.
     */
    public final AnimationState beamChargeAnim = new AnimationState();
    public final AnimationState beamFireAnim = new AnimationState();
    public final AnimationState judgmentAnim = new AnimationState();
    public final AnimationState orbSummonAnim = new AnimationState();

    /**
     * Server-side light source; it is moved while alive, saved and loaded with the entity, and
     * cleared on death or on removal other than unloading.
     */
    private final DynamicLight light = new DynamicLight();

    /** Pending lightning strikes: position and ticks until impact. */
    private final List<PendingStrike> strikes = new ArrayList<>();

    /**
     * Beam aim in degrees: first set when the charge finishes, then turned a little each firing
     * tick, so the beam lags a moving target.
     */
    private float beamYaw;
    private float beamPitch;

    /**
     * Holds one queued strike; the position is fixed when it is scheduled, and only the tick
     * counter changes.
     */
    private static final class PendingStrike {
        final double x, y, z;
        int ticks;

        PendingStrike(double x, double y, double z, int ticks) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.ticks = ticks;
        }
    }

    public LightGiantChickEntity(EntityType<? extends LightGiantChickEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 300;
    }

    /**
     * Takes the shared Giant Chick attribute builder and overrides four of its values for this
     * variant.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return GiantChickEntity.createAttributes()
                .m_22268_(Attributes.f_22276_, 520.0D)
                .m_22268_(Attributes.f_22281_, 16.0D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.32D);
    }

    // =========================================================================
    //  Orbs
    // =========================================================================

    public static int countOrbs(ServerLevel level, double x, double y, double z) {
        // Counts every light orb in a 96 by 48 by 96 box centred on the given point, whatever mob
        // summoned it.
        return level.m_45976_(LightOrbEntity.class,
                new AABB(x - 48, y - 24, z - 48, x + 48, y + 24, z + 48)).size();
    }

    /** Spawns one orb aimed at the owner's target, respecting the cap. */
    public static void spawnOrb(ServerLevel level, @Nullable LivingEntity owner,
                                double x, double y, double z) {
        // The cap is checked around the spawn point, not around the owner, and once per orb. A
        // ring of several orbs can therefore stop before all of them are made.
        if (countOrbs(level, x, y, z) >= MAX_ORBS) return;
        LightOrbEntity orb = ModEntities.LIGHT_ORB.get().m_20615_(level);
        if (orb == null) return;
        orb.m_7678_(x, y, z, 0, 0);
        // Passes the difficulty at the orb's block position before the orb is added to the level.
        orb.m_6518_(level, level.m_6436_(orb.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        // Only a Mob owner that already has a target passes that target on; a null owner or one
        // with no target leaves the orb without one.
        if (owner instanceof Mob mob && mob.m_5448_() != null) {
            orb.m_6710_(mob.m_5448_());
        }
        level.m_7967_(orb);
        level.m_8767_(ParticleTypes.f_123747_, x, y, z, 1, 0, 0, 0, 0);
        level.m_8767_(ParticleTypes.f_123810_, x, y, z, 10, 0.3, 0.3, 0.3, 0.05);
    }

    private void summonOrbs(ServerLevel level, int count) {
        for (int i = 0; i < count; i++) {
            // Spaces the orbs evenly on a circle of radius 4, seven blocks above the chick; with
            // count 3 the angles are 0, 120 and 240 degrees.
            double a = Math.PI * 2 * i / count;
            double x = m_20185_() + Math.cos(a) * 4.0;
            double z = m_20189_() + Math.sin(a) * 4.0;
            spawnOrb(level, this, x, m_20186_() + 7.0, z);
        }
    }

    // =========================================================================
    //  Lightning strikes
    // =========================================================================

    private void scheduleStrike(double x, double y, double z, int delay) {
        strikes.add(new PendingStrike(x, y, z, delay));
    }

    /**
     * Runs once per server tick while strikes are queued. A strike scheduled with delay 20 is
     * counted down to 19 on the first call and lands on the twentieth call.
     */
    private void tickStrikes(ServerLevel level) {
        // An explicit iterator lets a landed strike be removed while the list is being walked.
        Iterator<PendingStrike> it = strikes.iterator();
        while (it.hasNext()) {
            PendingStrike s = it.next();
            s.ticks--;
            if (s.ticks > 0) {
                // While counting down, a warning ring is drawn every second tick. It has 12
                // particles at radius 2.5 and is turned by ticks times 0.2 radians, so the ring
                // appears to spin as impact nears.
                if (s.ticks % 2 == 0) {
                    double r = 2.5;
                    for (int i = 0; i < 12; i++) {
                        double a = Math.PI * 2 * i / 12.0 + s.ticks * 0.2;
                        level.m_8767_(ParticleTypes.f_123810_, s.x + Math.cos(a) * r, s.y + 0.1,
                                s.z + Math.sin(a) * r, 1, 0, 0, 0, 0);
                    }
                    level.m_8767_(ParticleTypes.f_175830_, s.x, s.y + 0.2, s.z, 2, 0.5, 0.1, 0.5, 0);
                }
                continue;
            }

            // The bolt is only for show; the strike's damage is dealt by the victim loop below.
            LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
            if (bolt != null) {
                bolt.m_6027_(s.x, s.y, s.z);
                bolt.m_20874_(true); // visual only; damage is applied below
                level.m_7967_(bolt);
            }
            level.m_8767_(ParticleTypes.f_123747_, s.x, s.y + 1, s.z, 1, 0, 0, 0, 0);
            for (int h = 0; h < 12; h++) {
                level.m_8767_(ParticleTypes.f_123810_, s.x, s.y + h, s.z, 3, 0.3, 0.2, 0.3, 0.02);
            }

            // The enraged state raises strike damage from 11 to 14.
            float damage = isEnraged() ? 14.0F : 11.0F;
            // The box reaches 1 block below and 4 above the strike, and 2.5 to each side, and
            // leaves out dead entities and allies.
            for (LivingEntity victim : level.m_6443_(LivingEntity.class,
                    new AABB(s.x - 2.5, s.y - 1, s.z - 2.5, s.x + 2.5, s.y + 4, s.z + 2.5),
                    e -> e.m_6084_() && !isAlly(e))) {
                // Using the victim's own Y removes height from the check, and 6.25 is 2.5 squared,
                // so the square box is trimmed to a circle of radius 2.5.
                if (victim.m_20275_(s.x, victim.m_20186_(), s.z) <= 6.25) {
                    victim.m_6469_(m_269291_().m_269333_(this), damage);
                    victim.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 100, 0), this);
                }
            }
            // Reached only after the strike has landed, so each strike hits once and is then
            // dropped.
            it.remove();
        }
    }

    // =========================================================================
    //  Identity
    // =========================================================================

    @Override
    protected BossEvent.BossBarColor calmBarColor() {
        return BossEvent.BossBarColor.WHITE;
    }

    @Override
    protected BossEvent.BossBarColor angryBarColor() {
        return BossEvent.BossBarColor.YELLOW;
    }

    // =========================================================================
    //  Light
    // =========================================================================

    @Override
    public void m_8119_() {
        // The inherited tick runs first; the rest runs only on a server level.
        super.m_8119_();
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel level)) return;
        // The light stops being moved once the chick is dead, but queued strikes go on counting
        // down after death.
        if (m_6084_()) {
            light.update(level, m_20183_().m_6630_(3), LIGHT_LEVEL);
        }
        if (!strikes.isEmpty()) {
            tickStrikes(level);
        }
    }

    // =========================================================================
    //  Combat
    // =========================================================================

    @Override
    protected void chooseAttack(LivingEntity target, double dist) {
        ServerLevel level = (ServerLevel) m_9236_();
        // Orb summons are only picked while fewer than six orbs are near the chick, leaving room
        // for a ring to spawn under the cap.
        boolean canSummon = countOrbs(level, m_20185_(), m_20186_(), m_20189_()) < MAX_ORBS - 2;

        // One roll picks the attack. Within 10 blocks the odds are stomp 25%, beam 20%, judgment
        // 20%, eggs 15% and summon 20%, the last turning into judgment when summons are blocked.
        // For example, r = 0.7 gives eggs.
        float r = f_19796_.m_188501_();
        if (dist < 10.0) {
            if (r < 0.25f) setAction(ACT_STOMP_WINDUP);
            else if (r < 0.45f) setAction(ACT_BEAM_CHARGE);
            else if (r < 0.65f) setAction(ACT_JUDGMENT);
            else if (r < 0.8f) setAction(ACT_EGGS);
            else setAction(canSummon ? ACT_ORB_SUMMON : ACT_JUDGMENT);
        } else {
            // At 10 blocks or more the odds are charge 20%, beam 30%, judgment 25%, eggs 10% and
            // summon 15%, the last turning into another beam when summons are blocked.
            if (r < 0.2f) setAction(ACT_CHARGE_WINDUP);
            else if (r < 0.5f) setAction(ACT_BEAM_CHARGE);
            else if (r < 0.75f) setAction(ACT_JUDGMENT);
            else if (r < 0.85f) setAction(ACT_EGGS);
            else setAction(canSummon ? ACT_ORB_SUMMON : ACT_BEAM_CHARGE);
        }
    }

    @Override
    protected void tickCustomAction(ServerLevel level, int action) {
        switch (action) {
            case ACT_BEAM_CHARGE -> tickBeamCharge(level);
            case ACT_BEAM_FIRE -> tickBeamFire(level);
            case ACT_JUDGMENT -> tickJudgment(level);
            case ACT_ORB_SUMMON -> tickOrbSummon(level);
            // Any other action id ends the action instead of leaving the chick stuck in it.
            default -> setAction(ACT_NONE);
        }
    }

    /**
     * The beak point is 2.9 blocks ahead along the body yaw, with pitch 0, and 4.2 blocks up; both
     * the charge particles and the beam start here.
     */
    private Vec3 beakPos() {
        Vec3 forward = Vec3.m_82498_(0.0F, m_146908_());
        return new Vec3(m_20185_() + forward.f_82479_ * 2.9, m_20186_() + 4.2,
                m_20189_() + forward.f_82481_ * 2.9);
    }

    private void tickBeamCharge(ServerLevel level) {
        freeze();
        LivingEntity target = m_5448_();
        // A missing or dead target ends the charge before any aim is taken, so the beam never
        // fires.
        if (target == null || !target.m_6084_()) {
            finishAttack();
            return;
        }
        faceTowards(target, 10.0F);
        int t = actionTicks();
        Vec3 beak = beakPos();
        if (t == 1) {
            m_5496_(SoundEvents.f_11739_, 4.0F, 1.5F);
        }
        // Energy coalescing at the beak: particles converging fast.
        for (int i = 0; i < 4; i++) {
            double a = f_19796_.m_188500_() * Math.PI * 2;
            // The spawn radius shrinks from 2.92 at tick 1 to 0.6 at tick 30. A count of zero
            // makes the offset act as a motion vector, and negating it sends each particle toward
            // the beak.
            double rr = 3.0 - t * 0.08;
            double ox = Math.cos(a) * rr;
            double oz = Math.sin(a) * rr;
            double oy = (f_19796_.m_188500_() - 0.5) * rr;
            level.m_8767_(ParticleTypes.f_123810_, beak.f_82479_ + ox, beak.f_82480_ + oy, beak.f_82481_ + oz,
                    0, -ox, -oy, -oz, 0.08);
        }
        // After 30 ticks the aim is set toward the target's eyes and the action becomes beam fire.
        if (t >= 30) {
            // Initial beam direction toward the target.
            Vec3 to = target.m_146892_().m_82546_(beak);
            // Multiplying by 180/pi gives degrees; subtracting 90 converts to the entity yaw
            // convention, so a target straight along +Z gives yaw 0.
            beamYaw = (float) (Mth.m_14136_(to.f_82481_, to.f_82479_) * 57.29577951308232) - 90.0F;
            // Pitch is the elevation angle, negated, so a target above the beak gives a negative
            // pitch.
            beamPitch = (float) -(Math.atan2(to.f_82480_, Math.sqrt(to.f_82479_ * to.f_82479_ + to.f_82481_ * to.f_82481_)) * 57.29577951308232);
            m_5496_(SoundEvents.f_11736_, 4.0F, 2.0F);
            m_5496_(SoundEvents.f_12001_, 4.0F, 1.5F);
            setAction(ACT_BEAM_FIRE);
        }
    }

    private void tickBeamFire(ServerLevel level) {
        freeze();
        int t = actionTicks();
        // When enraged, the beam lasts 50 ticks instead of 40 and turns 3.5 degrees per tick
        // instead of 2.2.
        int duration = isEnraged() ? 50 : 40;
        float turn = isEnraged() ? 3.5F : 2.2F;

        // Track the target loosely while firing.
        LivingEntity target = m_5448_();
        Vec3 beak = beakPos();
        // Without a live target the beam keeps its last direction, and firing goes on until the
        // duration is up.
        if (target != null && target.m_6084_()) {
            Vec3 to = target.m_146892_().m_82546_(beak);
            float wantYaw = (float) (Mth.m_14136_(to.f_82481_, to.f_82479_) * 57.29577951308232) - 90.0F;
            float wantPitch = (float) -(Math.atan2(to.f_82480_,
                    Math.sqrt(to.f_82479_ * to.f_82479_ + to.f_82481_ * to.f_82481_)) * 57.29577951308232);
            // Each angle is moved toward the wanted angle by at most the turn rate.
            beamYaw = Mth.m_14148_(beamYaw, wantYaw, turn);
            beamPitch = Mth.m_14148_(beamPitch, wantPitch, turn);
        }
        // The body is turned to the beam yaw, which also keeps the beak position lined up with the
        // beam.
        snapRotation(beamYaw);

        // Trace the ray to the first block.
        Vec3 dir = Vec3.m_82498_(beamPitch, beamYaw);
        // The beam reaches 32 blocks and is cut short at the first block it hits; fluids do not
        // stop it.
        Vec3 end = beak.m_82549_(dir.m_82490_(32.0));
        HitResult blockHit = level.m_45547_(
                new ClipContext(beak, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            end = blockHit.m_82450_();
        }
        // Particle ray + impact.
        double length = end.m_82554_(beak);
        // One particle every 0.7 blocks, so a full 32-block beam draws about 46 particles per
        // tick.
        for (double d = 0; d < length; d += 0.7) {
            Vec3 p = beak.m_82549_(dir.m_82490_(d));
            level.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.05, 0.05, 0.05, 0);
        }
        level.m_8767_(ParticleTypes.f_123747_, end.f_82479_, end.f_82480_, end.f_82481_, 1, 0, 0, 0, 0);

        if (t % 6 == 0) {
            m_5496_(SoundEvents.f_11737_, 4.0F, 2.0F);
        }
        // Damage, burn and glowing along the ray.
        if (t % 4 == 0) {
            float damage = isEnraged() ? 8.0F : 6.0F;
            // The box around the whole segment, widened by 1, is only a rough filter. The real
            // test is whether the segment passes through the victim's own box widened by 0.4.
            AABB area = new AABB(beak, end).m_82400_(1.0);
            for (LivingEntity victim : level.m_6443_(LivingEntity.class, area,
                    e -> e.m_6084_() && !isAlly(e))) {
                Optional<Vec3> hit = victim.m_20191_().m_82400_(0.4).m_82371_(beak, end);
                if (hit.isPresent()) {
                    victim.m_6469_(m_269291_().m_269333_(this), damage);
                    // Sets the victim burning, along with the damage and glowing.
                    victim.m_20254_(2);
                    victim.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 100, 0), this);
                }
            }
        }

        if (t >= duration) {
            finishAttack();
        }
    }

    private void tickJudgment(ServerLevel level) {
        freeze();
        int t = actionTicks();
        if (t == 1) {
            m_5496_(SoundEvents.f_11736_, 4.0F, 0.7F);
            m_5496_(SoundEvents.f_11750_, 5.0F, 0.5F);
        }
        // Energy rising above the chick.
        if (t < 24) {
            // The particle column starts 9 blocks up and rises 0.3 blocks per tick for the first
            // 24 ticks.
            level.m_8767_(ParticleTypes.f_123810_, m_20185_(), m_20186_() + 9.0 + t * 0.3, m_20189_(),
                    4, 0.5, 0.5, 0.5, 0.05);
        }
        // Strikes are queued once, on tick 4, so with the base delay of 20 they land around tick
        // 24, before the action ends at 40.
        if (t == 4) {
            // Schedule the strikes: one under each nearby player...
            int delay = 20;
            // Each player within 32 blocks that passes the filter gets a strike at the spot where
            // it stands now. The spot does not follow the player, so moving away before the strike
            // lands avoids it.
            for (ServerPlayer player : level.m_6443_(ServerPlayer.class,
                    m_20191_().m_82400_(32.0), p -> !p.m_5833_() && !p.m_7500_())) {
                scheduleStrike(player.m_20185_(), player.m_20186_(), player.m_20189_(), delay);
            }
            // ...plus 4 or 6 random strikes around the chick.
            int extra = isEnraged() ? 6 : 4;
            for (int i = 0; i < extra; i++) {
                double a = f_19796_.m_188500_() * Math.PI * 2;
                // The random strikes land 6 to 16 blocks out at the chick's height. Their delays
                // are 20 to 27 ticks, so they arrive staggered.
                double r = 6.0 + f_19796_.m_188500_() * 10.0;
                double x = m_20185_() + Math.cos(a) * r;
                double z = m_20189_() + Math.sin(a) * r;
                scheduleStrike(x, m_20186_(), z, delay + f_19796_.m_188503_(8));
            }
        }
        if (t >= 40) {
            finishAttack();
        }
    }

    private void tickOrbSummon(ServerLevel level) {
        freeze();
        int t = actionTicks();
        if (t == 1) {
            m_5496_(SoundEvents.f_276532_, 5.0F, 0.8F);
            messageBossPlayers(Component.m_237115_("message.pollitogigante.orbs"));
        }
        // A rotating ring of light above the chick.
        double a = t * 0.4;
        for (int i = 0; i < 6; i++) {
            double ang = a + i * (Math.PI / 3);
            level.m_8767_(ParticleTypes.f_123810_, m_20185_() + Math.cos(ang) * 3,
                    m_20186_() + 9.0, m_20189_() + Math.sin(ang) * 3, 1, 0, 0, 0, 0);
        }
        // The orbs appear once at tick 20, 3 of them or 5 when enraged, each still held to the
        // cap. The action ends at tick 30.
        if (t == 20) {
            m_5496_(SoundEvents.f_144243_, 5.0F, 0.6F);
            summonOrbs(level, isEnraged() ? 5 : 3);
        }
        if (t >= 30) {
            finishAttack();
        }
    }

    // =========================================================================
    //  Hit hooks
    // =========================================================================

    @Override
    protected void onPeckHit(LivingEntity target) {
        // The peck blinds the target and makes it glow.
        target.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 30, 0), this);
        // Blindness lasts 30 ticks and glowing 100.
        target.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 100, 0), this);
    }

    /**
     * Queues a ring of strikes at radius 8 around the landing point, all with a 15-tick delay;
     * eight strikes are 45 degrees apart.
     */
    @Override
    protected void onStompLanded(ServerLevel level) {
        // A ring of delayed lightning strikes around the impact.
        int count = isEnraged() ? 10 : 8;
        for (int i = 0; i < count; i++) {
            double a = Math.PI * 2 * i / count;
            scheduleStrike(m_20185_() + Math.cos(a) * 8.0, m_20186_(), m_20189_() + Math.sin(a) * 8.0,
                    15);
        }
    }

    /**
     * Light particles trail the charge every tick, with a flash every third action tick.
     */
    @Override
    protected void onChargeTick(ServerLevel level) {
        // A wake of light while charging.
        level.m_8767_(ParticleTypes.f_123810_, m_20185_(), m_20186_() + 2.0, m_20189_(), 8, 2.0, 1.5, 2.0, 0.02);
        if (actionTicks() % 3 == 0) {
            level.m_8767_(ParticleTypes.f_123747_, m_20185_(), m_20186_() + 4.0, m_20189_(), 1, 0, 0, 0, 0);
        }
    }

    /**
     * Each crash adds a ring of two orbs, still held to the cap.
     */
    @Override
    protected void onChargeCrash(ServerLevel level) {
        // Crashing summons two orbs.
        summonOrbs(level, 2);
    }

    @Override
    protected EggBombEntity createEgg(ServerLevel level) {
        return new LightEggBombEntity(level, this);
    }

    /**
     * After the inherited roar peak, every server player within 40 blocks gets 100 ticks of
     * blindness, 200 of glowing and a message. Then three orbs are summoned.
     */
    @Override
    protected void onRoarPeak(ServerLevel level) {
        super.onRoarPeak(level);
        for (ServerPlayer player : level.m_45976_(ServerPlayer.class,
                m_20191_().m_82400_(40.0))) {
            player.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 100, 0), this);
            player.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 200, 0), this);
            player.m_5661_(Component.m_237115_("message.pollitogigante.supernova"), false);
        }
        m_5496_(SoundEvents.f_11930_, 6.0F, 0.6F);
        summonOrbs(level, 3);
    }

    @Override
    protected void roarParticles(ServerLevel level) {
        level.m_8767_(ParticleTypes.f_123747_, m_20185_(), m_20186_() + 4, m_20189_(), 1, 0, 0, 0, 0);
        level.m_8767_(ParticleTypes.f_123810_, m_20185_(), m_20186_() + 4, m_20189_(), 30, 3.0, 3.0, 3.0, 0.25);
        level.m_8767_(ParticleTypes.f_175830_, m_20185_(), m_20186_() + 1, m_20189_(), 20, 3.0, 0.5, 3.0, 0.1);
    }

    // =========================================================================
    //  Intro, death & protection
    // =========================================================================

    @Override
    protected void introEffects(ServerLevel level, int tick) {
        // The intro runs on a timeline: a column of light until tick 52, a ground burst exactly at
        // 52, and a last pair of sounds at 64.
        if (tick == 1) {
            m_5496_(SoundEvents.f_11736_, 4.0F, 0.8F);
            m_5496_(SoundEvents.f_276532_, 4.0F, 0.5F);
        }
        if (tick < 52) {
            // Wind-up column of light.
            for (int h = 0; h < 20; h += 2) {
                level.m_8767_(ParticleTypes.f_123810_, m_20185_(), m_20186_() + h, m_20189_(),
                        1, 1.0, 0.2, 1.0, 0);
            }
        }
        if (tick == 52) {
            m_5496_(SoundEvents.f_11913_, 3.0F, 1.4F);
            level.m_8767_(ParticleTypes.f_123747_, m_20185_(), m_20186_() + 1, m_20189_(), 1, 0, 0, 0, 0);
            level.m_8767_(ParticleTypes.f_123810_, m_20185_(), m_20186_() + 0.5, m_20189_(), 60, 4.0, 0.3, 4.0, 0.2);
        }
        if (tick == 64) {
            m_5496_(SoundEvents.f_11750_, 6.0F, 0.6F);
            m_5496_(SoundEvents.f_11894_, 3.0F, 1.8F);
        }
    }

    @Override
    protected void deathBurst(ServerLevel level) {
        // Flashes of light, then a cascade of particles.
        level.m_8767_(ParticleTypes.f_123747_, m_20185_(), m_20186_() + 3, m_20189_(), 3, 1.0, 1.0, 1.0, 0);
        level.m_8767_(ParticleTypes.f_123810_, m_20185_(), m_20186_() + 2, m_20189_(), 100, 2.5, 2.5, 2.5, 0.3);
        level.m_8767_(new ItemParticleOption(
                ParticleTypes.f_123752_, new ItemStack(Items.f_42402_)),
                m_20185_(), m_20186_() + 2, m_20189_(), 80, 2.5, 2.0, 2.5, 0.2);
        m_5496_(SoundEvents.f_11934_, 4.0F, 0.8F);
        // Its orbs go out with it.
        for (LightOrbEntity orb : level.m_45976_(LightOrbEntity.class, m_20191_().m_82400_(48.0))) {
            orb.vanish();
        }
        // The light is cleared here as well, because the tick stops moving it once the chick is
        // dead.
        light.clear(level);
    }

    /**
     * Clears the light when the entity leaves the world on the server. Unloading with a chunk or
     * with a player leaves it in place, since the saved light state goes with the entity.
     */
    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        if (!m_9236_().f_46443_ && reason != Entity.RemovalReason.UNLOADED_TO_CHUNK
                && reason != Entity.RemovalReason.UNLOADED_WITH_PLAYER) {
            light.clear(m_9236_());
        }
        super.m_142687_(reason);
    }

    /** Immune to blindness and glowing. */
    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        // Refuses blindness and glowing, and asks the inherited check about every other effect.
        return effect.m_19544_() != MobEffects.f_19610_
                && effect.m_19544_() != MobEffects.f_19619_
                && super.m_7301_(effect);
    }

    // =========================================================================
    //  Persistence & client
    // =========================================================================

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Writes the light's state into the same tag as the entity data, so it can be found again
        // after loading.
        light.save(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        light.load(tag);
    }

    @Override
    protected void clientTick() {
        super.clientTick();
        // A shimmer of light around the living chick.
        if (!m_21224_() && f_19796_.m_188503_(2) == 0) {
            m_9236_().m_7106_(ParticleTypes.f_123810_, m_20208_(0.7),
                    m_20186_() + f_19796_.m_188500_() * 8.0, m_20262_(0.7), 0, 0.02, 0);
        }
    }

    @Override
    protected void updateActionAnimations() {
        super.updateActionAnimations();
        int a = getAction();
        // The entity's tick count is the time reference for starting each animation.
        int t = f_19797_;
        // Each animation runs only while its own action is current and is stopped when the action
        // changes.
        beamChargeAnim.m_246184_(a == ACT_BEAM_CHARGE, t);
        beamFireAnim.m_246184_(a == ACT_BEAM_FIRE, t);
        judgmentAnim.m_246184_(a == ACT_JUDGMENT, t);
        orbSummonAnim.m_246184_(a == ACT_ORB_SUMMON, t);
    }

    @Override
    protected void stopAllAnimations() {
        super.stopAllAnimations();
        // Stops every variant animation after the inherited ones are stopped.
        beamChargeAnim.m_216973_();
        beamFireAnim.m_216973_();
        judgmentAnim.m_216973_();
        orbSummonAnim.m_216973_();
    }
}
