// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Only blocksMotion is tested here; the game's MOTION_BLOCKING also counts fluid-filled blocks.
 */
public class Heightmap {
    public enum Types {
        MOTION_BLOCKING(BlockState::m_280555_),
        MOTION_BLOCKING_NO_LEAVES(s -> s.m_280555_() && !s.m_204336_(BlockTags.f_13035_));

        private final Predicate<BlockState> opaque;

        Types(Predicate<BlockState> opaque) { this.opaque = opaque; }

        public Predicate<BlockState> m_64299_() { return opaque; } // isOpaque
    }
}
