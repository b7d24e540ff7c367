/*
 * Passes its properties straight to FenceBlock and adds no behaviour of its own.
 */
package com.example.pollitogigante.block;

import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A themed fence for chicken pens. */
public class PenFenceBlock extends FenceBlock {

    public PenFenceBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
