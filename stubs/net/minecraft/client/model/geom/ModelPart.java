// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_; // x, y, z
    public float f_104203_, f_104204_, f_104205_; // xRot, yRot, zRot
    public float f_233553_ = 1.0F, f_233554_ = 1.0F, f_233555_ = 1.0F; // xScale, yScale, zScale
    public boolean f_104207_ = true; // visible
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) { // getChild
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public boolean m_233562_(String name) { return children.containsKey(name); } // hasChild

    public Stream<ModelPart> m_171331_() { // getAllParts
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_171322_(PartPose pose) { // setInitialPose
        initialPose = pose;
        m_171327_(pose);
    }

    public void m_171327_(PartPose pose) { // loadPose
        f_104200_ = pose.f_171405_;
        f_104201_ = pose.f_171406_;
        f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_;
        f_104204_ = pose.f_171409_;
        f_104205_ = pose.f_171410_;
        f_233553_ = f_233554_ = f_233555_ = 1.0F;
    }

    public void m_233569_() { m_171327_(initialPose); } // resetPose

    public void m_252854_(Vector3f v) { // offsetPos
        f_104200_ += v.x();
        f_104201_ += v.y();
        f_104202_ += v.z();
    }

    public void m_253123_(Vector3f v) { // offsetRotation
        f_104203_ += v.x();
        f_104204_ += v.y();
        f_104205_ += v.z();
    }

    public void m_252899_(Vector3f v) { // offsetScale
        f_233553_ += v.x();
        f_233554_ += v.y();
        f_233555_ += v.z();
    }

    public void m_104299_(PoseStack stack) { // translateAndRotate
        stack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) {
            stack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
        if (f_233553_ != 1.0F || f_233554_ != 1.0F || f_233555_ != 1.0F) stack.m_85841_(f_233553_, f_233554_, f_233555_);
    }

    /** Emits the 8 corners of every cube, in model space, to the consumer; children follow. */
    public void m_104301_(PoseStack stack, VertexConsumer consumer, int light, int overlay,
                          float r, float g, float b, float a) { // render
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
        stack.m_85836_();
        m_104299_(stack);
        Matrix4f pose = stack.m_85850_().m_252922_();
        Vector3f p = new Vector3f();
        for (Cube c : cubes) {
            for (int i = 0; i < 8; i++) {
                pose.transformPosition(((i & 1) == 0 ? c.minX : c.maxX) / 16.0F, ((i & 2) == 0 ? c.minY : c.maxY) / 16.0F,
                        ((i & 4) == 0 ? c.minZ : c.maxZ) / 16.0F, p);
                // Each cube gives its 8 corners as separate vertices with texture coordinates 0, 0
                // and a fixed upward normal. The game's ModelPart instead emits each cube's six
                // faces as quads, with texture coordinates and per-face normals transformed by the
                // pose.
                consumer.m_5954_(p.x, p.y, p.z, r, g, b, a, 0.0F, 0.0F, overlay, light, 0.0F, 1.0F, 0.0F);
            }
        }
        for (ModelPart child : children.values()) child.m_104301_(stack, consumer, light, overlay, r, g, b, a);
        stack.m_85849_();
    }

    /**
     * Only the box bounds are kept. The game's Cube also builds textured faces from texture
     * offsets, mirroring and texture size.
     */
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}
}
