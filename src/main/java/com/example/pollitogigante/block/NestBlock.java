package com.example.pollitogigante.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Decorative nest block (straw and down); all its behaviour comes from its properties.
 */
public class NestBlock extends Block {

    public NestBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
