// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    protected M f_115290_; // model
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>(); // layers

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); } // addLayer

    @Override
    public M m_7200_() { return f_115290_; } // getModel

    /** Poses the model with setupAnim, draws it with its texture unless invisible, then every layer. */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource buffer, int light) {
        stack.m_85836_();
        // Body and head yaw are the current values; the game interpolates both with the partial
        // tick, and Forge also posts its living-render events around the drawing.
        float bodyYaw = entity.f_20883_;
        float netHeadYaw = entity.f_20885_ - bodyYaw;
        float headPitch = entity.m_146909_();
        float ageInTicks = m_6930_(entity, partialTick);
        m_7523_(entity, stack, ageInTicks, bodyYaw, partialTick);
        stack.m_85841_(-1.0F, -1.0F, 1.0F);
        m_7546_(entity, stack, partialTick);
        stack.m_85837_(0.0D, -1.501D, 0.0D);
        float limbSwing = entity.f_267362_.m_267590_(partialTick);
        float limbSwingAmount = Math.min(1.0F, entity.f_267362_.m_267711_(partialTick));
        f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        if (!entity.m_20145_()) {
            f_115290_.m_7695_(stack, buffer.m_6299_(f_115290_.m_103119_(m_5478_(entity))), light,
                    m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
        if (!entity.m_5833_()) {
            for (RenderLayer<T, M> layer : f_115291_) {
                layer.m_6494_(stack, buffer, light, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
            }
        }
        stack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, stack, buffer, light);
    }

    /** Red tint (v 3) while hurt or dying. */
    public static int m_115338_(LivingEntity entity, float whiteOverlay) { // getOverlayCoords
        return OverlayTexture.m_118093_((int) (whiteOverlay * 15.0F), entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 : 10);
    }

    protected void m_7523_(T entity, PoseStack stack, float ageInTicks, float bodyYaw, float partialTick) { // setupRotations
        stack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyYaw));
        if (entity.f_20919_ > 0) {
            // The fall grows linearly to full over 20 ticks; the game scales the time by 1.6,
            // starting a tick later, and takes the square root, so it tips faster at first.
            float fall = Math.min(1.0F, (entity.f_20919_ + partialTick) / 20.0F);
            stack.m_252781_(Axis.f_252403_.m_252977_(fall * m_6441_(entity)));
        }
    }

    protected float m_6441_(T entity) { return 90.0F; } // getFlipDegrees

    protected void m_7546_(T entity, PoseStack stack, float partialTick) {} // scale

    protected float m_6930_(T entity, float partialTick) { return entity.f_19797_ + partialTick; } // getBob
}
