/*
 * Registers one sound event, pollorex_poco, on a DeferredRegister for the pollitogigante
 * namespace. The ResourceLocation passed to m_262824_ repeats that namespace and path, so the
 * event's own id matches its registry name.
 */
package com.example.pollitogigante.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "pollitogigante");

    public static final RegistryObject<SoundEvent> POLLOREX_POCO =
            SOUNDS.register("pollorex_poco",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("pollitogigante", "pollorex_poco")));
}
