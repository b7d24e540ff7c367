/*
 * Registers base attribute sets for the mod's living entity types and spawn placement rules for
 * two of them. onAttributes maps each entity type from ModEntities to a finished attribute set.
 * The set comes from the entity's own createAttributes, or from the Chicken class for the plain
 * chicken variants. onSpawnPlacements sets ground placement and Animal's spawn check for the
 * sentinel chicken and the rooster. Both handlers are static, are called by Forge during mod
 * loading, and share no state.
 */
package com.example.pollitogigante.event;

import com.example.pollitogigante.entity.AlchemistEntity;
import com.example.pollitogigante.entity.ChickenExeEntity;
import com.example.pollitogigante.entity.GiantChickEntity;
import com.example.pollitogigante.entity.GoldenSentinelChickenEntity;
import com.example.pollitogigante.entity.LightGiantChickEntity;
import com.example.pollitogigante.entity.LightOrbEntity;
import com.example.pollitogigante.entity.MirageDecoyEntity;
import com.example.pollitogigante.entity.MotherHenEntity;
import com.example.pollitogigante.entity.PollorexEntity;
import com.example.pollitogigante.entity.PoultryMerchantEntity;
import com.example.pollitogigante.entity.RaidChickenEntity;
import com.example.pollitogigante.entity.SentinelChickenEntity;
import com.example.pollitogigante.entity.ShadowChickMinionEntity;
import com.example.pollitogigante.entity.ShadowGiantChickEntity;
import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * bus = MOD is needed because attribute creation and spawn placement events are posted on the mod
 * bus, not on the general Forge bus that ForgeEvents listens on.
 */
@Mod.EventBusSubscriber(modid = "pollitogigante", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBusEvents {

    /**
     * A living entity type added to ModEntities needs its own entry here, or it has no attribute
     * set when it is created.
     */
    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.GIANT_CHICK.get(), GiantChickEntity.createAttributes().m_22265_());
        event.put(ModEntities.SHADOW_GIANT_CHICK.get(), ShadowGiantChickEntity.createAttributes().m_22265_());
        // The shadow, light and golden chickens and the rooster reuse the Chicken attribute
        // builder, so they share its stats; to change their stats, give them their own
        // createAttributes.
        event.put(ModEntities.SHADOW_CHICKEN.get(), Chicken.m_28263_().m_22265_());
        event.put(ModEntities.SHADOW_CHICK_MINION.get(), ShadowChickMinionEntity.createAttributes().m_22265_());
        event.put(ModEntities.LIGHT_GIANT_CHICK.get(), LightGiantChickEntity.createAttributes().m_22265_());
        event.put(ModEntities.LIGHT_CHICKEN.get(), Chicken.m_28263_().m_22265_());
        event.put(ModEntities.GOLDEN_CHICKEN.get(), Chicken.m_28263_().m_22265_());
        event.put(ModEntities.GOLDEN_SENTINEL_CHICKEN.get(), GoldenSentinelChickenEntity.createAttributes().m_22265_());
        event.put(ModEntities.LIGHT_ORB.get(), LightOrbEntity.createAttributes().m_22265_());
        event.put(ModEntities.RAID_CHICKEN.get(), RaidChickenEntity.createAttributes().m_22265_());
        event.put(ModEntities.SENTINEL_CHICKEN.get(), SentinelChickenEntity.createAttributes().m_22265_());
        event.put(ModEntities.POULTRY_MERCHANT.get(), PoultryMerchantEntity.createAttributes().m_22265_());
        event.put(ModEntities.MIRAGE_DECOY.get(), MirageDecoyEntity.createAttributes().m_22265_());
        event.put(ModEntities.CHICKEN_EXE.get(), ChickenExeEntity.createAttributes().m_22265_());
        event.put(ModEntities.ALCHEMIST.get(), AlchemistEntity.createAttributes().m_22265_());
        event.put(ModEntities.POLLOREX.get(), PollorexEntity.createAttributes().m_22265_());
        event.put(ModEntities.ROOSTER.get(), Chicken.m_28263_().m_22265_());
        event.put(ModEntities.MOTHER_HEN.get(), MotherHenEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void onSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // REPLACE overrides any placement already registered for the type instead of combining
        // with it. Placement is on the ground surface found by the MOTION_BLOCKING_NO_LEAVES
        // heightmap and is gated by Animal's spawn check.
        event.register(ModEntities.SENTINEL_CHICKEN.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.register(ModEntities.ROOSTER.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}
