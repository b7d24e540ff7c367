// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_; // level
    protected final BlockPos f_58858_; // worldPosition
    private BlockState blockState;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    public void m_142339_(Level level) { f_58857_ = level; } // setLevel

    public BlockPos m_58899_() { return f_58858_; } // getBlockPos

    public BlockState m_58900_() { return blockState; } // getBlockState

    public void m_155250_(BlockState state) { blockState = state; } // setBlockState

    public BlockEntityType<?> m_58903_() { return type; } // getType

    public void m_6596_() { } // setChanged: nothing is saved to disk in the stand-in

    public boolean m_58901_() { return remove; } // isRemoved

    public void m_7651_() { remove = true; } // setRemoved

    protected void m_183515_(CompoundTag tag) { } // saveAdditional

    public void m_142466_(CompoundTag tag) { } // load

    /** loadStatic: a fresh block entity for the state's block, loaded from saved data (the chunk loader's path). */
    @Nullable
    public static BlockEntity m_155241_(BlockPos pos, BlockState state, CompoundTag tag) {
        BlockEntity be = state.m_60734_() instanceof net.minecraft.world.level.block.EntityBlock eb ? eb.m_142194_(pos, state) : null;
        if (be != null) be.m_142466_(tag);
        return be;
    }

    public final CompoundTag m_187480_() { // saveWithoutMetadata
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
}
