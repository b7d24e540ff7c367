// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

public class WitchModel<T extends Entity> extends VillagerModel<T> {
    public WitchModel(ModelPart root) { super(root); }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = createBodyModel();
        mesh.m_171576_().m_171597_("head").m_171599_("hat",
                CubeListBuilder.m_171558_().m_171514_(0, 64).m_171481_(-5, -10.03F, -5, 10, 2, 10), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 128);
    }
}
