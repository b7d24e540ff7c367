/*
 * Spawns a ChickenExeEntity near server players whose level key is Level.f_46428_. onPlayerTick
 * reduces each player's ticks to one check per 600 and rolls a chance built from several
 * conditions. It gives up if a ChickenExeEntity is already inside the player's box inflated by
 * 160; otherwise it asks findSpot for a position and initialises and adds the entity there.
 * findSpot samples up to 20 points on a ring 26–40 blocks out and picks a cell with a vertical
 * scan when the player is well below the surface, or from the heightmap otherwise. It accepts the
 * cell only if a visual ray from the player's eyes reaches it unobstructed, and isStandable
 * supplies the cell test.
 */
package com.example.pollitogigante.event;

import com.example.pollitogigante.entity.ChickenExeEntity;
import com.example.pollitogigante.registry.ModEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Aparicion ocasional de Chicken.exe cerca de los jugadores del Overworld.
 * En cada revision hay una pequena probabilidad, que aumenta de noche,
 * con tormenta y bajo tierra.
 */
@Mod.EventBusSubscriber(modid = "pollitogigante")
public final class ChickenExeSpawner {

    /**
     * Combined with the per-player offset in onPlayerTick, each player passes this modulo once per
     * 600 ticks, on a tick of its own.
     */
    private static final int CHECK_INTERVAL = 600; // 30 s

    private ChickenExeSpawner() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        // The entity id times 37 staggers the players. If two players with ids 1 and 2 have equal
        // f_19797_ counters, they check when the counter plus 37 or plus 74 is a multiple of 600,
        // which puts their checks 37 ticks apart.
        if ((player.f_19797_ + player.m_19879_() * 37) % CHECK_INTERVAL != 0) return;
        if (player.m_5833_()) return;

        ServerLevel level = player.m_284548_();
        if (level.m_46472_() != Level.f_46428_) return;

        RandomSource random = level.f_46441_;
        // With no bonus the chance per check is 1%. With all three condition bonuses plus the
        // below-y-0 bonus it is 0.010+0.015+0.020+0.020 = 0.065, or 6.5%.
        float chance = 0.010f;
        if (level.m_46462_()) chance += 0.015f;
        if (level.m_46470_()) chance += 0.020f;
        if (player.m_20186_() < 0.0) chance += 0.020f;
        // The spawn continues only when the random float is below chance.
        if (random.m_188501_() >= chance) return;

        // No spawnear si ya hay un Chicken.exe cercano
        if (!level.m_45976_(ChickenExeEntity.class, player.m_20191_().m_82400_(160)).isEmpty()) return;

        // null means all 20 samples failed; this check is then simply dropped, and the next try
        // comes one interval later.
        BlockPos spawnPos = findSpot(level, player, random);
        if (spawnPos == null) return;

        ChickenExeEntity exe = ModEntities.CHICKEN_EXE.get().m_20615_(level);
        if (exe == null) return;
        // The entity sits at the block centre on x and z and at the block's base on y, with a
        // random yaw of 0–360 and 0 in the second angle slot.
        exe.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, random.m_188501_() * 360.0f, 0.0f);
        // m_6518_ runs with the difficulty at spawnPos and MobSpawnType.EVENT before m_7967_ adds
        // the entity to the level.
        exe.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
        level.m_7967_(exe);
    }

    /**
     * Busca un punto de aparicion a 26-40 bloques del jugador, sobre suelo firme
     * y con linea de vision directa desde sus ojos.
     */
    @Nullable
    private static BlockPos findSpot(ServerLevel level, ServerPlayer player, RandomSource random) {
        // underground means the player's y is more than 8 below the MOTION_BLOCKING_NO_LEAVES
        // height of their own column. For example, with a height of 70, y 61 counts but y 62 does
        // not.
        boolean underground = player.m_20186_()
                < level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                player.m_146903_(), player.m_146907_()) - 8;
        Vec3 eye = player.m_146892_();
        for (int attempt = 0; attempt < 20; attempt++) {
            double angle = random.m_188500_() * Math.PI * 2.0;
            // dist lies in [26, 40). For example, angle 0 and dist 30 from x 100.3 gives x =
            // floor(130.3) = 130 and leaves z unchanged.
            double dist = 26.0 + random.m_188500_() * 14.0;
            int x = (int) Math.floor(player.m_20185_() + Math.cos(angle) * dist);
            int z = (int) Math.floor(player.m_20189_() + Math.sin(angle) * dist);

            BlockPos pos = null;
            if (underground) {
                // The scan runs from 6 above to 10 below the player's block y, top down, so the
                // highest standable cell in those 17 blocks wins.
                for (int y = player.m_146904_() + 6; y >= player.m_146904_() - 10; y--) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (isStandable(level, p)) {
                        pos = p;
                        break;
                    }
                }
            } else {
                // Above ground only one cell is tested, the heightmap top; if it fails, the whole
                // attempt is spent.
                int surface = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                BlockPos p = new BlockPos(x, surface, z);
                if (isStandable(level, p)) pos = p;
            }
            if (pos == null) continue;

            // Solo si nada bloquea la vista entre los ojos del jugador y el punto
            Vec3 head = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.6, pos.m_123343_() + 0.5);
            // The ray runs from the eyes to a point 0.6 above the cell's base, using VISUAL block
            // shapes and any fluid. Any result other than MISS rejects the spot and moves on to
            // the next sample.
            if (level.m_45547_(new ClipContext(eye, head, ClipContext.Block.VISUAL,
                    ClipContext.Fluid.ANY, player)).m_6662_() != HitResult.Type.MISS) {
                continue;
            }
            return pos;
        }
        return null;
    }

    /**
     * A cell qualifies when it and the cell above both have m_83281_ collision shapes, its own
     * fluid state is m_76178_, and the block below passes m_60783_ for Direction.UP.
     */
    private static boolean isStandable(ServerLevel level, BlockPos pos) {
        return level.m_8055_(pos).m_60812_(level, pos).m_83281_()
                && level.m_8055_(pos.m_7494_()).m_60812_(level, pos.m_7494_()).m_83281_()
                && level.m_6425_(pos).m_76178_()
                && level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP);
    }
}
