/*
 * Drives a giant-chick boss as a server-side state machine: a synced action code, one of the ACT_
 * constants, picks which tick handler runs each server tick. Each handler counts actionTicks up
 * from a reset and hands off to the next action or to finishAttack, which returns to ACT_NONE with
 * a random cooldown. The client reads the same synced code to start and stop the AnimationState
 * fields, and two entity events start one-shot peck and landing animations. A server boss bar
 * follows health, and at or below half health the boss switches to the angry colour, gains a speed
 * modifier and queues a single roar. Protected hooks such as chooseAttack, tickCustomAction, the
 * on* methods, createEgg and the bar colours let subclasses change attacks without touching the
 * tick loop.
 */
package com.example.pollitogigante.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Instances start in ACT_INTRO and pick attacks only after the intro ends; the melee and stroll
 * goals stay idle while any action runs, so movement during attacks comes from the handlers
 * setting motion directly.
 */
public class GiantChickEntity extends PathfinderMob {

    /**
     * Codes stored in DATA_ACTION; any other value reaches tickCustomAction through the switch's
     * default branch, so subclasses can add actions with new numbers.
     */
    public static final int ACT_NONE = 0;
    public static final int ACT_INTRO = 1;
    public static final int ACT_STOMP_WINDUP = 2;
    public static final int ACT_STOMP_AIR = 3;
    public static final int ACT_CHARGE_WINDUP = 4;
    public static final int ACT_CHARGING = 5;
    public static final int ACT_STUNNED = 6;
    public static final int ACT_EGGS = 7;
    public static final int ACT_ROAR = 8;

    /**
     * Entity event ids sent from the server and read in the event override on the client; ids
     * other than these two are passed to the superclass.
     */
    private static final byte EVENT_PECK = 71;
    private static final byte EVENT_LAND = 72;

