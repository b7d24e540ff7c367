/*
 * A tameable, rideable giant mob. While wild it targets players and sometimes roars, then spits a
 * PollorexSpitEntity after a delay. It is tamed by feeding fried eggs until a count rolled per
 * instance is reached. The server half of m_8119_ advances cooldowns, the spit timer and a roar
 * sound schedule. The two custom entity events, sent through m_7605_ and received in m_7822_,
 * start the bite and roar animations and particle counters that the client half of m_8119_ plays
 * out alongside posture smoothing, landing slams and footsteps. Collar color and obsidian armor
 * live in synched data and NBT, and setArmored keeps three attribute modifiers in step with the
 * armor flag.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.client.CameraShake;
import com.example.pollitogigante.registry.ModItems;
import com.example.pollitogigante.registry.ModSounds;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.DistExecutor;

/**
 * Implementing PlayerRideableJumping delivers the rider's jump charge to m_7888_, which stores it
 * for m_274498_ to apply; the other jump callbacks are empty.
 */
public class PollorexEntity extends TamableAnimal implements PlayerRideableJumping {

    /**
     * Scale for the mouth and foot offsets. For example, mouthPos puts the mouth 2.2 * 1.25 = 2.75
     * blocks ahead of the body.
     */
    public static final float SIZE = 1.25F;
    /**
     * Holds the collar DyeColor as its integer id. m_8097_ defines it with red as the default, so
     * an entity loaded without a CollarColor tag stays red.
     */
    private static final EntityDataAccessor<Integer> DATA_COLLAR = SynchedEntityData.m_135353_(PollorexEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Armor flag seen by both sides. Only setArmored writes it, so the attribute modifiers always
     * change together with it.
     */
    private static final EntityDataAccessor<Boolean> DATA_ARMORED = SynchedEntityData.m_135353_(PollorexEntity.class, EntityDataSerializers.f_135035_);
    /** Fixed UUID for the obsidian armor attribute modifiers. */
    private static final UUID OBSIDIAN_ARMOR_UUID = UUID.fromString("7d3e9a10-2b4c-4f5e-8a6b-9c0d1e2f3a4b");

    /**
     * Roar sound schedule. -1 means idle; roarAndSpit sets it to 0, and the server counts it up,
     * playing sounds at 0, 4 and 9 and resetting after 12.
     */
    private int pocoTicks = -1;
    /**
     * Ticks after a roar before roarAndSpit accepts another. The server counts it down, and
     * getRoarCooldown exposes it.
     */
    public static final int ROAR_COOLDOWN = 200;
    private static final int SPIT_DELAY = 20; // ticks between the roar and the spit
    /**
     * Custom entity event ids, broadcast with m_7605_ and matched in m_7822_; any other id falls
     * through to the parent handler.
     */
    private static final byte EVENT_BITE = 70;
    private static final byte EVENT_ROAR = 71;

    /**
     * Advanced only on the client branch of m_8119_. Bite, roar and land are one-shot and are
     * stopped once their elapsed value passes a bound.
     */
    public final AnimationState idleAnim = new AnimationState();
    public final AnimationState biteAnim = new AnimationState();
    public final AnimationState roarAnim = new AnimationState();
    public final AnimationState landAnim = new AnimationState();
    /**
     * Smoothed airborne and vertical-motion amounts, each with the previous tick's value kept for
     * interpolation by partial tick.
     */
    private float airAmount, airAmountO, climb, climbO;
    /**
     * Consecutive client ticks spent airborne; reaching 7 or more triggers the landing slam when
     * the mob touches down.
     */
    private int airTicks;
    private float sitAmount, sitAmountO;
    /**
     * Persisted in NBT; it keeps rising on every egg while the mob stays wild.
     */
    private int eggsFed;
    /**
     * Rolled once in the constructor as 30 plus a random draw, and replaced from NBT when the tag
     * is present.
     */
    private int eggsNeeded;
    /**
     * Set to 100 by each egg fed while wild. While it is positive, the predicate on
     * NonTameRandomTargetGoal rejects every player.
     */
    private int calmTicks;
    /**
     * spitTimer of -1 means no spit is pending. A positive value counts down to the spit that
     * follows a roar.
     */
    private int roarCooldown, spitTimer = -1;
    /**
     * Client particle timelines: -1 is idle, and m_7822_ sets them to 0 when the matching event
     * arrives.
     */
    private int roarFxTicks = -1, biteFxTicks = -1;
    private double stepDistance;
    private boolean stepLeft;
    /**
     * Aim remembered between the roar and the delayed spit; spit clears it after use.
     */
    @Nullable private LivingEntity spitTarget;
    /**
     * Charge from m_7888_, from 0.4 to 1.0, or 0 when no jump is queued; m_274498_ consumes it on
     * the next grounded step.
     */
    private float pendingJump;

    public PollorexEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        // Each instance needs its own number of eggs; m_7378_ overwrites this roll only when
        // EggsNeeded was saved.
        this.eggsNeeded = 30 + this.f_19796_.m_188503_(31);
        this.m_274367_(1.5F);
        this.f_21364_ = 30;
    }

