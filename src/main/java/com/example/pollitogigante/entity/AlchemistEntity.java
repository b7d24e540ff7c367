/*
 * Implements a trader mob whose goal list ranks trading and panic above wandering. It fills a
 * fixed three-entry offer list paid in golden and fried eggs. On each server update it keeps a
 * home restriction and counts toward a periodic restock of every offer. Player interaction sets up
 * trading only on the server branch, while the client branch spawns idle particles.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEnchantments;
import com.example.pollitogigante.registry.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

/**
 * The Alchemist — a villager-style trader that stays near its home spot and
 * takes golden and fried eggs as payment. Its offers restock on a timer.
 */
public class AlchemistEntity extends AbstractVillager {

    /**
     * Number of server-side m_8107_ calls between restocks.
     */
    private static final int RESTOCK_TICKS = 12000;
    /**
     * Counts server-side updates since the last restock and is set back to 0 once it reaches
     * RESTOCK_TICKS.
     */
    private int restockTimer;

    public AlchemistEntity(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    /**
     * Base attribute values for registration: three attributes set to 26, 0.5 and 16 on the
     * builder returned by Mob.m_21552_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 26.0)
                .m_22268_(Attributes.f_22279_, 0.5)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win in the goal selector. Floating comes first and the two trading goals
        // share priority 1. Panic at 2 pre-empts returning home at 3 and strolling at 5.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new TradeWithPlayerGoal(this));
        this.f_21345_.m_25352_(1, new LookAtTradingPlayerGoal(this));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 0.6));
        this.f_21345_.m_25352_(3, new MoveTowardsRestrictionGoal(this, 0.4));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.3));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * Fixed trade list, paid in golden eggs (the book trade also costs fried eggs).
     */
    @Override
    protected void m_7604_() {
        // Offers are appended to the list returned by m_6616_.
        MerchantOffers offers = this.m_6616_();
        ItemStack golden = new ItemStack(ModItems.GOLDEN_EGG.get());
        ItemStack fried = new ItemStack(ModItems.FRIED_EGG.get());

        // Each cost stack is taken from the one-egg template with a count of 3, 6 or 8.
        offers.add(new MerchantOffer(golden.m_255036_(3), new ItemStack(Items.f_42415_, 2), 8, 8, 0.05F));
        offers.add(new MerchantOffer(golden.m_255036_(6), new ItemStack(ModItems.INCUBATION_HELM.get()), 2, 15, 0.1F));
        // The book trade takes two payment stacks, 8 golden and 8 fried eggs, and holds the
        // enchantment at level 4, the highest it allows.
        offers.add(new MerchantOffer(golden.m_255036_(8),
                fried.m_255036_(8),
                EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.FEATHER_REFLEX.get(), 4)),
                1, 20, 0.1F));
    }

    @Override
    protected void m_8058_(MerchantOffer offer) {
        // Spawning orbs and broadcasting particles need a ServerLevel, so nothing happens on any
        // other level.
        if (this.m_9236_() instanceof ServerLevel sl) {
            if (offer.m_45383_()) {
                // The orb value is 4 plus a random draw bounded by 5, and the orb is placed half a
                // block above the feet.
                int xp = 4 + this.f_19796_.m_188503_(5);
                sl.m_7967_(new ExperienceOrb(sl, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), xp));
            }
            sl.m_8767_(ParticleTypes.f_123771_, this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(), 8, 0.3, 0.3, 0.3, 0.0);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // A dead entity, or one in the m_35306_ or m_6162_ state, falls through to the default
        // villager handling instead of opening trades.
        if (!this.m_6084_() || this.m_35306_() || this.m_6162_()) {
            return super.m_6071_(player, hand);
        }
        if (hand == InteractionHand.MAIN_HAND) {
            player.m_36220_(Stats.f_12940_);
        }
        // With no offers there is nothing to show, so it returns the sided result without opening
        // anything.
        if (this.m_6616_().isEmpty()) {
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // Trading setup and the sound run only on the server branch, but both sides return the
        // same sided result.
        if (!this.m_9236_().f_46443_) {
            this.m_7189_(player);
            this.m_45301_(player, this.m_5446_(), 1);
            this.m_5496_(SoundEvents.f_12503_, 1f, 0.8f);
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    public boolean m_7826_() {
        return false;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().f_46443_) {
            // When the draw bounded by 25 returns 0, one particle spawns with a y offset of 1 plus
            // a random fraction.
            if (this.f_19796_.m_188503_(25) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123771_,
                        this.m_20208_(0.5), this.m_20186_() + 1.0 + this.f_19796_.m_188500_(),
                        this.m_20262_(0.5), 0.0, 0.02, 0.0);
            }
        } else {
            // If no restriction is set yet, the current block becomes its centre with 8.
            // MoveTowardsRestrictionGoal at priority 3 then pulls the mob back toward that spot.
            if (!this.m_21536_()) this.m_21446_(this.m_20183_(), 8);
            this.restockTimer += 1;
            // Example: after 12000 server updates the counter returns to 0 and m_45372_ is called
            // on every offer in the list.
            if (this.restockTimer >= RESTOCK_TICKS) {
                this.restockTimer = 0;
                for (MerchantOffer offer : this.m_6616_()) {
                    offer.m_45372_();
                }
            }
        }
    }

    @Override
    public boolean m_6785_(double dist) {
        return false;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        // Breeding returns null, so no offspring is produced.
        return null;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Picks the sound using the same m_35306_ check that sends interaction to the default
        // handling.
        return this.m_35306_() ? SoundEvents.f_12508_ : SoundEvents.f_12503_;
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

    @Override
    protected SoundEvent m_6068_(boolean yesSound) {
        // A yes answer shares f_12509_ with m_7596_, and a refusal uses f_12507_.
        return yesSound ? SoundEvents.f_12509_ : SoundEvents.f_12507_;
    }
}
