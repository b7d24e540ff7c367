/*
 * Holds the raid and Mother Hen offering state for one altar and runs the raid on each server
 * tick. startRaid, called by NestAltarBlock, turns nearby chickens into raid chickens and arms a
 * short countdown. serverTick then calls tickRaid, which alternates between counting down to
 * spawnWave and pruning the tracked alive set until a wave is cleared. Clearing WAVES waves leads
 * to win and a claimable reward, while an empty arena for ABANDON_TICKS ticks leads to fail, and
 * claimReward and fail both call resetAltar. Every field except abandonTicks and the boss bar is
 * written to and read back from the block's tag.
 */
package com.example.pollitogigante.block;

import com.example.pollitogigante.entity.MotherHenEntity;
import com.example.pollitogigante.entity.RaidChickenEntity;
import com.example.pollitogigante.registry.ModBlockEntities;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/**
 * Runs the altar's raid: nearby chickens turn into Raid Chickens, then three
 * waves are spawned around the altar; clearing the last wave leaves a reward of
 * light feathers to claim. Also tracks the offerings that summon the Mother Hen.
 */
public class NestAltarBlockEntity extends BlockEntity {

    /**
     * wave counts from 0, so the raid is won when wave reaches 3 right after the third clear.
     */
    public static final int WAVES = 3;
    /**
     * Size of the single light-feather stack that claimReward gives.
     */
    public static final int REWARD_LIGHT_FEATHERS = 2;

    /**
     * Sizes the box around the altar in which chickens are converted when a raid starts.
     */
    private static final int CONVERT_RADIUS = 24;
    /**
     * Sizes the box used for player presence, the boss bar and broadcasts.
     */
    private static final int ARENA_RADIUS = 48;
    /**
     * Ticks between clearing a wave and spawning the next one; tickRaid also uses it to scale the
     * countdown bar.
     */
    private static final int WAVE_DELAY = 100;
    /**
     * Consecutive ticks with no counted player in the arena before the raid fails; any tick with a
     * player resets the count.
     */
    private static final int ABANDON_TICKS = 200;

    /**
     * startRaid clears rewardReady and win clears raiding, so the two are not set together after
     * either call; the block checks rewardReady first.
     */
    private boolean raiding;
    private boolean rewardReady;
    /**
     * Zero-based index of the current wave; the bar and messages show wave + 1.
     */
    private int wave;
    /**
     * A positive value counts down to the next spawn, and -1 marks a spawned wave being fought.
     */
    private int waveCooldown;
    /**
     * The alive count right after conversion or a spawn, used as the denominator of the bar's
     * progress and kept at least 1.
     */
    private int waveSize;
    /**
     * Not saved, so after a reload the abandon count starts again at zero.
     */
    private int abandonTicks;
    /**
     * UUIDs of the raid chickens still counted for the current wave; entities are looked up by
     * UUID each tick instead of being held by reference.
     */
    private final Set<UUID> alive = new HashSet<>();

    /** Which of the two Mother Hen offerings have been made. */
    private boolean offeredLight;
    private boolean offeredSword;

    /**
     * The bar shows either the countdown or the share of the wave left. tickRaid keeps its players
     * in sync, and win, fail and m_7651_ clear them.
     */
    private final ServerBossEvent bar = new ServerBossEvent(
            Component.m_237110_("bossbar.pollitogigante.raid", 1, WAVES),
            BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);

