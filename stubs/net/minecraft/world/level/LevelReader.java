// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); } // isEmptyBlock

    boolean m_45756_(@Nullable Entity entity, AABB box); // noCollision

    default boolean m_45786_(Entity entity) { return m_45756_(entity, entity.m_20191_()); } // noCollision

    default int m_141937_() { return -64; } // getMinBuildHeight

    default int m_151558_() { return 320; } // getMaxBuildHeight

    default boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_(); } // isLoaded
}
