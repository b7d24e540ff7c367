/*
 * Item whose use throws a projectile built by the supplied factory. The throw sound plays on both
 * sides. On the server the factory gets the level and the player, and the new projectile is given
 * the held stack, launched along the player's view and added to the level. Outside creative mode
 * the stack then shrinks by one.
 */
package com.example.pollitogigante.item;

import java.util.function.BiFunction;

import net.minecraft.ChatFormatting;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Throwable egg whose projectile comes from the factory; the factory takes (Level, thrower), so
 * the owner-taking entity constructors are the ones bound.
 */
public class ThrowableModEggItem extends TooltipItem {
    /**
     * Called once per server-side throw, so it must return a new entity that is not yet in the
     * level.
     */
    private final BiFunction<Level, LivingEntity, ? extends ThrowableItemProjectile> factory;

    public ThrowableModEggItem(Item.Properties properties, ChatFormatting color,
                               BiFunction<Level, LivingEntity, ? extends ThrowableItemProjectile> factory) {
        super(properties, color);
        this.factory = factory;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The pitch is 0.4 divided by a random factor from 0.8 up to 1.2; a roll of 0.5 gives 0.4
        // / 1.0 = 0.4.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11877_,
                SoundSource.PLAYERS, 0.5F, 0.4F / (player.m_217043_().m_188501_() * 0.4F + 0.8F));
        // Only the server spawns the projectile.
        if (!level.f_46443_) {
            ThrowableItemProjectile egg = factory.apply(level, player);
            // The item is set before launch because the special egg entity reads light or shadow
            // from it.
            egg.m_37446_(stack);
            // Aims with the player's pitch and yaw and no added roll, at speed 1.5 with spread
            // 1.0.
            egg.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(egg);
        }
        // Creative players keep the egg.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        // The boolean is the client flag, so the client reports success and the server reports
        // consume.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
