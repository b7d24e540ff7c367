// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Per-player item cooldowns, counted in ticks; the owner calls m_41518_ (tick) once per tick. */
public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>(); // item -> {start, end}
    private int tickCount;

    public boolean m_41519_(Item item) { return this.m_41521_(item, 0.0F) > 0.0F; } // isOnCooldown

    public float m_41521_(Item item, float partialTicks) { // getCooldownPercent
        int[] cd = this.cooldowns.get(item);
        if (cd == null) return 0.0F;
        float total = cd[1] - cd[0];
        float left = cd[1] - (this.tickCount + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void m_41518_() { // tick
        this.tickCount++;
        this.cooldowns.values().removeIf(cd -> cd[1] <= this.tickCount);
    }

    public void m_41524_(Item item, int ticks) { // addCooldown
        this.cooldowns.put(item, new int[]{this.tickCount, this.tickCount + ticks});
    }
}
