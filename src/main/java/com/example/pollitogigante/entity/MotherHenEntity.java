/*
 * Runs a boss chicken on top of GiantChickEntity's action framework. chooseAttack picks an action
 * id, and tickCustomAction sends each tick to the matching tick method. Each of those methods
 * calls freeze(), times its steps off actionTicks(), and ends through finishAttack(), or
 * setAction(ACT_STUNNED) when the shell breaks. Three fields carry state between calls: the
 * one-time incubated flag (saved and loaded with the entity's tag), the lastScreamTick cooldown,
 * and incubateDamage, which m_6469_ fills and tickIncubate reads. The remaining overrides layer
 * extra effects onto the parent's peck, stomp, charge, roar, intro and death hooks, and drive five
 * client AnimationState fields from the current action id.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEffects;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * <b>La Gallina Madre — The Mother of the Flock.</b>
 *
 * A buffed {@link GiantChickEntity} with 900 HP. The first time she drops below 30% she INCUBATES
 * inside a shell that reduces incoming damage; 60 damage from players breaks the shell open.
 * Signature attacks:
 * <ul>
 *   <li>{@link #ACT_STEEL_STORM} — rotating circular volleys of steel feathers (14, or 20 when enraged).</li>
 *   <li>{@link #ACT_QUAKE} — a fan of long fang-eruption lines toward the target.</li>
 *   <li>{@link #ACT_ARMORED_BROOD} — calls armored brood chickens to fight beside her.</li>
 *   <li>{@link #ACT_SCREAM} — a shockwave dealing area-wide damage + Deafness.</li>
 * </ul>
 * All actions hold her in place with {@link #freeze()} and end with {@link #finishAttack()}.
 */
public class MotherHenEntity extends GiantChickEntity {

    // ===================== Custom action ids =====================
    public static final int ACT_STEEL_STORM = 30;
    /**
     * Ids 30–34 go through setAction and are matched in tickCustomAction and
     * updateActionAnimations. In the shown chooseAttack, ACT_INCUBATE is set only by the below-30%
     * health check, never by the random roll.
     */
    public static final int ACT_QUAKE = 31;
    public static final int ACT_ARMORED_BROOD = 32;
    public static final int ACT_INCUBATE = 33;
    public static final int ACT_SCREAM = 34;

    // ===================== Tuning =====================
    private static final double SCREAM_RANGE = 40.0;
    /**
     * Compared against f_19797_ minus lastScreamTick, so more than 360 ticks must pass between
     * screams. Even then each chooseAttack call has only a 25% chance to pick it.
     */
    private static final int SCREAM_COOLDOWN = 360;
    /** Cap on raid chickens around her when calling the brood. */
    private static final int MAX_BROOD = 8;
    /** Length of the incubation in ticks. */
    private static final int INCUBATE_TICKS = 100;
    /**
     * Checked against incubateDamage on every incubation tick. Reaching it ends the shell in
     * ACT_STUNNED rather than through finishAttack().
     */
    private static final float INCUBATE_BREAK_DAMAGE = 60f;

    /** Fixed id of the armor modifier given to her brood. */
    private static final UUID BROOD_ARMOR_ID =
            UUID.fromString("0d8b7c64-5f2e-4b0a-9c3a-7e1d2f6a4b91");

    // ===================== Client-only animations =====================
    public final AnimationState steelStormAnim = new AnimationState();
    public final AnimationState quakeAnim = new AnimationState();
    public final AnimationState broodCallAnim = new AnimationState();
    public final AnimationState incubateAnim = new AnimationState();
    public final AnimationState screamAnim = new AnimationState();

    // ===================== State =====================
    private boolean incubated;
    /**
     * Starts far in the past: at f_19797_ = 0, 0 − (−1000) = 1000 > 360, so a scream is eligible
     * from her first decision. The field is not saved, so it restarts at −1000 after a reload.
     */
    private int lastScreamTick = -1000;
    /** Damage accumulated against the shell this incubation. */
    private float incubateDamage;

    public MotherHenEntity(EntityType<? extends MotherHenEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 800;
        this.m_274367_(4.0f);
    }

    /**
     * Layers values over GiantChickEntity.createAttributes(). Judging by how spawnArmoredChicken
     * uses the same attributes, she gets 900 max health, 20 attack damage and 15 armor, plus three
     * further values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return GiantChickEntity.createAttributes()
                .m_22268_(Attributes.f_22276_, 900.0)
                .m_22268_(Attributes.f_22281_, 20.0)
                .m_22268_(Attributes.f_22284_, 15.0)
                .m_22268_(Attributes.f_22285_, 6.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22277_, 64.0);
    }

    /**
     * Boss bar colours handed to GiantChickEntity: white for the calm state, purple for the angry
     * one.
     */
    @Override
    protected BossEvent.BossBarColor calmBarColor() {
        return BossEvent.BossBarColor.WHITE;
    }

    @Override
    protected BossEvent.BossBarColor angryBarColor() {
        return BossEvent.BossBarColor.PURPLE;
    }

