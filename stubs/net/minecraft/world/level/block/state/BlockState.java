// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** One combination of property values of a block; states are canonical, so == compares them. */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }

    public Block m_60734_() { return owner; } // getBlock

    public boolean m_60713_(Block block) { return owner == block; } // is

    /**
     * Vanilla reads tag contents from loaded data; here only the one tag in Tags has a member, and
     * every other tag is empty.
     */
    public boolean m_204336_(TagKey<Block> tag) { return Tags.MEMBERS.getOrDefault(tag, Set.of()).contains(owner); } // is(tag)

    public boolean m_60795_() { return owner == Blocks.f_50016_; } // isAir

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) { // getValue
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + this);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) { // setValue
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + this);
        if (!p.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + owner);
        Map<Property<?>, Comparable<?>> m = new HashMap<>(values);
        m.put(p, value);
        return owner.m_49965_().get(m);
    }

    public boolean m_155947_() { return owner instanceof EntityBlock; } // hasBlockEntity

    public int m_60791_() { return owner.properties.lightEmission.applyAsInt(this); } // getLightEmission

    public int getLightEmission(BlockGetter level, BlockPos pos) { return m_60791_(); } // Forge IForgeBlockState

    public boolean m_60823_() { return owner.m_6724_(this); } // isRandomlyTicking

    public boolean m_247087_() { return owner.properties.replaceable; } // canBeReplaced

    public boolean m_280555_() { return !m_60795_() && owner.properties.hasCollision; } // blocksMotion

    public SoundType m_60827_() { return owner.properties.soundType; } // getSoundType

    public FluidState m_60819_() { return FluidState.EMPTY; } // getFluidState (no fluids in the stand-in)

    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.m_5940_(this, level, pos, ctx); } // getShape

    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.m_5939_(this, level, pos, ctx); } // getCollisionShape

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return m_60742_(level, pos, CollisionContext.m_82749_()); } // getCollisionShape

    public VoxelShape m_60771_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.m_5909_(this, level, pos, ctx); } // getVisualShape

    /** True when one collision box covers the whole given face. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { // isFaceSturdy
        // Vanilla merges all boxes on the face, so two half-width boxes side by side make a sturdy
        // face; here a single box must span it. For face UP on one box 0..1 by 0..0.5 by 0..1, a
        // is 1 and hi[1] is 0.5, so reaches is false and the result is false.
        for (AABB b : m_60812_(level, pos).m_83299_()) {
            double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
            int a = face.m_122434_().ordinal();
            boolean reaches = face.m_122429_() + face.m_122430_() + face.m_122431_() > 0 ? hi[a] >= 1 : lo[a] <= 0;
            boolean covers = true;
            for (int i = 0; i < 3; i++) if (i != a && (lo[i] > 0 || hi[i] < 1)) covers = false;
            if (reaches && covers) return true;
        }
        return false;
    }

    public void m_60682_(Level level, BlockPos pos, Entity entity) { owner.m_7892_(this, level, pos, entity); } // entityInside

    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213898_(this, level, pos, random); } // randomTick

    @Override
    public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }

    /** Vanilla block tag contents the stand-in knows. */
    private static final class Tags {
        static final Map<TagKey<Block>, Set<Block>> MEMBERS = Map.of(BlockTags.f_13035_, Set.of(Blocks.f_50050_));
    }
}
