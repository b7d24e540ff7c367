// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type); // getBuffer

    /** Hands out a fresh recording consumer for every request and keeps them in order. */
    class Recorder implements MultiBufferSource {
        public final List<VertexConsumer> drawn = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            VertexConsumer consumer = new VertexConsumer(type);
            drawn.add(consumer);
            return consumer;
        }
    }
}