    /** Whether she is currently inside the shielding shell (damage is reduced). */
    public boolean isIncubating() {
        // Derived from the current action, not from the incubated flag. It is true only while the
        // shell action runs, whereas incubated stays true for the rest of her life.
        return getAction() == ACT_INCUBATE;
    }

    // ===================== Attack AI =====================

    @Override
    protected void chooseAttack(LivingEntity target, double dist) {
        // 1) Incubate the first time she drops below 30%.
        if (!incubated && this.m_21223_() < this.m_21233_() * 0.3f) {
            // The flag is set before the action so this branch fires once per entity; it is also
            // saved in the tag. With 900 max health, it triggers on the first decision made below
            // 270 HP.
            incubated = true;
            setAction(ACT_INCUBATE);
            return;
        }

        long now = this.f_19797_;
        // 2) Scream on its own cooldown, with a 25% chance once it is ready.
        if (now - lastScreamTick > SCREAM_COOLDOWN && this.f_19796_.m_188501_() < 0.25f) {
            // Recorded when the scream is chosen, so the 360-tick wait counts from the start of
            // the scream, not its end.
            lastScreamTick = (int) now;
            setAction(ACT_SCREAM);
            return;
        }

        // Relies on chooseAttack being called with a server-side level; countBrood and the tick
        // methods need the ServerLevel.
        ServerLevel sl = (ServerLevel) this.m_9236_();
        int brood = countBrood(sl);
        // MAX_BROOD − 2 = 6, so calling is allowed only while fewer than 6 raid chickens are
        // counted nearby. Otherwise the brood slot falls back to Quake up close and Steel Storm at
        // range.
        boolean canCall = brood < MAX_BROOD - 2;
        float roll = this.f_19796_.m_188501_();

        // Close-range bands from one roll: 25% stomp, 25% quake, 22% steel storm, 14% brood (or
        // quake) and 14% eggs.
        if (dist < 10.0) {
            // Close range.
            if (roll < 0.25f) setAction(ACT_STOMP_WINDUP);
            else if (roll < 0.50f) setAction(ACT_QUAKE);
            else if (roll < 0.72f) setAction(ACT_STEEL_STORM);
            else if (roll < 0.86f) setAction(canCall ? ACT_ARMORED_BROOD : ACT_QUAKE);
            else setAction(ACT_EGGS);
        } else {
            // Far-range bands: 25% steel storm, 25% quake, 18% charge, 16% eggs and 16% brood (or
            // steel storm when calling is not allowed).
            if (roll < 0.25f) setAction(ACT_STEEL_STORM);
            else if (roll < 0.50f) setAction(ACT_QUAKE);
            else if (roll < 0.68f) setAction(ACT_CHARGE_WINDUP);
            else if (roll < 0.84f) setAction(ACT_EGGS);
            else setAction(canCall ? ACT_ARMORED_BROOD : ACT_STEEL_STORM);
        }
    }

    @Override
    protected void tickCustomAction(ServerLevel sl, int action) {
        // Any id without a case here resets the action to ACT_NONE, so she does not stay frozen in
        // an unhandled state.
        switch (action) {
            case ACT_STEEL_STORM -> tickSteelStorm(sl);
            case ACT_QUAKE -> tickQuake(sl);
            case ACT_ARMORED_BROOD -> tickArmoredBrood(sl);
            case ACT_INCUBATE -> tickIncubate(sl);
            case ACT_SCREAM -> tickScream(sl);
            default -> setAction(ACT_NONE);
        }
    }

    // ===================== Steel storm =====================

    /**
     * Three rotating circular volleys of feathers, each followed by an aimed three-feather fan at the
     * target.
     */
    private void tickSteelStorm(ServerLevel sl) {
        // Called on every tick of the action, so she stays in place for the whole storm, not just
        // the first tick.
        freeze();
        LivingEntity target = this.m_5448_();
        if (target != null) faceTowards(target, 12f);
        int at = actionTicks();

        if (at == 1) this.m_5496_(SoundEvents.f_11671_, 4.0f, 0.5f);

        // Volleys fire at ticks 10, 20 and 30, and the action ends at 38, eight ticks after the
        // last one.
        if (at == 10 || at == 20 || at == 30) {
            int ring = isEnraged() ? 20 : 14;
            // Offsets of 1.3, 2.6 and 3.9 rad turn each ring 1.3 rad from the one before, so
            // feathers from successive volleys fill different gaps.
            double offset = at * 0.13; // rotate the ring between volleys
            for (int i = 0; i < ring; i++) {
                // Evenly spaced around the circle: with 14 feathers the step is 2π/14 ≈ 0.45 rad,
                // and with 20 it is ≈ 0.31 rad.
                double a = offset + (Math.PI * 2.0) * i / ring;
                // The −0.08 y gives ring feathers a slight downward tilt from their launch height
                // of 4.5 above her.
                Vec3 dir = new Vec3(Math.cos(a), -0.08, Math.sin(a));
                shootFeather(sl, dir, this.m_20186_() + 4.5, 1.3f);
            }
            // The aimed fan starts 6 blocks up and points at the target's eye position. Each copy
            // of aim is passed through m_82524_ with −0.12, 0 and 0.12.
            if (target != null && target.m_6084_()) {
                Vec3 from = new Vec3(this.m_20185_(), this.m_20186_() + 6.0, this.m_20189_());
                Vec3 aim = target.m_146892_().m_82546_(from).m_82541_();
                for (int i = -1; i <= 1; i++) {
                    Vec3 d = aim.m_82524_(i * 0.12f);
                    // Only the height comes from 'from'. shootFeather still places x and z 3.2
                    // blocks out from her centre along d.
                    shootFeather(sl, d, from.f_82480_, 1.9f);
                }
            }
            this.m_5496_(SoundEvents.f_11893_, 5.0f, 0.6f);
            this.m_5496_(SoundEvents.f_11668_, 2.0f, 1.6f);
            sl.m_8767_(ParticleTypes.f_175830_, this.m_20185_(), this.m_20186_() + 5.0, this.m_20189_(),
                    40, 3.0, 2.0, 3.0, 0.3);
        }

        if (at >= 38) finishAttack();
    }

