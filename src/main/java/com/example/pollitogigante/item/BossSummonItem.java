/*
 * Generic boss summon item. On server-side use it asks GiantChickEntity.summonInFrontOf to place
 * the configured boss type SPAWN_DISTANCE blocks ahead of the player, and reports a nearby boss or
 * lack of space in the action bar. Only the awakened result plays the configured sound, broadcasts
 * the awakened message with the user's name, spends one item outside creative and starts a 40-tick
 * cooldown. Boss type, message key, colour and sound all come from the constructor, so one class
 * serves several bosses.
 */
package com.example.pollitogigante.item;

import com.example.pollitogigante.entity.GiantChickEntity;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Boss summon item template: spawns the given titan a few blocks in front of
 * the player, guarded against a duplicate boss nearby.
 */
public class BossSummonItem extends Item {

    private static final int SPAWN_DISTANCE = 9;

    /**
     * Held as a supplier, so the entity type is resolved at use time, not at construction.
     */
    private final Supplier<? extends EntityType<? extends GiantChickEntity>> boss;
    private final String awakenedKey;
    private final ChatFormatting color;
    private final Supplier<SoundEvent> sound;

    public BossSummonItem(Item.Properties properties,
                          Supplier<? extends EntityType<? extends GiantChickEntity>> boss,
                          String awakenedKey,
                          ChatFormatting color,
                          Supplier<SoundEvent> sound) {
        super(properties);
        this.boss = boss;
        this.awakenedKey = awakenedKey;
        this.color = color;
        this.sound = sound;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Always renders with the glint.
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Derives the lore key from the description id: for example, item.pollitogigante.x becomes
        // tooltip.pollitogigante.x. Only a leading item. prefix is replaced.
        String key = this.m_5524_().replaceFirst("^item\\.", "tooltip.");
        tooltip.add(Component.m_237115_(key).m_130940_(color));
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.boss_warning").m_130940_(ChatFormatting.DARK_RED));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The client returns without acting; the summon runs only on the server.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        ServerLevel server = (ServerLevel) level;
        GiantChickEntity.SummonResult result =
                GiantChickEntity.summonInFrontOf(server, player, boss.get(), SPAWN_DISTANCE);

        switch (result) {
            case BOSS_NEARBY -> {
                player.m_5661_(Component.m_237115_("message.pollitogigante.boss_nearby"), true);
                // Failed results keep the stack and skip the sound, broadcast and cooldown, so the
                // player can retry at once.
                return InteractionResultHolder.m_19100_(stack);
            }
            case NO_SPACE -> {
                player.m_5661_(Component.m_237115_("message.pollitogigante.no_space"), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            case FAILED -> {
                return InteractionResultHolder.m_19100_(stack);
            }
            // Any result not listed above falls through to the awakened path below.
            default -> {
                // awakened
            }
        }

        server.m_5594_(null, player.m_20183_(), sound.get(), SoundSource.HOSTILE, 3.0F, 0.8F);
        // Sent to every player on the server, not just the user.
        server.m_7654_().m_6846_().m_240416_(
                Component.m_237110_(awakenedKey, player.m_5446_()).m_130940_(color), false);

        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        player.m_36335_().m_41524_(this, 40);
        return InteractionResultHolder.m_19096_(stack);
    }
}
