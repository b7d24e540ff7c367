package com.example.pollitogigante.client;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * Modelo jerárquico de la cría corrupta, sobre el rig de la capa {@code GiantChickModel.LAYER}, con la
 * animación de andar, respiración, balanceo del penacho y aleteo en el aire aplicados a mano.
 */
public class CorruptChickModel<T extends LivingEntity> extends HierarchicalModel<T> {

    /**
     * This converts degrees to radians (π / 180).
     */
    private static final float DEG = 0.017453292F;

    protected final ModelPart root;
    protected final ModelPart base, body, leftWing, rightWing, tuft, leftLeg, rightLeg;

    public CorruptChickModel(ModelPart root) {
        this.root = root;
        // These part names must exist in the layer's definition, with the legs and body under
        // base, and the wings and tuft under body.
        this.base = root.m_171324_("base");
        this.leftLeg = base.m_171324_("left_leg");
        this.rightLeg = base.m_171324_("right_leg");
        this.body = base.m_171324_("body");
        this.leftWing = body.m_171324_("left_wing");
        this.rightWing = body.m_171324_("right_wing");
        this.tuft = body.m_171324_("tuft");
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Every part is reset first. The tuft and wing changes are relative (+=, -=) and would
     * otherwise build up from frame to frame.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Vuelve a la pose de reposo.
        m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // El cuerpo sigue a la cabeza.
        body.f_104204_ = Mth.m_14036_(netHeadYaw, -35, 35) * DEG;
        // Pitch is clamped to ±20° and then halved, so the body tilts at most 10°.
        body.f_104203_ = Mth.m_14036_(headPitch, -20, 20) * DEG * 0.5F;

        // Caminata según el balanceo de las patas.
        m_267799_(GiantChickAnimations.WALK, limbSwing, limbSwingAmount, 2F, 2.5F);

        // Respiración suave.
        body.f_233554_ = 1F - Mth.m_14031_(ageInTicks * 0.1F) * 0.02F;

        // Balanceo del penacho.
        tuft.f_104205_ += Mth.m_14031_(ageInTicks * 0.15F) * 10F * DEG;

        // Aleteo cuando no toca el suelo.
        if (!entity.m_20096_()) {
            // Sine plus 1 spans 0..2, so the flap ranges from 0° to 70°. The opposite signs mirror
            // the two wings.
            float flap = (Mth.m_14031_(ageInTicks * 1.2F) + 1F) * 35F * DEG;
            leftWing.f_104205_ -= flap;
            rightWing.f_104205_ += flap;
        }
    }
}
