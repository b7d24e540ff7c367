/*
 * Fuses these feathers into one CORRUPT_SHADOW_FEATHER on use. The count check runs on both sides,
 * so a player short of REQUIRED gets a fail result everywhere, while the progress message is sent
 * only from the server. With enough feathers, or in creative, the server removes REQUIRED matching
 * items, hands over the result, and plays the sound, particles and message.
 */
package com.example.pollitogigante.item;

import com.example.pollitogigante.registry.ModItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Right-click while holding REQUIRED of these to fuse them into one
 * Corrupt Shadow Feather (no feathers are consumed in creative mode).
 */
public class ShadowFeatherItem extends Item {

    /**
     * Serves as the threshold, the removal amount and a message and tooltip argument; holding 13
     * feathers leaves 3 after one fuse.
     */
    public static final int REQUIRED = 10;

    public ShadowFeatherItem(Properties props) { super(props); }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237110_("tooltip.pollitogigante.shadow_feather", REQUIRED)
                .m_130940_(net.minecraft.ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.altar_ingredient")
                .m_130940_(net.minecraft.ChatFormatting.GRAY));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // Creative skips both the count check and the removal, so every use creates a corrupt
        // feather even with none held.
        boolean creative = player.m_150110_().f_35937_;
        // Counts matching items across the inventory from m_150109_, so feathers split over
        // several slots add up.
        if (!creative && player.m_150109_().m_18947_(this) < REQUIRED) {
            if (!level.f_46443_) {
                // Passes the current count and REQUIRED as message arguments, for example 7 and
                // 10.
                player.m_5661_(Component.m_237110_("message.pollitogigante.fuse_need",
                        player.m_150109_().m_18947_(this), REQUIRED), true);
            }
            return InteractionResultHolder.m_19100_(held);
        }
        if (!level.f_46443_) {
            if (!creative) {
                // Takes REQUIRED matching items from any slot; the check above ensures at least
                // that many exist.
                player.m_150109_().m_36022_(s -> s.m_150930_(this), REQUIRED,
                        player.f_36095_.m_39730_());
            }
            ItemStack result = new ItemStack(ModItems.CORRUPT_SHADOW_FEATHER.get());
            // If the inventory add fails, the result falls back to m_36176_.
            if (!player.m_150109_().m_36054_(result)) player.m_36176_(result, false);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_215740_, SoundSource.PLAYERS, 1.5F, 0.6F);
            ((ServerLevel) level).m_8767_(ParticleTypes.f_123765_,
                    player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(),
                    30, 0.5D, 0.7D, 0.5D, 0.05D);
            player.m_5661_(Component.m_237115_("message.pollitogigante.fused")
                    .m_130940_(net.minecraft.ChatFormatting.DARK_PURPLE), true);
        }
        // The success form depends on the side flag; the held stack is returned as is, and any
        // change to it comes from the removal above.
        return InteractionResultHolder.m_19092_(held, level.f_46443_);
    }
}
