// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    private float absorption;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final WalkAnimationState f_267362_ = new WalkAnimationState(); // walkAnimation
    public int f_20916_; // hurtTime
    public int f_20919_; // deathTime
    protected boolean f_20890_; // dead
    protected float f_20898_; // lastHurt
    public float f_20883_; // yBodyRot
    public float f_20885_; // yHeadRot
    protected boolean f_20899_; // jumping
    public float f_20900_, f_20902_; // xxa, zza
    protected int f_20889_; // lastHurtByPlayerTime
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    private float speed;
    private int noJumpDelay;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    @Nullable private InteractionHand usedHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
        this.f_20885_ = this.f_20883_ = m_146908_();
        m_6210_();
    }

    public static AttributeSupplier.Builder m_21183_() { // createLivingAttributes
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    // ---- attributes / health ----

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); } // getAttribute

    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); } // getAttributeValue

    public float m_21223_() { return health; } // getHealth

    public void m_21153_(float value) { this.health = Math.max(0.0F, Math.min(value, m_21233_())); } // setHealth

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); } // getMaxHealth

    public void m_5634_(float amount) { // heal
        // No LivingHealEvent is posted here, unlike Forge, which can change or cancel the heal.
        if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount);
    }

    public boolean m_21224_() { return m_21223_() <= 0.0F; } // isDeadOrDying

    @Override
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; } // isAlive

    @Override
    public boolean m_6087_() { return !m_213877_(); } // isPickable

    public float m_6103_() { return absorption; } // getAbsorptionAmount

    public void m_7911_(float amount) { this.absorption = Math.max(0.0F, amount); } // setAbsorptionAmount

    public int m_21230_() { return (int) Math.floor(armor(Attributes.f_22284_, ArmorItem::m_40404_)); } // getArmorValue

    /** The attribute (0 if the entity has none) plus the part each worn armour piece adds. */
    private double armor(Attribute attribute, ToDoubleFunction<ArmorItem> part) {
        double v = attributeOr0(attribute);
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (m_6844_(slot).m_41720_() instanceof ArmorItem a && a.m_40402_() == slot) v += part.applyAsDouble(a);
        return v;
    }

    private double attributeOr0(Attribute attribute) { return m_21051_(attribute) != null ? m_21133_(attribute) : 0.0; }

    public float m_6134_() { return m_6162_() ? 0.5F : 1.0F; } // getScale

    public boolean m_6162_() { return false; } // isBaby

    @Override
    public EntityDimensions m_6972_(Pose pose) { return m_6095_().m_20680_().m_20388_(m_6134_()); }

    // ---- damage ----
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        // Unlike the game, no LivingAttackEvent is posted, and there is no shield blocking or
        // fire-resistance check before damage is taken.
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        boolean full = true;
        if (f_19802_ > 10.0F) {
            if (amount <= f_20898_) return false;
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
            full = false;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20916_ = 10;
        }
        Entity attacker = source.m_7639_();
        if (attacker != null) {
            if (attacker instanceof LivingEntity living && attacker != this) {
                m_6703_(living);
                living.m_21335_(this);
            }
            if (attacker instanceof Player) f_20889_ = 100;
        }
        if (full) {
            m_9236_().m_7605_(this, (byte) 2);
            m_5834_();
            Entity direct = source.m_7640_();
            if (direct != null) {
                double dx = direct.m_20185_() - m_20185_(), dz = direct.m_20189_() - m_20189_();
                while (dx * dx + dz * dz < 1.0E-4) {
                    dx = (Math.random() - Math.random()) * 0.01;
                    dz = (Math.random() - Math.random()) * 0.01;
                }
                m_147240_(0.4, dx, dz);
            }
        }
        // No totem check here: a lethal hit goes straight to die, where the game first tries a
        // Totem of Undying.
        if (m_21224_()) m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) { // actuallyHurt
        if (m_6673_(source)) return;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0.0F) return;
        amount = m_21161_(source, amount);
        amount = m_6515_(source, amount);
        // Unlike Forge, no LivingDamageEvent is posted after armour and absorption, so handlers
        // cannot change the final amount.
        float afterAbsorb = Math.max(amount - m_6103_(), 0.0F);
        m_7911_(m_6103_() - (amount - afterAbsorb));
        if (afterAbsorb <= 0.0F) return;
        m_21153_(m_21223_() - afterAbsorb);
    }

    protected float m_21161_(DamageSource source, float amount) { // getDamageAfterArmorAbsorb
        if (source.m_269533_(DamageTypeTags.f_268490_)) return amount;
        float armor = m_21230_();
        float f = 2.0F + (float) armor(Attributes.f_22285_, ArmorItem::m_40405_) / 4.0F;
        float g = Math.max(Math.min(armor - amount / f, 20.0F), armor * 0.2F);
        return amount * (1.0F - g / 25.0F);
    }

    protected float m_6515_(DamageSource source, float amount) { // getDamageAfterMagicAbsorb
        // Resistance applies to every source here; the game skips it for bypassing sources and
        // also subtracts enchantment protection.
        MobEffectInstance res = m_21124_(MobEffects.f_19606_);
        if (res != null) {
            amount = Math.max(amount * (25 - (res.m_19564_() + 1) * 5) / 25.0F, 0.0F);
        }
        return amount;
    }

    /**
     * No LivingKnockBackEvent is posted here, so Forge handlers cannot change or cancel the push.
     */
    public void m_147240_(double strength, double dx, double dz) { // knockback
        strength *= 1.0 - attributeOr0(Attributes.f_22278_);
        if (strength <= 0.0) return;
        this.f_19812_ = true;
        Vec3 v = m_20184_();
        double len = Math.sqrt(dx * dx + dz * dz);
        double kx = dx / len * strength, kz = dz / len * strength;
        m_20334_(v.f_82479_ / 2.0 - kx, m_20096_() ? Math.min(0.4, v.f_82480_ / 2.0 + strength) : v.f_82480_, v.f_82481_ / 2.0 - kz);
    }

    @Override
    public void m_6074_() { // kill
        m_21153_(0.0F);
        m_6667_(m_269291_().m_269515_());
    }

    public void m_6667_(DamageSource source) { // die
        // No LivingDeathEvent is posted, so Forge handlers cannot cancel the death here.
        if (m_213877_() || f_20890_) return;
        this.f_20890_ = true;
        if (!m_9236_().f_46443_) m_6668_(source);
        m_9236_().m_7605_(this, (byte) 3);
    }

    protected void m_6668_(DamageSource source) { // dropAllDeathLoot
        List<ItemEntity> drops = new ArrayList<>();
        Collection<ItemEntity> old = captureDrops(drops);
        boolean recentlyHit = f_20889_ > 0;
        if (m_6125_()) m_7625_(source, recentlyHit);
        m_5907_();
        m_21226_();
        captureDrops(old);
        // Looting is always 0 and the doMobLoot game rule is not checked, unlike the game.
        LivingDropsEvent event = new LivingDropsEvent(this, source, drops, 0, recentlyHit);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            for (ItemEntity item : event.getDrops()) m_9236_().m_7967_(item);
        }
    }

    protected boolean m_6125_() { return true; } // shouldDropLoot

    /**
     * Drops nothing here; the game rolls the entity's loot table.
     */
    protected void m_7625_(DamageSource source, boolean recentlyHit) {} // dropFromLootTable

    protected void m_5907_() {} // dropEquipment

    protected void m_21226_() { // dropExperience
        int xp = m_213860_();
        // One orb holds the whole reward and no LivingExperienceDropEvent is posted; the game
        // splits the reward into several orbs.
        if (xp > 0 && f_20889_ > 0) m_9236_().m_7967_(new ExperienceOrb(m_9236_(), m_20185_(), m_20186_(), m_20189_(), xp));
    }

    public int m_213860_() { return 0; } // getExperienceReward

    protected void m_6153_() { // tickDeath
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
            m_9236_().m_7605_(this, (byte) 60);
            m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { // causeFallDamage
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        distance = event.getDistance();
        multiplier = event.getDamageMultiplier();
        boolean flag = super.m_142535_(distance, multiplier, source);
        int damage = m_5639_(distance, multiplier);
        if (damage > 0) {
            m_6469_(source, damage);
            return true;
        }
        return flag;
    }

    protected int m_5639_(float distance, float multiplier) { // calculateFallDamage
        MobEffectInstance jump = m_21124_(MobEffects.f_19603_);
        float boost = jump == null ? 0.0F : jump.m_19564_() + 1;
        return (int) Math.ceil((distance - 3.0F - boost) * multiplier);
    }

    @Nullable
    public LivingEntity m_21188_() { return lastHurtByMob; } // getLastHurtByMob

    public int m_21213_() { return lastHurtByMobTimestamp; } // getLastHurtByMobTimestamp

    public void m_6703_(@Nullable LivingEntity attacker) { // setLastHurtByMob
        this.lastHurtByMob = attacker;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    @Nullable
    public LivingEntity m_21214_() { return lastHurtMob; } // getLastHurtMob

    public int m_21215_() { return lastHurtMobTimestamp; } // getLastHurtMobTimestamp

    public void m_21335_(Entity target) { // setLastHurtMob
        if (target instanceof LivingEntity living) lastHurtMob = living;
        lastHurtMobTimestamp = f_19797_;
    }

    /**
     * Only spectator players are refused; the game also refuses players on Peaceful and targets
     * such as invulnerable ones.
     */
    public boolean m_6779_(LivingEntity target) { return !(target instanceof Player p && p.m_5833_()); } // canAttack

    // ---- effects ----
    public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); } // addEffect

    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) { // addEffect(effect, source)
        if (!m_7301_(effect)) return false;
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old != null) { // only a stronger or (as strong) longer one replaces it
            // A weaker but longer effect is dropped here; the game keeps it hidden and brings it
            // back when the stronger one ends. No Forge effect events are posted.
            if (effect.m_19564_() < old.m_19564_() || effect.m_19564_() == old.m_19564_() && effect.m_19557_() <= old.m_19557_()) return false;
            effectChanged(old, false);
        }
        activeEffects.put(effect.m_19544_(), effect);
        effectChanged(effect, true);
        return true;
    }

    public boolean m_7301_(MobEffectInstance effect) { return true; } // canBeAffected

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); } // hasEffect

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); } // getEffect

    public boolean m_21195_(MobEffect effect) { // removeEffect
        MobEffectInstance old = activeEffects.remove(effect);
        if (old == null) return false;
        effectChanged(old, false);
        return true;
    }

    /** An effect starts or ends: its attribute modifiers (and Absorption's extra hearts) come or go. */
    private void effectChanged(MobEffectInstance effect, boolean added) {
        if (m_9236_().f_46443_) return;
        MobEffect e = effect.m_19544_();
        int amp = effect.m_19564_();
        if (added) e.m_6385_(this, attributes, amp);
        else e.m_6386_(this, attributes, amp);
        if (e == MobEffects.f_19617_) m_7911_(m_6103_() + (added ? 4.0F : -4.0F) * (amp + 1));
        if (m_21223_() > m_21233_()) m_21153_(m_21233_());
    }

    protected void m_21217_() { // tickEffects
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(effect.m_19544_()) != effect) continue;
            if (!effect.m_19552_(this, () -> {}) && !m_9236_().f_46443_) {
                activeEffects.remove(effect.m_19544_());
                effectChanged(effect, false);
            }
        }
    }

    // ---- equipment / hands ----
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); } // getItemBySlot

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); } // setItemSlot

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); } // getItemInHand

    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); } // setItemInHand

    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); } // getMainHandItem

    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); } // getOffhandItem

    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; } // getMainArm

    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); } // swing

    public void m_21011_(InteractionHand hand, boolean broadcast) {} // swing(hand, broadcast): an animation only

    public void m_21190_(InteractionHand hand) { // broadcastBreakEvent(hand)
        m_9236_().m_7605_(this, hand == InteractionHand.MAIN_HAND ? (byte) 47 : (byte) 48);
    }

    public void m_21166_(EquipmentSlot slot) { // broadcastBreakEvent(slot)
        // Every slot sends the main hand's event byte here; the game sends a different one for
        // each slot.
        m_9236_().m_7605_(this, (byte) 47);
    }

    // ---- using items ----
    public boolean m_6117_() { return !useItem.m_41619_(); } // isUsingItem

    public ItemStack m_21211_() { return useItem; } // getUseItem

    public int m_21212_() { return useItemRemaining; } // getUseItemRemainingTicks

    public InteractionHand m_7655_() { return usedHand == null ? InteractionHand.MAIN_HAND : usedHand; } // getUsedItemHand

    public void m_6672_(InteractionHand hand) { // startUsingItem
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_() || stack.m_41779_() <= 0) return;
        this.useItem = stack;
        // The use time is taken as is; Forge posts a use-start event that can change or cancel it.
        this.useItemRemaining = stack.m_41779_();
        this.usedHand = hand;
    }

    public void m_21253_() { // stopUsingItem
        this.useItem = ItemStack.f_41583_;
        this.useItemRemaining = 0;
        this.usedHand = null;
    }

    private void updateUsingItem() {
        if (!m_6117_()) return;
        // Identity check: an equal but different stack stops the use, where the game only compares
        // the item type.
        if (m_21120_(m_7655_()) != useItem) {
            m_21253_();
            return;
        }
        useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        if (--useItemRemaining <= 0 && !m_9236_().f_46443_) {
            InteractionHand hand = m_7655_();
            ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            if (result != useItem) m_21008_(hand, result);
            m_21253_();
        }
    }

    public ItemStack m_5584_(Level level, ItemStack stack) { // eat
        if (stack.m_41720_().m_41472_()) {
            if (!level.f_46443_) {
                for (var pair : stack.m_41720_().m_41473_().m_38749_())
                    if (pair.getFirst() != null && level.f_46441_.m_188501_() < pair.getSecond()) m_7292_(pair.getFirst());
            }
            if (!(this instanceof Player p && p.m_150110_().f_35937_)) stack.m_41774_(1);
        }
        return stack;
    }

    // ---- sounds ----
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { return null; } // getHurtSound

    /**
     * Both sounds are null here, where the game falls back to generic hurt and death sounds.
     */
    @Nullable
    protected SoundEvent m_5592_() { return null; } // getDeathSound

    protected float m_6121_() { return 1.0F; } // getSoundVolume

    public float m_6100_() { // getVoicePitch
        return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + (m_6162_() ? 1.5F : 1.0F);
    }

    // ---- sight ----
    public boolean m_142582_(Entity other) { // hasLineOfSight
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = m_146892_(), to = other.m_146892_();
        double dist = Math.sqrt(from.m_82557_(to));
        if (dist > 128.0) return false;
        // Samples points a quarter block apart rather than the game's exact ray clip, so results
        // can differ at block edges.
        int steps = (int) Math.ceil(dist * 4.0);
        for (int i = 1; i < steps; i++) {
            double t = i / (double) steps;
            BlockPos pos = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t,
                    from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            if (solidAt(pos)) return false;
        }
        return true;
    }

    // ---- ticking ----
    @Override
    public void m_8119_() { // tick
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        updateUsingItem();
        m_8107_();
        double dx = m_20185_() - f_19854_, dz = m_20189_() - f_19856_;
        f_267362_.m_267566_((float) Math.min(Math.sqrt(dx * dx + dz * dz) * 4.0, 1.0), 0.4F);
        for (Entity p : m_20197_()) m_7332_(p);
    }

    @Override
    public void m_6075_() { // baseTick
        super.m_6075_();
        if (f_20916_ > 0) --f_20916_;
        if (f_19802_ > 0) --f_19802_;
        if (m_21224_()) m_6153_();
        if (f_20889_ > 0) --f_20889_;
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) m_6703_(null);
        m_21217_();
    }

    public void m_8107_() { // aiStep
        if (noJumpDelay > 0) --noJumpDelay;
        if (m_21224_()) {
            f_20899_ = false;
            f_20900_ = 0.0F;
            f_20902_ = 0.0F;
        } else if (!m_9236_().f_46443_) {
            m_6140_();
        }
        if (f_20899_ && m_20096_() && noJumpDelay == 0) {
            m_6135_();
            noJumpDelay = 10;
        }
        f_20900_ *= 0.98F;
        f_20902_ *= 0.98F;
        if (m_20159_()) return;
        Vec3 input = new Vec3(f_20900_, 0.0, f_20902_);
        LivingEntity rider = m_6688_();
        if (rider instanceof Player player && m_6084_()) travelRidden(player, input);
        else m_7023_(input);
        m_6138_();
    }

    protected void m_6140_() {} // serverAiStep

    private void travelRidden(Player player, Vec3 input) {
        Vec3 ridden = m_274312_(player, input);
        m_274498_(player, ridden);
        m_7910_(m_245547_(player));
        m_7023_(ridden);
    }

    protected Vec3 m_274312_(Player player, Vec3 travelVector) { return travelVector; } // getRiddenInput

    protected void m_274498_(Player player, Vec3 travelVector) {} // tickRidden

    protected float m_245547_(Player player) { return m_6113_(); } // getRiddenSpeed

    public void m_7023_(Vec3 input) { // travel
        // Ground friction is fixed at 0.6 with no fluid movement; the game uses the block below
        // and moves through fluids differently.
        float friction = m_20096_() ? 0.6F * 0.91F : 0.91F;
        float moveSpeed = m_20096_() ? m_6113_() * (0.21600002F / (friction * friction * friction)) : (m_6688_() instanceof Player ? m_6113_() * 0.1F : 0.02F);
        m_19920_(moveSpeed, input);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 v = m_20184_();
        double vy = v.f_82480_;
        // Gravity is a fixed 0.08 here; Forge reads it from an attribute and Slow Falling lowers
        // it in the game.
        if (!m_20068_()) vy -= 0.08; // gravity
        m_20334_(v.f_82479_ * friction, vy * 0.98, v.f_82481_ * friction);
    }

    public void m_19920_(float amount, Vec3 input) { // moveRelative
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 in = (len > 1.0 ? input.m_82541_() : input).m_82490_(amount);
        double sin = Math.sin(m_146908_() * (Math.PI / 180.0)), cos = Math.cos(m_146908_() * (Math.PI / 180.0));
        m_20256_(m_20184_().m_82520_(in.f_82479_ * cos - in.f_82481_ * sin, in.f_82480_, in.f_82481_ * cos + in.f_82479_ * sin));
    }

    public float m_6113_() { return speed; } // getSpeed

    public void m_7910_(float speed) { this.speed = speed; } // setSpeed

    public void m_20124_(float zza) { this.f_20902_ = zza; } // setZza

    public void m_21564_(float xxa) { this.f_20900_ = xxa; } // setXxa

    public void m_6862_(boolean jumping) { this.f_20899_ = jumping; } // setJumping

    protected void m_6135_() { // jumpFromGround
        MobEffectInstance jump = m_21124_(MobEffects.f_19603_);
        float power = 0.42F + (jump == null ? 0.0F : 0.1F * (jump.m_19564_() + 1));
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_, power, v.f_82481_);
        this.f_19812_ = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    protected void m_6138_() { // pushEntities
        for (Entity e : m_9236_().m_6249_(this, m_20191_(), e -> e.m_6094_() && !e.m_5833_())) m_7324_(e);
    }

    protected void m_7324_(Entity other) { other.m_7334_(this); } // doPush

    @Override
    public boolean m_6094_() { return m_6084_() && !m_5833_(); } // isPushable

    @Override
    public float m_6080_() { return f_20885_; }

    @Override
    public void m_5616_(float yHeadRot) { this.f_20885_ = yHeadRot; }

    // ---- save / load ----
    /** The attributes whose base values are saved (the mod changes these at run time). */
    private List<AttributeInstance> savedAttributes() {
        List<AttributeInstance> list = new ArrayList<>();
        for (Attribute a : List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22284_))
            if (m_21051_(a) != null) list.add(m_21051_(a));
        return list;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Effects and attribute modifiers are not saved, and bases use their own keys instead of
        // the game's Attributes and ActiveEffects lists.
        tag.m_128347_("Health", m_21223_());
        tag.m_128347_("AbsorptionAmount", m_6103_());
        tag.m_128405_("HurtTime", f_20916_);
        tag.m_128405_("DeathTime", f_20919_);
        for (AttributeInstance inst : savedAttributes()) tag.m_128347_("Base:" + inst.m_22099_().m_22087_(), inst.m_22115_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        for (AttributeInstance inst : savedAttributes()) {
            String key = "Base:" + inst.m_22099_().m_22087_();
            if (tag.m_128441_(key)) inst.m_22100_(tag.m_128459_(key));
        }
        if (tag.m_128441_("Health")) m_21153_((float) tag.m_128459_("Health"));
        m_7911_((float) tag.m_128459_("AbsorptionAmount"));
        this.f_20916_ = tag.m_128451_("HurtTime");
        this.f_20919_ = tag.m_128451_("DeathTime");
    }
}