    /**
     * dir's x and z set both the spawn point (3.2 blocks out) and the flight direction, while the
     * caller supplies the height. Ring, aimed and stomp feathers therefore all share this helper
     * at different heights and speeds.
     */
    private void shootFeather(ServerLevel sl, Vec3 dir, double y, float speed) {
        SteelFeatherEntity f = new SteelFeatherEntity(sl, this);
        f.m_6034_(this.m_20185_() + dir.f_82479_ * 3.2, y, this.m_20189_() + dir.f_82481_ * 3.2);
        f.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, speed, 1.0f);
        sl.m_7967_(f);
    }

    // ===================== Seismic slam (far-reaching fang eruption) =====================

    /**
     * Radial fang lines in a fan toward the target, sweeping outward from Mother; the floor under her
     * cracks open first.
     */
    private void tickQuake(ServerLevel sl) {
        freeze();
        LivingEntity target = this.m_5448_();
        int at = actionTicks();
        // Turning stops at tick 18, so her yaw is settled before the fan direction is read at tick
        // 20 when there is no target.
        if (target != null && at < 18) faceTowards(target, 10f);

        if (at == 2) this.m_5496_(SoundEvents.f_12363_, 4.0f, 0.6f);
        if (at < 18) {
            sl.m_8767_(ParticleTypes.f_123789_, this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_(),
                    10, 3.0, 0.2, 3.0, 0.05);
        }

        // All fang lines are spawned on this single tick. The staggered appearance along each line
        // comes from the per-fang index passed in fangLine.
        if (at == 20) {
            this.m_5496_(SoundEvents.f_11913_, 5.0f, 0.5f);
            this.m_5496_(SoundEvents.f_215771_, 3.0f, 0.6f);
            sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50080_.m_49966_()),
                    this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_(), 120, 4.0, 0.3, 4.0, 0.3);

            // Without a target, the fan is centred on her own current yaw.
            float baseYaw = this.m_146908_();
            if (target != null) {
                // The −90 here cancels the +90 that fangLine adds, so each line's direction comes
                // straight from the angle m_14136_ returns for the (dz, dx) offset to the target.
                baseYaw = (float) (Mth.m_14136_(
                        target.m_20189_() - this.m_20189_(), target.m_20185_() - this.m_20185_()) * (180.0 / Math.PI)) - 90f;
            }
            // Five lines (seven when enraged) in a fan toward the target, 16 fangs each.
            int lines = isEnraged() ? 7 : 5;
            float spread = isEnraged() ? 90f : 60f;
            for (int i = 0; i < lines; i++) {
                // With 5 lines over 60°, the offsets are −30, −15, 0, 15 and 30. With 7 over 90°,
                // they run from −45 to 45 in steps of 15. lines − 1 is at least 4, so the division
                // is never by zero.
                float yaw = baseYaw - spread / 2f + spread * i / (lines - 1);
                fangLine(sl, yaw, 16);
            }
        }

        if (at >= 36) finishAttack();
    }

    /** One radial fang line of up to {@code length} fangs, starting just in front of Mother. */
    private void fangLine(ServerLevel sl, float yawDeg, int length) {
        // rad is used both for the line direction and as the fangs' rotation argument.
        double rad = Math.toRadians(yawDeg + 90.0f);
        double dx = Math.cos(rad);
        double dz = Math.sin(rad);
        for (int i = 0; i < length; i++) {
            // Fangs sit at 3.5, 4.75, … up to 22.25 blocks out for a 16-fang line, so the first
            // one clears her body.
            double d = 3.5 + i * 1.25;
            double x = this.m_20185_() + dx * d;
            double z = this.m_20189_() + dz * d;
            BlockPos col = BlockPos.m_274561_(x, this.m_20186_(), z);
            Double y = findFloor(sl, col);
            // A column with no floor is skipped, but later fangs keep their own index i. Gaps
            // therefore do not shift the timing of the rest of the line.
            if (y == null) continue;
            // i goes in as the fangs' warm-up delay argument, so fangs farther out appear later
            // and the line sweeps outward.
            sl.m_7967_(new EvokerFangs(sl, x, y, z, (float) rad, i, this));
        }
    }

    /** Standing-solid floor probe around a column's Y (−4..+3). */
    private Double findFloor(ServerLevel sl, BlockPos col) {
        // Scans top-down from 3 above to 4 below, checking 8 positions. The highest spot whose
        // block below passes the m_60783_ check on its UP face, and whose own shape reports
        // m_83281_, wins. A ledge 2 blocks up is therefore chosen over the floor at her feet.
        for (int dy = 3; dy >= -4; dy--) {
            BlockPos p = col.m_6630_(dy);
            if (sl.m_8055_(p.m_7495_()).m_60783_(sl, p.m_7495_(), Direction.UP)
                    && sl.m_8055_(p).m_60812_(sl, p).m_83281_()) {
                // Returns the Y of the open block itself, which is where the fang is placed; null
                // means no position in the window qualified.
                return (double) p.m_123342_();
            }
        }
        return null;
    }

    // ===================== Armored brood =====================

    private int countBrood(ServerLevel sl) {
        // Counts every RaidChickenEntity in her box grown by 48 on each axis. That includes
        // chickens converted by the roar, not only the armored brood.
        return sl.m_45976_(RaidChickenEntity.class,
                this.m_20191_().m_82400_(48.0)).size();
    }

    /** Calls four (six when enraged) armored brood chickens around her, capped at MAX_BROOD nearby. */
    private void tickArmoredBrood(ServerLevel sl) {
        freeze();
        int at = actionTicks();

        if (at == 1) {
            this.m_5496_(SoundEvents.f_11750_, 6.0f, 0.3f);
            this.m_5496_(SoundEvents.f_11679_, 4.0f, 0.6f);
            messageBossPlayers(Component.m_237115_("message.pollitogigante.mother_brood")
                    .m_130940_(ChatFormatting.GOLD));
        }
        // Feather particles on even ticks 0–22, up to 12 bursts before the brood appears.
        if (at < 24 && at % 2 == 0) {
            sl.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(Items.f_42521_)),
                    this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(), 6, 2.0, 1.0, 2.0, 0.15);
        }

        if (at == 24) {
            // Recomputed at spawn time, because the count may have changed since chooseAttack.
            // With 5 nearby and not enraged, min(4, 3) = 3. If 8 or more are nearby the result is
            // 0 or negative, and the loop spawns nothing.
            int count = Math.min(isEnraged() ? 6 : 4, MAX_BROOD - countBrood(sl));
            for (int i = 0; i < count; i++) {
                // Evenly spaced around her plus up to 0.5 rad of random jitter. With count 4, the
                // base angles are 0, π/2, π and 3π/2.
                double a = (Math.PI * 2.0) * i / Math.max(1, count) + this.f_19796_.m_188500_() * 0.5;
                double sx = this.m_20185_() + Math.cos(a) * 5.0;
                double sz = this.m_20189_() + Math.sin(a) * 5.0;
                spawnArmoredChicken(sl, sx, this.m_20186_() + 0.5, sz);
            }
            this.m_5496_(SoundEvents.f_11752_, 6.0f, 0.5f);
        }

        // The action ends at tick 36, twelve ticks after the spawn.
        if (at >= 36) finishAttack();
    }

    /** Spawn one armored brood chicken at the given spot, aimed at her current target. */
    private void spawnArmoredChicken(ServerLevel sl, double x, double y, double z) {
        RaidChickenEntity c =
                ModEntities.RAID_CHICKEN.get().m_20615_(sl);
        // If the factory returns null, this spot gets no chicken, and the caller does not retry.
        if (c == null) return;
        c.m_7678_(x, y, z, this.f_19796_.m_188501_() * 360f, 0f);
        c.m_6518_(sl, sl.m_6436_(c.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);

        // Armor up the brood: +8 armor, 16 max health, 5 attack damage.
        AttributeInstance armor = c.m_21051_(Attributes.f_22284_);
        if (armor != null) {
            // Each chicken here is freshly created, so it gets this modifier exactly once. All
            // brood members share the one fixed modifier id.
            armor.m_22125_(new AttributeModifier(
                    BROOD_ARMOR_ID, "Mother brood armor", 8,
                    AttributeModifier.Operation.ADDITION));
        }
        AttributeInstance health = c.m_21051_(Attributes.f_22276_);
        if (health != null) {
            // Current health is set to match the new 16 base right after, so the chicken starts
            // full instead of at whatever health it spawned with.
            health.m_22100_(16.0);
            c.m_21153_(16.0f);
        }
        AttributeInstance atk = c.m_21051_(Attributes.f_22281_);
        if (atk != null) atk.m_22100_(5.0);

        c.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1200, 0)); // Resistance for one minute
        // Copies her current target at spawn time only; later target changes are not passed on.
        if (this.m_5448_() != null) c.m_6710_(this.m_5448_());
        // Added to the level only after its attributes, effect and target are set, so it enters
        // the world already armored.
        sl.m_7967_(c);
        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50080_.m_49966_()),
                x, y + 0.3, z, 12, 0.3, 0.3, 0.3, 0.1);
    }

    // ===================== Maternal scream =====================

    /**
     * A piercing shockwave from her beak: particles gather at the beak, then it DAMAGES all players
     * within {@link #SCREAM_RANGE} and applies Deafness, followed by an expanding particle ring.
     */
    private void tickScream(ServerLevel sl) {
        freeze();
        LivingEntity target = this.m_5448_();
        int at = actionTicks();
        // Facing stops at the release tick 20. The beak point is recomputed every tick, so it
        // follows her turning until then.
        if (target != null && at < 20) faceTowards(target, 12f);
        // Placed 3.5 blocks out from her eye position, along the vector m_82498_ builds from pitch
        // 0 and her yaw.
        Vec3 beak = this.m_146892_().m_82549_(Vec3.m_82498_(0.0f, this.m_146908_()).m_82490_(3.5));

        if (at == 1) {
            this.m_5496_(SoundEvents.f_215772_, 8.0f, 0.6f);
            messageBossPlayers(Component.m_237115_("message.pollitogigante.mother_scream")
                    .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
        }
        // Charge-up: a ring of particles tightening around the beak (7.5 → 0.5).
        if (at < 20) {
            // Shrinks linearly over the charge-up: at tick 0 the radius is 7.5, at tick 10 it is
            // 4.0, and at tick 19 it is 0.85.
            double radius = 7.0 * (1.0 - at / 20.0) + 0.5;
            for (int i = 0; i < 3; i++) {
                // Three particles per tick at random angles, with a random vertical spread of
                // ±radius/2.
                double a = this.f_19796_.m_188500_() * Math.PI * 2.0;
                sl.m_8767_(ParticleTypes.f_123796_, beak.f_82479_ + Math.cos(a) * radius,
                        beak.f_82480_ + (this.f_19796_.m_188500_() - 0.5) * radius,
                        beak.f_82481_ + Math.sin(a) * radius, 1, 0.0, 0.0, 0.0, 0.0);
            }
            if (at % 4 == 0) sl.m_8767_(ParticleTypes.f_175830_, beak.f_82479_, beak.f_82480_, beak.f_82481_,
                    6, 1.5, 1.0, 1.5, 0.2);
        }

        // Released at 20: AoE damage + deafness + a big burst.
        if (at == 20) screamPeak(sl, beak);

        // Ring expands outward over the tail.
        if (at > 20 && at <= 44 && at % 2 == 0) {
            // Even ticks 22–44 draw 12 rings. The radius grows 1.7 per tick, from 3.4 at tick 22
            // to 40.8 at tick 44, which roughly reaches SCREAM_RANGE.
            screamRing(sl, (at - 20) * 1.7, at);
        }

        if (at == 28 || at == 36) this.m_5496_(SoundEvents.f_12363_, 8.0f, 0.5f);
        // She stays frozen for six ticks after the last ring, then finishes at tick 50.
        if (at >= 50) finishAttack();
    }

    /** Release the scream: damage + Deafness every player in range, knock them back, big burst. */
    private void screamPeak(ServerLevel sl, Vec3 beak) {
        this.m_5496_(SoundEvents.f_215771_, 8.0f, 0.5f);
        this.m_5496_(SoundEvents.f_11753_, 8.0f, 0.5f);
        this.m_5496_(SoundEvents.f_11894_, 6.0f, 0.5f);
        sl.m_8767_(ParticleTypes.f_235902_, beak.f_82479_, beak.f_82480_, beak.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
        sl.m_8767_(ParticleTypes.f_175830_, beak.f_82479_, beak.f_82480_, beak.f_82481_, 40, 3.0, 2.0, 3.0, 0.4);

        // The box reaches 40 on every axis. The horizontal distance check below narrows it to a
        // 40-block cylinder, with height limited only by the box.
        for (ServerPlayer p : sl.m_6443_(ServerPlayer.class, this.m_20191_().m_82400_(SCREAM_RANGE),
                e -> e.m_6084_() && !e.m_5833_())) {
            double dx = p.m_20185_() - this.m_20185_();
            double dz = p.m_20189_() - this.m_20189_();
            double dist = Math.sqrt(dx * dx + dz * dz);
            if (dist > SCREAM_RANGE) continue;
            // Damage, deafness and knockback are strongest point-blank and fade toward the edge.
            float falloff = (float) (1.0 - (dist / SCREAM_RANGE) * 0.5); // 1.0 near → 0.5 far
            // At 20 blocks, falloff 0.75 gives 120 ticks of deafness normally, or 180 when
            // enraged.
            int deaf = Math.round((isEnraged() ? 240 : 160) * falloff);
            p.m_147207_(new MobEffectInstance(ModEffects.DEAFNESS.get(),
                    deaf, 0), this);
            // At 20 blocks, falloff 0.75 gives 3.75 damage normally, or 6.0 when enraged.
            float dmg = (isEnraged() ? 8.0f : 5.0f) * falloff;
            p.m_6469_(this.m_269291_().m_269333_(this), dmg);
            // Ranges from 0.75 at the edge to 1.2 point-blank; 0.975 at 20 blocks.
            double knock = 0.3 + 0.9 * falloff;
            // Passes the horizontal offset from the player to her as the knockback direction
            // arguments.
            p.m_147240_(knock, this.m_20185_() - p.m_20185_(), this.m_20189_() - p.m_20189_());
            p.f_19864_ = true;
            p.m_5661_(Component.m_237115_("message.pollitogigante.mother_scream_hit")
                    .m_130940_(ChatFormatting.GRAY), true);
        }
    }

    private void screamRing(ServerLevel sl, double radius, int at) {
        // More points for larger rings, capped at 32 and truncated after the cap. Radius 3.4 gives
        // 14 points, and from radius 25 upward it gives 32.
        int points = (int) Math.min(32, 12 + radius * 0.8);
        for (int i = 0; i < points; i++) {
            // The whole ring rotates 0.05 rad per tick of the action, so successive rings are not
            // aligned.
            double a = (Math.PI * 2.0) * i / points + at * 0.05;
            double px = this.m_20185_() + Math.cos(a) * radius;
            double pz = this.m_20189_() + Math.sin(a) * radius;
            sl.m_8767_(ParticleTypes.f_123796_, px, this.m_20186_() + 0.4, pz, 1, 0.0, 0.05, 0.0, 0.02);
            // Every fourth point also gets a second particle 1.5 blocks up.
            if (i % 4 == 0) {
                sl.m_8767_(ParticleTypes.f_175830_, px, this.m_20186_() + 1.5, pz, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    // ===================== Incubation shell =====================

    /**
     * A shell that cuts incoming damage while she stands still and heals. 60 damage from players
     * breaks it open; otherwise she comes out after {@link #INCUBATE_TICKS} ticks.
     */
    private void tickIncubate(ServerLevel sl) {
        freeze();
        int at = actionTicks();

        if (at == 1) {
            // Cleared on the first counted tick so each incubation starts from zero. Only one
            // incubation can happen, because of the incubated flag.
            incubateDamage = 0f;
            this.m_5496_(SoundEvents.f_12376_, 5.0f, 0.5f);
            messageBossPlayers(Component.m_237115_("message.pollitogigante.mother_incubate")
                    .m_130940_(ChatFormatting.LIGHT_PURPLE));
        }
        // Self-heal: 15% of max health over the full incubation.
        if (at % 2 == 0) this.m_5634_(this.m_21233_() * 0.15f / 50.0f);

        // A rotating ring of particles around her + a pulse above.
        double a = at * 0.3;
        // Four particles 90° apart at radius 3.5. They turn 0.3 rad per tick and climb 0.2 per
        // tick through a 20-tick cycle, from 1.0 to 4.8 above her feet.
        for (int i = 0; i < 4; i++) {
            double ang = a + i * (Math.PI / 2.0);
            sl.m_8767_(ParticleTypes.f_123789_, this.m_20185_() + Math.cos(ang) * 3.5,
                    this.m_20186_() + 1.0 + (at % 20) * 0.2,
                    this.m_20189_() + Math.sin(ang) * 3.5, 1, 0.0, 0.0, 0.0, 0.0);
        }
        if (at % 10 == 0) {
            sl.m_8767_(ParticleTypes.f_123750_, this.m_20185_(), this.m_20186_() + 8.0, this.m_20189_(),
                    3, 2.0, 1.0, 2.0, 0.0);
        }

        // Checked before the timeout, so if the shell breaks on tick 100 the break wins and she is
        // stunned rather than finishing normally.
        if (incubateDamage >= INCUBATE_BREAK_DAMAGE) {
            // Shell broken.
            this.m_5496_(SoundEvents.f_11983_, 5.0f, 0.5f);
            this.m_5496_(SoundEvents.f_12533_, 5.0f, 0.5f);
            sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50080_.m_49966_()),
                    this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(), 150, 3.0, 2.0, 3.0, 0.3);
            messageBossPlayers(Component.m_237115_("message.pollitogigante.mother_shell_broken")
                    .m_130940_(ChatFormatting.GREEN));
            // Switches to the inherited stunned action instead of finishAttack(). The return skips
            // the timeout check below.
            setAction(ACT_STUNNED);
            return;
        }
        // Reached only if 60 counted damage never arrived within the 100 ticks.
        if (at >= INCUBATE_TICKS) {
            this.m_5496_(SoundEvents.f_11750_, 6.0f, 0.4f);
            finishAttack();
        }
    }

    // ===================== Shell damage intake =====================

    @Override
    public boolean m_6469_(DamageSource src, float amt) {
        // Read before the super call, so the reduction and the counting below use the same shelled
        // state for this hit.
        boolean shelled = isIncubating();
        // The counter takes the already reduced amount of a hit that lands, so breaking the shell
        // needs 200 raw damage from players (200 × 0.3 = 60). Damage from anything else is still
        // cut to 30% but never counts toward breaking it.
        if (shelled) amt *= 0.3f; // reduced while shelled
        boolean hurt = super.m_6469_(src, amt);
        if (hurt && shelled && src.m_7639_() instanceof Player) incubateDamage += amt;
        return hurt;
    }

    // ===================== Overrides =====================

    @Override
    protected void onPeckHit(LivingEntity target) {
        // Amplifier 1 for 60 ticks means level II for three seconds.
        target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 1), this); // Slowness peck
        // Played at the target's position rather than at hers.
        this.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_11668_, this.m_5720_(), 1f, 0.8f);
    }

    @Override
    protected void onStompLanded(ServerLevel sl) {
        // A ring of 10 (16 when enraged) feathers so the stomp punishes melee.
        int count = isEnraged() ? 16 : 10;
        // A flat ring: y is 0 and the launch height is 0.6. It is slower than the storm rings, at
        // 1.1 compared with 1.3.
        for (int i = 0; i < count; i++) {
            double a = (Math.PI * 2.0) * i / count;
            shootFeather(sl, new Vec3(Math.cos(a), 0.0, Math.sin(a)), this.m_20186_() + 0.6, 1.1f);
        }
    }

    @Override
    protected void onChargeCrash(ServerLevel sl) {
        // Extra debris when a charge crashes.
        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50080_.m_49966_()),
                this.m_20185_(), this.m_20186_() + 3.0, this.m_20189_(), 80, 3.0, 2.0, 3.0, 0.2);
    }

    @Override
    protected void onRoarPeak(ServerLevel sl) {
        // The parent's roar runs first; the conversion, brood and slowing below are added after
        // it.
        super.onRoarPeak(sl);

        // Turns up to 12 nearby chickens into raid chickens, calls three armored brood and slows players.
        messageBossPlayers(Component.m_237115_("message.pollitogigante.mother_call")
                .m_130940_(ChatFormatting.DARK_RED));
        LivingEntity target = this.m_5448_();
        AABB area = this.m_20191_().m_82400_(32.0);
        int converted = 0;
        // Roosters and dead chickens are excluded. The break stops after 12 successful
        // conversions.
        for (Chicken c : sl.m_6443_(Chicken.class, area, e -> e.m_6084_() && !(e instanceof RoosterEntity))) {
            if (converted >= 12) break;
            RaidChickenEntity rc =
                    ModEntities.RAID_CHICKEN.get().m_20615_(sl);
            // When the factory fails, this chicken is left in place and does not count toward the
            // 12.
            if (rc == null) continue;
            // The replacement takes the original's position and yaw before the original is removed
            // below.
            rc.m_7678_(c.m_20185_(), c.m_20186_(), c.m_20189_(), c.m_146908_(), 0f);
            // Finalised with the EVENT spawn type, unlike the brood, which uses MOB_SUMMONED.
            rc.m_6518_(sl, sl.m_6436_(c.m_20183_()), MobSpawnType.EVENT, null, null);
            if (target != null) rc.m_6710_(target);
            sl.m_7967_(rc);
            sl.m_8767_(ParticleTypes.f_123792_, c.m_20185_(), c.m_20186_() + 0.8, c.m_20189_(), 3, 0.2, 0.2, 0.2, 0.0);
            // Removed only after the raid chicken has been added, so the swap happens within this
            // one call.
            c.m_146870_();
            converted++;
        }
        // Three armored chickens at 120° spacing, 6 blocks out. Unlike tickArmoredBrood, this path
        // does not check MAX_BROOD.
        for (int i = 0; i < 3; i++) {
            double a = (Math.PI * 2.0) * i / 3.0;
            spawnArmoredChicken(sl, this.m_20185_() + Math.cos(a) * 6.0, this.m_20186_() + 0.5,
                    this.m_20189_() + Math.sin(a) * 6.0);
        }
        // Uses the same 48-block box as countBrood. Every player in it is slowed for 60 ticks at
        // level II.
        for (ServerPlayer p : sl.m_45976_(ServerPlayer.class, this.m_20191_().m_82400_(48.0))) {
            p.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 1), this);
        }
    }

    @Override
    protected void roarParticles(ServerLevel sl) {
        // Particles in three layers: a cloud around her body, a spread high above at +9, and
        // ground debris with a 5-block spread.
        sl.m_8767_(ParticleTypes.f_123789_, this.m_20185_(), this.m_20186_() + 5.0, this.m_20189_(),
                30, 4.0, 4.0, 4.0, 0.1);
        sl.m_8767_(ParticleTypes.f_175830_, this.m_20185_(), this.m_20186_() + 9.0, this.m_20189_(),
                20, 3.0, 1.0, 3.0, 0.2);
        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50080_.m_49966_()),
                this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_(), 40, 5.0, 0.2, 5.0, 0.2);
    }

    @Override
    protected void introEffects(ServerLevel sl, int tick) {
        // Three visual-only lightning strikes around her during the intro.
        if (tick == 1 || tick == 30 || tick == 55) {
            // Strikes land at ticks 1, 30 and 55, each 6 blocks away at a random angle. If the
            // factory returns null, that strike is skipped.
            LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
            if (bolt != null) {
                double a = this.f_19796_.m_188500_() * Math.PI * 2.0;
                bolt.m_6027_(this.m_20185_() + Math.cos(a) * 6.0, this.m_20186_(), this.m_20189_() + Math.sin(a) * 6.0);
                bolt.m_20874_(true);
                sl.m_7967_(bolt);
            }
        }
        if (tick == 1) {
            this.m_5496_(SoundEvents.f_12563_, 4.0f, 0.6f);
            // Announce her awakening to every player within 64 blocks.
            for (ServerPlayer p : sl.m_45976_(ServerPlayer.class, this.m_20191_().m_82400_(64.0))) {
                p.m_5661_(Component.m_237115_(
                                "message.pollitogigante.mother_awakened")
                        .m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD),
                        false);
            }
        }
        // Ground debris every tick before 50, with a sound every 8 ticks (at 0, 8, …, 48 if those
        // ticks are passed).
        if (tick < 50) {
            sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50080_.m_49966_()),
                    this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 8, 3.0, 0.3, 3.0, 0.15);
            if (tick % 8 == 0) this.m_5496_(SoundEvents.f_12534_, 5.0f, 0.4f);
        }
        // A single burst on tick 50, right after the debris phase ends.
        if (tick == 50) {
            this.m_5496_(SoundEvents.f_12535_, 6.0f, 0.4f);
            this.m_5496_(SoundEvents.f_11913_, 4.0f, 0.6f);
            sl.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(),
                    1, 0.0, 0.0, 0.0, 0.0);
        }
        if (tick == 66) {
            this.m_5496_(SoundEvents.f_11750_, 8.0f, 0.25f);
            this.m_5496_(SoundEvents.f_11894_, 4.0f, 0.6f);
        }
    }

    @Override
    protected void deathBurst(ServerLevel sl) {
        // The parent's death burst runs first; the debris, feathers and removals here are added
        // after it.
        super.deathBurst(sl);
        // A burst of debris and steel feathers.
        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50080_.m_49966_()),
                this.m_20185_(), this.m_20186_() + 3.0, this.m_20189_(), 200, 3.0, 3.0, 3.0, 0.3);
        sl.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                        new ItemStack(ModItems.STEEL_FEATHER.get())),
                this.m_20185_(), this.m_20186_() + 3.0, this.m_20189_(), 80, 3.0, 3.0, 3.0, 0.25);
        this.m_5496_(SoundEvents.f_12556_, 3.0f, 0.8f);
        // All raid chickens around her vanish with her.
        for (RaidChickenEntity rc : sl.m_45976_(
                RaidChickenEntity.class, this.m_20191_().m_82400_(48.0))) {
            sl.m_8767_(ParticleTypes.f_123759_, rc.m_20185_(), rc.m_20186_() + 0.4, rc.m_20189_(),
                    6, 0.2, 0.2, 0.2, 0.02);
            rc.m_146870_();
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance eff) { // immune to Slowness, Weakness and Poison
        // Returns false for the three listed effects without consulting super. Every other effect
        // is left to GiantChickEntity.
        return eff.m_19544_() != MobEffects.f_19597_
                && eff.m_19544_() != MobEffects.f_19613_
                && eff.m_19544_() != MobEffects.f_19614_
                && super.m_7301_(eff);
    }

    // ===================== Client animation =====================

    @Override
    protected void clientTick() {
        super.clientTick();
        // Only while m_21224_ is false, and on a 1-in-3 roll each client tick. Each particle
        // spawns at a random height from 4 to 9 above her.
        if (!this.m_21224_() && this.f_19796_.m_188503_(3) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20208_(0.6),
                    this.m_20186_() + 4.0 + this.f_19796_.m_188500_() * 5.0,
                    this.m_20262_(0.6), 0.0, 0.0, 0.0);
        }
    }

    @Override
    protected void updateActionAnimations() {
        super.updateActionAnimations();
        int a = getAction();
        int t = this.f_19797_;
        // Each state is driven by whether getAction() matches its id, using the tick count as the
        // time. Only the state for the current id can be on.
        steelStormAnim.m_246184_(a == ACT_STEEL_STORM, t);
        quakeAnim.m_246184_(a == ACT_QUAKE, t);
        broodCallAnim.m_246184_(a == ACT_ARMORED_BROOD, t);
        incubateAnim.m_246184_(a == ACT_INCUBATE, t);
        screamAnim.m_246184_(a == ACT_SCREAM, t);
    }

    @Override
    protected void stopAllAnimations() {
        super.stopAllAnimations();
        // Stops all five custom states after the parent has stopped its own.
        steelStormAnim.m_216973_();
        quakeAnim.m_216973_();
        broodCallAnim.m_216973_();
        incubateAnim.m_216973_();
        screamAnim.m_216973_();
    }

    // ===================== Persistence =====================

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the one-time incubation flag is saved; lastScreamTick and incubateDamage reset on
        // load.
        tag.m_128379_("Incubated", incubated);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key reads as false. A reloaded boss that already incubated keeps the flag and
        // will not incubate again.
        this.incubated = tag.m_128471_("Incubated");
    }
}
