package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.PollorexEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Capa del collar del pollorex. Solo se pinta cuando está domesticado y no es
 * invisible, teñida con el color del collar.
 */
public class PollorexCollarLayer extends RenderLayer<PollorexEntity, PollorexModel> {

    private static final ResourceLocation COLLAR =
        new ResourceLocation("pollitogigante", "textures/entity/pollorex_collar.png");

    public PollorexCollarLayer(RenderLayerParent<PollorexEntity, PollorexModel> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       PollorexEntity entity, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Nothing is drawn for an untamed or invisible pollorex.
        if (!entity.m_21824_() || entity.m_20145_()) return;
        // Tiñe la textura del collar con el color elegido.
        float[] color = entity.getCollarColor().m_41068_();
        // Reuses the parent model as already posed this frame, tinting it with the collar colour's
        // RGB components.
        m_117376_(this.m_117386_(), COLLAR, poseStack, buffer, packedLight, entity,
            color[0], color[1], color[2]);
    }
}
