/*
 * Client-to-server request for the light strike that carries no data, so encode writes nothing,
 * decode returns a new empty instance and handle runs the power for the sending player.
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
public class LightStrikePacket {
    public static void encode(LightStrikePacket msg, FriendlyByteBuf buf) {
    }

    public static LightStrikePacket decode(FriendlyByteBuf buf) {
        return new LightStrikePacket();
    }

    public static void handle(LightStrikePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // A message that has no sending player is dropped.
        if (player == null) {
            return;
        }
        EggPowers.lightStrike(player);
    }
}
