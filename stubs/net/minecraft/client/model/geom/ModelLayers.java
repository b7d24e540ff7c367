// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171277_ = main("chicken"); // CHICKEN
    public static final ModelLayerLocation f_171162_ = main("player"); // PLAYER
    public static final ModelLayerLocation f_171210_ = main("villager"); // VILLAGER
    public static final ModelLayerLocation f_171213_ = main("witch"); // WITCH

    private static ModelLayerLocation main(String name) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", name), "main");
    }
}
