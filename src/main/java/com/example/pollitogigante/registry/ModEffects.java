/*
 * Declares the mob effect register for pollitogigante and six effects. Two of them share
 * EggPowerEffect and differ only in the hex integer passed to it, and the other four are built
 * from their own classes' no-argument constructors.
 */
package com.example.pollitogigante.registry;

import com.example.pollitogigante.effect.BounceEffect;
import com.example.pollitogigante.effect.ColdEffect;
import com.example.pollitogigante.effect.DeafnessEffect;
import com.example.pollitogigante.effect.EggPowerEffect;
import com.example.pollitogigante.effect.StickyEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "pollitogigante");

    /**
     * SHADOW_STEP and SOLAR_JUDGMENT are separate registry entries of the same class, so telling
     * them apart means comparing against the RegistryObject value, not checking the effect's
     * class.
     */
    public static final RegistryObject<MobEffect> SHADOW_STEP = EFFECTS.register("shadow_step",
            () -> new EggPowerEffect(0x3B1F5A));

    public static final RegistryObject<MobEffect> SOLAR_JUDGMENT = EFFECTS.register("solar_judgment",
            () -> new EggPowerEffect(0xFFF2A0));

    public static final RegistryObject<MobEffect> STICKY = EFFECTS.register("sticky",
            StickyEffect::new);

    public static final RegistryObject<MobEffect> BOUNCE = EFFECTS.register("bounce",
            BounceEffect::new);

    public static final RegistryObject<MobEffect> DEAFNESS = EFFECTS.register("deafness",
            DeafnessEffect::new);

    public static final RegistryObject<MobEffect> COLD = EFFECTS.register("cold",
            ColdEffect::new);
}
