// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

/** Renders a frame by recording it: the camera angles and fog colour after the events, and the GUI; entities are drawn to a scratch buffer. */
public class GameRenderer {
    private final Minecraft minecraft;
    public float cameraYaw, cameraPitch, cameraRoll;
    public float fogRed, fogGreen, fogBlue;
    public GuiGraphics lastGui = new GuiGraphics();

    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    public void m_109093_(float partialTick, long nanoTime, boolean renderLevel) { // render
        boolean inWorld = minecraft.f_91073_ != null && minecraft.f_91074_ != null;
        if (renderLevel && inWorld) m_109089_(partialTick, nanoTime, new PoseStack());
        GuiGraphics graphics = new GuiGraphics();
        if (inWorld && !MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(minecraft.m_91268_(), graphics))) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(minecraft.m_91268_(), graphics));
        }
        // Screens get mouse position 0, 0 here, where the game passes the real cursor position.
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_88315_(graphics, 0, 0, partialTick);
        lastGui = graphics;
    }

    public void m_109089_(float partialTick, long nanoTime, PoseStack stack) { // renderLevel
        LocalPlayer player = minecraft.f_91074_;
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(partialTick,
                player.m_146908_(), player.m_146909_(), 0.0F);
        MinecraftForge.EVENT_BUS.post(angles);
        cameraYaw = angles.getYaw();
        cameraPitch = angles.getPitch();
        cameraRoll = angles.getRoll();
        // Fog starts at a fixed 0.7, 0.8, 1.0; the game derives it from sky, biome and weather.
        ViewportEvent.ComputeFogColor fog = new ViewportEvent.ComputeFogColor(partialTick, 0.7F, 0.8F, 1.0F);
        MinecraftForge.EVENT_BUS.post(fog);
        fogRed = fog.getRed();
        fogGreen = fog.getGreen();
        fogBlue = fog.getBlue();
        MultiBufferSource.Recorder buffers = new MultiBufferSource.Recorder();
        for (Entity entity : minecraft.f_91073_.m_104735_()) renderEntity(entity, player, partialTick, stack, buffers);
    }

    private <E extends Entity> void renderEntity(E entity, LocalPlayer camera, float partialTick, PoseStack stack,
                                                 MultiBufferSource buffers) {
        EntityRenderDispatcher dispatcher = minecraft.m_91290_();
        EntityRenderer<? super E> renderer = dispatcher.m_114382_(entity);
        double x = camera.m_20185_(), y = camera.m_20188_(), z = camera.m_20189_();
        if (renderer == null || !renderer.m_5523_(entity, new Frustum(), x, y, z)) return;
        // Positions and yaw are the current ones, not interpolated by the partial tick as the game
        // does.
        dispatcher.m_114384_(entity, entity.m_20185_() - x, entity.m_20186_() - y, entity.m_20189_() - z,
                entity.m_146908_(), partialTick, stack, buffers, renderer.m_114505_(entity, partialTick));
    }
}
