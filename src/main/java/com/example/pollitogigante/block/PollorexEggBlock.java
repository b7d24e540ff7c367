/*
 * Ties the egg block to its PollorexEggBlockEntity. The block creates that entity for its own
 * position and draws itself with its model. It hands the game a ticker bound to
 * PollorexEggBlockEntity::serverTick only when level.f_46443_ is false. It also scatters an
 * occasional particle above its base.
 */
package com.example.pollitogigante.block;

import com.example.pollitogigante.registry.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Huevo grande de Pollorex. Su {@link PollorexEggBlockEntity} lleva la
 * cuenta atrás en el servidor hasta la eclosión.
 */
public class PollorexEggBlock extends BaseEntityBlock {

    public PollorexEggBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PollorexEggBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // When f_46443_ is true, null is returned, so serverTick is never driven there. Otherwise
        // m_152132_ receives the requested type together with ModBlockEntities.POLLOREX_EGG, which
        // ties the ticker to the egg's own block entity type.
        return level.f_46443_ ? null
                : m_152132_(type, ModBlockEntities.POLLOREX_EGG.get(), PollorexEggBlockEntity::serverTick);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // This returns early unless m_188503_(3) gives 0, so particles appear on only a share of
        // these calls.
        if (random.m_188503_(3) != 0) return;
        // The single particle has zero velocity. Its x and z are the block corner plus an
        // m_188500_ offset, which places it inside the footprint, and its y is exactly one block
        // above the base.
        level.m_7106_(ParticleTypes.f_123753_,
                pos.m_123341_() + random.m_188500_(),
                pos.m_123342_() + 1.0,
                pos.m_123343_() + random.m_188500_(),
                0.0D, 0.0D, 0.0D);
    }
}
