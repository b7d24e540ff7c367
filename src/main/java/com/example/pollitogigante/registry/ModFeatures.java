/*
 * Registers a single world-generation feature, the tree nest, through a DeferredRegister under the
 * pollitogigante namespace. TreeNestFeature is constructed only when Forge runs feature
 * registration.
 */
package com.example.pollitogigante.registry;

import com.example.pollitogigante.world.TreeNestFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {

    /**
     * Must be registered on the mod event bus, or TREE_NEST never resolves.
     */
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "pollitogigante");

    /**
     * Built with NoneFeatureConfiguration, so the feature carries no configuration values.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> TREE_NEST =
            FEATURES.register("tree_nest",
                    () -> new TreeNestFeature(NoneFeatureConfiguration.f_67815_));
}
