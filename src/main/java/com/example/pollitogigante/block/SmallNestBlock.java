/*
 * Nest block whose EGGS state counts stored eggs from 0 to 3. While the count is below 3, the
 * block asks for random ticks, and each random tick may add one egg. Right-clicking a nest that
 * holds eggs takes one away and, on the side where f_46443_ is false, gives the player a
 * weighted-random egg item. The outline is a low box narrower than a full block.
 */
package com.example.pollitogigante.block;

import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Nido chico: acumula hasta 3 huevos con el tiempo; con click derecho se
 * recoge uno.
 */
public class SmallNestBlock extends Block {

    /**
     * The stored egg count. Both the random tick and the click change it only through m_61124_ on
     * this property.
     */
    public static final IntegerProperty EGGS = IntegerProperty.m_61631_("eggs", 0, 3);

    /**
     * The box is measured in sixteenths of a block: 2 to 14 across x and z, and 0 to 5 high,
     * giving a 12 by 5 by 12 box resting on the floor.
     */
    private static final VoxelShape SHAPE = m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 5.0D, 14.0D);

    public SmallNestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state sets EGGS to 0, so a newly placed nest starts empty.
        m_49959_(f_49792_.m_61090_().m_61124_(EGGS, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(EGGS);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Random ticks are requested only while EGGS is below 3. m_213898_ adds one without
        // checking the bound, so this gate is what keeps the count inside the property's 0 to 3
        // range.
        return state.m_61143_(EGGS) < 3;
    }

    /** Huevos que se van acumulando solos, muy lento. */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.m_188503_(8) == 0)
            level.m_7731_(pos, state.m_61124_(EGGS, state.m_61143_(EGGS) + 1), 2);
    }

    /** Click derecho recoge un huevo. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        int eggs = state.m_61143_(EGGS);
        // An empty nest answers PASS and changes nothing.
        if (eggs == 0) return InteractionResult.PASS;
        if (!level.f_46443_) {
            // Probabilidades: ~3% huevo de luz, ~7% de sombra, ~8% explosivo,
            // el resto el ítem vanilla.
            float roll = level.f_46441_.m_188501_();
            // The thresholds are cumulative over a roll from m_188501_. A roll below 0.03 gives
            // LIGHT_EGG. A roll from 0.03 to 0.10 gives SHADOW_EGG, and a roll from 0.10 to 0.18
            // gives EXPLOSIVE_EGG. For example, a roll of 0.12 fails the first two tests and
            // yields EXPLOSIVE_EGG, while any roll of 0.18 or higher gives Items.f_42521_.
            ItemStack egg = new ItemStack(roll < 0.03F ? ModItems.LIGHT_EGG.get()
                    : roll < 0.10F ? ModItems.SHADOW_EGG.get()
                    : roll < 0.18F ? ModItems.EXPLOSIVE_EGG.get() : Items.f_42521_);
            // When m_36054_ reports false for the stack, the same stack goes to m_36176_ instead.
            if (!player.m_150109_().m_36054_(egg)) player.m_36176_(egg, false);
            // The count drops by one only after the item has been handed out, and only on this
            // side.
            level.m_7731_(pos, state.m_61124_(EGGS, eggs - 1), 3);
            level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 0.6F, 1.4F);
        }
        // Both sides return m_19078_ of f_46443_, but only the side where it is false changed the
        // state.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
