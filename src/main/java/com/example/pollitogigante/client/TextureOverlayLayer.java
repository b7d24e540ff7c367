package com.example.pollitogigante.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Renders an extra texture on a living entity whenever a condition is met —
 * e.g. obsidian armor plates or a saddle on the Sentinel Chicken. The overlay
 * texture is drawn with the parent model, so it must use the same texture-sheet
 * layout. Nothing is drawn if the texture does not exist.
 */
public class TextureOverlayLayer<T extends LivingEntity, M extends EntityModel<T>>
        extends RenderLayer<T, M> {

    private final ResourceLocation texture;
    private final Predicate<T> condition;
    /**
     * A null value means the texture has not been looked up yet; once set, it is never refreshed
     * for this instance.
     */
    private Boolean exists;

    public TextureOverlayLayer(RenderLayerParent<T, M> parent, ResourceLocation texture,
                               Predicate<T> condition) {
        super(parent);
        this.texture = texture;
        this.condition = condition;
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        // The condition is checked before the texture, so the lookup only runs once the condition
        // first passes.
        if (entity.m_20145_() || !this.condition.test(entity) || !this.textureExists()) {
            return;
        }
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(this.texture));
        // White with full alpha draws the overlay untinted and fully opaque.
        this.m_117386_().m_7695_(stack, consumer, packedLight,
                LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
    }

    // The lookup result is cached so the resource manager is queried only once.
    private boolean textureExists() {
        if (this.exists == null) {
            // A missing texture is stored as false, so later frames skip it without querying
            // again.
            this.exists = Minecraft.m_91087_().m_91098_().m_213713_(this.texture).isPresent();
        }
        return this.exists;
    }
}
