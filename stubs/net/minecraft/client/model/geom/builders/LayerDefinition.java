// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

/** A mesh to bake; the texture size only matters to texture coordinates, which this stand-in does not draw. */
public class LayerDefinition {
    private final MeshDefinition mesh;

    private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }

    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) { return new LayerDefinition(mesh); } // create

    /** The stand-in's vanilla layers: the named parts, one small cube each (their exact geometry is not drawn). */
    public static LayerDefinition parts(String... names) {
        MeshDefinition mesh = new MeshDefinition();
        for (String name : names) mesh.m_171576_().m_171599_(name, CubeListBuilder.m_171558_().m_171481_(-2, -2, -2, 4, 4, 4), PartPose.f_171404_);
        return new LayerDefinition(mesh);
    }

    public ModelPart m_171564_() { return mesh.m_171576_().m_171583_(); } // bakeRoot
}
