// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

/** A level: entities in a list, block states in a map (absent = air), block entities, time and weather. */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld")); // OVERWORLD

    public final RandomSource f_46441_ = RandomSource.m_216327_(); // random
    public final boolean f_46443_; // isClientSide
    protected final List<Entity> entities = new ArrayList<>();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime, dayTime;
    protected boolean raining, thundering;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.dimensionType = new DimensionType(dimension == f_46428_);
    }

    public ResourceKey<Level> m_46472_() { return dimension; } // dimension

    public DimensionType m_6042_() { return dimensionType; } // dimensionType

    public DamageSources m_269111_() { return damageSources; } // damageSources

    @Override
    public RandomSource m_213780_() { return f_46441_; }

    /**
     * The position is ignored here; Minecraft builds the instance from the world difficulty, day
     * time, the chunk's inhabited time and the moon brightness.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); } // getCurrentDifficultyAt

    // ---- time and weather ----
    public long m_46467_() { return gameTime; } // getGameTime

    public long m_46468_() { return dayTime; } // getDayTime

    /**
     * Here night is a fixed window of day time; Minecraft derives it from sky darkness and never
     * reports night in a dimension with fixed time.
     */
    public boolean m_46462_() { long t = dayTime % 24000L; return t >= 13000L && t < 23000L; } // isNight

    public boolean m_46471_() { return raining; } // isRaining

    public boolean m_46470_() { return raining && thundering; } // isThundering

    // ---- blocks ----
    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** Stores the state, runs the old block's onRemove and the new one's onPlace, creates a block entity for an EntityBlock. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags argument is ignored in this stub, so no neighbour, shape or client updates
        // follow, while in Minecraft the flags choose which of these run.
        if (!m_46749_(pos)) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (be == null && state.m_60734_() instanceof EntityBlock eb && (be = eb.m_142194_(pos, state)) != null) m_151523_(be);
        if (be != null) be.m_155250_(state);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); } // setBlockAndUpdate

    /**
     * This stub always writes air; Minecraft writes back the fluid's own block, so water stays
     * where a waterlogged block stood.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); } // removeBlock

    public boolean m_46961_(BlockPos pos, boolean drop) { // destroyBlock
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49840_(this, pos, new ItemStack(state.m_60734_())); // its item stands in for the loot table
        return m_7471_(pos, false);
    }

    public void m_46747_(BlockPos pos) { // removeBlockEntity
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    public void m_151523_(BlockEntity be) { // setBlockEntity (as a chunk load does): replaces the one there
        be.m_142339_(this);
        BlockEntity old = blockEntities.put(be.m_58899_(), be);
        if (old != null && old != be) old.m_7651_();
    }

    public void m_186460_(BlockPos pos, Block block, int delay) { } // scheduleTick: kept by ServerLevel

    public int m_6924_(Heightmap.Types type, int x, int z) { // getHeight: one above the highest matching block
        int top = m_141937_();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == x && p.m_123343_() == z && p.m_123342_() + 1 > top && type.m_64299_().test(e.getValue()))
                top = p.m_123342_() + 1;
        }
        return top;
    }

    // ---- collision and ray casting ----
    @Override
    public boolean m_45756_(@Nullable Entity entity, AABB box) { // noCollision
        CollisionContext ctx = entity == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(entity);
        for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++)
            for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++)
                for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState s = m_8055_(p);
                    if (s.m_60795_()) continue;
                    for (AABB b : s.m_60742_(this, p, ctx).m_83299_())
                        if (b.m_82386_(x, y, z).m_82381_(box)) return false;
                }
        return true; // no entity of the mod is solid to others (boats and shulkers are)
    }

    /** Walks the voxels crossed by the segment and returns the first face hit of the context's block shape. */
    public BlockHitResult m_45547_(ClipContext ctx) { // clip
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : 1 / Math.abs(dx), tdy = sy == 0 ? Double.MAX_VALUE : 1 / Math.abs(dy), tdz = sz == 0 ? Double.MAX_VALUE : 1 / Math.abs(dz);
        double tx = sx == 0 ? Double.MAX_VALUE : (sx > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x) * tdx;
        double ty = sy == 0 ? Double.MAX_VALUE : (sy > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y) * tdy;
        double tz = sz == 0 ? Double.MAX_VALUE : (sz > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z) * tdz;
        // Past 4096 voxels this stub stops and reports a miss; Minecraft's clip walks on to the
        // end point.
        for (int i = 0; i < 4096; i++) {
            BlockPos p = new BlockPos(x, y, z);
            BlockState s = m_8055_(p);
            if (!s.m_60795_()) {
                Vec3 best = null;
                for (AABB b : ctx.m_45694_(s, this, p).m_83299_()) {
                    Vec3 hit = b.m_82386_(x, y, z).m_82371_(from, to).orElse(null);
                    if (hit != null && (best == null || hit.m_82557_(from) < best.m_82557_(from))) best = hit;
                }
                if (best != null) return new BlockHitResult(best, face(best.m_82492_(x, y, z), dx, dy, dz), p, false);
            }
            if (Math.min(tx, Math.min(ty, tz)) > 1) break;
            if (tx <= ty && tx <= tz) { x += sx; tx += tdx; }
            else if (ty <= tz) { y += sy; ty += tdy; }
            else { z += sz; tz += tdz; }
        }
        // This miss face points along the ray's main axis, EAST for a ray moving toward +x, where
        // Minecraft gives WEST, the nearest direction of from minus to.
        return BlockHitResult.m_82426_(to, face(new Vec3(0.5, 0.5, 0.5), -dx, -dy, -dz), BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    /** The face a ray moving by (dx,dy,dz) entered through at block-local point l; the dominant axis when l is not on a face. */
    private static Direction face(Vec3 l, double dx, double dy, double dz) {
        double e = 1.0E-6;
        if (dx > 0 && l.f_82479_ <= e) return Direction.WEST;
        if (dx < 0 && l.f_82479_ >= 1 - e) return Direction.EAST;
        if (dy > 0 && l.f_82480_ <= e) return Direction.DOWN;
        if (dy < 0 && l.f_82480_ >= 1 - e) return Direction.UP;
        if (dz > 0 && l.f_82481_ <= e) return Direction.NORTH;
        if (dz < 0 && l.f_82481_ >= 1 - e) return Direction.SOUTH;
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        if (ax >= ay && ax >= az) return dx > 0 ? Direction.WEST : Direction.EAST;
        if (ay >= az) return dy > 0 ? Direction.DOWN : Direction.UP;
        return dz > 0 ? Direction.NORTH : Direction.SOUTH;
    }

    // ---- entities ----
    @Override
    public boolean m_7967_(Entity entity) { // addFreshEntity
        // Every call returns true here and an entity already in the list is skipped; Minecraft's
        // ServerLevel returns false when an entity with the same UUID is already present.
        entity.setLevelRaw(this);
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public abstract List<? extends Player> m_6907_(); // players

    @Nullable
    public Player m_46003_(UUID id) { // getPlayerByUUID
        for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    @Nullable
    public Entity m_6815_(int id) { // getEntity
        for (Entity e : entities) if (e.m_19879_() == id) return e;
        return null;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (cls.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e))) out.add(cls.cast(e));
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); } // getEntitiesOfClass

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) { // getEntities
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    @Nullable
    public Player m_45930_(Entity from, double maxDist) { // getNearestPlayer (spectators skipped; maxDist < 0 = any)
        Player best = null;
        double bestD = Double.MAX_VALUE;
        for (Player p : m_6907_()) {
            if (p.m_213877_() || p.m_5833_()) continue;
            double d = p.m_20280_(from);
            if ((maxDist < 0 || d < maxDist * maxDist) && d < bestD) { best = p; bestD = d; }
        }
        return best;
    }

    /**
     * This stub runs the event at once on the same entity; Minecraft's server sends it to the
     * clients tracking the entity instead.
     */
    public void m_7605_(Entity entity, byte event) { entity.m_7822_(event); } // broadcastEntityEvent

    public enum ExplosionInteraction { NONE }

    /** Damages the entities in range; never breaks blocks. */
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { // explode
        Explosion explosion = new Explosion(this, source, x, y, z, radius);
        explosion.m_46061_();
        return explosion;
    }

    // ---- sound and particles: ServerLevel keeps the sounds; nothing else to simulate ----
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        m_6263_(player, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { }
}
