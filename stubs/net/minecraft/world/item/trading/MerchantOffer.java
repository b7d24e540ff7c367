// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item.trading;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** One trade: cost A (and B), the result, uses out of maxUses, merchant xp and price multiplier. */
public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;

    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(costA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = costA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp; // prices do not change here, so the price multiplier is not kept
    }

    public MerchantOffer(CompoundTag tag) {
        this(ItemStack.m_41712_(tag.m_128469_("buy")), ItemStack.m_41712_(tag.m_128469_("buyB")),
                ItemStack.m_41712_(tag.m_128469_("sell")), tag.m_128451_("maxUses"), tag.m_128451_("xp"), 0.0F);
        this.uses = tag.m_128451_("uses");
    }

    public CompoundTag m_45384_() { // createTag
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("buy", baseCostA.m_41739_(new CompoundTag()));
        tag.m_128365_("buyB", costB.m_41739_(new CompoundTag()));
        tag.m_128365_("sell", result.m_41739_(new CompoundTag()));
        tag.m_128405_("uses", uses);
        tag.m_128405_("maxUses", maxUses);
        tag.m_128405_("xp", xp);
        return tag;
    }

    public ItemStack m_45352_() { return baseCostA; } // getBaseCostA
    public ItemStack m_45364_() { return costB; } // getCostB
    public ItemStack m_45368_() { return result; } // getResult
    public int m_45379_() { return xp; } // getXp
    public boolean m_45383_() { return true; } // shouldRewardExp
    public boolean m_45380_() { return uses >= maxUses; } // isOutOfStock
    public void m_45374_() { uses++; } // increaseUses

    /** satisfiedBy: the payments hold at least the costs (same items). */
    public boolean m_45355_(ItemStack payA, ItemStack payB) {
        return covers(payA, baseCostA) && covers(payB, costB);
    }

    private static boolean covers(ItemStack pay, ItemStack cost) {
        return cost.m_41619_() || pay.m_150930_(cost.m_41720_()) && pay.m_41613_() >= cost.m_41613_();
    }

    /** take: removes the costs from the payments, if they cover them. */
    public boolean m_45361_(ItemStack payA, ItemStack payB) {
        if (!m_45355_(payA, payB)) return false;
        payA.m_41774_(baseCostA.m_41613_());
        if (!costB.m_41619_()) payB.m_41774_(costB.m_41613_());
        return true;
    }
    public void m_45372_() { uses = 0; } // resetUses
}
