package com.example.pollitogigante.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.Chicken;

/**
 * Renderer del pollo: el adulto usa el modelo y la textura de pollo vanilla; la cría usa el
 * {@link CorruptChickModel} con la textura {@code giant_chick.png}, a escala reducida.
 */
public class CorruptBabyChickenRenderer extends MobRenderer<Chicken, EntityModel<Chicken>> {

    private static final ResourceLocation VANILLA_ADULT =
            new ResourceLocation("textures/entity/chicken.png");
    private static final ResourceLocation CORRUPT_BABY =
            new ResourceLocation("pollitogigante", "textures/entity/giant_chick.png");

    /** Escala aplicada al modelo de la cría. */
    public static final float BABY_SCALE = 0.55F;

    /**
     * Field initialisers run after super(), so this captures the model passed to the constructor.
     * It must be kept here because the inherited model field is overwritten on every render.
     */
    private final EntityModel<Chicken> adultModel = f_115290_;
    private final EntityModel<Chicken> babyModel;
    private final ResourceLocation adultTexture;
    private final ResourceLocation babyTexture;

    public CorruptBabyChickenRenderer(EntityRendererProvider.Context context) {
        this(context, VANILLA_ADULT, CORRUPT_BABY);
    }

    /**
     * Variante con otras texturas de adulto y cría; el adulto usa el {@link ChickenModel} vanilla.
     */
    protected CorruptBabyChickenRenderer(EntityRendererProvider.Context context,
                                         ResourceLocation adultTexture, ResourceLocation babyTexture) {
        this(context, new ChickenModel<>(context.m_174023_(ModelLayers.f_171277_)), adultTexture, babyTexture);
    }

    /**
     * Variante con modelo adulto propio; la cría siempre usa el {@link CorruptChickModel}.
     */
    protected CorruptBabyChickenRenderer(EntityRendererProvider.Context context,
                                         EntityModel<Chicken> adultModel,
                                         ResourceLocation adultTexture, ResourceLocation babyTexture) {
        super(context, adultModel, 0.3F);
        // The baby model is always baked from GiantChickModel.LAYER, whatever adult model or
        // textures a subclass passes.
        this.babyModel = new CorruptChickModel<>(context.m_174023_(GiantChickModel.LAYER));
        this.adultTexture = adultTexture;
        this.babyTexture = babyTexture;
    }

    @Override
    public void m_7392_(Chicken entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // El modelo se elige según sea cría o adulto; la sombra es más pequeña para la cría.
        boolean baby = entity.m_6162_();
        // One renderer instance draws both babies and adults. The shared model field must
        // therefore be set on every call, before delegating to super.
        this.f_115290_ = baby ? babyModel : adultModel;
        // A baby gets a 0.2 shadow, and an adult gets 0.3, the same value passed to super.
        this.f_114477_ = baby ? 0.2F : 0.3F;
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    protected void m_7546_(Chicken entity, PoseStack poseStack, float partialTickTime) {
        // Adults get no scaling here, because this override does not call super.
        if (entity.m_6162_()) {
            poseStack.m_85841_(BABY_SCALE, BABY_SCALE, BABY_SCALE);
        }
    }

    @Override
    public ResourceLocation m_5478_(Chicken entity) {
        return entity.m_6162_() ? babyTexture : adultTexture;
    }

    /**
     * Aleteo como el del pollo vanilla: seno del ángulo de aleteo interpolado, multiplicado por la
     * velocidad de aleteo interpolada.
     */
    @Override
    protected float m_6930_(Chicken entity, float partialTick) {
        float flapAngle = Mth.m_14179_(partialTick, entity.f_28229_, entity.f_28226_);
        float flapSpeed = Mth.m_14179_(partialTick, entity.f_28228_, entity.f_28227_);
        // Adding 1 moves the sine from -1..1 to 0..2, so the result is never negative. For
        // example, angle π/2 and speed 0.5 give 1.
        return (Mth.m_14031_(flapAngle) + 1.0F) * flapSpeed;
    }
}