    /**
     * Untamed base values. m_7105_ later sets f_22276_ to 120 or back to 80, and f_22281_ to 12 or
     * back to 10, depending on the tame flag.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 80.0D)
            .m_22268_(Attributes.f_22279_, 0.27D)
            .m_22268_(Attributes.f_22281_, 10.0D)
            .m_22268_(Attributes.f_22282_, 1.2D)
            .m_22268_(Attributes.f_22284_, 6.0D)
            .m_22268_(Attributes.f_22278_, 0.6D)
            .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.25D, true));
        this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.1D, 10.0F, 3.0F, false));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        // The lambda reads calmTicks, so feeding an egg suppresses random player targeting for 100
        // server ticks.
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, Player.class, false, p -> calmTicks <= 0));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Client half: animation, smoothing and particles only. The else branch carries all of the
        // gameplay state.
        if (this.m_9236_().f_46443_) {
            idleAnim.m_216982_(this.f_19797_);
            sitAmountO = sitAmount;
            float target = m_21825_() ? 1.0F : 0.0F;
            // Eases 30% of the remaining gap per tick. Starting from 0 with the target at 1, it
            // reads 0.3, then 0.51, then 0.657.
            sitAmount += (target - sitAmount) * 0.3F;
            // Bite and roar are one-shot: once their elapsed value passes 700 and 1700 they are
            // stopped here, so the next event can start them again.
            if (biteAnim.m_216984_() && biteAnim.m_216981_() > 700L) biteAnim.m_216973_();
            if (roarAnim.m_216984_() && roarAnim.m_216981_() > 1700L) roarAnim.m_216973_();
            updateJumpState();
            clientEffects();
        } else {
            if (calmTicks > 0) calmTicks--;
            if (roarCooldown > 0) roarCooldown--;
            // The sound schedule runs through pocoTicks 0 to 12, which is 13 ticks. The increment
            // at 12 gives 13, which exceeds 12 and resets the schedule to -1.
            if (pocoTicks >= 0) {
                if (pocoTicks == 0) m_5496_(SoundEvents.f_11753_, 3.0F, 0.9F);
                else if (pocoTicks == 4) {
                    m_5496_(SoundEvents.f_11750_, 4.0F, 0.75F);
                    m_5496_(SoundEvents.f_12363_, 1.2F, 1.8F);
                }
                else if (pocoTicks == 9) m_5496_(SoundEvents.f_11753_, 4.0F, 0.6F);
                
                if (++pocoTicks > 12) pocoTicks = -1;
            }
            // Delayed spit after the roar
            if (spitTimer > 0 && --spitTimer == 0) {
                spit();
                spitTimer = -1;
            }

            // Wild behaviour: occasionally roar and spit at a visible target at mid range
            LivingEntity target = this.m_5448_();
            // Roars only when m_21824_() is false, the target is alive, the cooldown is over and
            // no spit is pending (spitTimer < 0).
            if (!this.m_21824_() && target != null && target.m_6084_() && roarCooldown == 0
                    && spitTimer < 0) {
                double distance = this.m_20270_(target);
                // The distance window is strictly between 5 and 18, line of sight is required, and
                // a random draw must also pass, so a roar does not follow every eligible tick.
                if (distance > 5.0D && distance < 18.0D && this.m_142582_(target) && this.f_19796_.m_188503_(40) == 0) {
                    roarAndSpit(target);
                }
            }
        }
    }

    /**
     * Linear interpolation between ticks. For example, values 0.3 and 0.51 at partial tick 0.5
     * give 0.405.
     */
    public float getSitAmount(float partialTick) { return sitAmountO + (sitAmount - sitAmountO) * partialTick; }

    // ===== Roar + spit =====

