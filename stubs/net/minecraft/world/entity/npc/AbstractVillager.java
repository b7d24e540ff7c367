// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob implements Npc, Merchant {
    @Nullable private Player tradingPlayer;
    @Nullable protected MerchantOffers f_35261_; // offers
    private int villagerXp;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    @Override
    public MerchantOffers m_6616_() { // getOffers
        if (f_35261_ == null) {
            f_35261_ = new MerchantOffers();
            m_7604_();
        }
        return f_35261_;
    }

    protected abstract void m_7604_(); // updateTrades

    protected abstract void m_8058_(MerchantOffer offer); // rewardTradeXp

    @Override
    public void m_7189_(@Nullable Player player) { this.tradingPlayer = player; } // setTradingPlayer

    @Override
    @Nullable
    public Player m_7962_() { return tradingPlayer; } // getTradingPlayer

    public boolean m_35306_() { return tradingPlayer != null; } // isTrading

    /**
     * Unlike the game, this neither resets the ambient-sound delay nor fires the trade advancement
     * trigger.
     */
    @Override
    public void m_6996_(MerchantOffer offer) { // notifyTrade
        offer.m_45374_();
        m_8058_(offer);
    }

    @Override
    public int m_7809_() { return villagerXp; } // getVillagerXp

    @Override
    public void m_6621_(int xp) { this.villagerXp = xp; } // overrideXp

    public boolean m_7826_() { return true; } // showProgressBar

    /**
     * This stub gives null, where the game returns the villager's yes sound. The trade-updated
     * sound below is null too, where the game picks a yes or no sound.
     */
    public SoundEvent m_7596_() { return null; } // getNotifyTradeSound

    protected SoundEvent m_6068_(boolean veryBuying) { return null; } // getTradeUpdatedSound

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        m_7189_(null);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        MerchantOffers offers = m_6616_();
        if (!offers.isEmpty()) tag.m_128365_("Offers", offers.m_45388_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Offers")) this.f_35261_ = new MerchantOffers(tag.m_128469_("Offers"));
    }
}
