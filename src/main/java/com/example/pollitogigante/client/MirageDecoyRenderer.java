package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.MirageDecoyEntity;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the Mirage decoy with its owner's skin — looked up through the
 * client's player list, falling back to the default skin — and a feather
 * overlay on top. No name tag is shown.
 */
public class MirageDecoyRenderer extends LivingEntityRenderer<MirageDecoyEntity, PlayerModel<MirageDecoyEntity>> {

    private static final ResourceLocation FEATHERS = new ResourceLocation(
            "pollitogigante", "textures/entity/mirage_feathers.png");

    public MirageDecoyRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        // The predicate always returns true, so the feather overlay is drawn on every decoy.
        this.m_115326_(new TextureOverlayLayer<MirageDecoyEntity, PlayerModel<MirageDecoyEntity>>(
                this, FEATHERS, entity -> true));
    }

    @Override
    public ResourceLocation m_5478_(MirageDecoyEntity entity) {
        // Fallback order: the owner's listed skin, then a default skin tied to the owner's UUID,
        // then the plain default skin when there is no owner.
        UUID owner = entity.getOwnerUUID();
        if (owner != null) {
            // The connection can be null, and then the UUID-based default is used.
            ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
            PlayerInfo info = connection != null ? connection.m_104949_(owner) : null;
            if (info != null) {
                return info.m_105337_(); // the owner's real skin, once the player list has it
            }
            // This default depends only on the UUID, so the same owner always gets the same look
            // until their entry appears in the player list.
            return DefaultPlayerSkin.m_118627_(owner); // default skin for the owner's UUID
        }
        return DefaultPlayerSkin.m_118626_();
    }

    @Override
    protected boolean m_6512_(MirageDecoyEntity entity) {
        return false; // no name tag over the decoy
    }
}
