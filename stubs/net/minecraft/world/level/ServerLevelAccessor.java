// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel m_6018_(); // getLevel

    default void m_47205_(Entity entity) { // addFreshEntityWithPassengers
        m_7967_(entity);
        for (Entity p : entity.m_20197_()) m_47205_(p);
    }
}