    /**
     * Synced action code; a change written on the server reaches clients, where the data-changed
     * override re-runs updateActionAnimations.
     */
    private static final EntityDataAccessor<Integer> DATA_ACTION =
            SynchedEntityData.m_135353_(GiantChickEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Durations in ticks; INTRO_TICKS also scales the boss bar during the intro, so at intro tick
     * 40 the bar shows 40 / 80 = 0.5.
     */
    protected static final int INTRO_TICKS = 80;
    protected static final int ROAR_TICKS = 40;
    protected static final int DEATH_TICKS = 40;

    /**
     * Fixed id lets updateEnrage look up, add and remove the same speed modifier on every tick
     * without stacking copies.
     */
    private static final UUID ENRAGE_SPEED_ID = UUID.fromString("5b0f3b9e-6f0b-4c52-9a53-3c2a8f1d7e11");

    /**
     * Client-side animation states; the server never starts them and only changes the action code
     * or sends entity events.
     */
    public final AnimationState idleAnim = new AnimationState();
    public final AnimationState introAnim = new AnimationState();
    public final AnimationState peckAnim = new AnimationState();
    public final AnimationState stompWindupAnim = new AnimationState();
    public final AnimationState stompAirAnim = new AnimationState();
    public final AnimationState stompLandAnim = new AnimationState();
    public final AnimationState chargeWindupAnim = new AnimationState();
    public final AnimationState chargingAnim = new AnimationState();
    public final AnimationState stunnedAnim = new AnimationState();
    public final AnimationState eggsAnim = new AnimationState();
    public final AnimationState roarAnim = new AnimationState();
    public final AnimationState deathAnim = new AnimationState();

    /**
     * Players are added to and removed from this bar by the two player overrides near the end, and
     * messageBossPlayers writes to the same set.
     */
    protected final ServerBossEvent bossEvent;

    /**
     * Reset to 0 by setAction and raised once per live server tick before the handler runs, so a
     * new action's handler first sees 1; attackCooldown is counted down only while in ACT_NONE,
     * and aftershockTicks holds -1 when no delayed shockwave is pending.
     */
    private int actionTicks;
    protected int attackCooldown = 40;
    private int aftershockTicks = -1;
    /**
     * Set when the roar is queued, so a boss that stays under half health roars once; saved and
     * loaded with the entity.
     */
    private boolean enrageTriggered;
    /**
     * Unit horizontal direction locked at the end of the charge windup; chargeHits stores the
     * UUIDs already struck in the current charge so each victim is damaged at most once per
     * charge.
     */
    protected Vec3 chargeDir = Vec3.f_82478_;
    private final Set<UUID> chargeHits = new HashSet<>();

    /**
     * calmBarColor is called from this constructor, so a subclass override runs before the
     * subclass's own fields are initialised and cannot rely on them.
     */
    public GiantChickEntity(EntityType<? extends GiantChickEntity> type, Level level) {
        super(type, level);
        this.bossEvent = new ServerBossEvent(type.m_20676_(), calmBarColor(), BossEvent.BossBarOverlay.NOTCHED_10);
        this.f_21364_ = 250;
        this.m_274367_(3.0F);
        this.m_21530_();
    }

    /**
     * Base attribute values for registering the type; f_22279_ is the attribute updateEnrage
     * modifies, so its 0.30 base gains 0.4 × 0.30 = 0.12 from the enrage modifier, giving 0.42.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 350.0)
                .m_22268_(Attributes.f_22279_, 0.30)
                .m_22268_(Attributes.f_22281_, 12.0)
                .m_22268_(Attributes.f_22282_, 2.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22277_, 48.0)
                .m_22268_(Attributes.f_22284_, 6.0);
    }

    /**
     * Registers DATA_ACTION with ACT_INTRO as its starting value, so a new boss begins in its
     * intro unless loaded data moves it to ACT_NONE.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ACTION, ACT_INTRO);
    }

    /**
     * The melee and stroll goals both defer to isBusy, so during an action only the float and look
     * goals can act; target goals keep running and supply the target the handlers read.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BossMeleeGoal(this));
        // Adds the isBusy check so wandering does not fight the freeze calls made by attack
        // handlers.
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8) {
            @Override
            public boolean m_8036_() {
                return !GiantChickEntity.this.isBusy() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 32.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Outcome of summonInFrontOf for the caller to report.
     */
    public enum SummonResult { OK, BOSS_NEARBY, NO_SPACE, FAILED }

    /**
     * Refuses if any GiantChickEntity lies within 128 blocks of the player's box, then places a
     * new boss distance blocks ahead in the player's horizontal facing, turned 180 degrees to face
     * the player. It tries the base height and up to three blocks higher until the level's
     * placement check passes; with distance 8 facing north it tries y, y+1, y+2 and y+3 eight
     * blocks north. Only after a fit is the spawn finalised and the entity added.
     */
    public static SummonResult summonInFrontOf(ServerLevel level, Player player,
                                               EntityType<? extends GiantChickEntity> type, int distance) {
        if (!level.m_45976_(GiantChickEntity.class, player.m_20191_().m_82400_(128)).isEmpty()) {
            return SummonResult.BOSS_NEARBY;
        }
        GiantChickEntity boss = type.m_20615_(level);
        if (boss == null) return SummonResult.FAILED;
        Direction dir = player.m_6350_();
        BlockPos base = player.m_20183_().m_5484_(dir, distance);
        boolean placed = false;
        for (int dy = 0; dy <= 3 && !placed; dy++) {
            boss.m_7678_(base.m_123341_() + 0.5, base.m_123342_() + dy, base.m_123343_() + 0.5,
                    player.m_146908_() + 180.0F, 0.0F);
            placed = level.m_45786_(boss);
        }
        if (!placed) return SummonResult.NO_SPACE;
        boss.m_6518_(level, level.m_6436_(boss.m_20183_()),
                MobSpawnType.MOB_SUMMONED, null, null);
        level.m_7967_(boss);
        return SummonResult.OK;
    }

    /** Mobs aliados: no reciben su dano y no lo atacan. */
    public static boolean isAlly(Entity e) {
        // Used by every area filter here and by the damage override, so a type listed here is
        // neither hit nor pushed by the boss and damage it causes is refused.
        return e instanceof GiantChickEntity
                || e instanceof ShadowChickMinionEntity
                || e instanceof LightOrbEntity
                || e instanceof RaidChickenEntity;
    }

    public int getAction() {
        return this.f_19804_.m_135370_(DATA_ACTION);
    }

    /**
     * Every action change goes through here so actionTicks restarts; writing DATA_ACTION directly
     * would keep the old count and make the new handler skip or repeat its timed steps.
     */
    protected void setAction(int action) {
        this.f_19804_.m_135381_(DATA_ACTION, action);
        this.actionTicks = 0;
    }

    protected int actionTicks() {
        return this.actionTicks;
    }

    /**
     * Any code other than ACT_NONE counts as busy, including intro, stunned, roar and custom
     * codes.
     */
    public boolean isBusy() {
        return getAction() != ACT_NONE;
    }

    /**
     * Inclusive threshold: with 350 max health the boss is enraged at 175 or less; it is
     * recomputed on each call, so healing above half ends enrage while the roar does not repeat.
     */
    public boolean isEnraged() {
        return this.m_21223_() <= this.m_21233_() * 0.5F;
    }

    /**
     * Walking animation is allowed only while idle or charging, the two states where the boss
     * moves horizontally.
     */
    public boolean canWalkAnimate() {
        int a = getAction();
        return !this.m_21224_() && (a == ACT_NONE || a == ACT_CHARGING);
    }

    @Override
    public float m_6134_() {
        return 1.0F;
    }

    /**
     * Overridable colours; updateEnrage applies one of them each server tick outside the intro.
     */
    protected BossEvent.BossBarColor calmBarColor() {
        return BossEvent.BossBarColor.YELLOW;
    }

    protected BossEvent.BossBarColor angryBarColor() {
        return BossEvent.BossBarColor.RED;
    }

    /**
     * One random float decides: within 10 blocks, below 0.55 stomps, below 0.80 spits eggs,
     * otherwise charges; farther out, below 0.45 charges, below 0.85 spits eggs, otherwise stomps.
     * For example, distance 12 with r = 0.5 gives ACT_EGGS.
     */
    protected void chooseAttack(LivingEntity target, double dist) {
        float r = this.f_19796_.m_188501_();
        if (dist < 10.0) {
            if (r < 0.55F) setAction(ACT_STOMP_WINDUP);
            else if (r < 0.80F) setAction(ACT_EGGS);
            else setAction(ACT_CHARGE_WINDUP);
        } else {
            if (r < 0.45F) setAction(ACT_CHARGE_WINDUP);
            else if (r < 0.85F) setAction(ACT_EGGS);
            else setAction(ACT_STOMP_WINDUP);
        }
    }

    /**
     * Default for unknown codes returns straight to ACT_NONE with no cooldown set; a subclass
     * adding codes handles them here and ends them through finishAttack if it wants a cooldown.
     */
    protected void tickCustomAction(ServerLevel level, int action) {
        setAction(ACT_NONE);
    }

    /**
     * Receives actionTicks: tick 1 adds a lightning bolt at the boss with its flag set to true,
     * ticks 38, 47 and 57 play a sound whose pitch drops with the tick (1.6 − 38 × 0.015 = 1.03 at
     * 38) plus a particle puff, and tick 66 plays two sounds.
     */
    protected void introEffects(ServerLevel level, int tick) {
        if (tick == 1) {
            LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
            if (bolt != null) {
                bolt.m_6027_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                bolt.m_20874_(true);
                level.m_7967_(bolt);
            }
        }
        if (tick == 38 || tick == 47 || tick == 57) {
            this.m_5496_(SoundEvents.f_11752_, 3.0F, 1.6F - tick * 0.015F);
            level.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(),
                    20, 2.0, 1.5, 2.0, 0.05);
        }
        if (tick == 66) {
            this.m_5496_(SoundEvents.f_11750_, 6.0F, 0.4F);
            this.m_5496_(SoundEvents.f_11894_, 3.0F, 1.4F);
        }
    }

