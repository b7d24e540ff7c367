/*
 * Client-to-server request for the shadow step that carries no data, so encode writes nothing,
 * decode returns a new empty instance and handle passes the sending player to EggPowers.
 */
package com.example.pollitogigante.network;

import com.example.pollitogigante.effect.EggPowers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Empty message: nothing is encoded; EggPowers checks the effect and cooldown of the sender.
 */
public class ShadowStepPacket {
    public static void encode(ShadowStepPacket msg, FriendlyByteBuf buf) {
    }

    public static ShadowStepPacket decode(FriendlyByteBuf buf) {
        return new ShadowStepPacket();
    }

    public static void handle(ShadowStepPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // A message that has no sending player is dropped.
        if (player == null) {
            return;
        }
        EggPowers.requestShadowStep(player);
    }
}
