/*
 * Starts a chicken rain through ChickenRainManager.start on the server. A dimension check and the
 * manager's result decide success. Only on success is one item spent outside creative and a
 * 100-tick cooldown applied. Each failure messages the user in the action bar and keeps the item.
 */
package com.example.pollitogigante.item;

import com.example.pollitogigante.event.ChickenRainManager;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Rain Caller item: spends one item use to start a chicken rain.
 * With requiresSneak set, it only works shift-right-clicking.
 */
public class ChickenRainCallerItem extends TooltipItem {
    private final boolean requiresSneak;

    public ChickenRainCallerItem(Item.Properties properties) {
        this(properties, ChatFormatting.GOLD, false);
    }

    public ChickenRainCallerItem(Item.Properties properties, ChatFormatting loreColor, boolean requiresSneak) {
        super(properties, loreColor);
        this.requiresSneak = requiresSneak;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // The glint shows only on the variant that needs no sneaking.
        return !this.requiresSneak;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Runs on both sides before anything else, so the sneak-only variant does nothing at all
        // without sneaking.
        if (requiresSneak && !player.m_6144_()) {
            return InteractionResultHolder.m_19098_(stack);
        }
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        ServerLevel server = (ServerLevel) level;
        // A dimension whose type fails this check gets the no-sky message, and the manager is
        // never asked.
        if (!server.m_6042_().f_223549_()) {
            player.m_5661_(Component.m_237115_("message.pollitogigante.chicken_rain_no_sky")
                    .m_130940_(ChatFormatting.GRAY), true);
            return InteractionResultHolder.m_19100_(stack);
        }
        // A false from start is reported with the already-running message, and the item is kept.
        if (!ChickenRainManager.start(server)) {
            player.m_5661_(Component.m_237115_("message.pollitogigante.chicken_rain_already")
                    .m_130940_(ChatFormatting.GRAY), true);
            return InteractionResultHolder.m_19100_(stack);
        }
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        player.m_36335_().m_41524_(this, 100);
        return InteractionResultHolder.m_19096_(stack);
    }
}
