package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.GiantChickEntity;
import com.example.pollitogigante.entity.MotherHenEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Modelo de la gallina madre: una versión de {@link GiantChickModel} con casco,
 * pinchos, placas de pecho y espalda, cresta, hombreras, cuchillas en las alas
 * y la cola, y espolones en las patas.
 */
public class MotherHenModel extends GiantChickModel {

    /** Largo de las patas. */
    public static final float LEG = 2.0f;

    /** Capa del modelo. */
    public static final ModelLayerLocation LAYER =
        new ModelLayerLocation(new ResourceLocation("pollitogigante", "mother_hen"), "main");

    /**
     * Cresta sobre la cabeza; oscila levemente en cada fotograma.
     */
    private final ModelPart crest;

    /**
     * The lookup path must match the part names built in createBodyLayer (base, then body, then
     * crest). Renaming or re-parenting any of them breaks construction.
     */
    public MotherHenModel(ModelPart root) {
        super(root);
        // Estructura: base > body > crest.
        this.crest = root.m_171324_("base").m_171324_("body").m_171324_("crest");
    }

    /**
     * Every UV offset used here must fit inside the 64x64 texture declared at the end.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition root = meshdefinition.m_171576_();

        // Jerarquía:
        //
        //   base             → sin geometría, apoyada en el piso
        //   ├─ body          → cuerpo con pico, mechón, alas, armadura, cresta y cola
        //   └─ left_leg/right_leg → patas con espolones

        // 1. BASE ─ pivote vacío a 24 (el piso).
        PartDefinition base = root.m_171599_("base",
            CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0f, 24.0f, 0.0f));

        // 2. BODY ─ el cuerpo principal que lleva el pico, el mechón y las alas.
        PartDefinition body = base.m_171599_("body",
            CubeListBuilder.m_171558_()
                    .m_171514_(0, 0).m_171481_(-3.5f, -7.0f, -3.5f, 7.0f, 7.0f, 7.0f),
            // pivote sobre las patas
            PartPose.m_171419_(0.0f, -2.0f, 0.0f));

        // 3. PICO
        body.m_171599_("beak", CubeListBuilder.m_171558_()
                .m_171514_(28, 0)
                .m_171488_(-2.0f, -3.0f, -5.5f, 4.0f, 2.0f, 2.0f, new CubeDeformation(0.05f)),
            PartPose.f_171404_);

        // 4. MECHÓN sobre la cabeza.
        body.m_171599_("tuft", CubeListBuilder.m_171558_()
                .m_171514_(40, 0).m_171481_(-0.5f, -2.0f, -1.0f, 1.0f, 2.0f, 2.0f),
            PartPose.m_171419_(0.0f, -7.0f, -0.5f));

        // 5. ALAS ─ se guardan las referencias porque las hombreras y cuchillas cuelgan de ellas.
        PartDefinition leftWing = body.m_171599_("left_wing", CubeListBuilder.m_171558_()
                .m_171514_(34, 6)
                .m_171481_(0.0f, 0.0f, -2.0f, 1.0f, 3.0f, 4.0f),
            PartPose.m_171419_(3.5f, -5.0f, 0.5f));
        // Mirrored copy of the left wing. The box spans -1..0 so it extends outward from a pivot
        // at -3.5, flush with the body's side, just as the left wing's 0..1 box does at 3.5.
        PartDefinition rightWing = body.m_171599_("right_wing", CubeListBuilder.m_171558_()
                .m_171480_()
                .m_171514_(34, 6)
                .m_171481_(-1.0f, 0.0f, -2.0f, 1.0f, 3.0f, 4.0f),
            PartPose.m_171419_(-3.5f, -5.0f, 0.5f));

        // 6. PATAS ─ una por lado, bajo el cuerpo.
        PartDefinition leftLeg = base.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(28, 6)
                .m_171481_(-0.5f, 0.0f, -0.5f, 1.0f, LEG, 1.0f),
            PartPose.m_171419_(1.5f, -2.0f, 0.0f));
        // The legs hang from base at y -2, which is 22 in model space (24 - 2). LEG = 2 brings
        // their feet back to 24, the floor. The body's bottom face also sits at 22. Changing LEG
        // without moving these pivots leaves the feet off the floor or below it.
        PartDefinition rightLeg = base.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171480_()
                .m_171514_(28, 6)
                .m_171481_(-0.5f, 0.0f, -0.5f, 1.0f, LEG, 1.0f),
            PartPose.m_171419_(-1.5f, -2.0f, 0.0f));

        // 7. CASCO ─ placa plana encima del cuerpo.
        body.m_171599_("helmet", CubeListBuilder.m_171558_()
                .m_171514_(0, 32)
                .m_171481_(-4.0f, -8.0f, -4.0f, 8.0f, 1.5f, 8.0f),
            PartPose.f_171404_);

        // 7.4 PINCHOS (4) ─ en las esquinas del casco, inclinados hacia afuera.
        float[][] spikes = {{-3.2f, -3.2f}, {3.2f, -3.2f}, {-3.2f, 3.2f}, {3.2f, 3.2f}};
        // Each spike leans away from the helmet's centre. Front spikes (z < 0) pitch -0.35 and
        // back ones +0.35; left spikes (x < 0) roll +0.35 and right ones -0.35. The box rises from
        // y -8, the top of the helmet.
        for (int i = 0; i < 4; i++) {
            body.m_171599_("spike_" + i, CubeListBuilder.m_171558_()
                    .m_171514_(32, 32)
                    .m_171481_(-0.5f, -1.5f, -0.5f, 1.0f, 1.5f, 1.0f),
                PartPose.m_171423_(spikes[i][0], -8.0f, spikes[i][1],
                    spikes[i][1] < 0.0f ? -0.35f : 0.35f, 0.0f,
                    spikes[i][0] < 0.0f ? 0.35f : -0.35f));
        }

        // 7.5 PLACAS DE PECHO Y ESPALDA ─ dos paneles finos: uno frontal y otro trasero.
        body.m_171599_("chest_plate", CubeListBuilder.m_171558_()
                .m_171514_(36, 32).m_171481_(-3.0f, -1.0f, -4.0f, 6.0f, 1.0f, 0.6f),
            PartPose.f_171404_);
        // The back plate starts at z 3.5, the body's back face, so it sits flush. The chest plate
        // overlaps the front face by 0.1.
        body.m_171599_("back_plate", CubeListBuilder.m_171558_()
                .m_171514_(36, 34).m_171481_(-3.0f, -6.0f, 3.5f, 6.0f, 5.0f, 0.6f),
            PartPose.f_171404_);

        // 8. CRESTA ─ cinco plumas finas en fila, la del centro erguida y las de
        //    los costados inclinadas hacia adelante y hacia atrás.
        PartDefinition crest = body.m_171599_("crest", CubeListBuilder.m_171558_(),
            PartPose.m_171419_(0.0f, -8.0f, 0.0f)); // arriba en la cabeza
        // For i = 0..4, the tilt is -0.64, -0.32, 0, 0.32 and 0.64 rad, and the z offset is -1.2
        // to 1.2. Only i = 2 stands upright. The feathers hang from a crest pivot with no
        // geometry, so rotating crest sways all five together.
        for (int i = 0; i < 5; i++) {
            float bend = (i - 2) * 0.32f; // centro erguido, costados inclinados
            crest.m_171599_("crest_" + i, CubeListBuilder.m_171558_()
                    .m_171514_(0, 42)
                    .m_171481_(-0.25f, -4.0f, -0.5f, 0.5f, 4.0f, 1.0f),
                PartPose.m_171423_(0.0f, 0.0f, (i - 2) * 0.6f, bend, 0.0f, 0.0f));
        }

        // 9. HOMBRERAS y CUCHILLAS de las alas ─ tres cuchillas por ala,
        //    cada una más corta e inclinada que la anterior.
        leftWing.m_171599_("left_pauldron", CubeListBuilder.m_171558_()
                .m_171514_(20, 42)
                .m_171481_(0.6f, -0.6f, -2.3f, 0.8f, 1.6f, 4.6f),
            PartPose.f_171404_);
        // Mirror pair of the left pauldron: x -1.4..-0.6 against 0.6..1.4.
        rightWing.m_171599_("right_pauldron", CubeListBuilder.m_171558_()
                .m_171480_()
                .m_171514_(20, 42)
                .m_171481_(-1.4f, -0.6f, -2.3f, 0.8f, 1.6f, 4.6f),
            PartPose.f_171404_);
        for (int i = 0; i < 3; i++) {
            // For i = 0, 1, 2 this gives heights 1.0, 1.8 and 2.6, lengths 4.0, 3.4 and 2.8, and
            // pitch 0.25, 0.37 and 0.49 rad. The two sides differ only in the sign of x and yaw.
            float y = 1.0f + i * 0.8f; // altura de cada cuchilla sobre el ala
            leftWing.m_171599_("left_blade_" + i, CubeListBuilder.m_171558_()
                    .m_171514_(6, 42)
                    .m_171481_(-0.25f, -0.25f, 0.0f, 0.5f, 0.5f, 4.0f - i * 0.6f),
                PartPose.m_171423_(0.5f, y, 1.5f, 0.25f + i * 0.12f, 0.15f, 0.0f));
            rightWing.m_171599_("right_blade_" + i, CubeListBuilder.m_171558_()
                    .m_171514_(6, 42)
                    .m_171481_(-0.25f, -0.25f, 0.0f, 0.5f, 0.5f, 4.0f - i * 0.6f),
                PartPose.m_171423_(-0.5f, y, 1.5f, 0.25f + i * 0.12f, -0.15f, 0.0f));
        }

        // 9.6 CUCHILLAS DE LA COLA ─ cuatro, abiertas en abanico desde la espalda.
        for (int i = 0; i < 4; i++) {
            // Offsetting by 1.5, half of the last index, centres the four blades. That gives yaw
            // -0.525, -0.175, 0.175 and 0.525, with x positions -1.8, -0.6, 0.6 and 1.8.
            float yaw = (i - 1.5f) * 0.35f; // abanico simétrico alrededor del centro
            body.m_171599_("tail_blade_" + i, CubeListBuilder.m_171558_()
                    .m_171514_(6, 42)
                    .m_171481_(-0.25f, -0.25f, 0.0f, 0.5f, 0.5f, 4.0f),
                PartPose.m_171423_((i - 1.5f) * 1.2f, -4.5f, 4.0f,
                    -0.7f, yaw, 0.0f));
        }

        // 10. ESPOLONES ─ uno en cada pata, apuntando hacia atrás.
        leftLeg.m_171599_("left_spur", CubeListBuilder.m_171558_()
                .m_171514_(32, 36)
                .m_171481_(-0.25f, 0.0f, 0.0f, 0.5f, 0.5f, 1.5f),
            PartPose.m_171423_(0.0f, LEG - 1.0f, 0.5f, -0.4f, 0.0f, 0.0f));
        // LEG - 1 keeps each spur one unit above the foot whatever LEG is set to.
        rightLeg.m_171599_("right_spur", CubeListBuilder.m_171558_()
                .m_171514_(32, 36)
                .m_171481_(-0.25f, 0.0f, 0.0f, 0.5f, 0.5f, 1.5f),
            PartPose.m_171423_(0.0f, LEG - 1.0f, 0.5f, -0.4f, 0.0f, 0.0f));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(GiantChickEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // The parent pose is set first. The crest sway is added to the rotation left afterwards,
        // with an amplitude of 0.05 rad and a period of about 42 ticks (2π / 0.15).
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Vibración constante de la cresta
        crest.f_104203_ += Mth.m_14031_(ageInTicks * 0.15f) * 0.05f;

        // Only a MotherHenEntity plays these five animations. Any other GiantChickEntity drawn
        // with this model gets just the base pose and the crest sway. They run after the sway, so
        // keyframes on the crest apply on top of it.
        if (entity instanceof MotherHenEntity hen) {
            this.m_233381_(hen.steelStormAnim, MotherHenAnimations.STEEL_STORM, ageInTicks);
            this.m_233381_(hen.quakeAnim,      MotherHenAnimations.QUAKE,      ageInTicks);
            this.m_233381_(hen.broodCallAnim,  MotherHenAnimations.BROOD_CALL, ageInTicks);
            this.m_233381_(hen.incubateAnim,   MotherHenAnimations.INCUBATE,   ageInTicks);
            this.m_233381_(hen.screamAnim,     MotherHenAnimations.SCREAM,     ageInTicks);
        }
    }
}
