// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    private static final Vector3f CACHE = new Vector3f();

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        m_142109_().m_104301_(stack, consumer, light, overlay, r, g, b, a);
    }

    public abstract ModelPart m_142109_(); // root

    public Optional<ModelPart> m_233393_(String name) { // getAnyDescendantWithName
        if (name.equals("root")) return Optional.of(m_142109_());
        return m_142109_().m_171331_().filter(p -> p.m_233562_(name)).findFirst().map(p -> p.m_171324_(name));
    }

    protected void m_233381_(AnimationState state, AnimationDefinition definition, float ageInTicks) { // animate
        state.m_216974_(ageInTicks, 1.0F);
        if (state.m_216984_()) KeyframeAnimations.m_232319_(this, definition, state.m_216981_(), 1.0F, CACHE);
    }

    /** The walk cycle advances with limbSwing and plays at limbSwingAmount * maxSpeed (capped at full). */
    protected void m_267799_(AnimationDefinition definition, float limbSwing, float limbSwingAmount,
                             float maxSpeed, float scaleFactor) { // animateWalk
        long elapsed = (long) (limbSwing * 50.0F * scaleFactor);
        KeyframeAnimations.m_232319_(this, definition, elapsed, Math.min(limbSwingAmount * maxSpeed, 1.0F), CACHE);
    }
}
