package com.example.pollitogigante.item;

import com.example.pollitogigante.entity.ThrownSpecialEggEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;

/**
 * Shadow and light eggs. The thrown entity reads light or shadow from the stack it is handed, so
 * the stack must be set before it lands.
 */
public class ThrowableSpecialEggItem extends ThrowableModEggItem {

    public ThrowableSpecialEggItem(Item.Properties properties, ChatFormatting color) {
        super(properties, color, ThrownSpecialEggEntity::new);
    }
}
