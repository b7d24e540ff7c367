/*
 * Egg cannon that keeps a magazine count in the stack's Ammo tag, capped at MAGAZINE. A click
 * either fires one CannonEggEntity on the server and decrements the count, or begins a
 * RELOAD_TICKS-long hold. When the hold finishes, explosive eggs are pulled from the inventory
 * into the magazine. The count drives the tooltip and the orange bar. Firing also spawns muzzle
 * particles on the holding hand's side, plays sounds and pushes the player backward.
 */
package com.example.pollitogigante.item;

import com.example.pollitogigante.entity.CannonEggEntity;
import com.example.pollitogigante.registry.ModItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Cañón de huevo cargable: acumula hasta {@value #MAGAZINE} explosive_egg del
 * inventario (shift + clic) y dispara uno por clic normal. Muestra su
 * munición en la barra de durabilidad del ítem.
 */
public class EggCannonItem extends Item {

    public static final int MAGAZINE = 5;
    /**
     * Length of the hold-to-reload in ticks. The sound schedule in the use-tick callback is timed
     * against it.
     */
    private static final int RELOAD_TICKS = 30;
    private static final int FIRE_COOLDOWN = 10;
    private static final String AMMO_TAG = "Ammo";

    public EggCannonItem(Item.Properties properties) {
        super(properties);
    }

    public static int getAmmo(ItemStack stack) {
        // A stack without a tag reads as 0, so a fresh cannon starts empty.
        return stack.m_41782_() ? stack.m_41783_().m_128451_(AMMO_TAG) : 0;
    }

    public static void setAmmo(ItemStack stack, int ammo) {
        // Clamps to 0..MAGAZINE, creating the tag if absent: setAmmo(stack, 7) stores 5, and -1
        // stores 0.
        stack.m_41784_().m_128405_(AMMO_TAG, Mth.m_14045_(ammo, 0, MAGAZINE));
    }

    private static boolean hasEggs(Player player) {
        // Creative players count as having eggs without holding any.
        return player.m_150110_().f_35937_
                || player.m_150109_().m_18947_(ModItems.EXPLOSIVE_EGG.get()) > 0;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        int ammo = getAmmo(stack);

        // Shift + clic con hueco en el cargador y huevos: carga iniciada.
        if (player.m_6144_() && ammo < MAGAZINE && hasEggs(player)) {
            // Only starts the hold; the refill happens in the finish callback after RELOAD_TICKS.
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }

        if (ammo > 0) {
            // Only the server spawns the egg and changes ammo. The client only jerks the camera:
            // pitch drops by 4 to 6 degrees and yaw shifts by up to 1 degree either way.
            if (!level.f_46443_) {
                fire(level, player, hand);
                setAmmo(stack, ammo - 1);
            } else {
                // Client-side camera kick.
                player.m_146926_(player.m_146909_() - 4.0F - player.m_217043_().m_188501_() * 2.0F);
                player.m_146922_(player.m_146908_() + (player.m_217043_().m_188501_() - 0.5F) * 2.0F);
            }
            // Set on both sides so client and server agree the cannon is blocked for FIRE_COOLDOWN
            // ticks.
            player.m_36335_().m_41524_(this, FIRE_COOLDOWN);
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }

        // Cañón vacío con huevos: empieza a cargarlo aunque no se pulse shift.
        if (hasEggs(player)) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11797_, SoundSource.PLAYERS, 1.0F, 1.2F);
        // The empty message is sent only from the server, to the action bar.
        if (!level.f_46443_) {
            player.m_5661_(Component.m_237115_("message.pollitogigante.cannon_empty")
                    .m_130940_(ChatFormatting.RED), true);
        }
        return InteractionResultHolder.m_19100_(stack);
    }

    private void fire(Level level, Player player, InteractionHand hand) {
        CannonEggEntity egg = new CannonEggEntity(level, player);
        // Launched along the player's pitch and yaw, with velocity 2.2 and inaccuracy 0.5.
        egg.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.2F, 0.5F);
        level.m_7967_(egg);

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11932_, SoundSource.PLAYERS, 1.2F, 0.6F);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11752_, SoundSource.PLAYERS, 1.0F, 0.5F);

        if (level instanceof ServerLevel server) {
            Vec3 look = player.m_20154_();
            // True when the hand in use is on the player's right: main hand with a right main arm,
            // or off hand with a left main arm.
            boolean rightUsed = (hand == InteractionHand.MAIN_HAND) == (player.m_5737_() == HumanoidArm.RIGHT);
            // The muzzle sits offset toward the side of the hand holding the cannon.
            Vec3 side = new Vec3(-look.f_82481_, 0.0, look.f_82479_).m_82541_().m_82490_(rightUsed ? 0.35 : -0.35);
            // The muzzle sits 1.3 blocks from the eyes along the look vector and 0.25 lower. The
            // side vector, the horizontal perpendicular of look, adds 0.35 toward the holding
            // hand.
            Vec3 muzzle = player.m_146892_().m_82549_(look.m_82490_(1.3)).m_82549_(side).m_82520_(0.0, -0.25, 0.0);

            // Spawned from the server, so nearby clients see the muzzle effect.
            server.m_8767_(ParticleTypes.f_123744_, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_,
                    6, 0.08, 0.08, 0.08, 0.04);
            server.m_8767_(ParticleTypes.f_123755_, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_,
                    5, 0.12, 0.12, 0.12, 0.03);
            server.m_8767_(ParticleTypes.f_123759_, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_,
                    4, 0.10, 0.10, 0.10, 0.06);
            // Item particles at the muzzle.
            server.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(Items.f_42521_)),
                    muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, 6, 0.10, 0.10, 0.10, 0.12);
        }

        // Recoil: a small push away from the look direction.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11913_, SoundSource.PLAYERS, 0.35F, 1.7F);
        // Pushes 0.35 against the horizontal look components, plus a fixed 0.05 upward; the flag
        // set after it marks the player so the new velocity reaches the client.
        Vec3 back = player.m_20154_().m_82490_(-0.35);
        player.m_5997_(back.f_82479_, 0.05, back.f_82481_);
        player.f_19864_ = true;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // The reload completes only if the use is held this long.
        return RELOAD_TICKS;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.CROSSBOW;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            // Requests only the missing rounds: with 2 loaded, needed is 3.
            int needed = MAGAZINE - getAmmo(stack);
            int loaded;
            if (player.m_150110_().f_35937_) {
                loaded = needed;
            } else {
                // Removes up to needed matching eggs and returns how many were removed. For
                // example, 3 needed with 2 eggs held loads 2.
                loaded = player.m_150109_().m_36022_(
                        candidate -> candidate.m_150930_(ModItems.EXPLOSIVE_EGG.get()),
                        needed, player.f_36095_.m_39730_());
            }
            // With nothing loaded there is no sound or message, for instance when the eggs left
            // the inventory during the hold.
            if (loaded > 0) {
                setAmmo(stack, getAmmo(stack) + loaded);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11841_, SoundSource.PLAYERS, 1.0F, 0.8F);
                player.m_5661_(Component
                        .m_237110_("message.pollitogigante.cannon_loaded", getAmmo(stack), MAGAZINE)
                        .m_130940_(ChatFormatting.GOLD), true);
            }
        }
        return stack;
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        if (level.f_46443_) {
            return;
        }
        // Ticks since the hold began, because remainingUseDuration counts down from RELOAD_TICKS.
        int elapsed = RELOAD_TICKS - remainingUseDuration;
        // Clicks every 4 ticks (4, 8, … 28), with pitch rising 0.01 per tick, e.g. 1.44 at tick 4;
        // elapsed 0 is skipped.
        if (elapsed % 4 == 0 && elapsed > 0) {
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    SoundEvents.f_11746_, SoundSource.PLAYERS, 0.45F, 1.4F + elapsed * 0.01F);
        }
        // Two extra sounds at ticks 5 and 15 of the 30-tick hold.
        if (elapsed == 5 || elapsed == 15) {
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    SoundEvents.f_11842_, SoundSource.PLAYERS, 0.8F, 0.7F);
        }
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // The bar shows at every ammo count, including empty.
        return true;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Scales ammo to the 0 to 13 bar width: 3 of 5 gives round(7.8) = 8.
        return Math.round(13.0F * getAmmo(stack) / MAGAZINE);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // Fixed orange bar colour as 0xRRGGBB.
        return 0xFF8C1A;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237110_("tooltip.pollitogigante.egg_cannon.ammo", getAmmo(stack), MAGAZINE)
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.egg_cannon.fire").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.egg_cannon.reload").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // No re-equip animation when only the stack's data, such as the Ammo tag, changes.
        // Switching slots or items still animates.
        return slotChanged || !oldStack.m_150930_(newStack.m_41720_());
    }
}
