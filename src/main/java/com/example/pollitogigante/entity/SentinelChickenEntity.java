package com.example.pollitogigante.entity;

import com.example.pollitogigante.inventory.SentinelMenu;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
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
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;

/**
 * Wild form: 20 HP, 5 melee dmg. Feeding a Fried Egg tames it with a
 * one-in-three chance, a Super Seed always tames it (unless the Forge tame
 * event is cancelled). Tamed form: 40 HP, 7 dmg, can evolve into the Golden
 * Sentinel Chicken. Owners can add {@link #isArmored() obsidian armor} for
 * +12 armor points / 3 toughness plus knockback resistance.
 */
public class SentinelChickenEntity extends TamableAnimal implements PlayerRideableJumping {

    private static final double WILD_HEALTH = 20.0;
    private static final double TAME_HEALTH = 40.0;

    private static final int SUPER_SEED_AMPLIFIER = 2; // amplifier 2 = Strength III
    private static final int SUPER_SEED_TICKS = 1800; // 90 seconds

    private static final EntityDataAccessor<Boolean> DATA_SADDLED =
            SynchedEntityData.m_135353_(SentinelChickenEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> DATA_ARMORED =
            SynchedEntityData.m_135353_(SentinelChickenEntity.class, EntityDataSerializers.f_135035_);

    /** Stable modifier UUIDs so armor can be applied/removed idempotently. */
    private static final UUID OBSIDIAN_ARMOR_UUID =
            UUID.fromString("c1f7a2e4-5b0d-4d6a-9d1e-0b6f6c1a9e21");
    private static final double OBSIDIAN_ARMOR_POINTS = 12.0;
    private static final double OBSIDIAN_ARMOR_TOUGHNESS = 3.0;
    private static final double OBSIDIAN_KNOCKBACK_RESISTANCE = 0.5;

    // Client-side animation state, plus the rider's pending jump.
    private float sitAmount;
    private float sitAmountO;
    private float glideAmount;
    private float glideAmountO;
    private float pendingJump;

    public SentinelChickenEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        // Runs the wild/tamed switch once during construction, so overrides of
        // wildHealth/wildDamage are called before a subclass's own fields are set. They should
        // return constants.
        m_7105_(false);
    }

