// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item.trading;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;

public interface Merchant {
    void m_7189_(@Nullable Player player); // setTradingPlayer
    @Nullable Player m_7962_(); // getTradingPlayer
    MerchantOffers m_6616_(); // getOffers
    void m_6996_(MerchantOffer offer); // notifyTrade
    int m_7809_(); // getVillagerXp
    void m_6621_(int xp); // overrideXp

    /** openTradingScreen: opens this merchant's menu for the player. */
    default void m_45301_(Player player, Component title, int level) {
        player.m_5893_(new SimpleMenuProvider((id, inventory, p) -> new MerchantMenu(id, inventory, this), title));
    }
}
