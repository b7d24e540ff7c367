// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public T m_7745_(ResourceLocation id) { return entries.get(id); } // get

    public static <V, T extends V> T m_122961_(Registry<V> registry, ResourceLocation id, T value) { // register
        registry.entries.put(id, value);
        return value;
    }
}
