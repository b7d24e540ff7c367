package com.example.pollitogigante.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Helper component that lets an entity carry a light source around. The light
 * is a {@link LightBlock} placed in the first
 * free (air) block at or just above the wanted position.
 *
 * <p>Whenever the wanted position changes, the previously placed light block
 * is removed before a new one is placed. The placed position is saved so the
 * light can still be cleared after a reload.</p>
 */
public class DynamicLight {

    @Nullable
    private BlockPos placed;
    @Nullable
    private BlockPos lastWanted;

    public void update(Level level, BlockPos wanted, int lightLevel) {
        // The same wanted position is a no-op; after a load or reset, lastWanted is null, so the
        // next call always places.
        if (wanted.equals(this.lastWanted)) return;
        this.lastWanted = wanted.m_7949_();
        // Clearing first keeps at most one light block per instance.
        clear(level);
        BlockState light = Blocks.f_152480_.m_49966_().m_61124_(LightBlock.f_153657_, lightLevel);
        // Tries the wanted block and then the one above; if neither is air, nothing is placed and
        // there is no retry until the position changes or reset is called.
        for (BlockPos candidate : new BlockPos[]{wanted, wanted.m_7494_()}) {
            if (level.m_8055_(candidate).m_60795_()) {
                level.m_7731_(candidate, light, 3);
                this.placed = candidate.m_7949_();
                break;
            }
        }
    }

    public void clear(Level level) {
        // placed is forgotten even when m_46749_ is false and the block is left untouched.
        if (this.placed != null && level.m_46749_(this.placed)) {
            // Only the light block placed by update is removed, so any other block now at that
            // spot stays.
            if (level.m_8055_(this.placed).m_60713_(Blocks.f_152480_)) {
                level.m_7731_(this.placed, Blocks.f_50016_.m_49966_(), 3);
            }
        }
        this.placed = null;
    }

    public void reset() {
        this.lastWanted = null;
    }

    public void save(CompoundTag tag) {
        if (this.placed != null) {
            tag.m_128365_("PlacedLight", NbtUtils.m_129224_(this.placed));
        }
    }

    public void load(CompoundTag tag) {
        if (tag.m_128441_("PlacedLight")) {
            this.placed = NbtUtils.m_129239_(tag.m_128469_("PlacedLight"));
        }
        // Forces the next update to place a light even at the same position.
        this.lastWanted = null;
    }
}
