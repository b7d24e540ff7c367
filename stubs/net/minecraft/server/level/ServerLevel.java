// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final List<ScheduledTick> scheduled = new ArrayList<>();
    private int weatherTime;
    /** The randomTickSpeed game rule (vanilla 3; 4096 or more ticks every such block each tick). */
    public int randomTickSpeed = 3;

    private record ScheduledTick(BlockPos pos, Block block, long due) { }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; } // getServer

    @Override
    public ServerLevel m_6018_() { return this; }

    @Override
    public List<ServerPlayer> m_6907_() { // players
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && !p.m_213877_()) out.add(p);
        return out;
    }

    @Nullable
    public Entity m_8791_(UUID id) { // getEntity
        for (Entity e : entities) if (e.m_20148_().equals(id)) return e;
        return null;
    }

    public void m_8615_(long time) { dayTime = time; } // setDayTime

    /**
     * clearTime is ignored here, while the game keeps it as the clear-weather span, and thunder
     * ends only when the rain timer does, with no timer of its own.
     */
    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) { // setWeatherParameters
        this.raining = raining;
        this.thundering = thundering;
        this.weatherTime = raining ? rainTime : 0;
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) { // scheduleTick
        // Every call adds a tick even for a position and block already scheduled, unlike the game,
        // which ignores such a repeat.
        scheduled.add(new ScheduledTick(pos.m_7949_(), block, gameTime + delay));
    }

    /** Sounds sent to the players around, in order (kept here instead of sound packets). */
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    @Override
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        playedSounds.add(sound);
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles
        // Nothing is sent and 0 comes back, while the game sends the particles to nearby players
        // and returns how many were sent to.
        return 0;
    }

    /** One server tick: time, weather, scheduled ticks, random ticks near players, block entity tickers, entities. */
    public void m_8793_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        gameTime++;
        dayTime++;
        if (weatherTime > 0 && --weatherTime == 0) raining = thundering = false;
        List<ScheduledTick> due = scheduled.stream().filter(t -> t.due() <= gameTime).toList();
        scheduled.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState s = m_8055_(t.pos());
            if (s.m_60713_(t.block())) t.block().m_213897_(s, this, t.pos(), f_46441_);
        }
        // Each randomly ticking block near a player has a randomTickSpeed in 4096 chance per tick.
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet()))
            if (e.getValue().m_60823_() && nearPlayer(e.getKey()) && f_46441_.m_188503_(4096) < randomTickSpeed && m_8055_(e.getKey()) == e.getValue())
                e.getValue().m_222972_(this, e.getKey(), f_46441_);
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) if (!be.m_58901_()) tickBlockEntity(be);
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        BlockState s = be.m_58900_();
        if (!(s.m_60734_() instanceof EntityBlock eb)) return;
        BlockEntityTicker<T> ticker = eb.m_142354_(this, s, (BlockEntityType<T>) be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), s, be);
    }

    /**
     * A block is near within 128 blocks on both X and Z of a live player, a square rather than the
     * game's chunk-based simulation distance.
     */
    private boolean nearPlayer(BlockPos pos) {
        for (ServerPlayer p : m_6907_())
            if (Math.abs(p.m_20185_() - pos.m_123341_()) <= 128 && Math.abs(p.m_20189_() - pos.m_123343_()) <= 128) return true;
        return false;
    }
}
