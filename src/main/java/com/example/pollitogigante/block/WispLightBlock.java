/*
 * Small floating light block that removes itself LIFETIME ticks after it is placed. When the old
 * state was a different block and f_46443_ is false, placement schedules a single tick at that
 * delay. That scheduled tick clears the block and plays a puff of particles and a sound. Its
 * outline is a small centred cube, but its collision shape is empty, and it continually emits
 * jittering and orbiting particles.
 */
package com.example.pollitogigante.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Esfera de luz flotante. Se extingue sola a los {@link #LIFETIME} ticks
 * (~3 min) de colocarse.
 */
public class WispLightBlock extends Block {

    public static final int LIFETIME = 3600; // 3 minutos
    /**
     * In sixteenths, the cube runs from 5 to 11 on every axis, a cube 6 pixels wide centred in the
     * block.
     */
    private static final VoxelShape SHAPE = m_49796_(5.0D, 5.0D, 5.0D, 11.0D, 11.0D, 11.0D);

    public WispLightBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_(); // traspasable
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
        // The oldState check means a state change that keeps this same block schedules no second
        // removal. Only a fresh placement starts the countdown.
        if (!level.f_46443_ && !oldState.m_60713_(this))
            level.m_186460_(pos, this, LIFETIME);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The block is cleared first. The particles and sound then play at its former centre.
        level.m_7471_(pos, false);
        level.m_8767_(ParticleTypes.f_123762_,
                pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D,
                8, 0.15D, 0.15D, 0.15D, 0.01D);
        level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.4F, 1.6F);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        double x = pos.m_123341_() + 0.5D;
        double y = pos.m_123342_() + 0.5D;
        double z = pos.m_123343_() + 0.5D;
        // Each axis gets an offset of (m_188500_ − 0.5) × 0.2, keeping the particle within about
        // 0.1 of the centre, with a small upward speed of 0.01.
        level.m_7106_(ParticleTypes.f_123745_, x + (random.m_188500_() - 0.5D) * 0.2D, y + (random.m_188500_() - 0.5D) * 0.2D,
                z + (random.m_188500_() - 0.5D) * 0.2D, 0.0D, 0.01D, 0.0D);
        if (random.m_188503_(3) == 0) {
            // The angle cycles every 40 game-time ticks. At a time value ending in 10 modulo 40,
            // the angle is π/2, which places the particle at x offset 0 and z offset 0.45. The y
            // offset uses sin of twice the angle, so it rises and falls by up to 0.15 twice per
            // loop.
            double angle = (level.m_46467_() % 40L) / 40.0D * Math.PI * 2.0D;
            level.m_7106_(ParticleTypes.f_123810_, x + Math.cos(angle) * 0.45D, y + Math.sin(angle * 2.0D) * 0.15D,
                    z + Math.sin(angle) * 0.45D, 0.0D, 0.0D, 0.0D);
        }
    }
}
