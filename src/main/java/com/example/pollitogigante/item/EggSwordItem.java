/*
 * Defines a sword with two right-click modes and a chance-based splash on hit. The use handler
 * returns early while the item is cooling down. Otherwise, away from the client side, it either
 * gives the user two effects with green dust or launches an EggSlashEntity, spending 2 or 3
 * through m_41622_. It then sets the cooldown on both sides. Each melee hit scatters red or green
 * dust and, one time in four, calls yolkBurst to damage everything around the target and heal the
 * attacker.
 */
package com.example.pollitogigante.item;

import com.example.pollitogigante.entity.EggSlashEntity;
import com.example.pollitogigante.registry.ModItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EggSwordItem extends SwordItem {

    public static final int COOLDOWN = 60; // 3.0s

    /**
     * Fixed tier values whose only Ingredient is STEEL_FEATHER; each number is at or above its
     * SHADOW_TIER counterpart (2500 vs 1800, 9.0 vs 8.0, 5.0 vs 4.0, 4 vs 4, 18 vs 15).
     */
    public static final Tier EGG_TIER = new Tier() {
        public int m_6609_() { return 2500; }
        public float m_6624_() { return 9.0F; }
        public float m_6631_() { return 5.0F; }
        public int m_6604_() { return 4; }
        public int m_6601_() { return 18; }
        public net.minecraft.world.item.crafting.Ingredient m_6282_() {
            return net.minecraft.world.item.crafting.Ingredient.m_43929_(
                    ModItems.STEEL_FEATHER.get());
        }
    };

    /**
     * Dust colours are built once and reused: RED feeds the hit and yolk-burst particles, GREEN
     * feeds the sneak buff and the hit particles; 1.4F is the dust size.
     */
    private static final DustParticleOptions RED = new DustParticleOptions(
            new org.joml.Vector3f(0.9F, 0.15F, 0.12F), 1.4F);
    private static final DustParticleOptions GREEN = new DustParticleOptions(
            new org.joml.Vector3f(0.25F, 0.85F, 0.25F), 1.4F);

    public EggSwordItem(Properties props) {
        // 3 and -2.4F are the same damage and speed modifiers ShadowSwordItem passes, so the two
        // swords' base stats differ only through their tiers.
        super(EGG_TIER, 3, -2.4F, props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // While cooling down, the stack comes back with the pass result and every later step is
        // skipped, including the swing and the cooldown reset.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19098_(stack);
        }
        // Effects, sounds, spawning and stack damage happen only off the client side, and the
        // ServerLevel casts inside depend on this check.
        if (!level.f_46443_) {
            if (player.m_6144_()) {
                // Both effects last 80 ticks (4 seconds) at amplifier 1, the second level.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 80, 1));
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11679_, SoundSource.PLAYERS, 1.0F, 1.4F);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12534_, SoundSource.PLAYERS, 1.0F, 0.6F);
                ((ServerLevel) level).m_8767_(GREEN, player.m_20185_(),
                        player.m_20186_() + 1.0D, player.m_20189_(),
                        30, 0.6D, 0.8D, 0.6D, 0.0D);
                // The buff spends 2 through m_41622_ and the slash spends 3; the callback receives
                // the hand that was used.
                stack.m_41622_(2, player, p -> p.m_21190_(hand));
            } else {
                EggSlashEntity slash = new EggSlashEntity(level, player);
                Vec3 look = player.m_20154_();
                // The slash appears 0.8 blocks ahead along the horizontal look components and 0.3
                // below eye height; looking along +x, with look (1, 0, 0), it spawns at x + 0.8
                // with z unchanged.
                slash.m_6034_(player.m_20185_() + look.f_82479_ * 0.8D,
                        player.m_20188_() - 0.3D,
                        player.m_20189_() + look.f_82481_ * 0.8D);
                // Aims the slash along the player's pitch and yaw, with 1.6F as speed and 0.0F as
                // inaccuracy.
                slash.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.6F, 0.0F);
                level.m_7967_(slash);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.2F, 0.6F);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12517_, SoundSource.PLAYERS, 0.8F, 1.4F);
                stack.m_41622_(3, player, p -> p.m_21190_(hand));
            }
        }
        // The swing and cooldown run on both sides, so the client also treats the item as cooling
        // and turns reuse away for COOLDOWN ticks.
        player.m_21011_(hand, true);
        player.m_36335_().m_41524_(this, COOLDOWN);
        // Passing level.f_46443_ gives the client and the server different success forms for the
        // same use.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Hit effects need the attacker's level to be a ServerLevel; on the client the method only
        // defers to super.
        if (attacker.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(attacker.m_217043_().m_188499_() ? RED : GREEN,
                    target.m_20185_(), target.m_20227_(0.5D), target.m_20189_(),
                    8, 0.3D, 0.4D, 0.3D, 0.0D);
            // m_188501_ yields a float in [0, 1), so staying below 0.25F happens on one hit in
            // four.
            if (attacker.m_217043_().m_188501_() < 0.25F) {
                yolkBurst(sl, target, attacker);
            }
        }
        return super.m_7579_(stack, target, attacker);
    }

    /** 25% chance on hit: a yolk burst that damages nearby entities and heals the attacker. */
    private static void yolkBurst(ServerLevel level, LivingEntity target, LivingEntity attacker) {
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_12533_, SoundSource.PLAYERS, 1.2F, 0.7F);
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 0.6F, 1.6F);
        // Places one burst particle at the target's mid-height, then 25 red and 25 yellow dust
        // spread 1.2 wide and 0.6 tall.
        level.m_8767_(ParticleTypes.f_123813_, target.m_20185_(),
                target.m_20227_(0.5D), target.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
        level.m_8767_(RED, target.m_20185_(), target.m_20227_(0.5D), target.m_20189_(),
                25, 1.2D, 0.6D, 1.2D, 0.0D);
        level.m_8767_(new DustParticleOptions(new org.joml.Vector3f(1.0F, 0.85F, 0.1F), 1.6F),
                target.m_20185_(), target.m_20227_(0.5D), target.m_20189_(),
                25, 1.2D, 0.6D, 1.2D, 0.0D);
        // Searches the target's box grown by 3.0, leaving out the attacker, entities failing
        // m_6084_, and TamableAnimals for which m_21830_ holds against the attacker.
        for (LivingEntity le : level.m_6443_(LivingEntity.class, target.m_20191_().m_82400_(3.0D),
                e -> e != attacker && e.m_6084_()
                        && !(e instanceof TamableAnimal ta && ta.m_21830_(attacker)))) {
            // The target takes 4.0F and every other entity in range takes 6.0F. For example, the
            // target plus three bystanders means four damage calls totalling 22.
            le.m_6469_(level.m_269111_().m_269036_(attacker, attacker),
                    le == target ? 4.0F : 6.0F);
        }
        // The attacker is healed by 2.0F whether or not anything in the box was hit.
        attacker.m_5634_(2.0F);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Three fixed translation lines coloured red, green and gold; none of them reads the stack
        // or level, so a null level is fine.
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.egg_sword_1")
                .m_130940_(net.minecraft.ChatFormatting.RED));
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.egg_sword_2")
                .m_130940_(net.minecraft.ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.egg_sword_3")
                .m_130940_(net.minecraft.ChatFormatting.GOLD));
    }
}
