// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The layer definitions by location (vanilla ones built in, mod ones from RegisterLayerDefinitions). */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    /**
     * Knows four vanilla layers only; the game builds every layer on resource reload.
     */
    public EntityModelSet() {
        roots.put(ModelLayers.f_171277_, ChickenModel.m_170491_());
        roots.put(ModelLayers.f_171162_, LayerDefinition.parts("head", "body", "right_arm", "left_arm", "right_leg", "left_leg"));
        roots.put(ModelLayers.f_171210_, LayerDefinition.parts("head", "body", "arms", "right_leg", "left_leg"));
        // The game gives the witch its own definition.
        roots.put(ModelLayers.f_171213_, roots.get(ModelLayers.f_171210_));
    }

    public void register(ModelLayerLocation location, LayerDefinition definition) { roots.put(location, definition); }

    public ModelPart m_171103_(ModelLayerLocation location) { // bakeLayer
        LayerDefinition definition = roots.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.m_171564_();
    }
}
