/*
 * Reuses the Giant Chick renderer and body but swaps in shadow textures and adds a glowing eyes
 * layer. Both the body sheet and the eye sheet are chosen from the entity's enraged flag each time
 * they are looked up, so the angry variants appear and disappear together.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.GiantChickEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The Shadow Giant Chick: the Giant Chick body with shadow textures and
 * glowing eyes, each with an angry variant while enraged.
 */
public class ShadowGiantChickRenderer extends GiantChickRenderer {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("pollitogigante", "textures/entity/shadow_giant_chick.png");
    private static final ResourceLocation TEXTURE_ANGRY =
            new ResourceLocation("pollitogigante", "textures/entity/shadow_giant_chick_angry.png");
    private static final ResourceLocation EYES =
            new ResourceLocation("pollitogigante", "textures/entity/shadow_giant_chick_eyes.png");
    private static final ResourceLocation EYES_ANGRY =
            new ResourceLocation("pollitogigante", "textures/entity/shadow_giant_chick_angry_eyes.png");

    public ShadowGiantChickRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Added after the superclass constructor, so this layer comes after any layers the Giant
        // Chick renderer registers.
        m_115326_(new GlowEyesLayer<>(this,
                entity -> entity.isEnraged() ? EYES_ANGRY : EYES));
    }

    @Override
    public ResourceLocation m_5478_(GiantChickEntity entity) {
        // Overrides the parent's texture choice, so the plain Giant Chick sheet is never used
        // here.
        return entity.isEnraged() ? TEXTURE_ANGRY : TEXTURE;
    }
}
