/*
 * Checks both traders through the menu a player gets by interacting with them. The helper buy
 * gives the player the payment, opens the menu, picks the first offer whose result matches and
 * takes the result. Closing the menu hands back any payment the offer did not use. The test checks
 * the twelve merchant offers, payment and experience, the stock limit on the alchemist's helm and
 * its restock.
 */
package com.example.pollitogigante.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 40: the Poultry Merchant and the Alchemist trade through the menu the player gets by interacting. */
class MerchantsTest {

    /** Interacts with the trader, then buys the first offer giving `result` with the payment `pay` in the inventory. */
    private static MerchantMenu buy(ServerPlayer player, AbstractVillager trader, Item result, ItemStack pay) {
        player.m_36356_(pay);
        player.m_36157_(trader, InteractionHand.MAIN_HAND);
        // Every later step casts and reads this menu, so it must be the trade menu.
        assertTrue(player.f_36096_ instanceof MerchantMenu, "interacting opens the trade menu");
        MerchantMenu menu = (MerchantMenu) player.f_36096_;
        int index = 0;
        while (!menu.m_40075_().get(index).m_45368_().m_150930_(result)) index++;
        menu.m_40063_(index);
        menu.m_40073_(index);
        // Slot 2 is the result slot of a merchant menu; taking from it completes the trade and
        // spends the payment.
        menu.m_7648_(player, 2);
        // Closing the menu returns payment left in its slots. This is why the third, out-of-stock
        // buy keeps its six eggs.
        player.m_6915_();
        return menu;
    }

    @Test
    void merchantsSellTheirFixedOffersForXpAndRestock() {
        StandInLoader host = TestWorld.boot();
        ServerPlayer player = host.player();
        PoultryMerchantEntity merchant = TestWorld.spawn(host.level(), ModEntities.POULTRY_MERCHANT.get(), 2.5, 64, 0.5);
        MerchantMenu menu = buy(player, merchant, ModItems.SURPRISE_EGG.get(), new ItemStack(ModItems.FRIED_EGG.get(), 3));
        assertEquals(12, menu.m_40075_().size(), "the merchant's twelve offers");
        assertEquals(1, player.m_150109_().m_18947_(ModItems.SURPRISE_EGG.get()), "the result is given");
        assertEquals(0, player.m_150109_().m_18947_(ModItems.FRIED_EGG.get()), "the three fried eggs are paid");
        // Forty ticks give the trade's experience orb time to reach the player.
        host.tick(40);
        assertTrue(player.f_36079_ > 0, "the trade's experience orb reached the player");

        AlchemistEntity alchemist = TestWorld.spawn(host.level(), ModEntities.ALCHEMIST.get(), 0.5, 64, 3.5);
        for (int i = 0; i < 3; i++)
            buy(player, alchemist, ModItems.INCUBATION_HELM.get(), new ItemStack(ModItems.GOLDEN_EGG.get(), 6));
        assertEquals(2, player.m_150109_().m_18947_(ModItems.INCUBATION_HELM.get()), "two helms, then the offer is out of stock");
        // Three buys add 18 golden eggs. Two trades spend 12, and the six from the failed third
        // buy remain.
        assertEquals(6, player.m_150109_().m_18947_(ModItems.GOLDEN_EGG.get()), "six golden eggs each, the third payment kept");
        MerchantOffer helm = alchemist.m_6616_().stream()
                .filter(o -> o.m_45368_().m_150930_(ModItems.INCUBATION_HELM.get())).findFirst().orElseThrow();
        assertTrue(helm.m_45380_());
        // 12000 ticks at 20 a second is ten minutes.
        host.tick(12000);
        assertFalse(helm.m_45380_(), "restocked after ten minutes");
    }
}
