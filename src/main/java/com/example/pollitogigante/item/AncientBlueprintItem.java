/*
 * A rare lore prop. On use, the server sends the player one of NOTES translated messages, picked
 * at random, and plays a sound, while both sides start a 20-tick cooldown.
 */
package com.example.pollitogigante.item;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * A mysterious prop. Using it shows a random line of lore in chat.
 */
public class AncientBlueprintItem extends TooltipItem {

    public static final int NOTES = 6;

    public AncientBlueprintItem(Item.Properties properties) {
        super(properties.m_41497_(Rarity.RARE), ChatFormatting.AQUA);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // Yields 1 to NOTES, so the keys run from blueprint_note_1 to blueprint_note_6.
            // Raising NOTES needs matching translation keys.
            int note = 1 + level.f_46441_.m_188503_(NOTES);
            player.m_5661_(Component.m_237115_("message.pollitogigante.blueprint_note_" + note)
                    .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC), false);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11713_,
                    SoundSource.PLAYERS, 1.0F, 0.9F);
        }
        player.m_36335_().m_41524_(this, 20);
        // The stack is returned unchanged on both sides; the client flag picks the sided result.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
