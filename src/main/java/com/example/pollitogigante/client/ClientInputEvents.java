/*
 * Client handlers that turn local input into packets for the server. A main-hand use under
 * SOLAR_JUDGMENT can send LightStrikePacket, and a fresh jump press with a second key held under
 * SHADOW_STEP sends ShadowStepPacket. Two mod key mappings send a roar packet while riding a
 * PollorexEntity, or a mount-inventory packet for a SentinelChickenEntity.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.PollorexEntity;
import com.example.pollitogigante.entity.SentinelChickenEntity;
import com.example.pollitogigante.network.LightStrikePacket;
import com.example.pollitogigante.network.ModNetwork;
import com.example.pollitogigante.network.OpenMountInventoryPacket;
import com.example.pollitogigante.network.PollorexRoarPacket;
import com.example.pollitogigante.network.ShadowStepPacket;
import com.example.pollitogigante.registry.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "pollitogigante", value = Dist.CLIENT)
public class ClientInputEvents {

    /**
     * Jump state from the previous tick, so holding jump sends at most one packet per press
     * instead of one every tick.
     */
    private static boolean jumpWasDown;

    @SubscribeEvent
    public static void onUse(InputEvent.InteractionKeyMappingTriggered event) {
        if (!event.isUseItem() || event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        var player = Minecraft.m_91087_().f_91074_;
        // The held-stack test and the SOLAR_JUDGMENT effect test must both pass before anything is
        // sent.
        if (player != null && player.m_21205_().m_41619_()
                && player.m_21023_(ModEffects.SOLAR_JUDGMENT.get())) {
            ModNetwork.CHANNEL.sendToServer(new LightStrikePacket());
            // Only asks for the hand swing; the event is not cancelled here, so the normal use
            // handling still runs.
            event.setSwingHand(true);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        var localPlayer = mc.f_91074_;
        boolean jumpDown = mc.f_91066_.f_92089_.m_90857_();
        // A rising edge: jump is down now but was not last tick, no screen is open, the second key
        // is held, the effect is active and m_5833_ is false.
        if (localPlayer != null && mc.f_91080_ == null
                && jumpDown && !jumpWasDown
                && mc.f_91066_.f_92090_.m_90857_()
                && localPlayer.m_21023_(ModEffects.SHADOW_STEP.get())
                && !localPlayer.m_5833_()) {
            ModNetwork.CHANNEL.sendToServer(new ShadowStepPacket());
        }
        // This is saved every tick, even when the other tests fail, so a jump already held when
        // the effect or second key arrives never fires.
        jumpWasDown = jumpDown;

        // The loop calls m_90859_ until it returns false, and each true result sends at most one
        // packet.
        while (ModKeys.POLLOREX_ROAR.m_90859_()) {
            var player = Minecraft.m_91087_().f_91074_;
            if (player != null && player.m_20202_() instanceof PollorexEntity) {
                ModNetwork.CHANNEL.sendToServer(new PollorexRoarPacket());
            }
        }

        while (ModKeys.MOUNT_INVENTORY.m_90859_()) {
            var minecraft = Minecraft.m_91087_();
            var player = minecraft.f_91074_;
            // continue rather than break, so the remaining presses are still used up while a
            // screen is open.
            if (player == null || minecraft.f_91080_ != null) continue;
            if (player.m_20202_() instanceof SentinelChickenEntity) {
                // -1 asks for the inventory of the mount being ridden, not an entity by id.
                ModNetwork.CHANNEL.sendToServer(new OpenMountInventoryPacket(-1));
            } else if (minecraft.f_91076_ instanceof SentinelChickenEntity sentinel
                    && sentinel.m_21830_(player)) {
                // Otherwise the entity in f_91076_ must be a sentinel that passes
                // m_21830_(player), and its entity id is sent.
                ModNetwork.CHANNEL.sendToServer(new OpenMountInventoryPacket(sentinel.m_19879_()));
            }
        }
    }
}