    public NestAltarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.NEST_ALTAR.get(), pos, state);
    }

    public boolean isRaiding() {
        return raiding;
    }

    public boolean isRewardReady() {
        return rewardReady;
    }

    // ---- arena start -------------------------------------------------------

    public void startRaid(ServerLevel level, Player starter) {
        // Resets all raid progress. The first countdown of 40 ticks is shorter than WAVE_DELAY, so
        // after its first tick the bar shows 1 - 39/100 = 0.61 rather than starting at 0.
        this.raiding = true;
        this.rewardReady = false;
        this.wave = 0;
        this.waveCooldown = 40;
        this.abandonTicks = 0;
        this.alive.clear();
        setLit(level, true);

        BlockPos p = this.f_58858_;
        level.m_5594_(null, p, SoundEvents.f_12355_.get(), SoundSource.HOSTILE, 64F, 1.4F);
        level.m_8767_(ParticleTypes.f_123747_, p.m_123341_() + 0.5, p.m_123342_() + 1.5, p.m_123343_() + 0.5, 1, 0, 0, 0, 0);
        broadcast(level, Component.m_237115_("message.pollitogigante.raid_start").m_130940_(ChatFormatting.RED));

        // Convert the surrounding chickens into Raid Chickens aimed at the starter.
        AABB area = new AABB(p).m_82400_(CONVERT_RADIUS);
        // Only living entities whose type is exactly EntityType.f_20555_ are converted, so
        // chickens of other types are not swapped; if creating a raid chicken returns null, the
        // original is kept.
        for (Chicken chicken : level.m_6443_(Chicken.class, area,
                c -> c.m_6095_() == EntityType.f_20555_ && c.m_6084_())) {
            RaidChickenEntity angry = ModEntities.RAID_CHICKEN.get().m_20615_(level);
            if (angry == null) {
                continue;
            }
            angry.m_7678_(chicken.m_20185_(), chicken.m_20186_(), chicken.m_20189_(), chicken.m_146908_(), 0F);
            angry.m_6518_(level, level.m_6436_(chicken.m_20183_()),
                    MobSpawnType.EVENT, null, null);
            angry.m_6710_(starter);
            level.m_7967_(angry);
            level.m_8767_(ParticleTypes.f_123792_, chicken.m_20185_(), chicken.m_20186_() + 0.8, chicken.m_20189_(), 3, 0.2, 0.2, 0.2, 0);
            // The original is removed only after its replacement is added, and the replacement's
            // UUID joins alive, so converted chickens count toward the first wave along with the
            // ones spawnWave adds.
            chicken.m_146870_();
            alive.add(angry.m_20148_());
        }
        // Math.max keeps waveSize at least 1 even when no chicken was converted.
        this.waveSize = Math.max(1, alive.size());
        m_6596_();
    }

    // ---- ticking -----------------------------------------------------------

    public static void serverTick(Level level, BlockPos pos, BlockState state, NestAltarBlockEntity altar) {
        // Nothing happens unless a raid is running and the level is a ServerLevel.
        if (!altar.raiding || !(level instanceof ServerLevel sl)) {
            return;
        }
        altar.tickRaid(sl);
    }

    private void tickRaid(ServerLevel level) {
        BlockPos p = this.f_58858_;
        AABB arena = new AABB(p).m_82400_(ARENA_RADIUS);
        // Only players passing m_6084_ and failing m_5833_ count as present; this list drives the
        // bar, the abandon timer and wave targeting.
        List<ServerPlayer> players = level.m_6443_(ServerPlayer.class, arena,
                pl -> pl.m_6084_() && !pl.m_5833_());

        // Keep the boss bar in sync with who is in the arena.
        for (ServerPlayer old : new ArrayList<>(bar.m_8324_())) {
            // The loop runs over a copy of the bar's players, so removing viewers does not change
            // the collection being looped over.
            if (!players.contains(old)) {
                bar.m_6539_(old);
            }
        }
        players.forEach(bar::m_6543_);

        // While nobody is present, the early return pauses both the countdown and the pruning;
        // after 200 such ticks in a row, fail runs.
        if (players.isEmpty()) {
            abandonTicks++;
            if (abandonTicks >= ABANDON_TICKS) {
                fail(level);
            }
            return;
        }
        abandonTicks = 0;

        // Example: after a clear, waveCooldown is 100. Each tick lowers it and sets progress to 1
        // - remaining/100, so 50 ticks left shows 0.5, and the tick that reaches 0 spawns the next
        // wave.
        if (waveCooldown > 0) {
            waveCooldown--;
            bar.m_6456_(Component.m_237110_("bossbar.pollitogigante.raid_next", wave + 1, WAVES));
            bar.m_142711_(1f - (waveCooldown / (float) WAVE_DELAY));
            if (waveCooldown == 0) {
                spawnWave(level, players);
            }
            return;
        }

        // Drop dead guards from the tracked set, then check for a cleared wave.
        alive.removeIf(id -> {
            // An id whose entity cannot be found, or whose entity fails m_6084_, no longer counts
            // toward the wave.
            Entity e = level.m_8791_(id);
            return e == null || !e.m_6084_();
        });
        bar.m_6456_(Component.m_237110_("bossbar.pollitogigante.raid", wave + 1, WAVES));
        // The zero check keeps progress defined if a waveSize of 0 was read back from the tag.
        bar.m_142711_(waveSize == 0 ? 0f : (float) alive.size() / waveSize);

        // wave++ runs before the check, so wave now counts cleared waves. After the third clear it
        // is 3 and the raid is won; otherwise the clear message shows how many of WAVES are done.
        if (alive.isEmpty()) {
            wave++;
            if (wave >= WAVES) {
                win(level);
            } else {
                waveCooldown = WAVE_DELAY;
                broadcast(level, Component.m_237110_("message.pollitogigante.raid_wave_clear", wave, WAVES)
                        .m_130940_(ChatFormatting.GOLD));
            }
        }
        m_6596_();
    }

    private void spawnWave(ServerLevel level, List<ServerPlayer> players) {
        BlockPos p = this.f_58858_;
        // Example: for the third wave (wave 2) with 3 players, count is 6 + 8 + 4 = 18. players is
        // never empty here, because tickRaid returns before the countdown when nobody is present.
        int count = 6 + wave * 4 + (players.size() - 1) * 2;
        for (int i = 0; i < count; i++) {
            double a = level.f_46441_.m_188500_() * Math.PI * 2;
            // Each spawn falls at a random angle and a distance from 6 up to 14 blocks, rounded to
            // whole blocks, with y taken from the MOTION_BLOCKING_NO_LEAVES heightmap at that
            // column.
            double r = 6 + level.f_46441_.m_188500_() * 8;
            int x = p.m_123341_() + (int) Math.round(Math.cos(a) * r);
            int z = p.m_123343_() + (int) Math.round(Math.sin(a) * r);
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            RaidChickenEntity angry = ModEntities.RAID_CHICKEN.get().m_20615_(level);
            if (angry == null) {
                continue;
            }
            angry.m_7678_(x + 0.5, y, z + 0.5, level.f_46441_.m_188501_() * 360F, 0F);
            angry.m_6518_(level, level.m_6436_(angry.m_20183_()),
                    MobSpawnType.EVENT, null, null);
            // Each chicken targets a randomly chosen present player.
            angry.m_6710_(players.get(level.f_46441_.m_188503_(players.size())));
            level.m_7967_(angry);
            level.m_8767_(ParticleTypes.f_123759_, x + 0.5, y + 0.5, z + 0.5, 6, 0.2, 0.2, 0.2, 0.02);
            alive.add(angry.m_20148_());
        }
        // waveSize covers every id still in alive, including the chickens converted by startRaid
        // on the first wave; setting waveCooldown to -1 switches tickRaid to the fighting branch.
        this.waveSize = Math.max(1, alive.size());
        this.waveCooldown = -1;
        level.m_5594_(null, p, SoundEvents.f_12355_.get(), SoundSource.HOSTILE, 32F, 1.6F);
        broadcast(level, Component.m_237110_("message.pollitogigante.raid_wave", wave + 1, WAVES)
                .m_130940_(ChatFormatting.RED));
        m_6596_();
    }

    private void win(ServerLevel level) {
        // The altar keeps its feathers and LIT until claimReward calls resetAltar, and rewardReady
        // makes the block claim the reward on the next interaction.
        this.raiding = false;
        this.rewardReady = true;
        bar.m_7706_();
        BlockPos p = this.f_58858_;
        level.m_5594_(null, p, SoundEvents.f_12496_, SoundSource.PLAYERS, 2F, 1.0F);
        level.m_8767_(ParticleTypes.f_123767_, p.m_123341_() + 0.5, p.m_123342_() + 1.5, p.m_123343_() + 0.5, 60, 0.6, 0.8, 0.6, 0.4);
        broadcast(level, Component.m_237115_("message.pollitogigante.raid_win").m_130940_(ChatFormatting.GREEN));
        m_6596_();
    }

    private void fail(ServerLevel level) {
        // Remaining tracked chickens are removed with particles, the altar is reset without a
        // reward, and the raid ends.
        for (UUID id : alive) {
            Entity e = level.m_8791_(id);
            if (e != null) {
                level.m_8767_(ParticleTypes.f_123759_, e.m_20185_(), e.m_20186_() + 0.4, e.m_20189_(), 6, 0.2, 0.2, 0.2, 0.02);
                e.m_146870_();
            }
        }
        alive.clear();
        raiding = false;
        bar.m_7706_();
        resetAltar(level);
        broadcast(level, Component.m_237115_("message.pollitogigante.raid_fail").m_130940_(ChatFormatting.DARK_RED));
    }

    // ---- reward ------------------------------------------------------------

    /** Hand the light-feather reward to the player and extinguish the altar. */
    public void claimReward(ServerLevel level, Player player) {
        // When m_36054_ returns false, the same stack is passed to m_36176_ instead.
        ItemStack reward = new ItemStack(ModItems.LIGHT_FEATHER.get(), REWARD_LIGHT_FEATHERS);
        if (!player.m_150109_().m_36054_(reward)) {
            player.m_36176_(reward, false);
        }
        BlockPos p = this.f_58858_;
        level.m_5594_(null, p, SoundEvents.f_11736_, SoundSource.BLOCKS, 1.5F, 1.5F);
        level.m_8767_(ParticleTypes.f_123810_, p.m_123341_() + 0.5, p.m_123342_() + 1.2, p.m_123343_() + 0.5, 40, 0.3, 0.6, 0.3, 0.1);
        player.m_5661_(Component.m_237115_("message.pollitogigante.raid_reward")
                .m_130940_(ChatFormatting.YELLOW), false);
        // Clearing rewardReady and the feathers lets a new raid start once both feathers are
        // placed again.
        this.rewardReady = false;
        resetAltar(level);
    }

    private void resetAltar(ServerLevel level) {
        BlockState state = level.m_8055_(this.f_58858_);
        // The block at the position is checked first, so a different block is left untouched;
        // m_6596_ still runs either way.
        if (state.m_60734_() instanceof NestAltarBlock) {
            level.m_7731_(this.f_58858_,
                    state.m_61124_(NestAltarBlock.MASTER, false)
                            .m_61124_(NestAltarBlock.SHADOW, false)
                            .m_61124_(NestAltarBlock.LIT, false), 3);
        }
        m_6596_();
    }

    private void setLit(ServerLevel level, boolean lit) {
        BlockState state = level.m_8055_(this.f_58858_);
        if (state.m_60734_() instanceof NestAltarBlock) {
            level.m_7731_(this.f_58858_, state.m_61124_(NestAltarBlock.LIT, lit), 3);
        }
    }

    private void broadcast(ServerLevel level, Component message) {
        AABB arena = new AABB(this.f_58858_).m_82400_(ARENA_RADIUS);
        // Unlike the player list in tickRaid, this applies no filter, so every ServerPlayer in the
        // arena box gets the message.
        for (ServerPlayer pl : level.m_45976_(ServerPlayer.class, arena)) {
            pl.m_5661_(message, false);
        }
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // The bar's viewers are cleared as well, so no viewers stay attached to this altar's bar.
        bar.m_7706_();
    }

    // ---- offerings ---------------------------------------------------------

    public boolean hasOfferedLight() { return offeredLight; }

    public boolean hasOfferedSword() { return offeredSword; }

    /**
     * Accept one boss-essence offering. Returns {@code true} only when BOTH parts
     * have now been offered and the Mother Hen has been summoned.
     */
    public boolean offer(ServerLevel level, Player player, boolean light) {
        // The flag is set before any check, so a lone offering stays recorded and the method
        // returns false until the other part arrives.
        if (light) {
            offeredLight = true;
        } else {
            offeredSword = true;
        }
        m_6596_();
        if (!(offeredLight && offeredSword)) {
            return false;
        }

        BlockPos p = this.f_58858_;
        MotherHenEntity mother = ModEntities.MOTHER_HEN.get().m_20615_(level);
        // If creation returns null, both flags stay set and false is returned.
        if (mother == null) {
            return false;
        }
        // Search rings around the altar for a spot where the Mother Hen fits;
        // if there is none, the offering just made is undone.
        boolean placed = false;
        // The search tries rings of radius 0, 4 and 8: one spot at the centre, then eight spots 45
        // degrees apart on each outer ring, each at 1 to 4 blocks above the altar, 68 tries in
        // all. The first spot that passes m_45786_ is used, with the Mother Hen facing opposite
        // the player's yaw.
        for (int r = 0; r <= 8 && !placed; r += 4) {
            for (int i = 0; i < (r == 0 ? 1 : 8) && !placed; i++) {
                double a = (Math.PI * 2 * i) / 8.0;
                double x = p.m_123341_() + 0.5 + Math.cos(a) * r;
                double z = p.m_123343_() + 0.5 + Math.sin(a) * r;
                for (int dy = 1; dy <= 4; dy++) {
                    mother.m_7678_(x, p.m_123342_() + dy, z, player.m_146908_() + 180F, 0F);
                    if (level.m_45786_(mother)) {
                        placed = true;
                        break;
                    }
                }
            }
        }
        if (!placed) {
            // Only the offering made in this call is undone, so the other part stays recorded and
            // the caller hands the item back.
            if (light) offeredLight = false; else offeredSword = false;
            m_6596_();
            player.m_5661_(Component.m_237115_("message.pollitogigante.no_space")
                    .m_130940_(ChatFormatting.RED), true);
            return false;
        }
        // Clear both offerings before spawning.
        offeredLight = false;
        offeredSword = false;
        m_6596_();
        mother.m_6518_(level, level.m_6436_(mother.m_20183_()),
                MobSpawnType.MOB_SUMMONED, null, null);
        level.m_7967_(mother);
        level.m_5594_(null, p, SoundEvents.f_11860_, SoundSource.HOSTILE, 3F, 0.6F);
        level.m_8767_(ParticleTypes.f_123747_, p.m_123341_() + 0.5, p.m_123342_() + 1.5, p.m_123343_() + 0.5, 1, 0, 0, 0, 0);
        return true;
    }

    // ---- NBT ---------------------------------------------------------------

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // abandonTicks and the bar's viewers are not written; on its first tick after a reload,
        // tickRaid rebuilds the viewers from the players in the arena.
        tag.m_128379_("Raiding", raiding);
        tag.m_128379_("RewardReady", rewardReady);
        tag.m_128405_("Wave", wave);
        tag.m_128405_("WaveCooldown", waveCooldown);
        tag.m_128405_("WaveSize", waveSize);
        ListTag list = new ListTag();
        for (UUID id : alive) {
            list.add(NbtUtils.m_129226_(id));
        }
        tag.m_128365_("Alive", list);
        tag.m_128379_("OfferedLight", offeredLight);
        tag.m_128379_("OfferedSword", offeredSword);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        raiding = tag.m_128471_("Raiding");
        rewardReady = tag.m_128471_("RewardReady");
        wave = tag.m_128451_("Wave");
        waveCooldown = tag.m_128451_("WaveCooldown");
        waveSize = tag.m_128451_("WaveSize");
        offeredLight = tag.m_128471_("OfferedLight");
        offeredSword = tag.m_128471_("OfferedSword");
        // alive is cleared before refilling, so loading replaces the tracked set instead of
        // merging into it.
        alive.clear();
        for (Tag t : tag.m_128437_("Alive", 11)) {
            alive.add(NbtUtils.m_129233_(t));
        }
    }
}