    /**
     * These are the wild values; m_7105_ overwrites base max health and attack damage from
     * wildHealth/tameHealth and wildDamage/tameDamage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, WILD_HEALTH)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both flags must be defined here with their defaults before isSaddled or isArmored can
        // read them.
        this.f_19804_.m_135372_(DATA_SADDLED, false);
        this.f_19804_.m_135372_(DATA_ARMORED, false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.registerAttackGoal();
        this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.1D, 8.0F, 2.5F, false));
        this.f_21345_.m_25352_(5, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new TemptGoal(this, 1.0D,
                Ingredient.m_43929_(ModItems.FRIED_EGG.get()), false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
    }

    /**
     * Priority-3 combat goal. Defaults to the vanilla MeleeAttackGoal;
     * subclasses may override it.
     */
    protected void registerAttackGoal() {
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, true));
    }

    /** Wild (untamed) base max HP. Overridable per variant. */
    protected double wildHealth() {
        return WILD_HEALTH;
    }

    /** Tamed base max HP. Overridable per variant. */
    protected double tameHealth() {
        return TAME_HEALTH;
    }

    /** Wild melee damage. Overridable per variant. */
    protected double wildDamage() {
        return 5.0D;
    }

    /** Tamed melee damage. Overridable per variant. */
    protected double tameDamage() {
        return 7.0D;
    }

    /**
     * True while this variant can evolve via a Golden Fried Egg on an owned
     * instance. Overridable per variant.
     */
    public boolean canEvolve() {
        return true;
    }

    public boolean isArmored() {
        return this.f_19804_.m_135370_(DATA_ARMORED);
    }

    /** Sets the armor flag and applies or strips the obsidian armor attribute bonus. */
    public void setArmored(boolean armored) {
        this.f_19804_.m_135381_(DATA_ARMORED, armored);
        refreshArmorModifiers();
    }

    /** Adds or strips the three armor modifiers based on the entity-data flag. */
    private void refreshArmorModifiers() {
        boolean armored = isArmored();
        applyArmorModifier(Attributes.f_22284_, OBSIDIAN_ARMOR_POINTS, armored);
        applyArmorModifier(Attributes.f_22285_, OBSIDIAN_ARMOR_TOUGHNESS, armored);
        applyArmorModifier(Attributes.f_22278_, OBSIDIAN_KNOCKBACK_RESISTANCE, armored);
    }

    /** Remove-then-maybe-add pattern so the modifier is never duplicated. */
    private void applyArmorModifier(Attribute attribute, double amount, boolean add) {
        AttributeInstance instance = this.m_21051_(attribute);
        // An attribute the entity lacks is skipped without error.
        if (instance == null) return;
        // Removing by the fixed UUID first means repeated calls, including the one on load, leave
        // at most one modifier per attribute. Removing with add false turns the bonus off.
        instance.m_22120_(OBSIDIAN_ARMOR_UUID);
        if (add) {
            instance.m_22118_(new AttributeModifier(OBSIDIAN_ARMOR_UUID,
                    "Obsidian Sentinel Armor", amount, AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * Swaps this tamed chicken out for a Golden Sentinel Chicken, carrying over
     * the position, owner, name, saddle, armor and sitting state, at full
     * health. Spawns particles, plays sounds, consumes one Golden Fried Egg
     * (unless creative), and removes the source. Called from the Golden Fried
     * Egg feed branch in {@link #m_6071_}.
     */
    protected void evolveToGolden(Player player, ItemStack stack) {
        // Only a server level creates the replacement. On the client this returns with no effect,
        // and the stack is kept.
        if (!(this.m_9236_() instanceof ServerLevel server)) return;

        GoldenSentinelChickenEntity golden =
                ModEntities.GOLDEN_SENTINEL_CHICKEN.get().m_20615_(server);
        // If creation fails, nothing is consumed or removed, although m_6071_ still returns
        // SUCCESS.
        if (golden == null) return;

        this.m_20153_();

        // Carry over everything we want the golden form to inherit.
        golden.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(),
                this.m_146908_(), this.m_146909_());
        golden.f_20883_ = this.f_20883_;
        golden.f_20885_ = this.f_20885_;
        golden.m_21816_(this.m_21805_());
        golden.m_7105_(true);
        golden.setSaddled(this.isSaddled());
        // setArmored also adds the attribute modifiers on the new entity, not just the synced
        // flag.
        golden.setArmored(this.isArmored());
        golden.m_21839_(this.m_21827_()); // ordered to sit
        golden.m_21837_(this.m_21825_()); // sitting pose
        golden.m_21530_(); // never despawns
        if (this.m_8077_()) {
            golden.m_6593_(this.m_7770_());
            golden.m_20340_(this.m_20151_());
        }
        // Must stay after m_7105_(true) so the max health it reads is already the tamed value.
        // Done earlier, the golden form would be capped at its wild maximum.
        golden.m_21153_(golden.m_21233_()); // fresh evolution → full health

        server.m_7967_(golden);

        // Evolution FX.
        server.m_8767_(ParticleTypes.f_123767_,
                golden.m_20185_(), golden.m_20186_() + 1.0, golden.m_20189_(),
                40, 0.5, 0.9, 0.5, 0.3);
        server.m_5594_(null, golden.m_20183_(), SoundEvents.f_12275_,
                SoundSource.NEUTRAL, 1.0F, 1.2F);
        server.m_5594_(null, golden.m_20183_(), SoundEvents.f_11750_,
                SoundSource.NEUTRAL, 1.0F, 0.6F);

        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        // Remove the original now that the golden form has replaced it.
        this.m_146870_();
    }

    public boolean isSaddled() {
        return this.f_19804_.m_135370_(DATA_SADDLED);
    }

    public void setSaddled(boolean saddled) {
        this.f_19804_.m_135381_(DATA_SADDLED, saddled);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Client-side animation-state updates (sit/glide target interpolation).
        if (this.m_9236_().f_46443_) {
            this.sitAmountO = this.sitAmount;
            float sitTarget = this.m_21825_() ? 1.0F : 0.0F;
            // Moves 38% of the remaining gap each tick (0 → 0.38 → 0.62 → ...). It snaps once
            // within 0.01, so the pose reaches exactly 0 or 1.
            this.sitAmount += (sitTarget - this.sitAmount) * 0.38F;
            if (Math.abs(sitTarget - this.sitAmount) < 0.01F) this.sitAmount = sitTarget;

            this.glideAmountO = this.glideAmount;
            // Glide counts only when falling faster than 0.05 per tick. It has no snap, so it
            // approaches its target without landing on it.
            float glideTarget = (!this.m_20096_() && this.m_20184_().f_82480_ < -0.05D) ? 1.0F : 0.0F;
            this.glideAmount += (glideTarget - this.glideAmount) * 0.3F;
        }

        // Riding: reset the passengers' fall distance so they take no fall damage.
        for (Entity passenger : this.m_20197_()) {
            // Runs every tick on both sides, so riders never build up fall distance while mounted.
            // m_20351_ also resets it on mount.
            passenger.f_19789_ = 0.0F;
        }
    }

    /** 0..1 sit amount, for the renderer; lerped between ticks. */
    public float getSitAmount(float partialTick) {
        return this.sitAmountO + (this.sitAmount - this.sitAmountO) * partialTick;
    }

    public float getGlideAmount(float partialTick) {
        return this.glideAmountO + (this.glideAmount - this.glideAmountO) * partialTick;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Glide: while airborne and falling, damp the downward speed.
        Vec3 v = this.m_20184_();
        // Every tick airborne, downward speed is scaled by 0.6, ridden or not. Example: -0.5
        // becomes -0.3.
        if (!this.m_20096_() && v.f_82480_ < 0.0D) {
            this.m_20256_(v.m_82542_(1.0D, 0.6D, 1.0D));
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Item flags used by the branches below.
        boolean isEgg = stack.m_150930_(ModItems.FRIED_EGG.get());
        boolean isSeed = stack.m_150930_(ModItems.SUPER_SEED.get());

        if (this.m_9236_().f_46443_) {
            // Client-side answer only; no state changes here. By Java precedence this reads owner
            // || tamed || ((egg || seed) && !tamed). So any tamed chicken answers CONSUME, and an
            // untamed one only for a Fried Egg or Super Seed.
            boolean consume = this.m_21830_(player) || this.m_21824_()
                    || (isEgg || isSeed) && !this.m_21824_();
            return consume ? InteractionResult.CONSUME : InteractionResult.PASS;
        }

        // Special items are never captured by the mount/sit logic below.
        boolean isSaddleItem = stack.m_150930_(ModItems.SENTINEL_SADDLE.get());
        boolean isArmorItem = stack.m_150930_(ModItems.OBSIDIAN_SENTINEL_ARMOR.get());
        boolean isGoldenFried = stack.m_150930_(ModItems.GOLDEN_FRIED_EGG.get());
        boolean isSpecialItem = isEgg || isArmorItem || isGoldenFried || isSeed;

        if (this.m_21824_()) {
            // Super Seed: owner-only feed that applies Strength III for 90 seconds.
            if (isSeed && this.m_21830_(player)) {
                // When the buff is refused the seed is kept, but the interaction still reports
                // SUCCESS.
                if (this.applySuperSeedBuff()) {
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                }
                return InteractionResult.SUCCESS;
            }

            // Any player can heal an owned chicken with a Fried Egg.
            if (isEgg && this.m_21223_() < this.m_21233_()) {
                this.m_5634_(8.0F);
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
                this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            }

            if (this.m_21830_(player) && !this.m_6162_()) {
                // A golden fried egg on an owned chicken evolves it into the
                // Golden Sentinel Chicken, gated on canEvolve().
                if (isGoldenFried && this.canEvolve()) {
                    this.evolveToGolden(player, stack);
                    return InteractionResult.SUCCESS;
                }

                if (isArmorItem && !this.isArmored()) {
                    this.setArmored(true);
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                    this.m_9236_().m_6269_(null, this, SoundEvents.f_12200_,
                            SoundSource.NEUTRAL, 1.0F, 0.9F);
                    return InteractionResult.SUCCESS;
                }
                if (stack.m_150930_(Items.f_42574_) && this.isArmored()
                        && (player.m_36341_() || !this.isSaddled())) {
                    // Shears remove the armor and drop it as an item. On a saddled
                    // chicken this needs sneaking; otherwise the saddle comes off first.
                    this.setArmored(false);
                    this.m_19998_(ModItems.OBSIDIAN_SENTINEL_ARMOR.get());
                    this.m_9236_().m_6269_(null, this, SoundEvents.f_12344_,
                            SoundSource.NEUTRAL, 1.0F, 1.0F);
                    return InteractionResult.SUCCESS;
                }
                if (isSaddleItem && !this.isSaddled()) {
                    this.setSaddled(true);
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                    this.m_9236_().m_6269_(null, this, SoundEvents.f_12034_,
                            SoundSource.NEUTRAL, 1.0F, 1.2F);
                    return InteractionResult.SUCCESS;
                }
                // Only reached when the armor branch above did not take the shears, that is,
                // saddled and not sneaking or not armored. The shears are neither consumed nor
                // damaged.
                if (stack.m_150930_(Items.f_42574_) && this.isSaddled()) {
                    // Shears remove the saddle and drop it as an item.
                    this.setSaddled(false);
                    this.m_19998_(ModItems.SENTINEL_SADDLE.get());
                    this.m_9236_().m_6269_(null, this, SoundEvents.f_12344_,
                            SoundSource.NEUTRAL, 1.0F, 1.0F);
                    return InteractionResult.SUCCESS;
                }
                // Mounting clears sitting, pathing and target so the chicken does not walk or
                // fight under the rider. The rider's rotation is copied from the chicken to avoid
                // a snap on mount. A saddle in hand on an already saddled chicken still mounts,
                // because it is not a special item.
                if (this.isSaddled() && !player.m_36341_() && !isSpecialItem) {
                    this.m_21839_(false);
                    this.m_21837_(false);
                    this.f_21344_.m_26573_();
                    this.m_6710_(null);
                    player.m_146922_(this.m_146908_());
                    player.m_146926_(this.m_146909_());
                    player.m_20329_(this);
                    return InteractionResult.SUCCESS;
                }
                // With a non-special item, sneaking opens the inventory and anything else toggles
                // sitting. A special item that matched no branch above falls through to
                // super.m_6071_.
                if (!isSpecialItem) {
                    if (player.m_36341_() && player instanceof ServerPlayer sp) {
                        openInventory(sp);
                        return InteractionResult.SUCCESS;
                    }
                    this.toggleSitting();
                    return InteractionResult.SUCCESS;
                }
            }
        } else if (isEgg || isSeed) {
            // The item is used up before the roll, so a failed taming attempt still costs one egg
            // or seed.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            // Egg: one-in-three chance. Seed: always, unless the tame event is cancelled.
            if ((isSeed || this.f_19796_.m_188503_(3) == 0)
                    && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.m_21153_(this.m_21233_());
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                // A freshly tamed chicken starts out ordered to sit.
                this.m_21839_(true);
                this.m_9236_().m_7605_(this, (byte) 7); // heart particles
            } else {
                this.m_9236_().m_7605_(this, (byte) 6); // smoke
            }
            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(player, hand);
    }

    // ---- Sit / Inventory ----

    public void toggleSitting() {
        this.m_21839_(!this.m_21827_());
        this.f_20899_ = false;
        this.f_21344_.m_26573_();
        this.m_6710_(null);
    }

    public void openInventory(ServerPlayer player) {
        NetworkHooks.openScreen(player, new SimpleMenuProvider(
                (id, inventory, p) -> new SentinelMenu(id, inventory, this),
                this.m_5446_()),
                buf -> buf.m_130130_(this.m_19879_()));
    }

    /**
     * Applies the Super Seed Strength III buff, unless a Strength III-or-better
     * effect with more than 30 s left is already active (then no seed is
     * consumed). Plays sounds and a particle burst. Returns whether the buff
     * was applied.
     */
    private boolean applySuperSeedBuff() {
        MobEffectInstance current = this.m_21124_(MobEffects.f_19600_);
        // 20 * 30 = 600 ticks, which is 30 s. A weaker Strength, or one with 600 ticks or fewer
        // left, is replaced by the full 1800-tick amplifier-2 effect.
        if (current != null && current.m_19564_() >= SUPER_SEED_AMPLIFIER
                && current.m_19557_() > 20 * 30) {
            return false;
        }
        this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, SUPER_SEED_TICKS, SUPER_SEED_AMPLIFIER));
        this.m_5496_(SoundEvents.f_11912_, 1.0F, 0.8F);
        this.m_5496_(SoundEvents.f_11750_, 1.0F, 0.5F);
        if (this.m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_123792_,
                    this.m_20185_(), this.m_20186_() + 1.6, this.m_20189_(),
                    6, 0.4, 0.3, 0.4, 0.0);
            server.m_8767_(ParticleTypes.f_123797_,
                    this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                    20, 0.5, 0.7, 0.5, 0.2);
        }
        return true;
    }

    // ---- Riding ----

    @Nullable
    @Override
    public LivingEntity m_6688_() {
        // Steering needs both a saddle and a player as m_146895_; otherwise nobody controls it.
        if (this.isSaddled() && this.m_146895_() instanceof Player player) {
            return player;
        }
        return null;
    }

    @Override
    protected void m_274498_(Player player, Vec3 travelVector) {
        super.m_274498_(player, travelVector);
        // The chicken snaps to the rider's look.
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20885_ = this.m_146908_();
        this.f_20883_ = this.m_146908_();
        this.f_19859_ = this.m_146908_();

        // A queued jump fires only on the ground. While airborne, pendingJump stays set and fires
        // on the first grounded tick while ridden. Clearing it after use makes one charge give
        // exactly one jump.
        if (this.pendingJump > 0.0F && this.m_20096_()) {
            float power = this.pendingJump;
            Vec3 look = Vec3.m_82498_(0.0F, this.m_146908_());
            Vec3 v = this.m_20184_();
            // Adds a push of 0.45 * power along the facing direction to the current horizontal
            // speed, and sets vertical speed to 0.55 + 0.55 * power. Full power gives 1.1 upward;
            // the 0.4 minimum gives 0.77.
            this.m_20334_(v.f_82479_ + look.f_82479_ * 0.45 * power,
                    0.55 + 0.55 * power,
                    v.f_82481_ + look.f_82481_ * 0.45 * power);
            this.f_19812_ = true;
            this.pendingJump = 0.0F;
            this.m_5496_(SoundEvents.f_11893_, 0.6F, 1.6F);
            if (this.m_9236_().f_46443_) {
                for (int i = 0; i < 8; i++) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123796_,
                            this.m_20208_(0.8), this.m_20186_() + 0.1, this.m_20262_(0.8), 0.0, 0.02, 0.0);
                }
            }
        }
    }

    @Override
    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        // Sideways input is scaled to 60%. Backward input is cut to 35%, so -1 becomes -0.35,
        // while forward input is kept as is.
        float strafe = player.f_20900_ * 0.6F;
        float forward = player.f_20902_;
        if (forward <= 0.0F) forward *= 0.35F;
        return new Vec3(strafe, 0.0, forward);
    }

    @Override
    protected float m_245547_(Player player) {
        // With the base 0.3 movement speed, ridden speed is 0.375.
        return (float) this.m_21133_(Attributes.f_22279_) * 1.25F;
    }

    @Override
    public double m_6048_() {
        // Riders sit at 95% of the entity's height.
        return this.m_20206_() * 0.95;
    }

    @Override
    protected void m_20351_(Entity passenger) {
        super.m_20351_(passenger);
        passenger.f_19789_ = 0.0F;
    }

    // ---- Jumping ----

    @Override
    public void m_7888_(int jumpPower) {
        if (!this.isSaddled()) return;
        // Maps the rider's charge to a 0..1 jump power with a floor of 0.4 for any tap: 0 gives
        // 0.4, 45 gives 0.7, and 90 or more gives 1.0. The clamp below keeps out-of-range input
        // inside 0..1.
        float p = jumpPower >= 90 ? 1.0F : 0.4F + 0.6F * jumpPower / 90.0F;
        this.pendingJump = Math.max(0.0F, Math.min(1.0F, p));
    }

    @Override
    public boolean m_7132_() {
        return this.isSaddled();
    }

    @Override
    public void m_7199_(int jumpPower) {
        // No-op: the jump is queued in m_7888_ and performed while ridden.
    }

    @Override
    public void m_8012_() {
        // No-op.
    }

    // ---- Vanilla overrides ----

    /**
     * Switches the base max health and melee damage between the wild and
     * tamed values.
     */
    @Override
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        AttributeInstance health = this.m_21051_(Attributes.f_22276_);
        AttributeInstance damage = this.m_21051_(Attributes.f_22281_);
        if (health != null && damage != null) {
            if (tame) {
                health.m_22100_(this.tameHealth());
                damage.m_22100_(this.tameDamage());
            } else {
                health.m_22100_(this.wildHealth());
                damage.m_22100_(this.wildDamage());
            }
        }
    }

    /**
     * Never attacks a creeper, a tamed animal that belongs to the same owner,
     * or a player the owner is not allowed to harm. Anything else is fair game.
     */
    @Override
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        // Creepers are never targeted, whoever owns or attacks them.
        if (target instanceof Creeper) return false;
        if (target instanceof TamableAnimal pet
                && pet.m_21824_() && pet.m_269323_() == owner) {
            return false;
        }
        if (target instanceof Player targetPlayer && owner instanceof Player ownerPlayer
                && !ownerPlayer.m_7099_(targetPlayer)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(ModItems.FRIED_EGG.get());
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        SentinelChickenEntity baby = ModEntities.SENTINEL_CHICKEN.get().m_20615_(level);
        // The baby takes this parent's owner, not the partner's, and is tamed only when this
        // parent has one. Otherwise it stays wild.
        if (baby != null && this.m_21805_() != null) {
            baby.m_21816_(this.m_21805_());
            baby.m_7105_(true);
        }
        return baby;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Saddled", this.isSaddled());
        tag.m_128379_("ObsidianArmor", this.isArmored());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key reads as false, so older saves load unsaddled and unarmored. setArmored
        // also re-adds or strips the modifiers after super has loaded attributes.
        this.setSaddled(tag.m_128471_("Saddled"));
        this.setArmored(tag.m_128471_("ObsidianArmor"));
    }

    @Override
    protected void m_5907_() {
        super.m_5907_();
        // Saddle and armor come back as items alongside the normal drops.
        if (this.isSaddled()) {
            this.m_19998_(ModItems.SENTINEL_SADDLE.get());
        }
        if (this.isArmored()) {
            this.m_19998_(ModItems.OBSIDIAN_SENTINEL_ARMOR.get());
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        this.m_5496_(SoundEvents.f_11753_, 1.0F, 0.7F);
        return super.m_7327_(target);
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false; // chickens don't take fall damage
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
    public float m_6100_() {
        // Two random floats in [0, 1) differ by less than 1, so pitch stays between 0.65 and 0.85.
        return 0.75F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F;
    }
}
