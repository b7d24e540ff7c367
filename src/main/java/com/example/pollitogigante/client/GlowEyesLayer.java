package com.example.pollitogigante.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws a glowing texture (eyes, sparkles, glow sheets) over a living entity at full brightness,
 * so it shows even in the dark. The texture is chosen per entity on every frame, and it is drawn
 * with the parent model, so it must use the same texture-sheet layout.
 */
public class GlowEyesLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /** Full block and sky light, packed. */
    private static final int FULL_BRIGHT = 15728640;

    private final Function<T, ResourceLocation> texture;

    public GlowEyesLayer(RenderLayerParent<T, M> parent, Function<T, ResourceLocation> texture) {
        super(parent);
        this.texture = texture;
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110488_(this.texture.apply(entity)));
        // The parent model is read now, since a renderer may swap it per entity (adult or baby).
        this.m_117386_().m_7695_(stack, consumer, FULL_BRIGHT, OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, 1.0F);
    }
}
