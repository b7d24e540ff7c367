/*
 * An empty client-to-server request makes the sender's mounted PollorexEntity roar, but only if
 * the entity's m_21830_ check accepts that player. When roarAndSpit refuses, the player is sent a
 * gray message with the remaining cooldown in seconds.
 */
package com.example.pollitogigante.network;

import com.example.pollitogigante.entity.PollorexEntity;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PollorexRoarPacket {
    /**
     * The packet has no fields, so encode writes nothing and decode reads nothing, and the sender
     * is the handler's only input.
     */
    public static void encode(PollorexRoarPacket msg, FriendlyByteBuf buf) {
    }

    public static PollorexRoarPacket decode(FriendlyByteBuf buf) {
        return new PollorexRoarPacket();
    }

    public static void handle(PollorexRoarPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        if (player == null || !(player.m_20202_() instanceof PollorexEntity rex)) {
            return;
        }
        if (!rex.m_21830_(player)) {
            return;
        }
        // A false result is treated as still cooling down. For example, 21 ticks left gives (21 +
        // 19) / 20 = 2 seconds, and exactly 20 ticks gives 1.
        if (!rex.roarAndSpit(null)) {
            // Remaining cooldown in ticks, rounded up to whole seconds
            int seconds = (rex.getRoarCooldown() + 19) / 20;
            player.m_5661_(Component.m_237110_("message.pollitogigante.pollorex_cooldown", seconds)
                    .m_130940_(ChatFormatting.GRAY), true);
        }
    }
}
