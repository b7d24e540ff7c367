// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final ResourceLocation f_12940_ = new ResourceLocation("minecraft", "traded_with_villager"); // TRADED_WITH_VILLAGER
}
