// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    private final Vec3 from, to;
    private final Block block;
    private final CollisionContext collisionContext;

    /**
     * The fluid mode is not stored; Minecraft keeps it so getFluidShape can add fluid surfaces to
     * what the ray stops at.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
        this.from = from; this.to = to; this.block = block;
        this.collisionContext = entity == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(entity);
    }

    public Vec3 m_45702_() { return from; } // getFrom

    public Vec3 m_45693_() { return to; } // getTo

    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) { // getBlockShape
        return switch (block) {
            case COLLIDER -> state.m_60742_(level, pos, collisionContext);
            case OUTLINE -> state.m_60651_(level, pos, collisionContext);
            case VISUAL -> state.m_60771_(level, pos, collisionContext);
        };
    }

    public enum Block { COLLIDER, OUTLINE, VISUAL }

    /** There are no fluids in the stand-in, so the fluid mode changes nothing. */
    public enum Fluid { NONE, ANY }
}
