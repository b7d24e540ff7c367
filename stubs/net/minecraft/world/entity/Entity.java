// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER }

    private final EntityType<?> type;
    private Level level;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid;
    protected final SynchedEntityData f_19804_; // entityData
    protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    public int f_19797_; // tickCount
    private double x, y, z;
    public double f_19854_, f_19855_, f_19856_; // xo, yo, zo
    private float yRot, xRot;
    public float f_19859_, f_19860_; // yRotO, xRotO
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private EntityDimensions dimensions;
    private boolean onGround;
    public boolean f_19862_; // horizontalCollision
    public boolean f_19864_; // hurtMarked
    public boolean f_19812_; // hasImpulse
    public float f_19789_; // fallDistance
    public int f_19802_; // invulnerableTime
    private float maxUpStep;
    private int remainingFireTicks;
    private boolean invulnerable, noGravity, silent, invisible, customNameVisible, shiftKeyDown;
    @Nullable private Component customName;
    @Nullable private RemovalReason removalReason;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Entity vehicle;
    private CompoundTag persistentData;
    @Nullable private Collection<ItemEntity> capturedDrops;
    private Vec3 stuckSpeedMultiplier = Vec3.f_82478_;
    private final Set<ServerPlayer> seenBy = new HashSet<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = UUID.randomUUID();
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0, 0.0, 0.0);
    }

    // ---- identity ----
    public EntityType<?> m_6095_() { return type; } // getType

    public Level m_9236_() { return level; } // level

    public void setLevelRaw(Level level) { this.level = level; } // stand-in hook: Level.addFreshEntity sets it

    public int m_19879_() { return id; } // getId

    public UUID m_20148_() { return uuid; } // getUUID

    public void m_20084_(UUID uuid) { this.uuid = uuid; } // setUUID

    public RandomSource m_217043_() { return f_19796_; } // getRandom

    public DamageSources m_269291_() { return level.m_269111_(); } // damageSources

    protected void m_8097_() {} // defineSynchedData

    public void m_7350_(EntityDataAccessor<?> key) {} // onSyncedDataUpdated

    // ---- position / rotation ----
    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20227_(double scale) { return y + m_20206_() * scale; } // getY(scale)

    public double m_20188_() { return y + m_20192_(); } // getEyeY

    public float m_20192_() { return m_20206_() * 0.85F; } // getEyeHeight

    public double m_20208_(double scale) { return x + spread(scale); } // getRandomX

    public double m_20187_() { return m_20227_(f_19796_.m_188500_()); } // getRandomY

    public double m_20262_(double scale) { return z + spread(scale); } // getRandomZ

    private double spread(double scale) { return m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); } // position

    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); } // getEyePosition

    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); } // blockPosition

    public int m_146903_() { return floor(x); } // getBlockX

    public int m_146904_() { return floor(y); } // getBlockY

    public int m_146907_() { return floor(z); } // getBlockZ

    public void m_6034_(double x, double y, double z) { // setPos
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = dimensions.m_20393_(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); } // moveTo(x, y, z)

    public void m_6021_(double x, double y, double z) { // teleportTo
        m_7678_(x, y, z, yRot, xRot);
        for (Entity p : passengers) m_7332_(p);
    }

    public float m_146908_() { return yRot; } // getYRot

    public void m_146922_(float yRot) { this.yRot = yRot; } // setYRot

    public float m_146909_() { return xRot; } // getXRot

    public void m_146926_(float xRot) { this.xRot = xRot; } // setXRot

    protected void m_19915_(float yRot, float xRot) { // setRot
        m_146922_(yRot % 360.0F);
        m_146926_(xRot % 360.0F);
    }

    public float m_6080_() { return 0.0F; } // getYHeadRot

    public void m_5616_(float yHeadRot) {} // setYHeadRot

    public Vec3 m_20154_() { return Vec3.m_82498_(xRot, yRot); } // getLookAngle

    public Direction m_6350_() { return Direction.m_122364_(yRot); } // getDirection

    public AABB m_20191_() { return bb; } // getBoundingBox

    public float m_20205_() { return dimensions.f_20377_; } // getBbWidth

    public float m_20206_() { return dimensions.f_20378_; } // getBbHeight

    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); } // getDimensions

    /**
     * Always takes the standing pose, where the game uses the entity's current pose.
     */
    public void m_6210_() { // refreshDimensions
        this.dimensions = m_6972_(Pose.STANDING);
        this.bb = dimensions.m_20393_(x, y, z);
    }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); } // distanceTo

    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); } // distanceToSqr(Entity)

    public double m_20238_(Vec3 p) { return m_20275_(p.f_82479_, p.f_82480_, p.f_82481_); } // distanceToSqr(Vec3)

    public double m_20275_(double px, double py, double pz) { // distanceToSqr(x, y, z)
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public float m_274421_() { return maxUpStep; } // maxUpStep

    public void m_274367_(float step) { this.maxUpStep = step; } // setMaxUpStep

    // ---- motion ----
    public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement

    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; } // setDeltaMovement

    public void m_20334_(double mx, double my, double mz) { m_20256_(new Vec3(mx, my, mz)); }

    public void m_5997_(double dx, double dy, double dz) { // push
        m_20256_(deltaMovement.m_82520_(dx, dy, dz));
        this.f_19812_ = true;
    }

    public void m_7334_(Entity other) { // push(Entity)
        if (m_20201_() == other.m_20201_()) return;
        double dx = other.x - x, dz = other.z - z;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01) return;
        d = Math.sqrt(d);
        dx = dx / d * Math.min(1.0, 1.0 / d) * 0.05;
        dz = dz / d * Math.min(1.0, 1.0 / d) * 0.05;
        if (!m_20160_()) m_5997_(-dx, 0.0, -dz);
        if (!other.m_20160_()) other.m_5997_(dx, 0.0, dz);
    }

    public boolean m_6094_() { return false; } // isPushable

    public boolean m_20096_() { return onGround; } // onGround

    public boolean m_20068_() { return noGravity; } // isNoGravity

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; } // setNoGravity

    public void m_7601_(BlockState state, Vec3 multiplier) { // makeStuckInBlock
        this.f_19789_ = 0.0F;
        this.stuckSpeedMultiplier = multiplier;
    }

    /** Moves by the given offset, clipped per axis (y, x, z) against the blocks' collision shapes (no stepping up ledges). */
    public void m_6478_(MoverType mover, Vec3 move) { // move
        if (stuckSpeedMultiplier.m_82556_() > 1.0E-7) {
            move = move.m_82542_(stuckSpeedMultiplier.f_82479_, stuckSpeedMultiplier.f_82480_, stuckSpeedMultiplier.f_82481_);
            stuckSpeedMultiplier = Vec3.f_82478_;
            m_20256_(Vec3.f_82478_);
        }
        double mx = move.f_82479_, my = move.f_82480_, mz = move.f_82481_;
        Vec3 done = collide(bb, mx, my, mz);
        boolean landing = my < 0.0 && done.f_82480_ != my;
        this.f_19862_ = done.f_82479_ != mx || done.f_82481_ != mz; // no stepping up: a mob blocked by a wall jumps
        AABB box = bb.m_82383_(done);
        this.x = (box.f_82288_ + box.f_82291_) / 2.0;
        this.y = box.f_82289_;
        this.z = (box.f_82290_ + box.f_82293_) / 2.0;
        this.bb = box;
        // With no vertical move the ground flag is kept while a 0.01 downward probe is blocked;
        // the game sets it only when a downward move was cut short.
        this.onGround = landing || (my == 0.0 && onGround && collide(box, 0.0, -0.01, 0.0).f_82480_ > -0.01);
        BlockPos below = BlockPos.m_274561_(x, y - 0.2, z);
        m_7840_(done.f_82480_, onGround, level.m_8055_(below), below);
        Vec3 v = deltaMovement;
        // Blocked axes are zeroed directly: no block below handles the landing (slime blocks and
        // beds bounce in the game), and no block speed factor such as soul sand's follows.
        if (done.f_82479_ != mx || done.f_82480_ != my || done.f_82481_ != mz)
            m_20334_(done.f_82479_ != mx ? 0.0 : v.f_82479_, done.f_82480_ != my ? 0.0 : v.f_82480_, done.f_82481_ != mz ? 0.0 : v.f_82481_);
        checkInsideBlocks();
    }

    private static int floor(double v) { return (int) Math.floor(v); }

    /** The movement left after clipping against every collision box near the path (y first, then x, then z). */
    private Vec3 collide(AABB box, double mx, double my, double mz) {
        AABB region = box.m_82363_(mx, my, mz).m_82400_(1.0E-7);
        List<AABB> boxes = new ArrayList<>();
        CollisionContext ctx = CollisionContext.m_82750_(this);
        for (int bx = floor(region.f_82288_); bx <= floor(region.f_82291_); bx++)
            for (int by = floor(region.f_82289_) - 1; by <= floor(region.f_82292_); by++)
                for (int bz = floor(region.f_82290_); bz <= floor(region.f_82293_); bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60795_()) continue;
                    for (AABB b : state.m_60742_(level, pos, ctx).m_83299_()) boxes.add(b.m_82386_(bx, by, bz));
                }
        double minY = level.m_141937_();
        // A solid slab just below the world's minimum height stops all movement there; in the game
        // entities fall on into the void.
        if (region.f_82289_ < minY) boxes.add(new AABB(region.f_82288_ - 1, minY - 1, region.f_82290_ - 1, region.f_82291_ + 1, minY, region.f_82293_ + 1));
        for (AABB c : boxes) my = clip(c, box, my, 1);
        box = box.m_82386_(0.0, my, 0.0);
        // x is always clipped before z, whereas the game clips z first when the z move is larger;
        // other entities and the world border are not collided with.
        for (AABB c : boxes) mx = clip(c, box, mx, 0);
        box = box.m_82386_(mx, 0.0, 0.0);
        for (AABB c : boxes) mz = clip(c, box, mz, 2);
        return new Vec3(mx, my, mz);
    }

    private static double clip(AABB c, AABB b, double d, int axis) {
        final double e = 1.0E-7;
        double[] cMin = { c.f_82288_, c.f_82289_, c.f_82290_ }, cMax = { c.f_82291_, c.f_82292_, c.f_82293_ };
        double[] bMin = { b.f_82288_, b.f_82289_, b.f_82290_ }, bMax = { b.f_82291_, b.f_82292_, b.f_82293_ };
        for (int i = 0; i < 3; i++)
            if (i != axis && (cMax[i] <= bMin[i] + e || cMin[i] >= bMax[i] - e)) return d;
        if (d > 0.0 && cMin[axis] >= bMax[axis] - e) return Math.min(d, cMin[axis] - bMax[axis]);
        if (d < 0.0 && cMax[axis] <= bMin[axis] + e) return Math.max(d, cMax[axis] - bMin[axis]);
        return d;
    }

    /** Whether a block's full collision shape blocks the way (line of sight). */
    boolean solidAt(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return !state.m_60795_() && !state.m_60812_(level, pos).m_83281_();
    }

    private void checkInsideBlocks() {
        int x0 = floor(bb.f_82288_ + 1.0E-7), x1 = floor(bb.f_82291_ - 1.0E-7);
        int y0 = floor(bb.f_82289_ + 1.0E-7), y1 = floor(bb.f_82292_ - 1.0E-7);
        int z0 = floor(bb.f_82290_ + 1.0E-7), z1 = floor(bb.f_82293_ - 1.0E-7);
        for (int bx = x0; bx <= x1; bx++)
            for (int by = y0; by <= y1; by++)
                for (int bz = z0; bz <= z1; bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = level.m_8055_(pos);
                    if (!state.m_60795_()) state.m_60682_(level, pos, this);
                }
    }

    protected void m_7840_(double dy, boolean onGround, BlockState below, BlockPos pos) { // checkFallDamage
        if (onGround) {
            if (f_19789_ > 0.0F) {
                BlockPos landing = pos;
                BlockState state = below;
                if (state.m_60795_()) {
                    landing = m_20183_().m_7495_();
                    state = level.m_8055_(landing);
                }
                state.m_60734_().m_142072_(level, state, landing, this, f_19789_);
            }
            this.f_19789_ = 0.0F;
        } else if (dy < 0.0) {
            this.f_19789_ -= (float) dy;
        }
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) { // causeFallDamage
        for (Entity p : passengers) p.m_142535_(distance, multiplier, source);
        return false;
    }

    // ---- ticking ----
    public void m_8119_() { // tick
        m_6075_();
    }

    public void m_6075_() { // baseTick
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
        this.f_19797_++;
        if (vehicle != null && vehicle.m_213877_()) m_8127_();
        // The type's fire immunity is not consulted: a burning entity takes 1 damage every 20
        // ticks here, which the game skips for fire-immune types.
        if (remainingFireTicks > 0) {
            if (!level.f_46443_ && remainingFireTicks % 20 == 0) m_6469_(m_269291_().m_269549_(), 1.0F);
            remainingFireTicks--;
        }
        // Discards directly, where the game calls an overridable hook that living entities use to
        // take void damage instead.
        if (y < level.m_141937_() - 64) m_146870_(); // below the world
        updateTracking();
    }

    /** Stand-in of the chunk map's tracking: players within the type's tracking range (max 10 chunks) see the entity. */
    private void updateTracking() {
        if (!(level instanceof ServerLevel sl)) return;
        double range = Math.min(type.m_20681_(), 10) * 16.0;
        for (ServerPlayer p : sl.m_6907_()) {
            if (p == this) continue;
            double dx = p.m_20185_() - x, dz = p.m_20189_() - z;
            boolean near = !removed() && dx * dx + dz * dz <= range * range;
            if (near && seenBy.add(p)) m_6457_(p);
            else if (!near && seenBy.remove(p)) m_6452_(p);
        }
        for (ServerPlayer p : List.copyOf(seenBy)) {
            if (p.m_213877_() || p.m_9236_() != level) {
                seenBy.remove(p);
                m_6452_(p);
            }
        }
    }

    /** Called by the vehicle after its own tick, to carry its passengers along. */
    protected void m_7332_(Entity passenger) { // positionRider
        // The rider's own riding offset is left out; the game adds it, which seats players
        // slightly lower.
        passenger.m_6034_(x, y + m_6048_(), z);
    }

    public double m_6048_() { return m_20206_() * 0.75; } // getPassengersRidingOffset

    // ---- fire / flags ----
    public void m_20254_(int seconds) { // setSecondsOnFire
        // No fire protection is applied; the game first shortens the time for living entities by
        // their armour's enchantment.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) remainingFireTicks = ticks;
    }

    public boolean m_6060_() { return remainingFireTicks > 0; } // isOnFire

    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; } // setInvulnerable

    public void m_20225_(boolean silent) { this.silent = silent; } // setSilent

    public boolean m_20145_() { return invisible; } // isInvisible

    public void m_6842_(boolean invisible) { this.invisible = invisible; } // setInvisible

    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown

    public void m_20260_(boolean down) { this.shiftKeyDown = down; } // setShiftKeyDown

    public boolean m_5833_() { return false; } // isSpectator

    /**
     * Fluids are never detected, so water and lava always read as absent; the game tracks both
     * each tick.
     */
    public boolean m_20069_() { return false; } // isInWater

    public boolean m_20077_() { return false; } // isInLava

    public boolean m_6087_() { return false; } // isPickable

    public boolean m_7337_(Entity other) { return false; } // isAlliedTo

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; } // interact

    // ---- names ----
    @Nullable
    public Component m_7770_() { return customName; } // getCustomName

    public boolean m_8077_() { return customName != null; } // hasCustomName

    public void m_6593_(@Nullable Component name) { this.customName = name; } // setCustomName

    public void m_20340_(boolean visible) { this.customNameVisible = visible; } // setCustomNameVisible

    public boolean m_20151_() { return customNameVisible; } // isCustomNameVisible

    public boolean m_6052_() { return customNameVisible && m_8077_(); } // shouldShowName

    public Component m_7755_() { return customName != null ? customName : type.m_20676_(); } // getName

    public Component m_5446_() { return m_7755_(); } // getDisplayName

    public void m_213846_(Component message) {} // sendSystemMessage

    // ---- sound / events ----
    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        if (!silent) level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; } // getSoundSource

    protected void m_7355_(BlockPos pos, BlockState state) {} // playStepSound

    /**
     * Game events are dropped; the game passes them to the level for listeners such as sculk
     * sensors.
     */
    public void m_146850_(GameEvent event) {} // gameEvent

    public void m_7822_(byte id) {} // handleEntityEvent

    public void m_6457_(ServerPlayer player) {} // startSeenByPlayer

    public void m_6452_(ServerPlayer player) {} // stopSeenByPlayer

    // ---- damage ----
    public boolean m_6673_(DamageSource source) { // isInvulnerableTo
        return removed() || invulnerable;
    }

    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (m_6673_(source)) return false;
        m_5834_();
        return false;
    }

    protected void m_5834_() { this.f_19864_ = true; } // markHurt

    public void m_6074_() { m_142687_(RemovalReason.KILLED); } // kill

    public boolean m_6084_() { return !removed(); } // isAlive

    // ---- removal ----
    private boolean removed() { return removalReason != null; }

    public boolean m_213877_() { return removed(); } // isRemoved

    public void m_142687_(RemovalReason reason) { // remove
        if (removalReason == null) removalReason = reason;
        for (ServerPlayer p : List.copyOf(seenBy)) {
            seenBy.remove(p);
            m_6452_(p);
        }
        m_20153_();
        // The entity leaves its vehicle for every reason, where the game keeps the link when it is
        // only unloaded.
        m_8127_();
    }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); } // discard

    // ---- drops ----
    @Nullable
    public ItemEntity m_19998_(ItemLike item) { return m_19983_(new ItemStack(item)); } // spawnAtLocation

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) { // spawnAtLocation(ItemStack)
        if (stack.m_41619_() || level.f_46443_) return null;
        // No pickup delay is set here, where the game gives the dropped item its default delay.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        if (capturedDrops != null) capturedDrops.add(item);
        else level.m_7967_(item);
        return item;
    }

    @Nullable
    public Collection<ItemEntity> captureDrops(@Nullable Collection<ItemEntity> drops) { // Forge
        Collection<ItemEntity> old = capturedDrops;
        capturedDrops = drops;
        return old;
    }

    // ---- passengers ----
    public boolean m_20329_(Entity vehicle) { // startRiding: one passenger per vehicle, no loops
        // The limit is fixed here; in the game the vehicle's canAddPassenger decides, and boats
        // take two.
        if (vehicle == this.vehicle || vehicle.m_20201_() == this || vehicle.m_20160_()) return false;
        m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_7332_(this);
        return true;
    }

    protected void m_20351_(Entity passenger) { passengers.remove(passenger); } // removePassenger

    public void m_8127_() { // stopRiding
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.m_20351_(this);
        }
    }

    public void m_20153_() { // ejectPassengers
        for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
    }

    public List<Entity> m_20197_() { return List.copyOf(passengers); } // getPassengers

    @Nullable
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); } // getFirstPassenger

    @Nullable
    public LivingEntity m_6688_() { return null; } // getControllingPassenger

    public boolean m_20160_() { return !passengers.isEmpty(); } // isVehicle

    public boolean m_20159_() { return vehicle != null; } // isPassenger

    @Nullable
    public Entity m_20202_() { return vehicle; } // getVehicle

    public Entity m_20201_() { // getRootVehicle
        Entity e = this;
        while (e.vehicle != null) e = e.vehicle;
        return e;
    }

    public boolean m_20363_(Entity passenger) { return passengers.contains(passenger); } // hasPassenger

    public boolean m_146862_(Predicate<Entity> test) { // hasPassenger(Predicate)
        for (Entity p : passengers) if (test.test(p) || p.m_146862_(test)) return true;
        return false;
    }

    // ---- save / load ----
    public CompoundTag getPersistentData() { // Forge
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /**
     * Any removal makes this false, though the game still saves an entity unloaded to its chunk
     * and skips a vehicle carrying exactly one player.
     */
    public boolean m_142391_() { return !removed() && !m_20159_(); } // shouldBeSaved

    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
        // Position and rotation go under keys of their own and motion is not kept, where the game
        // writes Pos, Motion and Rotation lists.
        tag.m_128347_("PosX", x);
        tag.m_128347_("PosY", y);
        tag.m_128347_("PosZ", z);
        tag.m_128347_("YRot", yRot);
        tag.m_128347_("XRot", xRot);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", uuid);
        // The name is kept as plain text and read back as literal text, so any styling is lost;
        // the game stores it as JSON.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (customNameVisible) tag.m_128379_("CustomNameVisible", true);
        if (silent) tag.m_128379_("Silent", true);
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) { // load
        m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), (float) tag.m_128459_("YRot"), (float) tag.m_128459_("XRot"));
        this.remainingFireTicks = tag.m_128451_("Fire");
        this.invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) this.uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("CustomName")) this.customName = Component.m_237113_(tag.m_128461_("CustomName"));
        this.customNameVisible = tag.m_128471_("CustomNameVisible");
        this.silent = tag.m_128471_("Silent");
        this.noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128441_("ForgeData")) this.persistentData = tag.m_128469_("ForgeData");
        m_7378_(tag);
    }

    protected void m_7378_(CompoundTag tag) {} // readAdditionalSaveData

    protected void m_7380_(CompoundTag tag) {} // addAdditionalSaveData

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + EntityType.m_20613_(type) + " id=" + id + " at " + x + "," + y + "," + z + "]";
    }
}