    /**
     * Pushes every live non-ally within 14 blocks outward at strength 1.6 without damage;
     * subclasses can add more at the roar's peak.
     */
    protected void onRoarPeak(ServerLevel level) {
        pushEveryone(level, 14.0, 1.6);
    }

    /**
     * Empty hooks for subclasses, called once on a stomp landing, on every charging tick, and once
     * when a charge hits a wall.
     */
    protected void onStompLanded(ServerLevel level) {
    }

    protected void onChargeTick(ServerLevel level) {
    }

    protected void onChargeCrash(ServerLevel level) {
    }

    /**
     * A subclass may return another egg; spitEgg still positions, aims and adds whatever this
     * returns.
     */
    protected EggBombEntity createEgg(ServerLevel level) {
        return new EggBombEntity(level, this);
    }

    protected void onPeckHit(LivingEntity target) {
    }

    /**
     * During these actions the damage override refuses every source lacking the tag it checks.
     */
    protected boolean isInvulnerableDuring(int action) {
        return action == ACT_INTRO || action == ACT_ROAR;
    }

    // =====================================================================
    // TICK
    // =====================================================================

    @Override
    public void m_8119_() {
        // Server logic runs only for live entities; the client branch returns early, so action
        // handlers never run there.
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            clientTick();
            return;
        }
        if (!this.m_6084_()) return;
        ServerLevel level = (ServerLevel) this.m_9236_();
        // Counted before the handler so handlers see ticks starting at 1.
        this.actionTicks++;

        // During the intro tickIntro fills the bar as a timer instead of showing health, and
        // enrage is not evaluated.
        if (getAction() != ACT_INTRO) {
            bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
            updateEnrage();
        }

        // Runs whatever the current action is: an enraged stomp sets 12, and 12 ticks later an
        // 18-block, 8-damage shockwave fires and the value returns to -1 so it fires once.
        if (aftershockTicks > 0 && --aftershockTicks == 0) {
            shockwave(level, 18.0, 8.0F);
            aftershockTicks = -1;
        }

