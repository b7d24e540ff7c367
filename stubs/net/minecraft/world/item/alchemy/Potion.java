// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) { this.effects = List.of(effects); }

    public Potion(String name, MobEffectInstance... effects) { this(effects); } // the name only picks display text

    public List<MobEffectInstance> m_43488_() { return this.effects; } // getEffects
}
