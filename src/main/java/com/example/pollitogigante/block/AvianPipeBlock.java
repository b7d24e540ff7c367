/*
 * Gives a pillar block a thin centered collision box that follows the block's axis property, so
 * the pipe stays solid only along its core.
 */
package com.example.pollitogigante.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AvianPipeBlock extends RotatedPillarBlock {
    /**
     * Each box is an 8×8 cross-section running the full 16 units along one axis: Y is vertical, X
     * runs east–west, Z runs north–south.
     */
    private static final VoxelShape Y = Block.m_49796_(4, 0, 4, 12, 16, 12);
    private static final VoxelShape X = Block.m_49796_(0, 4, 4, 16, 12, 12);
    private static final VoxelShape Z = Block.m_49796_(4, 4, 0, 12, 12, 16);

    public AvianPipeBlock(BlockBehaviour.Properties p) { super(p); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Any axis other than X or Z falls through to the vertical box.
        return switch (state.m_61143_(f_55923_)) {
            case X -> X;
            case Z -> Z;
            default -> Y;
        };
    }
}
