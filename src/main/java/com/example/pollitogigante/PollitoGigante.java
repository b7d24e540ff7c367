/*
 * Mod entry point: the loader builds this class once, and the constructor hooks every deferred
 * registry to the mod event bus before adding two listeners. Each register call only subscribes
 * its deferred register; the entries are created later, when the bus fires the registry events, so
 * none of the registered objects can be read inside this constructor. The listeners then add the
 * brewing recipes and, during common setup, queue the network message registration with
 * enqueueWork.
 */
package com.example.pollitogigante;

import com.example.pollitogigante.network.ModNetwork;
import com.example.pollitogigante.registry.ModBlockEntities;
import com.example.pollitogigante.registry.ModBlocks;
import com.example.pollitogigante.registry.ModCreativeTabs;
import com.example.pollitogigante.registry.ModEffects;
import com.example.pollitogigante.registry.ModEnchantments;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModFeatures;
import com.example.pollitogigante.registry.ModItems;
import com.example.pollitogigante.registry.ModMenus;
import com.example.pollitogigante.registry.ModPotions;
import com.example.pollitogigante.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("pollitogigante")
public class PollitoGigante {

    public PollitoGigante() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModPotions.POTIONS.register(modBus);
        ModEnchantments.ENCHANTMENTS.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        ModMenus.MENUS.register(modBus);
        ModFeatures.FEATURES.register(modBus);
        ModCreativeTabs.TABS.register(modBus);

        // The method reference subscribes to whatever mod-bus event type
        // ModPotions.registerBrewing takes as its parameter.
        modBus.addListener(ModPotions::registerBrewing);
        modBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Los mensajes de red se registran una sola vez, en el hilo principal.
        event.enqueueWork(ModNetwork::register);
    }
}