    public boolean roarAndSpit(@Nullable LivingEntity aimAt) {
        if (roarCooldown > 0 || spitTimer > 0) return false;
        this.roarCooldown = ROAR_COOLDOWN;
        this.spitTimer = SPIT_DELAY;
        this.spitTarget = aimAt;
        this.m_9236_().m_7605_(this, EVENT_ROAR);
        this.m_5496_(ModSounds.POLLOREX_POCO.get(), 5.0F, 0.95F + this.f_19796_.m_188501_() * 0.1F);
        this.pocoTicks = 0;
        // Particles are sent only from a ServerLevel. The ring places 20 points every 18 degrees
        // at radius 3.2 around the feet.
        if (this.m_9236_() instanceof ServerLevel sl) {
            Vec3 mouth = this.mouthPos();
            sl.m_8767_(ParticleTypes.f_123796_, mouth.f_82479_, mouth.f_82480_, mouth.f_82481_, 12, 0.4, 0.3, 0.4, 0.08);
            for (int i = 0; i < 20; i++) {
                double a = 2 * Math.PI * i / 20;
                sl.m_8767_(ParticleTypes.f_123759_, this.m_20185_() + Math.cos(a) * 3.2, this.m_20186_() + 0.2, this.m_20189_() + Math.sin(a) * 3.2,
                        1, 0, 0, 0, 0.05);
            }
        }
        return true;
    }

    public int getRoarCooldown() { return roarCooldown; }

    /**
     * Uses only the body yaw (pitch 0), so the mouth never tilts. With forward (0, 0, 1) the mouth
     * sits at z + 2.75 and y + 2.5625.
     */
    private Vec3 mouthPos() {
        // Mouth point in front of the body along its yaw, scaled by SIZE
        Vec3 forward = Vec3.m_82498_(0.0F, this.f_20883_);
        return new Vec3(this.m_20185_() + forward.f_82479_ * 2.2 * SIZE,
                this.m_20186_() + 2.5625,
                this.m_20189_() + forward.f_82481_ * 2.2 * SIZE);
    }

