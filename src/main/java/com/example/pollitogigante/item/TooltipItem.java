package com.example.pollitogigante.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Plain item with one lore line, tooltip.pollitogigante.<item id>, in the given colour. Use is
 * left to Item, so the food ones are eaten as usual.
 */
public class TooltipItem extends Item {
    private final ChatFormatting color;

    public TooltipItem(Item.Properties properties, ChatFormatting color) {
        super(properties);
        this.color = color;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Same convention as BossSummonItem: item.pollitogigante.x becomes tooltip.pollitogigante.x.
        String key = this.m_5524_().replaceFirst("^item\\.", "tooltip.");
        tooltip.add(Component.m_237115_(key).m_130940_(color));
    }
}
