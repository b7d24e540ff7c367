// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;

/** Draws the entity's item as one flat quad from the item atlas, scaled; fullBright lights it at block light 15. */
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    private final float scale;
    private final boolean fullBright;

    public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
        super(context);
        this.scale = scale;
        this.fullBright = fullBright;
    }

    public ThrownItemRenderer(EntityRendererProvider.Context context) { this(context, 1.0F, false); }

    @Override
    protected int m_6086_(T entity, BlockPos pos) { return fullBright ? 15 : super.m_6086_(entity, pos); }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource buffer, int light) {
        // Here only an empty item skips the frame; the game skips only in the first two ticks
        // within 3.5 blocks of the camera, and turns the item to face the camera.
        if (entity.m_7846_().m_41619_()) return;
        stack.m_85836_();
        stack.m_85841_(scale, scale, scale);
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(m_5478_(entity)));
        for (int i = 0; i < 4; i++) {
            consumer.m_5954_((i & 1) - 0.5F, (i >> 1) - 0.5F, 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F,
                    OverlayTexture.f_118083_, light, 0.0F, 0.0F, 1.0F);
        }
        stack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, stack, buffer, light);
    }

    @Override
    public ResourceLocation m_5478_(T entity) { return TextureAtlas.f_118259_; }
}
