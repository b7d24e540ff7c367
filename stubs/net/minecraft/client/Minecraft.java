// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The client singleton: options and keys, models and renderers, sounds, the shown level, player and screen. */
public class Minecraft {
    private static Minecraft instance;

    public final Options f_91066_ = new Options(); // options
    public final Font f_91062_ = new Font(); // font
    public final GameRenderer f_91063_ = new GameRenderer(this); // gameRenderer
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this); // gameMode
    @Nullable public ClientLevel f_91073_; // level
    @Nullable public LocalPlayer f_91074_; // player
    @Nullable public Entity f_91076_; // crosshairPickEntity
    @Nullable public Screen f_91080_; // screen
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ResourceManager resourceManager = location -> Optional
            .ofNullable(Minecraft.class.getClassLoader().getResource("assets/" + location.m_135827_() + "/" + location.m_135815_()))
            .map(url -> new Resource(url::openStream));

    /** Boots the client: registers key mappings, layer definitions and renderers through the mod bus, then builds the renderers. */
    public Minecraft() {
        instance = this;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterKeyMappingsEvent(f_91066_));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(entityModels));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        entityRenderDispatcher.m_6213_(new EntityRendererProvider.Context(entityModels));
    }

    public static Minecraft m_91087_() { return instance; } // getInstance

    /** Shows the server player's level with a LocalPlayer mirroring that player (the integrated server's client). */
    public void joinStandIn(ServerPlayer player) {
        f_91073_ = new ClientLevel(player.m_9236_());
        f_91074_ = new LocalPlayer(this, f_91073_, new ClientPacketListener(f_91073_), player);
        f_91076_ = null;
        m_91152_(null);
    }

    public ResourceManager m_91098_() { return resourceManager; } // getResourceManager

    public SoundManager m_91106_() { return soundManager; } // getSoundManager

    public Window m_91268_() { return window; } // getWindow

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; } // getEntityRenderDispatcher

    @Nullable
    public ClientPacketListener m_91403_() { return f_91074_ == null ? null : f_91074_.f_108617_; } // getConnection

    public boolean m_91104_() { return f_91080_ != null && f_91080_.m_7043_(); } // isPaused

    public void m_91152_(@Nullable Screen screen) { // setScreen
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** One client tick: the open screen ticks, the crosshair picks, the use key acts, the local player reads its input. */
    public void m_91398_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        if (f_91074_ != null && !m_91104_()) {
            pick();
            while (f_91066_.f_92095_.m_90859_()) {
                if (f_91080_ == null) m_91277_();
            }
            f_91074_.m_8119_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The crosshair entity: the nearest pickable one on the local player's line of sight, within 3 blocks and before any block. */
    private void pick() {
        Vec3 eye = f_91074_.m_146892_(), end = eye.m_82549_(f_91074_.m_20154_().m_82490_(3.0));
        BlockHitResult block = f_91073_.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, f_91074_));
        double best = block.m_6662_() == HitResult.Type.MISS ? 9.0 : block.m_82450_().m_82557_(eye);
        f_91076_ = null;
        for (Entity e : f_91073_.m_104735_()) {
            Vec3 hit = e == f_91074_.serverPlayer || !e.m_6087_() ? null : e.m_20191_().m_82371_(eye, end).orElse(null);
            if (hit != null && hit.m_82557_(eye) <= best) {
                best = hit.m_82557_(eye);
                f_91076_ = e;
            }
        }
    }

    /** The use key, once per hand; a cancelled trigger ends it (swinging if asked). */
    private void m_91277_() { // startUseItem
        for (InteractionHand hand : InteractionHand.values()) {
            InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(f_91066_.f_92095_, hand);
            if (MinecraftForge.EVENT_BUS.post(event)) {
                if (event.shouldSwingHand()) f_91074_.serverPlayer.m_6674_(hand);
                return;
            }
        }
    }
}
