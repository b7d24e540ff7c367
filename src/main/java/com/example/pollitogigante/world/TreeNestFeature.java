/*
 * Places a small nest block at the feature origin during world generation, with a randomly chosen
 * egg count, but only after two checks on the origin and the block directly beneath it pass.
 */
package com.example.pollitogigante.world;

import com.example.pollitogigante.block.SmallNestBlock;
import com.example.pollitogigante.registry.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class TreeNestFeature extends Feature<NoneFeatureConfiguration> {

    public TreeNestFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos pos = context.m_159777_();
        // If either check fails, it returns false and places nothing, so the generator counts the
        // attempt as not placed.
        if (!level.m_46859_(pos) || !level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13035_)) {
            return false;
        }

        // The count comes from the context's random source with bound 3 and is written into the
        // nest's EGGS property on its default state.
        int eggs = context.m_225041_().m_188503_(3);
        BlockState placed = ModBlocks.SMALL_NEST.get().m_49966_().m_61124_(SmallNestBlock.EGGS, eggs);
        level.m_7731_(pos, placed, 2);
        return true;
    }
}