        // Read once, so a handler that changes the action does not cause a second handler to run
        // in the same tick.
        int action = getAction();
        switch (action) {
            case ACT_NONE -> tickChooseAttack();
            case ACT_INTRO -> tickIntro(level);
            case ACT_STOMP_WINDUP -> tickStompWindup();
            case ACT_STOMP_AIR -> tickStompAir(level);
            case ACT_CHARGE_WINDUP -> tickChargeWindup(level);
            case ACT_CHARGING -> tickCharging(level);
            case ACT_STUNNED -> tickStunned();
            case ACT_EGGS -> tickEggs(level);
            case ACT_ROAR -> tickRoar(level);
            default -> tickCustomAction(level, action);
        }
    }

    /**
     * Once dead, the client stops every other animation and starts the death one a single time;
     * otherwise idle keeps running, action animations follow the synced code, and the peck and
     * landing animations are stopped once their elapsed value passes 600 and 900.
     */
    protected void clientTick() {
        if (this.m_21224_()) {
            if (!deathAnim.m_216984_()) {
                stopAllAnimations();
                deathAnim.m_216977_(f_19797_);
            }
            return;
        }
        idleAnim.m_216982_(f_19797_);
        updateActionAnimations();
        if (peckAnim.m_216984_() && peckAnim.m_216981_() > 600L) {
            peckAnim.m_216973_();
        }
        if (stompLandAnim.m_216984_() && stompLandAnim.m_216981_() > 900L) {
            stompLandAnim.m_216973_();
        }
        // While stunned, every second tick spawns three particles 120 degrees apart on a 2-block
        // circle at height 8.6, rotating 0.35 radians per tick.
        if (getAction() == ACT_STUNNED && f_19797_ % 2 == 0) {
            double a = f_19797_ * 0.35;
            for (int i = 0; i < 3; i++) {
                double ang = a + i * (Math.PI * 2 / 3);
                this.m_9236_().m_7106_(ParticleTypes.f_123797_,
                        this.m_20185_() + Math.cos(ang) * 2.0, this.m_20186_() + 8.6,
                        this.m_20189_() + Math.sin(ang) * 2.0, 0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * Reacting here starts the new action's animation on the tick the value arrives, instead of
     * waiting for the next client tick.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if (DATA_ACTION.equals(key) && this.m_9236_().f_46443_ && !this.m_21224_()) {
            updateActionAnimations();
        }
    }

    /**
     * One condition per action animation; idle, peck, stomp landing and death are not tied to an
     * action and are handled elsewhere.
     */
    protected void updateActionAnimations() {
        int a = getAction();
        int t = this.f_19797_;
        introAnim.m_246184_(a == ACT_INTRO, t);
        stompWindupAnim.m_246184_(a == ACT_STOMP_WINDUP, t);
        stompAirAnim.m_246184_(a == ACT_STOMP_AIR, t);
        chargeWindupAnim.m_246184_(a == ACT_CHARGE_WINDUP, t);
        chargingAnim.m_246184_(a == ACT_CHARGING, t);
        stunnedAnim.m_246184_(a == ACT_STUNNED, t);
        eggsAnim.m_246184_(a == ACT_EGGS, t);
        roarAnim.m_246184_(a == ACT_ROAR, t);
    }

    /**
     * Used when death begins so the death animation plays alone.
     */
    protected void stopAllAnimations() {
        idleAnim.m_216973_();
        introAnim.m_216973_();
        peckAnim.m_216973_();
        stompWindupAnim.m_216973_();
        stompAirAnim.m_216973_();
        stompLandAnim.m_216973_();
        chargeWindupAnim.m_216973_();
        chargingAnim.m_216973_();
        stunnedAnim.m_216973_();
        eggsAnim.m_216973_();
        roarAnim.m_216973_();
    }

    /**
     * The two ids sent for a peck and a stomp landing start their one-shot animations; any other
     * id keeps the superclass behaviour.
     */
    @Override
    public void m_7822_(byte id) {
        if (id == EVENT_PECK) {
            peckAnim.m_216977_(f_19797_);
        } else if (id == EVENT_LAND) {
            stompLandAnim.m_216977_(f_19797_);
        } else {
            super.m_7822_(id);
        }
    }

    // =====================================================================
    // ESTADOS
    // =====================================================================

    private void tickIntro(ServerLevel level) {
        // Holds the boss still and clears its target every tick so no chase starts; after 80 ticks
        // it goes idle and waits out the initial attackCooldown of 40.
        freeze();
        this.m_6710_(null);
        introEffects(level, actionTicks);
        bossEvent.m_142711_(Math.min(1.0F, actionTicks / (float) INTRO_TICKS));
        if (actionTicks >= INTRO_TICKS) {
            setAction(ACT_NONE);
        }
    }

    /**
     * The enrage roar is checked before the cooldown, so crossing half health interrupts waiting.
     * Otherwise the cooldown drops by one per idle tick, then an attack starts only with a live,
     * visible target within 36 blocks; if a check fails it retries next tick without resetting
     * anything.
     */
    private void tickChooseAttack() {
        if (!enrageTriggered && isEnraged()) {
            enrageTriggered = true;
            setAction(ACT_ROAR);
            return;
        }
        if (attackCooldown > 0) {
            attackCooldown--;
            return;
        }
        LivingEntity target = this.m_5448_();
        if (target == null || !target.m_6084_() || !m_142582_(target)) return;
        double dist = this.m_20270_(target);
        if (dist > 36.0) return;
        chooseAttack(target, dist);
    }

    /** Vuelta a idle con cooldown entre ataques. */
    protected void finishAttack() {
        // Enraged cooldowns fall in 30 to 49 ticks and calm ones in 60 to 99, drawn when the
        // attack ends.
        setAction(ACT_NONE);
        attackCooldown = isEnraged() ? 30 + this.f_19796_.m_188503_(20) : 60 + this.f_19796_.m_188503_(40);
    }

    private void tickStompWindup() {
        // Turns up to 10 degrees a tick toward the target for 14 ticks, then leaps with vertical
        // speed 1.05 and, if the target is over 3 blocks away, horizontal speed (d − 2) / 10
        // capped at 1.3. A target 12 blocks away gives 1.0 toward it, while at 2.5 blocks the leap
        // is straight up.
        freeze();
        LivingEntity target = this.m_5448_();
        if (target != null) faceTowards(target, 10.0F);
        if (actionTicks == 4) {
            this.m_5496_(SoundEvents.f_11753_, 4.0F, 0.4F);
        }
        if (actionTicks >= 14) {
            double vx = 0.0, vz = 0.0;
            if (target != null) {
                double dx = target.m_20185_() - this.m_20185_();
                double dz = target.m_20189_() - this.m_20189_();
                double d = Math.sqrt(dx * dx + dz * dz);
                if (d > 3.0) {
                    double v = Math.min((d - 2.0) / 10.0, 1.3);
                    vx = dx / d * v;
                    vz = dz / d * v;
                }
            }
            this.m_20334_(vx, 1.05, vz);
            this.f_19812_ = true;
            this.m_5496_(SoundEvents.f_11893_, 4.0F, 1.2F);
            setAction(ACT_STOMP_AIR);
        }
    }

    /**
     * Landing is ignored for the first 4 ticks so ground contact at takeoff does not end the
     * stomp. A landing sends the land event, deals a 12-block shockwave with base damage 14 when
     * enraged or 10 otherwise, arms the aftershock when enraged, calls the hook and ends the
     * attack. After 100 ticks in the air the attack ends with no shockwave.
     */
    private void tickStompAir(ServerLevel level) {
        this.m_21573_().m_26573_();
        if (actionTicks % 6 == 0) {
            this.m_5496_(SoundEvents.f_11893_, 3.0F, 1.5F);
        }
        if (actionTicks > 4 && this.m_20096_()) {
            this.m_9236_().m_7605_(this, EVENT_LAND);
            shockwave(level, 12.0, isEnraged() ? 14.0F : 10.0F);
            if (isEnraged()) aftershockTicks = 12;
            onStompLanded(level);
            finishAttack();
        } else if (actionTicks > 100) {
            finishAttack();
        }
    }

    /**
     * Hits live non-allies that are on the ground and within radius horizontally, so the query's
     * square box is trimmed to a circle and airborne entities are spared. Damage falls linearly
     * with a 35% floor: with radius 12, a victim 6 blocks out takes 1 − 6 / 16.8 ≈ 0.64 of
     * baseDamage, and one at 12 blocks gets 0.29 raised to 0.35. The 0.001 minimum distance avoids
     * dividing by zero for a victim at the centre.
     */
    protected void shockwave(ServerLevel level, double radius, float baseDamage) {
        this.m_5496_(SoundEvents.f_11913_, 4.0F, 0.6F);
        AABB area = this.m_20191_().m_82377_(radius, 3.0, radius);
        for (LivingEntity victim : level.m_6443_(LivingEntity.class, area,
                e -> e != this && e.m_6084_() && !isAlly(e))) {
            double dx = victim.m_20185_() - this.m_20185_();
            double dz = victim.m_20189_() - this.m_20189_();
            double dist = Math.max(Math.sqrt(dx * dx + dz * dz), 0.001);
            if (dist > radius) continue;
            if (victim.m_20096_()) {
                float falloff = (float) Math.max(1.0 - dist / (radius * 1.4), 0.35);
                victim.m_6469_(this.m_269291_().m_269333_(this), baseDamage * falloff);
                victim.m_20256_(victim.m_20184_().m_82520_(
                        dx / dist * 0.9, 0.75, dz / dist * 0.9));
                victim.f_19864_ = true;
            }
        }
        // anillos de particulas alrededor del impacto
        BlockState ground = level.m_8055_(this.m_20183_().m_7495_());
        boolean hasBlockParticles = !ground.m_60795_();
        for (int ring = 1; ring <= (int) (radius / 3.0); ring++) {
            double r = ring * 3.0;
            int points = ring * 14;
            for (int i = 0; i < points; i++) {
                double a = 2 * Math.PI * i / points;
                double px = this.m_20185_() + Math.cos(a) * r;
                double pz = this.m_20189_() + Math.sin(a) * r;
                level.m_8767_(ParticleTypes.f_123759_, px, this.m_20186_() + 0.2, pz, 1, 0.1, 0.1, 0.1, 0.05);
                if (hasBlockParticles) {
                    level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, ground),
                            px, this.m_20186_() + 0.1, pz, 3, 0.2, 0.1, 0.2, 0.15);
                }
            }
        }
    }

    private void tickChargeWindup(ServerLevel level) {
        // Ends the attack if the target is gone or dead. At ticks 4, 12, 20 and so on it plays a
        // scrape sound and kicks dust 1.5 blocks behind the boss. After 16 ticks when enraged or
        // 26 when calm, the direction to the target is locked as a unit vector, the body snaps to
        // it, the previous charge's hits are cleared and charging begins; the target is no longer
        // followed after that.
        freeze();
        LivingEntity target = this.m_5448_();
        if (target == null || !target.m_6084_()) {
            finishAttack();
            return;
        }
        faceTowards(target, 12.0F);
        // preparandose
        if (actionTicks % 8 == 4) {
            this.m_5496_(SoundEvents.f_12361_, 3.0F, 0.8F);
            BlockState ground = level.m_8055_(this.m_20183_().m_7495_());
            if (!ground.m_60795_()) {
                Vec3 back = Vec3.m_82498_(0.0F, this.m_146908_()).m_82490_(-1.5);
                level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, ground),
                        this.m_20185_() + back.f_82479_, this.m_20186_() + 0.2, this.m_20189_() + back.f_82481_,
                        12, 0.4, 0.2, 0.4, 0.1);
            }
        }
        int windup = isEnraged() ? 16 : 26;
        if (actionTicks >= windup) {
            double dx = target.m_20185_() - this.m_20185_();
            double dz = target.m_20189_() - this.m_20189_();
            double d = Math.max(Math.sqrt(dx * dx + dz * dz), 0.001);
            chargeDir = new Vec3(dx / d, 0.0, dz / d);
            snapRotation((float) (Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90.0F);
            chargeHits.clear();
            this.m_5496_(SoundEvents.f_12363_, 4.0F, 1.6F);
            setAction(ACT_CHARGING);
        }
    }

    private void tickCharging(ServerLevel level) {
        // Sets horizontal velocity along chargeDir (0.95 enraged, 0.75 calm) while keeping
        // vertical velocity so gravity still applies, and re-snaps the yaw each tick.
        this.m_21573_().m_26573_();
        double speed = isEnraged() ? 0.95 : 0.75;
        this.m_20334_(chargeDir.f_82479_ * speed, this.m_20184_().f_82480_, chargeDir.f_82481_ * speed);
        snapRotation((float) (Mth.m_14136_(chargeDir.f_82481_, chargeDir.f_82479_) * (180.0 / Math.PI)) - 90.0F);

        // Victims touching the box grown by 0.6 take 20 or 15 damage once per charge, tracked by
        // UUID, and are thrown 1.8 along the charge and 0.6 up.
        float damage = isEnraged() ? 20.0F : 15.0F;
        for (LivingEntity victim : level.m_6443_(LivingEntity.class,
                this.m_20191_().m_82400_(0.6), e -> e != this && e.m_6084_() && !isAlly(e)
                        && !chargeHits.contains(e.m_20148_()))) {
            chargeHits.add(victim.m_20148_());
            victim.m_6469_(this.m_269291_().m_269333_(this), damage);
            victim.m_20256_(victim.m_20184_().m_82520_(
                    chargeDir.f_82479_ * 1.8, 0.6, chargeDir.f_82481_ * 1.8));
            victim.f_19864_ = true;
            this.m_5496_(SoundEvents.f_12314_, 3.0F, 0.6F);
        }
        if (actionTicks % 3 == 0) {
            level.m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_(),
                    4, 1.5, 0.1, 1.5, 0.02);
            this.m_5496_(SoundEvents.f_12361_, 2.0F, 1.0F);
        }
        onChargeTick(level);
        // The first 3 ticks ignore the collision flag so starting against a wall does not count. A
        // crash knocks the boss back, has it take 10 damage before the switch to stunned so the
        // 1.5× stun multiplier does not apply, messages bar viewers and stuns it; without a crash,
        // the attack ends after 40 ticks with horizontal speed cut to 30%.
        if (actionTicks > 3 && this.f_19862_) {
            this.m_5496_(SoundEvents.f_11668_, 3.0F, 0.5F);
            this.m_5496_(SoundEvents.f_11753_, 5.0F, 0.6F);
            level.m_8767_(ParticleTypes.f_123813_, this.m_20185_() + chargeDir.f_82479_ * 2.5,
                    this.m_20186_() + 4.0, this.m_20189_() + chargeDir.f_82481_ * 2.5, 3, 1.0, 1.0, 1.0, 0.0);
            this.m_20334_(-chargeDir.f_82479_ * 0.5, 0.3, -chargeDir.f_82481_ * 0.5);
            this.m_6469_(this.m_269291_().m_269515_(), 10.0F);
            messageBossPlayers(Component.m_237115_("message.pollitogigante.stunned"));
            onChargeCrash(level);
            setAction(ACT_STUNNED);
        } else if (actionTicks > 40) {
            this.m_20256_(this.m_20184_().m_82542_(0.3, 1.0, 0.3));
            finishAttack();
        }
    }

    private void tickStunned() {
        // Stun lasts 60 ticks with a sound every 20, and incoming damage is multiplied by 1.5 for
        // that whole time.
        freeze();
        if (actionTicks % 20 == 0) {
            this.m_5496_(SoundEvents.f_11750_, 3.0F, 0.3F);
        }
        if (actionTicks >= 60) {
            finishAttack();
        }
    }

    private void tickEggs(ServerLevel level) {
        // Eggs come from tick 6 onward at each multiple of the interval: calm fires at 8, 16, 24,
        // 32 and 40 (5 eggs) before ending at 42, while enraged fires at 10, 15 through 55 (10
        // eggs), the last on the ending tick itself.
        freeze();
        LivingEntity target = this.m_5448_();
        if (target == null || !target.m_6084_()) {
            finishAttack();
            return;
        }
        faceTowards(target, 15.0F);
        boolean enraged = isEnraged();
        int interval = enraged ? 5 : 8;
        int duration = enraged ? 55 : 42;
        if (actionTicks >= 6 && actionTicks % interval == 0) {
            spitEgg(level, target, enraged);
        }
        if (actionTicks >= duration) {
            finishAttack();
        }
    }

    private void spitEgg(ServerLevel level, LivingEntity target, boolean enraged) {
        // Spawns the egg 3 blocks ahead at height 4.6 and aims where the target would be after 10
        // ticks at its current velocity, plus random horizontal spread of ±2.5, or ±4 when
        // enraged; the vertical aim adds 20% of the horizontal distance to arc the shot.
        EggBombEntity egg = createEgg(level);
        Vec3 forward = Vec3.m_82498_(0.0F, this.m_146908_());
        egg.m_6034_(this.m_20185_() + forward.f_82479_ * 3.0, this.m_20186_() + 4.6,
                this.m_20189_() + forward.f_82481_ * 3.0);
        double spread = enraged ? 4.0 : 2.5;
        double tx = target.m_20185_() + target.m_20184_().f_82479_ * 10
                + (this.f_19796_.m_188500_() - 0.5) * spread * 2;
        double tz = target.m_20189_() + target.m_20184_().f_82481_ * 10
                + (this.f_19796_.m_188500_() - 0.5) * spread * 2;
        double dx = tx - egg.m_20185_();
        double dz = tz - egg.m_20189_();
        double dy = target.m_20186_() - egg.m_20186_();
        double horiz = Math.sqrt(dx * dx + dz * dz);
        egg.m_6686_(dx, dy + horiz * 0.2, dz, 1.4F, 2.0F);
        level.m_7967_(egg);
        this.m_5496_(SoundEvents.f_11752_, 4.0F, 0.5F);
        this.m_5496_(SoundEvents.f_11877_, 3.0F, 0.6F);
    }

    private void tickRoar(ServerLevel level) {
        // At tick 6 it plays the roar sounds, messages bar viewers and calls onRoarPeak; particles
        // follow on even ticks 6 to 32; at tick 40 it goes idle with a fixed 10-tick cooldown
        // instead of finishAttack's random one.
        freeze();
        if (actionTicks == 6) {
            this.m_5496_(SoundEvents.f_11894_, 5.0F, 1.6F);
            this.m_5496_(SoundEvents.f_11753_, 6.0F, 0.3F);
            messageBossPlayers(Component.m_237115_("message.pollitogigante.enraged"));
            onRoarPeak(level);
        }
        if (actionTicks >= 6 && actionTicks <= 32 && actionTicks % 2 == 0) {
            roarParticles(level);
        }
        if (actionTicks >= ROAR_TICKS) {
            setAction(ACT_NONE);
            attackCooldown = 10;
        }
    }

    protected void roarParticles(ServerLevel level) {
        level.m_8767_(ParticleTypes.f_123792_, this.m_20185_(), this.m_20186_() + 8.5, this.m_20189_(),
                2, 2.0, 0.5, 2.0, 0.0);
        level.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                10, 2.5, 0.5, 2.5, 0.05);
    }

    /**
     * Adds outward velocity scaled by strength plus 0.5 up, with no damage; the query box is
     * square, so entities in its corners, up to radius × √2 away, are pushed too.
     */
    protected void pushEveryone(ServerLevel level, double radius, double strength) {
        for (LivingEntity victim : level.m_6443_(LivingEntity.class,
                this.m_20191_().m_82400_(radius), e -> e != this && e.m_6084_() && !isAlly(e))) {
            double dx = victim.m_20185_() - this.m_20185_();
            double dz = victim.m_20189_() - this.m_20189_();
            double d = Math.max(Math.sqrt(dx * dx + dz * dz), 0.001);
            victim.m_20256_(victim.m_20184_().m_82520_(
                    dx / d * strength, 0.5, dz / d * strength));
            victim.f_19864_ = true;
        }
    }

    // =====================================================================
    // ENRAGE / BOSS BAR
    // =====================================================================

    private void updateEnrage() {
        // Runs every non-intro server tick, adding the fixed-id modifier once health falls to half
        // or below and removing it once health rises above half, with the bar colour following the
        // same test.
        AttributeInstance speed = this.m_21051_(Attributes.f_22279_);
        if (speed == null) return;
        boolean hasModifier = speed.m_22111_(ENRAGE_SPEED_ID) != null;
        if (isEnraged()) {
            if (!hasModifier) {
                speed.m_22125_(new AttributeModifier(ENRAGE_SPEED_ID, "Enrage speed", 0.4,
                        AttributeModifier.Operation.MULTIPLY_BASE));
            }
            bossEvent.m_6451_(angryBarColor());
        } else {
            if (hasModifier) {
                speed.m_22120_(ENRAGE_SPEED_ID);
            }
            bossEvent.m_6451_(calmBarColor());
        }
    }

    protected void messageBossPlayers(Component message) {
        // Sends to every player in the boss bar's viewer set, with the flag set to true.
        for (ServerPlayer player : bossEvent.m_8324_()) {
            player.m_5661_(message, true);
        }
    }

    // =====================================================================
    // COMBATE
    // =====================================================================

    @Override
    public boolean m_7327_(Entity target) {
        // The peck event and sound go out before the superclass attack, so the animation plays
        // even on a miss; onPeckHit runs only when a hit on a living entity is reported.
        this.m_9236_().m_7605_(this, EVENT_PECK);
        this.m_5496_(SoundEvents.f_11753_, 3.0F, 0.5F);
        boolean hit = super.m_7327_(target);
        if (hit && target instanceof LivingEntity living) {
            onPeckHit(living);
        }
        return hit;
    }

    protected void freeze() {
        // Stops navigation and horizontal motion but keeps vertical velocity, so the boss still
        // falls or lands.
        this.m_21573_().m_26573_();
        Vec3 v = this.m_20184_();
        this.m_20334_(0.0, v.f_82480_, 0.0);
    }

    /**
     * Turns the yaw toward the target by at most maxTurn degrees per call and points the head at
     * it; from yaw 0 toward a target at 90 degrees with maxTurn 10, the yaw becomes 10.
     */
    protected void faceTowards(LivingEntity target, float maxTurn) {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        float wanted = (float) (Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90.0F;
        snapRotation(Mth.m_14148_(this.m_146908_(), wanted, maxTurn));
        this.m_21563_().m_24960_(target, 30.0F, 30.0F);
    }

    protected void snapRotation(float yaw) {
        // Writes all three yaw values together so body and head stay aligned with the facing.
        this.m_146922_(yaw);
        this.f_20883_ = yaw;
        this.f_20885_ = yaw;
    }

    // =====================================================================
    // INMUNIDADES
    // =====================================================================

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Checks run in order: protected actions refuse untagged sources, then damage whose
        // causing entity is an ally is refused, then a stunned boss takes 1.5× (10 becomes 15)
        // before the superclass applies it.
        int a = getAction();
        if (isInvulnerableDuring(a) && !source.m_269533_(DamageTypeTags.f_268738_)) {
            return false;
        }
        if (source.m_7639_() != null && isAlly(source.m_7639_())) {
            return false;
        }
        // aturdido recibe mas dano
        if (a == ACT_STUNNED) {
            amount *= 1.5F;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Three damage types and any damage whose direct source is an EggBombEntity are ignored,
        // so the boss's own eggs cannot hurt it.
        return source.m_276093_(DamageTypes.f_268612_) || source.m_276093_(DamageTypes.f_268671_)
                || source.m_276093_(DamageTypes.f_268722_) || source.m_7640_() instanceof EggBombEntity
                || super.m_6673_(source);
    }

    @Override
    protected void m_6153_() {
        // The counter is raised on both sides, but only the server acts: a sound on the first
        // death tick, then at tick 40 the burst, entity event 60 and removal; the removed check
        // keeps this from repeating.
        this.f_20919_++;
        if (this.m_9236_().f_46443_ || !(this.m_9236_() instanceof ServerLevel level)) return;
        if (this.f_20919_ == 1) {
            this.m_5496_(SoundEvents.f_11751_, 6.0F, 0.4F);
        }
        if (this.f_20919_ >= DEATH_TICKS && !this.m_213877_()) {
            deathBurst(level);
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    /**
     * Particle burst and sound at the body just before removal.
     */
    protected void deathBurst(ServerLevel level) {
        level.m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(),
                60, 2.5, 2.0, 2.5, 0.05);
        level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(Items.f_42402_)),
                this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(), 80, 2.5, 2.0, 2.5, 0.2);
        this.m_5496_(SoundEvents.f_11913_, 3.0F, 1.2F);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    // =====================================================================
    // BOSS BAR Y NBT
    // =====================================================================

    @Override
    public void m_6593_(@Nullable Component name) {
        // Keeps the bar title matching the entity's displayed name after a rename.
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        // Adds the player to the bar's viewers here and the paired override below removes them,
        // which also decides who receives messageBossPlayers.
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only intro completion and roar use are saved; the current action and its ticks are not,
        // so reloading mid-attack resumes in ACT_NONE.
        super.m_7380_(tag);
        tag.m_128379_("IntroDone", getAction() != ACT_INTRO);
        tag.m_128379_("EnrageTriggered", enrageTriggered);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // A boss saved mid-intro keeps the default ACT_INTRO and replays the whole intro; a custom
        // name, if present, is copied back to the bar.
        super.m_7378_(tag);
        if (tag.m_128471_("IntroDone")) {
            setAction(ACT_NONE);
        }
        enrageTriggered = tag.m_128471_("EnrageTriggered");
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11750_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11753_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11751_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_11754_, 3.0F, 0.5F);
    }

    @Override
    protected float m_6121_() {
        return 4.0F;
    }

    @Override
    public float m_6100_() {
        // Pitch 0.5 shifted by the difference of two random floats scaled by 0.1, so it stays
        // between 0.4 and 0.6.
        return 0.5F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F;
    }

    /**
     * Melee pecking happens only between actions: both the start and the continue checks fail once
     * an action begins, so an attack interrupts the chase.
     */
    private static class BossMeleeGoal extends MeleeAttackGoal {
        private final GiantChickEntity boss;

        BossMeleeGoal(GiantChickEntity boss) {
            super(boss, 1.0, true);
            this.boss = boss;
        }

        @Override
        public boolean m_8036_() {
            return !boss.isBusy() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return !boss.isBusy() && super.m_8045_();
        }

        @Override
        protected double m_6639_(LivingEntity target) {
            // Squared reach built from half of each entity's width plus 3.5; boss width 4 and
            // target width 0.6 give 2 + 3.5 + 0.3 = 5.8, squared 33.64.
            double reach = boss.m_20205_() * 0.5 + 3.5 + target.m_20205_() * 0.5;
            return reach * reach;
        }
    }
}
