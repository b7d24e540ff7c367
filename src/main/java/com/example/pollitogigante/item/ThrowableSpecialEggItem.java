package com.example.pollitogigante.item;

import com.example.pollitogigante.entity.ThrownSpecialEggEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Shadow and light eggs. The thrown entity reads light or shadow from the stack it is handed, so
 * the stack must be set before it lands.
 */
public class ThrowableSpecialEggItem extends TooltipItem {

    public ThrowableSpecialEggItem(Item.Properties properties, ChatFormatting color) {
        super(properties, color);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11877_,
                SoundSource.PLAYERS, 0.5F, 0.4F / (player.m_217043_().m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            ThrownSpecialEggEntity egg = new ThrownSpecialEggEntity(level, player);
            egg.m_37446_(stack);
            egg.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(egg);
        }
        // Creative players keep the egg.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
