package com.example.pollitogigante.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Pole segment. Two of them right below a feather totem let it activate (FeatherTotemBlock.hasPoles).
 */
public class TotemPoleBlock extends Block {

    public TotemPoleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
