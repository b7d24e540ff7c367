// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();

    public void m_6213_(EntityRendererProvider.Context context) { renderers = EntityRenderers.m_174049_(context); } // onResourceManagerReload

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) { // getRenderer
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick,
                                             PoseStack stack, MultiBufferSource buffer, int light) { // render
        EntityRenderer<? super E> renderer = m_114382_(entity);
        stack.m_85836_();
        stack.m_85837_(x, y, z);
        // Unlike the game's dispatcher, no render offset, flames, shadow or hitbox are added
        // around the renderer's own drawing.
        renderer.m_7392_(entity, yaw, partialTick, stack, buffer, light);
        stack.m_85849_();
    }
}
