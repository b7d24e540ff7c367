// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

/**
 * One in-process channel: every message is encoded to bytes and decoded again before its handler runs.
 * Messages to the server come from the local client's player; messages to a client are handled when that
 * player is the local client's, and each delivery is logged in sentToClients.
 */
public class SimpleChannel {
    public record Delivery(ServerPlayer player, Object message) {}

    private final ResourceLocation name;
    private final boolean versionsAccepted;
    private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();
    private final Map<Integer, MessageBuilder<?>> byIndex = new HashMap<>();
    public final List<Delivery> sentToClients = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, boolean versionsAccepted) {
        this.name = name;
        this.versionsAccepted = versionsAccepted;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, index, direction);
    }

    private void add(MessageBuilder<?> message) {
        if (byIndex.containsKey(message.index) || byType.containsKey(message.type))
            throw new IllegalStateException("Message index or type registered twice on " + name + ": " + message.index);
        byType.put(message.type, message);
        byIndex.put(message.index, message);
    }

    public <M> void sendToServer(M message) {
        ServerPlayer sender = NetworkHooks.localServerPlayer.get();
        if (sender == null) throw new IllegalStateException("No client connected to a server");
        Object received = roundTrip(message, NetworkDirection.PLAY_TO_SERVER);
        if (received != null) handle(received, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        for (ServerPlayer player : target.players()) {
            Object received = roundTrip(message, NetworkDirection.PLAY_TO_CLIENT);
            if (received == null) continue;
            sentToClients.add(new Delivery(player, received));
            if (player == NetworkHooks.localServerPlayer.get())
                handle(received, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }

    /** Writes the message with its index and reads it back; null when the peers refuse this channel's version. */
    @SuppressWarnings("unchecked")
    private <M> Object roundTrip(M message, NetworkDirection direction) {
        MessageBuilder<M> out = (MessageBuilder<M>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        if (out.direction != null && out.direction != direction)
            throw new IllegalStateException(message.getClass().getSimpleName() + " is " + out.direction + ", not " + direction);
        if (!versionsAccepted) return null;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(out.index); // writeVarInt
        out.encoder.accept(message, buf);
        return byIndex.get(buf.m_130242_()).decoder.apply(buf); // readVarInt
    }

    @SuppressWarnings("unchecked")
    private <M> void handle(M message, NetworkDirection direction, ServerPlayer sender) {
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        ((MessageBuilder<M>) byType.get(message.getClass())).consumer.accept(message, () -> context);
    }

    /** A message type being registered; once added, the channel keeps it as the registration. */
    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int index, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.index = index;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** Messages are delivered on the main thread here, so the handler runs as it is. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = handler;
            return this;
        }

        public void add() { channel.add(this); }
    }
}
