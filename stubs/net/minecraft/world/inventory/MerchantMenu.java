// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

/** Trading: slots 0 and 1 take the payment, slot 2 shows the selected offer's result while the payment covers it;
 *  3-29 are the main inventory and 30-38 the hotbar. Taking the result (quick-move of slot 2) pays the costs and
 *  tells the merchant (uses, merchant xp, its trade reward). */
public class MerchantMenu extends AbstractContainerMenu {
    private static final int RESULT = 2;
    private final Merchant trader;
    private final Inventory inventory;
    private final SimpleContainer trade = new SimpleContainer(3) {
        @Override public void m_6596_() { updateResult(); }
    };
    private int selectionHint;
    private boolean updating;

    public MerchantMenu(int id, Inventory inventory, Merchant trader) {
        super(null, id);
        this.trader = trader;
        this.inventory = inventory;
        m_38897_(new Slot(trade, 0, 136, 37));
        m_38897_(new Slot(trade, 1, 162, 37));
        m_38897_(new Slot(trade, RESULT, 220, 37) {
            @Override public boolean m_5857_(ItemStack stack) { return false; }
        });
        for (int i = 9; i < 36; i++) m_38897_(new Slot(inventory, i, 108 + (i % 9) * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(inventory, i, 108 + i * 18, 142));
    }

    public MerchantOffers m_40075_() { return trader.m_6616_(); } // getOffers

    public void m_40063_(int index) { // setSelectionHint
        this.selectionHint = index;
        updateResult();
    }

    /** tryMoveItems: puts the payment back, then fills the payment slots with the costs of offer index from the inventory. */
    public void m_40073_(int index) {
        returnPayment();
        MerchantOffers offers = m_40075_();
        if (index < 0 || index >= offers.size()) return;
        MerchantOffer offer = offers.get(index);
        fill(0, offer.m_45352_());
        fill(1, offer.m_45364_());
        updateResult();
    }

    private void fill(int slot, ItemStack cost) {
        if (cost.m_41619_()) return;
        int n = inventory.m_36022_(s -> s.m_150930_(cost.m_41720_()), cost.m_41741_(), new SimpleContainer(0));
        trade.m_6836_(slot, new ItemStack(cost.m_41720_(), n));
    }

    private void updateResult() {
        if (updating) return;
        updating = true;
        MerchantOffer offer = activeOffer();
        trade.m_6836_(RESULT, offer == null ? ItemStack.f_41583_ : offer.m_45368_().m_41777_());
        updating = false;
    }

    private MerchantOffer activeOffer() {
        MerchantOffers offers = m_40075_();
        ItemStack a = trade.m_8020_(0), b = trade.m_8020_(1);
        MerchantOffer found = null;
        if (selectionHint > 0 && selectionHint < offers.size()) { // a selected offer is the only one tried
            if (offers.get(selectionHint).m_45355_(a, b)) found = offers.get(selectionHint);
        } else {
            for (MerchantOffer o : offers) if (found == null && o.m_45355_(a, b)) found = o;
        }
        return found == null || found.m_45380_() ? null : found;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) { // quickMoveStack
        if (index != RESULT) return ItemStack.f_41583_;
        MerchantOffer offer = activeOffer();
        if (offer == null || !offer.m_45361_(trade.m_8020_(0), trade.m_8020_(1))) return ItemStack.f_41583_;
        ItemStack result = offer.m_45368_().m_41777_();
        ItemStack taken = result.m_41777_();
        trader.m_6996_(offer);
        trader.m_6621_(trader.m_7809_() + offer.m_45379_());
        if (!player.m_36356_(result)) player.m_36176_(result, false);
        updateResult();
        return taken;
    }

    private void returnPayment() {
        for (int i = 0; i < 2; i++) {
            ItemStack s = trade.m_8016_(i);
            if (!s.m_41619_() && !inventory.f_35978_.m_36356_(s)) inventory.f_35978_.m_36176_(s, false);
        }
    }

    @Override
    public boolean m_6875_(Player player) { return trader.m_7962_() == player; } // stillValid

    @Override
    public void m_6877_(Player player) { // removed
        trader.m_7189_(null);
        returnPayment();
    }
}
