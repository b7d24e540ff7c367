// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.player;

import javax.annotation.Nullable;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * The client's copy of its server player, as if every sync packet arrived at once: position and rotation
 * are copied each client tick, and vehicle, effects, equipment, the item in use, item cooldowns and game
 * mode are read from the server player. Its tick reads the movement keys into {@link #f_108618_} and sends changed impulses to the server.
 */
public class LocalPlayer extends AbstractClientPlayer {
    private final Minecraft minecraft;
    public final ClientPacketListener f_108617_; // connection
    public final Input f_108618_ = new Input(); // input
    public final Player serverPlayer;
    private float jumpRidingScale;
    private int jumpRidingTicks;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ClientPacketListener connection, Player serverPlayer) {
        super(level, serverPlayer.m_7755_().getString());
        this.minecraft = minecraft;
        this.f_108617_ = connection;
        this.serverPlayer = serverPlayer;
        m_20084_(serverPlayer.m_20148_());
        sync();
    }

    private void sync() {
        m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
        m_146922_(serverPlayer.m_146908_());
        m_146926_(serverPlayer.m_146909_());
        m_5616_(serverPlayer.m_6080_());
        f_20883_ = serverPlayer.f_20883_;
        f_19797_ = serverPlayer.f_19797_;
    }

    @Override
    public void m_8119_() { // tick
        sync();
        Options o = minecraft.f_91066_;
        float left = f_108618_.f_108566_, forward = f_108618_.f_108567_;
        f_108618_.f_108566_ = impulse(o.f_92086_, o.f_92088_);
        f_108618_.f_108567_ = impulse(o.f_92085_, o.f_92087_);
        f_108618_.f_108572_ = o.f_92089_.m_90857_();
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, f_108618_));
        if (f_108618_.f_108566_ != left || f_108618_.f_108567_ != forward) {
            serverPlayer.m_21564_(f_108618_.f_108566_);
            serverPlayer.m_20124_(f_108618_.f_108567_);
        }
        boolean charging = f_108618_.f_108572_ && m_20202_() instanceof PlayerRideableJumping;
        // Letting go of a charged jump hands the charge (0-100) to the mount: onPlayerJump, then the server's handleStartJump.
        if (!charging && jumpRidingTicks > 0 && m_20202_() instanceof PlayerRideableJumping mount && mount.m_7132_()) {
            int power = (int) (jumpRidingScale * 100.0F);
            mount.m_7888_(power);
            mount.m_7199_(power);
        }
        jumpRidingTicks = charging ? jumpRidingTicks + 1 : 0;
        jumpRidingScale = charging ? Math.min(1.0F, jumpRidingTicks * 0.1F) : 0.0F;
    }

    private static float impulse(KeyMapping plus, KeyMapping minus) {
        return (plus.m_90857_() ? 1.0F : 0.0F) - (minus.m_90857_() ? 1.0F : 0.0F);
    }

    /** How far a riding jump is charged (0 to 1, full after 10 ticks of holding jump). */
    public float m_108634_() { return jumpRidingScale; } // getJumpRidingScale

    @Override
    public boolean m_7578_() { return true; }

    @Override
    @Nullable
    public Entity m_20202_() { return serverPlayer.m_20202_(); }

    @Override
    public boolean m_21023_(MobEffect effect) { return serverPlayer.m_21023_(effect); }

    @Override
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return serverPlayer.m_21124_(effect); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { return serverPlayer.m_6844_(slot); }

    @Override
    public boolean m_6117_() { return serverPlayer.m_6117_(); } // isUsingItem

    @Override
    public ItemStack m_21211_() { return serverPlayer.m_21211_(); } // getUseItem

    @Override
    public int m_21212_() { return serverPlayer.m_21212_(); } // getUseItemRemainingTicks

    @Override
    public ItemCooldowns m_36335_() { return serverPlayer.m_36335_(); } // getCooldowns

    @Override
    public boolean m_5833_() { return serverPlayer.m_5833_(); }

    @Override
    public boolean m_7500_() { return serverPlayer.m_7500_(); }
}
