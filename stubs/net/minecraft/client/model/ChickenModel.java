// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class ChickenModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root, head, rightLeg, leftLeg, rightWing, leftWing;

    public ChickenModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
        this.rightWing = root.m_171324_("right_wing");
        this.leftWing = root.m_171324_("left_wing");
    }

    public static LayerDefinition m_170491_() { // createBodyLayer
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2, -6, -2, 4, 6, 3),
                PartPose.m_171419_(0, 15, -4));
        head.m_171599_("beak", CubeListBuilder.m_171558_().m_171514_(14, 0).m_171481_(-2, -4, -4, 4, 2, 2), PartPose.f_171404_);
        head.m_171599_("red_thing", CubeListBuilder.m_171558_().m_171514_(14, 4).m_171481_(-1, -2, -3, 2, 2, 2), PartPose.f_171404_);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171481_(-3, -4, -3, 6, 8, 6),
                PartPose.m_171423_(0, 16, 0, (float) (Math.PI / 2), 0, 0));
        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(26, 0).m_171481_(-1, 0, -3, 3, 5, 3);
        root.m_171599_("right_leg", leg, PartPose.m_171419_(-2, 19, 1));
        root.m_171599_("left_leg", leg, PartPose.m_171419_(1, 19, 1));
        root.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(24, 13).m_171481_(0, 0, -3, 1, 4, 6), PartPose.m_171419_(-4, 13, 0));
        root.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(24, 13).m_171481_(-1, 0, -3, 1, 4, 6), PartPose.m_171419_(4, 13, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /** ageInTicks is the wing flap the renderer's getBob gives. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        rightLeg.f_104203_ = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        leftLeg.f_104203_ = (float) Math.cos(limbSwing * 0.6662F + Math.PI) * 1.4F * limbSwingAmount;
        rightWing.f_104205_ = ageInTicks;
        leftWing.f_104205_ = -ageInTicks;
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        root.m_104301_(stack, consumer, light, overlay, r, g, b, a);
    }
}
