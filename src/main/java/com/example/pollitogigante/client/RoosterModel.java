package com.example.pollitogigante.client;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;

/**
 * The rooster's adult model: the vanilla chicken rig under its own layer, so the rooster
 * texture is drawn on the chicken's sheet layout.
 */
public class RoosterModel extends ChickenModel<Chicken> {
    /** Registered in ClientSetup with ChickenModel's body layer. */
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(new ResourceLocation("pollitogigante", "rooster"), "main");

    public RoosterModel(ModelPart root) {
        super(root);
    }
}
