// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); } // create

    /** Texture offsets and mirroring only change texture coordinates, which this stand-in does not draw. */
    public CubeListBuilder m_171514_(int u, int v) { return this; } // texOffs

    public CubeListBuilder m_171480_() { return this; } // mirror

    public CubeListBuilder m_171555_(boolean mirror) { return this; } // mirror

    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { // addBox
        return m_171488_(x, y, z, w, h, d, CubeDeformation.f_171458_);
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation def) { // addBox
        float g = def.grow;
        cubes.add(new ModelPart.Cube(x - g, y - g, z - g, x + w + g, y + h + g, z + d + g));
        return this;
    }

    List<ModelPart.Cube> cubes() { return List.copyOf(cubes); }
}
