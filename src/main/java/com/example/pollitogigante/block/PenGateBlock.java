/*
 * Passes its properties to FenceGateBlock together with the fixed wood type WoodType.f_61830_,
 * adding no behaviour of its own.
 */
package com.example.pollitogigante.block;

import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

/** A themed fence gate for chicken pens. */
public class PenGateBlock extends FenceGateBlock {

    public PenGateBlock(BlockBehaviour.Properties props) {
        super(props, WoodType.f_61830_);
    }
}
