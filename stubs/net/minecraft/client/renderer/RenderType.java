// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/** A render pass by name, with its texture (null for untextured passes). */
public record RenderType(String name, @Nullable ResourceLocation texture) {
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); } // entityCutoutNoCull

    public static RenderType m_110488_(ResourceLocation texture) { return new RenderType("eyes", texture); } // eyes

    public static RenderType m_110502_() { return new RenderType("lightning", null); } // lightning
}
