/*
 * Creates the mod's single SimpleChannel and binds five packet classes to it. Each binding gets a
 * fixed discriminator, a direction, an encoder, a decoder and a handler that runs on the main
 * thread. register has to run before any of these packets is sent on CHANNEL, because the channel
 * picks the codec by the index registered here.
 */
package com.example.pollitogigante.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    /**
     * Both peers report this string, and both acceptance checks require an exact match, so a
     * client and a server with different values refuse the channel.
     */
    private static final String VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("pollitogigante", "main"),
            () -> VERSION,
            version -> VERSION.equals(version),
            version -> VERSION.equals(version)
    );

    private ModNetwork() {}

    public static void register() {
        // Discriminators 0 to 4 go on the wire to choose the decoder, so each must stay unique and
        // both sides must use the same numbering. Renumbering a packet without changing VERSION
        // makes old and new peers misread each other. Only ChickenRainStatePacket is server to
        // client, and the other four are accepted only in the client-to-server direction.
        CHANNEL.messageBuilder(LightStrikePacket.class, 0, NetworkDirection.PLAY_TO_SERVER)
                .encoder(LightStrikePacket::encode)
                .decoder(LightStrikePacket::decode)
                .consumerMainThread(LightStrikePacket::handle)
                .add();

        CHANNEL.messageBuilder(PollorexRoarPacket.class, 1, NetworkDirection.PLAY_TO_SERVER)
                .encoder(PollorexRoarPacket::encode)
                .decoder(PollorexRoarPacket::decode)
                .consumerMainThread(PollorexRoarPacket::handle)
                .add();

        CHANNEL.messageBuilder(ChickenRainStatePacket.class, 2, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ChickenRainStatePacket::encode)
                .decoder(ChickenRainStatePacket::decode)
                .consumerMainThread(ChickenRainStatePacket::handle)
                .add();

        CHANNEL.messageBuilder(OpenMountInventoryPacket.class, 3, NetworkDirection.PLAY_TO_SERVER)
                .encoder(OpenMountInventoryPacket::encode)
                .decoder(OpenMountInventoryPacket::decode)
                .consumerMainThread(OpenMountInventoryPacket::handle)
                .add();

        CHANNEL.messageBuilder(ShadowStepPacket.class, 4, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ShadowStepPacket::encode)
                .decoder(ShadowStepPacket::decode)
                .consumerMainThread(ShadowStepPacket::handle)
                .add();
    }
}
