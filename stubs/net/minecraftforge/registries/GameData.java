// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;

public class GameData {
    /** Fires one RegisterEvent per registry: blocks, items, then the rest. */
    public static void postRegisterEvents(IEventBus modBus) {
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) modBus.post(new RegisterEvent(registry));
    }

    public static List<? extends IForgeRegistry<?>> getRegistries() { return ForgeRegistries.all(); }
}
