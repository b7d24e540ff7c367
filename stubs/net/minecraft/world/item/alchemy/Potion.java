// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;

/** A potion is known by its registry id; drinking is not simulated, so its effects are not kept. */
public class Potion {
    public Potion(MobEffectInstance... effects) {}

    public Potion(String name, MobEffectInstance... effects) {}
}
