/*
 * An egg that is eaten over 20 ticks, with sounds on every fifth remaining tick. Finishing it on
 * the server rolls a random edible item from the whole Forge item registry. The reward goes into
 * the inventory or to m_36176_, the player is told what they got, particles and sounds fire, and
 * the egg is used up unless the player is creative. A finish on the client side or by a non-player
 * returns the stack unchanged.
 */
package com.example.pollitogigante.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The Surprise Egg — right-click and hold to eat it like food. After a 1 second
 * "chew" the egg is consumed and grants a random edible item from the item registry
 * (any mod), with particles and sounds.
 */
public class SurpriseEggItem extends Item {

    public SurpriseEggItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);                                  // starts eating (hold to use)
        // Hands back the held stack with the consume result; nothing else happens until the use
        // finishes.
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 20;                                             // 1 second chew
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remaining) {
        // Runs only on the server, whenever remaining is a multiple of 5, so a 20-tick use gives a
        // few crunch sounds rather than one per tick.
        if (!level.f_46443_ && remaining % 5 == 0) {
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    SoundEvents.f_12534_, SoundSource.PLAYERS,
                    0.6F, 1.4F);
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Without a Player there is nowhere to put a reward, so a non-player finishing the use
        // keeps the stack intact.
        if (level.f_46443_ || !(entity instanceof Player player)) return stack;

        // Every edible item in the registry, from any mod.
        List<Item> foods = ForgeRegistries.ITEMS.getValues().stream()
                .filter(Item::m_41472_)
                .filter(i -> i != this)
                .toList();
        // The list is rebuilt from the registry on every finish and leaves out this egg. An empty
        // list skips the reward, but the effects still play and the egg is still used up.
        if (!foods.isEmpty()) {
            // m_188503_(n) picks an index from 0 to n-1, so every edible item is equally likely.
            Item pick = foods.get(level.f_46441_.m_188503_(foods.size()));
            // Items whose m_41459_ is 1 always give 1; others give 1 plus a roll of 0 to 2, so a
            // roll of 2 gives 3.
            int count = (pick.m_41459_() > 1) ? 1 + level.f_46441_.m_188503_(3) : 1; // 1-3
            ItemStack reward = new ItemStack(pick, count);
            ItemStack rest = reward.m_41777_();
            // If the inventory add fails, the reward falls back to m_36176_.
            if (!player.m_150109_().m_36054_(rest)) player.m_36176_(rest, false);
            // The message receives the count and the name of a one-item stack of pick.
            player.m_5661_(Component.m_237110_("message.pollitogigante.surprise",
                    count, new ItemStack(pick).m_41786_())
                    .m_130940_(ChatFormatting.GOLD), true);
        }

        // Egg-break particles and celebration sounds.
        ServerLevel sl = (ServerLevel) level;
        // The particles are built from the egg stack before the shrink at the end, while the stack
        // still holds the egg.
        sl.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, stack.m_255036_(1)),
                player.m_20185_(), player.m_20188_() - 0.2D, player.m_20189_(),
                20, 0.2D, 0.2D, 0.2D, 0.15D);
        sl.m_8767_(ParticleTypes.f_123815_, player.m_20185_(), player.m_20188_(), player.m_20189_(),
                25, 0.3D, 0.3D, 0.3D, 0.15D);
        sl.m_8767_(ParticleTypes.f_123748_, player.m_20185_(), player.m_20188_(), player.m_20189_(),
                10, 0.5D, 0.4D, 0.5D, 0.0D);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12533_, SoundSource.PLAYERS, 1.0F, 1.2F);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11934_, SoundSource.PLAYERS, 0.8F, 1.5F);

        // Creative players keep the egg; otherwise one is removed, and the same stack object is
        // returned.
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        return stack;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.surprise_egg")
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
