package com.example.pollitogigante.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;

/**
 * Renders light chickens and baby light chicks at full brightness, with a
 * glow layer on top picked per age.
 */
public class LightChickenRenderer extends CorruptBabyChickenRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "pollitogigante", "textures/entity/light_chicken.png");
    private static final ResourceLocation GLOW = new ResourceLocation(
            "pollitogigante", "textures/entity/light_chicken_glow.png");
    private static final ResourceLocation BABY_TEXTURE = new ResourceLocation(
            "pollitogigante", "textures/entity/light_giant_chick.png");
    private static final ResourceLocation BABY_GLOW = new ResourceLocation(
            "pollitogigante", "textures/entity/light_giant_chick_glow.png");

    public LightChickenRenderer(EntityRendererProvider.Context context) {
        super(context, TEXTURE, BABY_TEXTURE);
        // The glow is picked per entity from the same test that picks the baby body texture, so
        // each body gets its matching glow.
        this.m_115326_(new GlowEyesLayer<>(this,
                (Chicken entity) -> entity.m_6162_() ? BABY_GLOW : GLOW));
    }

    /**
     * 15 is the top of the 0-15 light scale, so the light at pos is ignored.
     */
    @Override
    protected int m_6086_(Chicken entity, BlockPos pos) {
        return 15; // full brightness: the body glows from within at every level
    }
}
