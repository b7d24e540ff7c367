// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_; // shadowRadius

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) { return true; } // shouldRender

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource buffer, int light) {} // render

    public abstract ResourceLocation m_5478_(T entity); // getTextureLocation

    /** Block light in bits 4-7, sky light in bits 20-23. */
    public final int m_114505_(T entity, float partialTick) { // getPackedLightCoords
        BlockPos pos = entity.m_20183_();
        return m_6086_(entity, pos) << 4 | m_114508_(entity, pos) << 20;
    }

    protected int m_6086_(T entity, BlockPos pos) { return entity.m_6060_() ? 15 : 0; } // getBlockLightLevel

    protected int m_114508_(T entity, BlockPos pos) { return 15; } // getSkyLightLevel

    protected boolean m_6512_(T entity) { return false; } // shouldShowName: name tags are not drawn here
}
