/*
 * Carries one boolean from the server to the client and hands it to ClientRainState.setActive
 * there; encode writes the flag and decode reads it back from the same position.
 */
package com.example.pollitogigante.network;

import com.example.pollitogigante.client.ClientRainState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ChickenRainStatePacket {
    private final boolean active;

    public ChickenRainStatePacket(boolean active) {
        this.active = active;
    }

    public static void encode(ChickenRainStatePacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.active);
    }

    public static ChickenRainStatePacket decode(FriendlyByteBuf buf) {
        return new ChickenRainStatePacket(buf.readBoolean());
    }

    public static void handle(ChickenRainStatePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The nested supplier keeps the reference to the client-side ClientRainState inside a
        // lambda that DistExecutor runs only on Dist.CLIENT, so a dedicated server never loads
        // that class when this handler is linked.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientRainState.setActive(msg.active));
    }
}
