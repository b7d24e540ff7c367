/*
 * Draws the rooster by handing the corrupt baby chicken renderer a RoosterModel baked from
 * RoosterModel.LAYER, together with an adult texture and a separate baby texture.
 */
package com.example.pollitogigante.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/** The rooster: the rooster model with its own adult and baby textures. */
public class RoosterRenderer extends CorruptBabyChickenRenderer {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("pollitogigante", "textures/entity/rooster.png");
    /**
     * Young roosters use the giant chick sheet, not a rooster sheet.
     */
    private static final ResourceLocation BABY_TEXTURE =
            new ResourceLocation("pollitogigante", "textures/entity/giant_chick.png");

    public RoosterRenderer(EntityRendererProvider.Context context) {
        super(context, new RoosterModel(context.m_174023_(RoosterModel.LAYER)),
                TEXTURE, BABY_TEXTURE);
    }
}
