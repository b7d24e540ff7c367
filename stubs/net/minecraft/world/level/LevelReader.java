// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); } // isEmptyBlock

    int m_6924_(Heightmap.Types type, int x, int z); // getHeight

    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { // getHeightmapPos
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    boolean m_45527_(BlockPos pos); // canSeeSky

    boolean m_45756_(@javax.annotation.Nullable Entity entity, AABB box); // noCollision

    default boolean m_45786_(Entity entity) { return m_45756_(entity, entity.m_20191_()); } // noCollision

    default int m_141937_() { return -64; } // getMinBuildHeight

    default int m_151558_() { return 320; } // getMaxBuildHeight

    default boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_(); } // isLoaded
}
