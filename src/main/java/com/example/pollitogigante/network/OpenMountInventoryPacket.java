/*
 * Asks the server to open a SentinelChickenEntity's inventory for the sending player, naming the
 * target by entity id or by -1 for the player's mount. The server looks the entity up again and
 * checks it before calling openInventory.
 */
package com.example.pollitogigante.network;

import com.example.pollitogigante.entity.SentinelChickenEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class OpenMountInventoryPacket {
    private final int entityId;

    public OpenMountInventoryPacket(int entityId) {
        this.entityId = entityId;
    }

    // Shifted by one so that -1 (the player's current mount) stays non-negative on the wire.
    public static void encode(OpenMountInventoryPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId + 1);
    }

    public static OpenMountInventoryPacket decode(FriendlyByteBuf buf) {
        return new OpenMountInventoryPacket(buf.m_130242_() - 1);
    }

    public static void handle(OpenMountInventoryPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // getSender is null when the packet did not arrive from a player connection, and in that
        // case nothing happens.
        ServerPlayer player = ctx.get().getSender();
        if (player == null) {
            return;
        }
        // A negative id, for example -1 decoded from a wire value of 0, takes the entity from the
        // player's m_20202_. Any other id is looked up in the player's level, and a missing or
        // non-sentinel result ends the handler.
        Entity target = msg.entityId < 0 ? player.m_20202_() : player.m_9236_().m_6815_(msg.entityId);
        if (!(target instanceof SentinelChickenEntity sentinel)) {
            return;
        }
        // Gives up unless m_21824_ is true, m_6162_ is false, m_21830_ accepts this player and
        // m_20280_ to the sentinel is no more than 36.0.
        if (!sentinel.m_21824_() || sentinel.m_6162_() || !sentinel.m_21830_(player)
                || player.m_20280_(sentinel) > 36.0) {
            return;
        }
        sentinel.openInventory(player);
    }
}