    /**
     * Runs only on a ServerLevel. The aim is chosen in order: the controlling rider's look, then a
     * living spitTarget, then the body facing.
     */
    private void spit() {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        Vec3 mouth = mouthPos();
        PollorexSpitEntity egg = new PollorexSpitEntity(sl, this);
        egg.m_6034_(mouth.f_82479_, mouth.f_82480_, mouth.f_82481_);
        // Riders aim with their look; otherwise aim at the target's eyes with a slight upward arc.
        Vec3 dir;
        Entity rider = this.m_6688_();
        if (rider instanceof Player player) {
            dir = player.m_20154_();
        } else if (spitTarget != null && spitTarget.m_6084_()) {
            Vec3 to = spitTarget.m_146892_().m_82546_(mouth);
            double horiz = Math.sqrt(to.f_82479_ * to.f_82479_ + to.f_82481_ * to.f_82481_);
            // The upward lift is 15% of the horizontal distance. A target 10 blocks away at mouth
            // height gives dir (dx, 1.5, dz), which arcs over the drop.
            dir = new Vec3(to.f_82479_, to.f_82480_ + horiz * 0.15, to.f_82481_);
        } else {
            dir = Vec3.m_82498_(this.m_146909_(), this.f_20883_);
        }
        egg.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1.6F, 1.0F);
        sl.m_7967_(egg);
        this.m_5496_(SoundEvents.f_11752_, 3.0F, 0.4F);
        this.m_5496_(SoundEvents.f_12098_, 2.0F, 0.6F);
        sl.m_8767_(ParticleTypes.f_123753_, mouth.f_82479_, mouth.f_82480_, mouth.f_82481_, 15, 0.3, 0.3, 0.3, 0.1);
        spitTarget = null;
    }

    /**
     * The bite event and sound are sent before delegating, so the animation plays even if the
     * parent reports a miss; its result is returned unchanged.
     */
    @Override
    public boolean m_7327_(Entity target) {
        this.m_9236_().m_7605_(this, EVENT_BITE);
        this.m_5496_(SoundEvents.f_11753_, 2.0F, 0.5F);
        return super.m_7327_(target);
    }

    /**
     * Runs on receipt of a broadcast event. Restarting the animation and zeroing the FX counter
     * lets clientEffects play the matching particles from tick 0.
     */
    @Override
    public void m_7822_(byte id) {
        if (id == EVENT_BITE) {
            biteAnim.m_216977_(this.f_19797_);
            this.biteFxTicks = 0;
        } else if (id == EVENT_ROAR) {
            roarAnim.m_216977_(this.f_19797_);
            this.roarFxTicks = 0;
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        boolean isEgg = stack.m_150930_(ModItems.FRIED_EGG.get());
        // The client makes no changes and only predicts the outcome: CONSUME for the owner or for
        // anyone holding a fried egg, otherwise PASS.
        if (this.m_9236_().f_46443_) {
            boolean handled = this.m_21830_(player) || isEgg;
            return handled ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        // Wild branch: only a fried egg does anything. Each egg heals 4, clears the target and
        // calms the mob.
        if (!this.m_21824_()) {
            if (!isEgg) return InteractionResult.PASS;
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            eggsFed++;
            calmTicks = 100;
            this.m_6710_(null);
            this.m_5634_(4.0F);
            this.m_5496_(SoundEvents.f_11912_, 1.5F, 0.6F);
            // Tames once the count is reached, unless the Forge tame event is cancelled. A
            // cancelled attempt falls to the else branch and feeding keeps counting.
            if (eggsFed >= eggsNeeded && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.m_21153_(this.m_21233_());
                this.f_21344_.m_26573_();
                this.m_21839_(true);
                this.m_9236_().m_7605_(this, (byte) 7);
                this.m_5496_(SoundEvents.f_12358_, 2.0F, 0.9F);
                player.m_5661_(Component.m_237115_("message.pollitogigante.pollorex_tamed").m_130940_(ChatFormatting.GREEN), false);
            } else {
                this.m_9236_().m_7605_(this, (byte) 6);
                // Picks the message by thirds of eggsNeeded. With 45 needed, 1 to 14 eggs give
                // "1", 15 to 29 give "2", and 30 or more give "3".
                String mood = eggsFed * 3 < eggsNeeded ? "1" : (eggsFed * 3 < eggsNeeded * 2 ? "2" : "3");
                player.m_5661_(Component.m_237110_("message.pollitogigante.pollorex_feed_" + mood, eggsFed).m_130940_(ChatFormatting.GOLD), true);
            }
            return InteractionResult.SUCCESS;
        }
        // Owner actions, tried in a fixed order: dye, egg heal, armor on, armor off with
        // Items.f_42574_, sit toggle when sneaking, then mounting.
        if (this.m_21830_(player)) {
            if (stack.m_41720_() instanceof DyeItem dye) {
                // A dye of the same color returns PASS and nothing is consumed.
                if (dye.m_41089_() != this.getCollarColor()) {
                    this.setCollarColor(dye.m_41089_());
                    if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                    this.m_9236_().m_6269_(null, this, SoundEvents.f_144133_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                    return InteractionResult.SUCCESS;
                }
                return InteractionResult.PASS;
            }
            // Heals only below max health. At full health the egg falls through, and a
            // non-sneaking owner mounts instead.
            if (isEgg && this.m_21223_() < this.m_21233_()) {
                this.m_5634_(10.0F);
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                this.m_5496_(SoundEvents.f_11912_, 1.5F, 0.6F);
                return InteractionResult.SUCCESS;
            }
            if (stack.m_150930_(ModItems.OBSIDIAN_SENTINEL_ARMOR.get()) && !this.isArmored() && !this.m_6162_()) {
                this.setArmored(true);
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                this.m_9236_().m_6269_(null, this, SoundEvents.f_12200_, SoundSource.NEUTRAL, 1.5F, 0.7F);
                return InteractionResult.SUCCESS;
            }
            if (stack.m_150930_(Items.f_42574_) && this.isArmored()) {
                this.setArmored(false);
                this.m_19998_(ModItems.OBSIDIAN_SENTINEL_ARMOR.get());
                this.m_9236_().m_6269_(null, this, SoundEvents.f_12344_, SoundSource.NEUTRAL, 1.0F, 0.8F);
                return InteractionResult.SUCCESS;
            }
            // Holding armor that could not be fitted (already armored, or m_6162_ true) returns
            // PASS here, so the click does not mount.
            if (stack.m_150930_(ModItems.OBSIDIAN_SENTINEL_ARMOR.get())) return InteractionResult.PASS;
            if (player.m_36341_()) {
                this.m_21839_(!this.m_21827_());
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                return InteractionResult.SUCCESS;
            }
            if (!this.m_6162_()) {
                this.m_21839_(false);
                this.m_21837_(false);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                // Copying the mob's yaw and pitch to the player before mounting keeps the view
                // from snapping when m_274498_ starts steering with the player's rotation.
                player.m_146922_(this.m_146908_());
                player.m_146926_(this.m_146909_());
                player.m_20329_(this);
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Replaces the base values instead of adding modifiers, so toggling the flag repeatedly never
     * stacks; setArmored's modifiers apply on top.
     */
    @Override
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        AttributeInstance health = this.m_21051_(Attributes.f_22276_);
        AttributeInstance damage = this.m_21051_(Attributes.f_22281_);
        if (health != null && damage != null) {
            health.m_22100_(tame ? 120.0D : 80.0D);
            damage.m_22100_(tame ? 12.0D : 10.0D);
        }
    }

    /**
     * Refuses creepers, the owner's own tamed pets, and players that the owner's m_7099_ check
     * rejects. Everything else is allowed.
     */
    @Override
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        if (target instanceof Creeper) return false;
        if (target instanceof TamableAnimal pet && pet.m_21824_() && pet.m_269323_() == owner) return false;
        // Returns false only when both are players and op.m_7099_(tp) is false; any other pairing
        // passes.
        return !(target instanceof Player tp && owner instanceof Player op && !op.m_7099_(tp));
    }

    @Override @Nullable
    public LivingEntity m_6688_() {
        // Only when m_21824_() is true and the passenger from m_146895_ is a Player. A wild mob
        // therefore never has a controlling rider, and spit never uses a rider's look for it.
        return this.m_21824_() && this.m_146895_() instanceof Player player ? player : null;
    }

    @Override
    protected void m_274498_(Player player, Vec3 travelVector) {
        // The mob takes the rider's yaw and half its pitch. Setting the body, head and previous
        // yaw together stops the model from turning gradually behind the camera.
        super.m_274498_(player, travelVector);
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20885_ = this.f_20883_ = this.f_19859_ = this.m_146908_();
        // Applies a queued jump only when m_20096_() is true. pendingJump 1.0 gives a vertical
        // speed of 0.95 and a forward boost of 0.3; 0.4 gives 0.68 and 0.12. Zeroing it makes one
        // charge produce one jump.
        if (this.pendingJump > 0.0F && this.m_20096_()) {
            Vec3 look = Vec3.m_82498_(0.0F, this.m_146908_());
            Vec3 v = this.m_20184_();
            this.m_20334_(v.f_82479_ + look.f_82479_ * 0.3D * pendingJump,
                    0.50D + 0.45D * pendingJump,
                    v.f_82481_ + look.f_82481_ * 0.3D * pendingJump);
            this.f_19812_ = true;
            this.pendingJump = 0.0F;
            this.m_5496_(SoundEvents.f_12361_, 1.5F, 0.8F);
        }
    }

    @Override
    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        // Backward input is cut to 30% and strafing to half. For example, f_20902_ of -1 becomes
        // -0.3, while forward input passes unchanged.
        float forward = player.f_20902_ <= 0.0F ? player.f_20902_ * 0.3F : player.f_20902_;
        return new Vec3(player.f_20900_ * 0.5F, 0.0D, forward);
    }

    @Override
    protected float m_245547_(Player player) {
        // Ridden speed is the f_22279_ attribute times 1.2, so it follows any modifiers on that
        // attribute.
        return (float) this.m_21133_(Attributes.f_22279_) * 1.2f;
    }

    @Override public double m_6048_() { return 3.15D; }
    /**
     * Charge of 90 or more gives a full jump; below that it maps linearly from 0.4. For example,
     * 45 gives 0.4 + 0.3 = 0.7, and 0 gives 0.4.
     */
    @Override public void m_7888_(int jumpPower) { this.pendingJump = jumpPower >= 90 ? 1.0F : 0.4F + 0.6F * jumpPower / 90.0F; }
    @Override public boolean m_7132_() { return this.m_21824_(); }
    @Override public void m_7199_(int jumpPower) {}
    @Override public void m_8012_() {}

    @Override
    protected void m_20351_(Entity passenger) {
        super.m_20351_(passenger);
        passenger.f_19789_ = 0.0F; // the dismounted rider keeps no fall distance
    }

    /**
     * The first 4 blocks of a fall are forgiven and the multiplier is halved. A 10-block fall
     * reaches the parent as 6 at half the multiplier.
     */
    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return super.m_142535_(Math.max(0.0F, distance - 4.0F), multiplier * 0.5F, source);
    }

    /**
     * Fixed answers: no stack passes m_6898_, m_142606_ yields null, and m_6785_ is always false.
     */
    @Override public boolean m_6898_(ItemStack stack) { return false; }
    @Nullable @Override public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return null; }
    @Override public boolean m_6785_(double distanceToClosestPlayer) { return false; }

    /**
     * Both synched values must be defined here before any getter or setter runs, including the
     * setArmored call made during NBT load.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ARMORED, false);
        this.f_19804_.m_135372_(DATA_COLLAR, DyeColor.RED.m_41060_());
    }

    public DyeColor getCollarColor() { return DyeColor.m_41053_(this.f_19804_.m_135370_(DATA_COLLAR)); }
    public void setCollarColor(DyeColor color) { this.f_19804_.m_135381_(DATA_COLLAR, color.m_41060_()); }
    public boolean isArmored() { return this.f_19804_.m_135370_(DATA_ARMORED); }

    /**
     * The synched flag and the three modifiers are changed together: +12 to f_22284_, +3 to
     * f_22285_ and +0.3 to f_22278_.
     */
    public void setArmored(boolean armored) {
        this.f_19804_.m_135381_(DATA_ARMORED, armored);
        applyArmorModifier(Attributes.f_22284_, 12.0D, armored);
        applyArmorModifier(Attributes.f_22285_, 3.0D, armored);
        applyArmorModifier(Attributes.f_22278_, 0.3D, armored);
    }

    /**
     * Removes the fixed-UUID modifier before adding it, so calling with true twice leaves one
     * modifier instead of two, and false leaves none.
     */
    private void applyArmorModifier(Attribute attribute, double amount, boolean add) {
        AttributeInstance instance = this.m_21051_(attribute);
        if (instance == null) return;
        instance.m_22120_(OBSIDIAN_ARMOR_UUID);
        if (add) instance.m_22118_(new AttributeModifier(OBSIDIAN_ARMOR_UUID, "Obsidian Pollorex Armor", amount, AttributeModifier.Operation.ADDITION));
    }

    /** Drops the obsidian armor together with the rest of the equipment. */
    @Override
    protected void m_5907_() {
        super.m_5907_();
        // Clearing the flag after the drop means a repeated call drops no second set and also
        // strips the modifiers.
        if (this.isArmored()) {
            this.m_19998_(ModItems.OBSIDIAN_SENTINEL_ARMOR.get());
            this.setArmored(false);
        }
    }

    // Not pickable on the client while the local player rides it, so the rider's crosshair passes through.
    @Override
    public boolean m_6087_() {
        if (this.m_9236_().f_46443_
                && this.m_146862_(e -> e instanceof Player p && p.m_7578_())) return false;
        return super.m_6087_();
    }

    // Its own passengers can't hurt it.
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7639_() != null && m_20363_(source.m_7639_())) return false;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("CollarColor", this.getCollarColor().m_41060_());
        tag.m_128405_("EggsFed", this.eggsFed);
        tag.m_128405_("EggsNeeded", this.eggsNeeded);
        tag.m_128379_("ObsidianArmor", this.isArmored());
    }

    /**
     * Armor is restored through setArmored, so the modifiers are rebuilt from the flag. Missing
     * EggsNeeded or CollarColor tags leave the constructor roll and the red default in place.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.eggsFed = tag.m_128451_("EggsFed");
        if (tag.m_128441_("EggsNeeded")) this.eggsNeeded = tag.m_128451_("EggsNeeded");
        this.setArmored(tag.m_128471_("ObsidianArmor"));
        if (tag.m_128441_("CollarColor")) this.setCollarColor(DyeColor.m_41053_(tag.m_128451_("CollarColor")));
    }

    // ===== mid-air posture + ground-pound landings (client only) =====

    private void updateJumpState() {
        airAmountO = airAmount;
        climbO = climb;
        // Counts as airborne only when not grounded, not in either fluid check and not riding, so
        // swimming or sitting in a vehicle never triggers a slam.
        boolean air = !this.m_20096_() && !this.m_20069_() && !this.m_20077_() && !this.m_20159_();
        airAmount += ((air ? 1.0F : 0.0F) - airAmount) * 0.35F;
        float dy = (float)(this.m_20186_() - this.f_19855_);
        // dy is scaled by 3 and clamped to [-1, 1], then eased 40% per tick. A rise of 0.2 aims at
        // 0.6, so climb moves from 0 to 0.24 in one tick.
        climb += (Mth.m_14036_(dy * 3.0F, -1.0F, 1.0F) - climb) * 0.4F;
        if (air) {
            airTicks++;
        } else {
            // Landing slam: dust ring + camera shake scaled by time in the air
            if (airTicks > 6) {
                landAnim.m_216977_(this.f_19797_);
                BlockState ground = this.m_9236_().m_8055_(this.m_20183_().m_7495_());
                if (!ground.m_60795_()) {
                    BlockParticleOption dust = new BlockParticleOption(ParticleTypes.f_123794_, ground);
                    for (int i = 0; i < 24; i++) {
                        double a = 2 * Math.PI * i / 24;
                        this.m_9236_().m_7106_(dust,
                                this.m_20185_() + Math.cos(a) * 1.3, this.m_20186_() + 0.1,
                                this.m_20189_() + Math.sin(a) * 1.3,
                                Math.cos(a) * 0.25, 0.15, Math.sin(a) * 0.25);
                    }
                }
                Vec3 at = this.m_20182_();
                // Shake grows with airtime: 10 ticks give 0.15 + 0.2 = 0.35, and the 0.6 cap is
                // reached from 23 ticks on.
                float strength = Math.min(0.6F, 0.15F + airTicks * 0.02F);
                // DistExecutor only runs the CameraShake call on the client distribution, so the
                // server never loads that class.
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> CameraShake.addAt(at, strength, 16.0F));
            }
            // Resetting on every grounded tick makes each slam count only one continuous flight.
            airTicks = 0;
        }
        // Safety: clear the one-shot landing animation
        if (landAnim.m_216984_() && landAnim.m_216981_() > 600L) landAnim.m_216973_();
    }

    /**
     * Partial-tick interpolation, the same as getSitAmount, for smooth values between ticks.
     */
    public float getAirAmount(float partialTick) { return airAmountO + (airAmount - airAmountO) * partialTick; }
    public float getClimb(float partialTick) { return climbO + (climb - climbO) * partialTick; }

    // ===== sized particle FX (client) =====
    private void clientEffects() {
        // right is fwd turned 90 degrees in the horizontal plane, used to offset the feet and
        // nostrils sideways.
        Vec3 fwd = Vec3.m_82498_(0.0F, this.f_20883_);
        Vec3 right = new Vec3(-fwd.f_82481_, 0.0, fwd.f_82479_);

        // Foot dust + shake every ~1.7 blocks walked on the ground, alternating feet
        if (this.m_20096_() && !this.m_21825_()) {
            // Horizontal distance moved since the previous tick, accumulated until it passes 1.7.
            double dx = this.m_20185_() - this.f_19854_;
            double dz = this.m_20189_() - this.f_19856_;
            stepDistance += Math.sqrt(dx * dx + dz * dz);
            if (stepDistance > 1.7) {
                stepDistance = 0.0;
                stepLeft = !stepLeft;
                // Feet are 0.8 * 1.25 = 1.0 block to either side and 0.3 behind the center,
                // alternating each step.
                double side = (stepLeft ? 1.0 : -1.0) * 0.8 * SIZE;
                Vec3 foot = this.m_20182_().m_82549_(right.m_82490_(side)).m_82549_(fwd.m_82490_(-0.3));
                BlockState ground = this.m_9236_().m_8055_(BlockPos.m_274561_(foot.f_82479_, this.m_20186_() - 0.2, foot.f_82481_));
                if (!ground.m_60795_()) {
                    BlockParticleOption dust = new BlockParticleOption(ParticleTypes.f_123794_, ground);
                    for (int i = 0; i < 10; i++) {
                        double a = this.f_19796_.m_188500_() * 2 * Math.PI;
                        this.m_9236_().m_7106_(dust, foot.f_82479_ + Math.cos(a) * 0.5, this.m_20186_() + 0.1,
                                foot.f_82481_ + Math.sin(a) * 0.5, Math.cos(a) * 0.15, 0.12, Math.sin(a) * 0.15);
                    }
                }
                boolean riddenByMe = this.m_146862_(e -> e instanceof Player p && p.m_7578_());
                // The shake is weakened to 0.05 when the local player is riding, so the rider's
                // view barely shakes.
                float strength = riddenByMe ? 0.05F : 0.22F;
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> CameraShake.addAt(foot, strength, 12.0F));
            }
        }

        // Roar FX: mouth flames, ground shockwave rings and camera shake.
        // When the local player rides, the mouth point is placed further forward and lower.
        if (roarFxTicks >= 0) {
            // t is the value before the increment. The timeline runs t = 0 to 33, and the reset
            // happens after the tick where t is 33.
            int t = roarFxTicks++;
            boolean riddenByMe = this.m_146862_(e -> e instanceof Player p && p.m_7578_());
            // Uses body yaw only, like mouthPos, but with different client-side offsets for the
            // ridden and unridden cases.
            Vec3 mouth = riddenByMe
                    ? this.m_20182_().m_82549_(fwd.m_82490_(3.25)).m_82520_(0, 2.25, 0)
                    : this.m_20182_().m_82549_(fwd.m_82490_(2.0)).m_82520_(0, 3.75, 0);
            // Flames from the mouth during ticks 6-18, with item particles above every third tick
            if (t >= 6 && t <= 18) {
                for (int i = 0; i < 3; i++) {
                    Vec3 v = fwd.m_82490_(0.3).m_82520_(0, 0.28, 0)
                            .m_82520_((this.f_19796_.m_188500_() - 0.5) * 0.2,
                                      (this.f_19796_.m_188500_() - 0.5) * 0.15,
                                      (this.f_19796_.m_188500_() - 0.5) * 0.2);
                    this.m_9236_().m_7106_(ParticleTypes.f_123796_, mouth.f_82479_, mouth.f_82480_, mouth.f_82481_,
                            v.f_82479_, v.f_82480_, v.f_82481_);
                }
                // Item particles therefore appear at t = 6, 9, 12, 15 and 18.
                if (t % 3 == 0) {
                    this.m_9236_().m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(Items.f_42402_)),
                            this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 2.0, this.m_20186_() + 3.25,
                            this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 2.0,
                            (this.f_19796_.m_188500_() - 0.5) * 0.3, 0.2, (this.f_19796_.m_188500_() - 0.5) * 0.3);
                }
            }
            // Two shockwave rings around the feet
            if (t == 7 || t == 12) {
                BlockState ground = this.m_9236_().m_8055_(this.m_20183_().m_7495_());
                for (int i = 0; i < 28; i++) {
                    double a = 2 * Math.PI * i / 28;
                    double cx = Math.cos(a), cz = Math.sin(a);
                    this.m_9236_().m_7106_(ParticleTypes.f_123759_,
                            this.m_20185_() + cx * 1.5, this.m_20186_() + 0.15, this.m_20189_() + cz * 1.5,
                            cx * 0.45, 0.02, cz * 0.45);
                    // Block dust only on every second point of the ring, 14 of the 28, at radius
                    // 2, and none when the block below is air.
                    if (!ground.m_60795_() && i % 2 == 0) {
                        this.m_9236_().m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, ground),
                                this.m_20185_() + cx * 2.0, this.m_20186_() + 0.1, this.m_20189_() + cz * 2.0,
                                cx * 0.3, 0.25, cz * 0.3);
                    }
                }
            }
            // Strong camera shake at the start of the roar
            if (t == 6) {
                Vec3 at = this.m_20182_();
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> CameraShake.addAt(at, 0.75F, 26.0F));
            }
            // Final burst 3 blocks ahead plus a weaker shake, 0.4 against 0.75 at the start.
            if (t == 20) {
                Vec3 m = this.m_20182_().m_82549_(fwd.m_82490_(3.0)).m_82520_(0, 2.5, 0);
                for (int i = 0; i < 8; i++) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123797_, m.f_82479_, m.f_82480_, m.f_82481_,
                            fwd.f_82479_ * 0.5 + (this.f_19796_.m_188500_() - 0.5) * 0.4,
                            (this.f_19796_.m_188500_() - 0.3) * 0.4,
                            fwd.f_82481_ * 0.5 + (this.f_19796_.m_188500_() - 0.5) * 0.4);
                }
                Vec3 at = this.m_20182_();
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> CameraShake.addAt(at, 0.4F, 18.0F));
            }
            if (t > 32) roarFxTicks = -1;
        }

        // Bite flash near the jaws
        if (biteFxTicks >= 0 && biteFxTicks++ == 5) {
            Vec3 m = this.m_20182_().m_82549_(fwd.m_82490_(3.25)).m_82520_(0, 2.125, 0);
            for (int i = 0; i < 6; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123797_, m.f_82479_, m.f_82480_, m.f_82481_,
                        (this.f_19796_.m_188500_() - 0.5) * 0.5, (this.f_19796_.m_188500_() - 0.2) * 0.4,
                        (this.f_19796_.m_188500_() - 0.5) * 0.5);
            }
            biteFxTicks = -1;
        }

        // Wild and aggressive: periodic snorts from the nostrils
        if (!this.m_21824_() && this.m_5912_() && f_19797_ % 28 == 0) {
            Vec3 n = this.m_20182_().m_82549_(fwd.m_82490_(2.5625)).m_82520_(0, 2.9375, 0);
            for (int s = -1; s <= 1; s += 2) {
                Vec3 q = n.m_82549_(right.m_82490_(0.15 * s));
                this.m_9236_().m_7106_(ParticleTypes.f_123762_, q.f_82479_, q.f_82480_, q.f_82481_,
                        fwd.f_82479_ * 0.08, 0.02, fwd.f_82481_ * 0.08);
                this.m_9236_().m_7106_(ParticleTypes.f_123762_, q.f_82479_, q.f_82480_, q.f_82481_,
                        fwd.f_82479_ * 0.05, 0.04, fwd.f_82481_ * 0.05);
            }
        }
    }

    /**
     * Each step plays a fixed sound with a slightly random pitch, plus the sound taken from the
     * block state's sound type.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
        m_5496_(SoundEvents.f_12361_, 1.0F, 0.85F + this.f_19796_.m_188501_() * 0.15F);
        m_5496_(state.m_60827_().m_56776_(), 0.6F, 0.7F);
    }

    @Override protected SoundEvent m_7515_() { return SoundEvents.f_12356_; }
    @Override protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_11753_; }
    @Override protected SoundEvent m_5592_() { return SoundEvents.f_12359_; }
    /**
     * Random pitch around 0.55 built from the difference of two draws, so values near the center
     * are the most common.
     */
    @Override public float m_6100_() { return 0.55F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F; }
    @Override protected float m_6121_() { return 1.6F; }
}
