// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/** Drawn unposed: the stand-in does not animate vanilla models. */
public class ChickenModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;

    public ChickenModel(ModelPart root) { this.root = root; }

    /**
     * Six parts only; the game's chicken layer also has beak and red_thing parts.
     */
    public static LayerDefinition m_170491_() { // createBodyLayer
        return LayerDefinition.parts("head", "body", "right_leg", "left_leg", "right_wing", "left_wing");
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        root.m_104301_(stack, consumer, light, overlay, r, g, b, a);
    }
}
