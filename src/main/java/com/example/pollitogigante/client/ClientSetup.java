/*
 * Wires up the client side of the mod when mod-bus startup events fire: two key mappings, the
 * Sentinel menu screen, a cannon_state item property for the Egg Cannon, model layer definitions,
 * and a renderer factory for each entity type. Each handler runs when Forge fires its registration
 * event, and no state is shared between them. The only real logic is in cannonState, which the
 * item property calls while the cannon is drawn. It folds use, cooldown and ammo into one of a few
 * float values for the item model to choose from. Layers are registered in their own event, so
 * renderer constructors that bake layers such as GiantChickModel.LAYER can look them up.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.item.EggCannonItem;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;
import com.example.pollitogigante.registry.ModMenus;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Registro cliente: teclas, pantallas, propiedades de ítem, capas de modelo y renderers. Solo en MOD bus cliente. */
@Mod.EventBusSubscriber(modid = "pollitogigante", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    /** Registra los keybinds (rugido de Pollorex, inventario de montura). */
    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // Both mappings are defined in ModKeys, and registering them here makes them known to the
        // game's key binding list.
        event.register(ModKeys.POLLOREX_ROAR);
        event.register(ModKeys.MOUNT_INVENTORY);
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // FMLClientSetupEvent handlers may run off the main thread, so the screen binding and the
        // item property below are queued with enqueueWork; SentinelScreen::new builds the screen
        // each time a SENTINEL menu opens.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.SENTINEL.get(), SentinelScreen::new));
        // Estado visual del Cañón de Huevos (0 listo, 0.1 sin munición, 0.2/0.3 recarga, 0.40-0.47 en uso).
        event.enqueueWork(() -> net.minecraft.client.renderer.item.ItemProperties.register(ModItems.EGG_CANNON.get(),
                new net.minecraft.resources.ResourceLocation("pollitogigante", "cannon_state"),
                (stack, level, entity, seed) -> cannonState(stack, entity)));
    }

    /**
     * Estado visual del cañón (0 listo · 0.1 sin munición · 0.2 recién disparado · 0.3 recarga a medias
     * · 0.40-0.47 en uso).
     */
    private static float cannonState(ItemStack stack, @Nullable LivingEntity entity) {
        // With a null entity, only the ammo check at the end decides the value.
        if (entity != null) {
            // The in-use check comes first, so a cannon that is being used shows 0.40-0.47 even
            // during a cooldown or with no ammo.
            if (entity.m_6117_() && entity.m_21211_() == stack) {
                // floorMod keeps d in 0..7 even when the difference is negative: a difference of
                // 10 gives d = 2 and 0.42, and a difference of -3 gives d = 5 and 0.45, so the
                // value steps through eight frames while the item is used.
                int d = Math.floorMod(stack.m_41779_() - entity.m_21212_(), 8);
                return 0.4F + 0.01F * d; // ciclo 0.40→0.47 mientras se usa
            }
            if (entity instanceof Player player) {
                // Only players are checked for a cooldown here, so other entities go straight to
                // the ammo check; cd above 0.7 gives 0.2, above 0.4 up to 0.7 gives 0.3, and 0.4
                // or less falls through, so for example cd 0.55 yields 0.3.
                float cd = player.m_36335_().m_41521_(stack.m_41720_(), 0);
                if (cd > 0.7F) return 0.2F; // recién disparado
                if (cd > 0.4F) return 0.3F; // recarga a medias
            }
        }
        // Reached when no earlier case matched: zero or negative ammo from EggCannonItem.getAmmo
        // shows 0.1, and any positive amount shows the ready state 0.
        return (EggCannonItem.getAmmo(stack) <= 0) ? 0.1F : 0.0F;
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // CorruptBabyChickenRenderer also bakes its baby model from GiantChickModel.LAYER, so the
        // vanilla chicken renderer registered below depends on this entry as well.
        event.registerLayerDefinition(GiantChickModel.LAYER, GiantChickModel::createBodyLayer);
        event.registerLayerDefinition(PollorexModel.LAYER, PollorexModel::createBodyLayer);
        event.registerLayerDefinition(MotherHenModel.LAYER, MotherHenModel::createBodyLayer);
        // The rooster layer is built by RoosterModel.m_170491_ rather than by a createBodyLayer
        // method.
        event.registerLayerDefinition(RoosterModel.LAYER, RoosterModel::m_170491_);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each factory is only stored here and is called later, when the renderers are built.
        event.registerEntityRenderer(ModEntities.GIANT_CHICK.get(), GiantChickRenderer::new);
        event.registerEntityRenderer(ModEntities.SHADOW_GIANT_CHICK.get(), ShadowGiantChickRenderer::new);
        event.registerEntityRenderer(ModEntities.SHADOW_CHICKEN.get(), ShadowChickenRenderer::new);
        // El pollo vanilla se dibuja con el renderer de la cría corrupta.
        event.registerEntityRenderer(EntityType.f_20555_, CorruptBabyChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.SHADOW_CHICK_MINION.get(), ShadowChickMinionRenderer::new);
        event.registerEntityRenderer(ModEntities.LIGHT_GIANT_CHICK.get(), LightGiantChickRenderer::new);
        event.registerEntityRenderer(ModEntities.LIGHT_CHICKEN.get(), LightChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.GOLDEN_CHICKEN.get(), GoldenChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.GOLDEN_SENTINEL_CHICKEN.get(), GoldenSentinelChickenRenderer::new);
        // The float given to ThrownItemRenderer is the scale the item is drawn at, and true draws
        // it fully lit; across this method the sizes run from 0.7 (LIGHT_BOLT) to 2.5 (the three
        // egg bombs).
        event.registerEntityRenderer(ModEntities.WISP_EGG.get(),
                ctx -> new ThrownItemRenderer<>(ctx, 1.0F, true));
        // The one-argument constructor draws the item at normal scale without full brightness,
        // unlike the lambdas around it.
        event.registerEntityRenderer(ModEntities.MIRAGE_EGG.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.MIRAGE_DECOY.get(), MirageDecoyRenderer::new);
        event.registerEntityRenderer(ModEntities.GOLDEN_BOLT.get(),
                ctx -> new ThrownItemRenderer<>(ctx, 1.2F, true));
        event.registerEntityRenderer(ModEntities.RAID_CHICKEN.get(), RaidChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.SENTINEL_CHICKEN.get(), SentinelChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.POULTRY_MERCHANT.get(), PoultryMerchantRenderer::new);
        event.registerEntityRenderer(ModEntities.ALCHEMIST.get(), AlchemistRenderer::new);
        event.registerEntityRenderer(ModEntities.LIGHT_ORB.get(),
                ctx -> new ThrownItemRenderer<>(ctx, 2.0F, true));
        event.registerEntityRenderer(ModEntities.EGG_BOMB.get(),
                ctx -> new ThrownItemRenderer<>(ctx, 2.5F, true));
        event.registerEntityRenderer(ModEntities.SHADOW_EGG_BOMB.get(),
                ctx -> new ThrownItemRenderer<>(ctx, 2.5F, true));
        event.registerEntityRenderer(ModEntities.CANNON_EGG.get(),
                ctx -> new ThrownItemRenderer<>(ctx, 1.5F, true));
        event.registerEntityRenderer(ModEntities.LIGHT_EGG_BOMB.get(),
                ctx -> new ThrownItemRenderer<>(ctx, 2.5F, true));
        event.registerEntityRenderer(ModEntities.LIGHT_BOLT.get(),
                ctx -> new ThrownItemRenderer<>(ctx, 0.7F, true));
        event.registerEntityRenderer(ModEntities.SHADOW_FEATHER.get(),
                ctx -> new ThrownItemRenderer<>(ctx, 1.5F, true));
        event.registerEntityRenderer(ModEntities.MOTHER_HEN.get(), MotherHenRenderer::new);
        event.registerEntityRenderer(ModEntities.POLLOREX.get(), PollorexRenderer::new);
        event.registerEntityRenderer(ModEntities.ROOSTER.get(), RoosterRenderer::new);
        event.registerEntityRenderer(ModEntities.POLLOREX_SPIT.get(),
                ctx -> new ThrownItemRenderer<>(ctx, 2.0F, true));
        // Los huevos lanzados se dibujan como su ítem, con el renderer por defecto.
        event.registerEntityRenderer(ModEntities.THROWN_SPECIAL_EGG.get(),
                ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.RAIN_EGG.get(),
                ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.STEEL_FEATHER.get(),
                ctx -> new ThrownItemRenderer<>(ctx, 2.0F, true));
        event.registerEntityRenderer(ModEntities.EGG_SLASH.get(), EggSlashRenderer::new);
        event.registerEntityRenderer(ModEntities.CHICKEN_EXE.get(), ChickenExeRenderer::new);
    }
}
