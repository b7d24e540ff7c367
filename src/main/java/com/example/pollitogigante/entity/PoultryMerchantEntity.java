/*
 * Defines a trading mob on top of AbstractVillager. m_7604_ fills the offer list with fixed egg
 * and feather trades, and m_6071_ hands that list to a player. After a trade, m_8058_ adds an
 * experience orb and particles. m_8107_ keeps the mob tied to a position and uses a shared counter
 * to call m_45372_ on every offer each time RESTOCK_TICKS passes. m_7378_ strips GOLDEN_EGG
 * results from offers read back from a tag.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEnchantments;
import com.example.pollitogigante.registry.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * El Mercader Aviar: un comerciante que intercambia huevos especiales
 * y objetos de gallina.
 */
public class PoultryMerchantEntity extends AbstractVillager {

    /**
     * Evaluates to 12000. m_8107_ compares the pre-incremented counter with >=, so the restock
     * runs on the 12000th counted pass.
     */
    private static final int RESTOCK_TICKS = 20 * 60 * 10; // 10 minutos de juego
    /**
     * Advances only on passes of m_8107_ where f_46443_ is false. It is reset to 0 at each
     * restock, so between passes it stays in the range 0 to RESTOCK_TICKS - 1.
     */
    private int restockTimer;

    public PoultryMerchantEntity(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    /**
     * Starts from Mob.m_21552_() and overrides three attributes with fixed values. The builder is
     * returned unfinished, so the caller completes it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    /**
     * Lower priority numbers win in the goal selector. The two trading goals share priority 1, so
     * neither displaces the other by priority, while strolling and idle looking at 5 to 7 yield to
     * both.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new TradeWithPlayerGoal(this));
        this.f_21345_.m_25352_(1, new LookAtTradingPlayerGoal(this));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 0.6D));
        this.f_21345_.m_25352_(3, new MoveTowardsRestrictionGoal(this, 0.4D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.3D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * Appends twelve offers to the m_6616_ list without clearing it first. Each MerchantOffer
     * takes its cost stacks, the result, maximum uses, trade experience and price multiplier, in
     * that order. For example, the first asks 3 FRIED_EGG for one SURPRISE_EGG, allows 16 uses,
     * gives 2 experience and uses 0.05. The stacks soloHuevo, enfadado, sombra and luz are
     * templates sized through m_255036_ for each offer.
     */
    @Override
    protected void m_7604_() {
        MerchantOffers offers = this.m_6616_();
        ItemStack soloHuevo = new ItemStack(ModItems.FRIED_EGG.get());
        ItemStack enfadado = new ItemStack(ModItems.EXPLOSIVE_EGG.get());

        offers.add(new MerchantOffer(soloHuevo.m_255036_(3),
                new ItemStack(ModItems.SURPRISE_EGG.get()), 16, 2, 0.05F));
        offers.add(new MerchantOffer(enfadado.m_255036_(1),
                new ItemStack(ModItems.SURPRISE_EGG.get(), 2), 12, 3, 0.05F));
        offers.add(new MerchantOffer(soloHuevo.m_255036_(2),
                new ItemStack(ModItems.EGGSHELL_FRAGMENT.get(), 6), 16, 1, 0.05F));
        // Two-cost offer: 8 FRIED_EGG and 2 EXPLOSIVE_EGG must be paid together, and it is limited
        // to 3 uses.
        offers.add(new MerchantOffer(soloHuevo.m_255036_(8), enfadado.m_255036_(2),
                new ItemStack(ModItems.EGGSHELL_HELMET.get()), 3, 10, 0.1F));
        offers.add(new MerchantOffer(soloHuevo.m_255036_(12), enfadado.m_255036_(4),
                EnchantedBookItem.m_41161_(new EnchantmentInstance(
                        ModEnchantments.FEATHER_REFLEX.get(), 2)), 3, 15, 0.1F));

        ItemStack sombra = new ItemStack(ModItems.SHADOW_EGG.get());
        ItemStack luz = new ItemStack(ModItems.LIGHT_EGG.get());

        // Huevo de sombra / luz -> pluma
        offers.add(new MerchantOffer(sombra.m_255036_(4),
                new ItemStack(ModItems.SHADOW_FEATHER.get()), 8, 5, 0.05F));
        offers.add(new MerchantOffer(luz.m_255036_(4),
                new ItemStack(ModItems.LIGHT_FEATHER.get()), 6, 6, 0.05F));

        offers.add(new MerchantOffer(sombra.m_255036_(2), soloHuevo.m_255036_(2),
                new ItemStack(ModItems.EXPLOSIVE_EGG.get(), 3), 12, 3, 0.05F));
        offers.add(new MerchantOffer(luz.m_255036_(2),
                new ItemStack(ModItems.SURPRISE_EGG.get(), 3), 12, 3, 0.05F));

        offers.add(new MerchantOffer(soloHuevo.m_255036_(6),
                new ItemStack(ModItems.SHADOW_EGG.get()), 8, 4, 0.05F));
        offers.add(new MerchantOffer(soloHuevo.m_255036_(8),
                new ItemStack(ModItems.LIGHT_EGG.get()), 8, 4, 0.05F));

        // The costliest trade: 3 SHADOW_EGG plus 3 LIGHT_EGG, only 2 uses, 20 experience and a 0.1
        // multiplier.
        offers.add(new MerchantOffer(sombra.m_255036_(3), luz.m_255036_(3),
                new ItemStack(ModItems.CHICKEN_RAIN_CALLER.get()), 2, 20, 0.1F));
    }

    /**
     * The parent read runs first, so the offer list already reflects the tag. Only when m_128441_
     * reports an "Offers" key is every offer whose m_45352_ stack is GOLDEN_EGG removed.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Offers")) {
            this.m_6616_().removeIf(o -> o.m_45352_().m_150930_(ModItems.GOLDEN_EGG.get()));
        }
    }

    /**
     * Contains two independent server-level steps. The orb appears only when m_45383_() is true,
     * holding 3 plus f_19796_.m_188503_(4) experience, 0.5 above m_20186_. The particles appear
     * after every trade.
     */
    @Override
    protected void m_8058_(MerchantOffer offer) {
        if (offer.m_45383_() && this.m_9236_() instanceof ServerLevel sl) {
            int xp = 3 + this.f_19796_.m_188503_(4);
            sl.m_7967_(new ExperienceOrb(sl,
                    this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), xp));
        }
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123748_,
                    this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(),
                    5, 0.3, 0.3, 0.3, 0);
        }
    }

    /**
     * When the first guard holds, the call defers to the parent. Otherwise the stat counts for the
     * main hand only, and an empty offer list ends the call with nothing opened. Only when
     * f_46443_ is false do m_7189_ and m_45301_ run, the latter with the m_5446_ value and 1, and
     * the sound play at pitch 0.8.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_6084_() || this.m_35306_() || this.m_6162_()) {
            return super.m_6071_(player, hand);
        }
        if (hand == InteractionHand.MAIN_HAND) {
            player.m_36220_(Stats.f_12940_);
        }
        if (this.m_6616_().isEmpty()) {
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        if (!this.m_9236_().f_46443_) {
            this.m_7189_(player);
            this.m_45301_(player, this.m_5446_(), 1);
            this.m_5496_(SoundEvents.f_11750_, 1.0F, 0.8F);
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    public boolean m_7826_() {
        return false;
    }

    /**
     * The parent step runs on both sides, and the rest runs only when f_46443_ is false.
     * Pre-increment means a counter at 11999 becomes 12000, meets RESTOCK_TICKS, resets to 0 and
     * calls m_45372_ on every offer.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (!this.m_21536_()) {
            this.m_21446_(this.m_20183_(), 6);
        }
        if (++this.restockTimer >= RESTOCK_TICKS) {
            this.restockTimer = 0;
            for (MerchantOffer offer : this.m_6616_()) {
                offer.m_45372_(); // repone los usos
            }
        }
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Never produces offspring: every caller gets null, whatever the level or parent.
     */
    @Override
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        return null;
    }

    /**
     * When m_35306_ is true one fixed sound is used. Otherwise f_19796_.m_188499_() picks between
     * two sounds, one of them the same event m_6071_ plays.
     */
    @Override
    protected SoundEvent m_7515_() {
        return this.m_35306_() ? SoundEvents.f_12508_
                : (this.f_19796_.m_188499_() ? SoundEvents.f_12503_ : SoundEvents.f_11750_);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12506_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12505_;
    }

    @Override
    public SoundEvent m_7596_() {
        return SoundEvents.f_12509_;
    }

    /**
     * The true case shares its event with m_7596_.
     */
    @Override
    protected SoundEvent m_6068_(boolean yesSound) {
        return yesSound ? SoundEvents.f_12509_ : SoundEvents.f_12507_;
    }
}
