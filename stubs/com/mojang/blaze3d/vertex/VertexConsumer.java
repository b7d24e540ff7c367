// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

import org.joml.Matrix4f;

/** Draws nothing: counts the vertices given for its RenderType and keeps the last light. */
public class VertexConsumer {
    public final RenderType renderType;
    public int vertices;
    public int light;

    public VertexConsumer(RenderType renderType) { this.renderType = renderType; }

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { return this; } // vertex

    public VertexConsumer m_85950_(float r, float g, float b, float a) { return this; } // color

    public void m_5752_() { vertices++; } // endVertex

    public void m_5954_(float x, float y, float z, float r, float g, float b, float a, float u, float v,
                        int overlay, int light, float nx, float ny, float nz) { // vertex, all attributes
        this.light = light;
        m_5752_();
    }
}
