package com.example.pollitogigante.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import com.example.pollitogigante.TestWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInLoader;

/** Shared by the boss job tests (30-33): driving a fight through host ticks. */
final class BossFight {
    private BossFight() {}

    /** The booted mod on TestWorld's stone floor, walled in (6 high) so no fighter falls off it. */
    static StandInLoader arena() {
        StandInLoader host = TestWorld.boot();
        int r = TestWorld.FLOOR_RADIUS;
        for (int i = -r; i <= r; i++)
            for (int y = 64; y < 70; y++)
                for (BlockPos p : new BlockPos[] { new BlockPos(i, y, -r), new BlockPos(i, y, r), new BlockPos(-r, y, i), new BlockPos(r, y, i) })
                    host.level().m_46597_(p, Blocks.f_50069_.m_49966_());
        return host;
    }

    /** Ticks until the condition holds (at most max ticks), keeping the player alive and on the floor; false if it never did. */
    static boolean tickUntil(StandInLoader host, int max, BooleanSupplier done) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) {
            if (host.player().m_21223_() < 8) host.player().m_21153_(20);
            if (host.player().m_20186_() < 60) host.player().m_6021_(0.5, 64, 0.5);
            host.tick(1);
        }
        return done.getAsBoolean();
    }

    static int count(ServerLevel level, Class<? extends Entity> cls) {
        return TestWorld.all(level, cls).size();
    }

    /** Waits until the boss can be hurt (not in intro, roar or hiding). */
    static void waitHurtable(StandInLoader host, GiantChickEntity boss) {
        assertTrue(tickUntil(host, 400, () -> !boss.isInvulnerableDuring(boss.getAction())));
    }

    /** Brings a boss to just under half health with a player hit, then ticks until it roars. */
    static void enrage(StandInLoader host, GiantChickEntity boss) {
        waitHurtable(host, boss);
        boss.m_21153_(boss.m_21233_() * 0.5F + 10);
        assertTrue(boss.m_6469_(host.level().m_269111_().m_269075_(host.player()), 40));
        assertTrue(tickUntil(host, 400, () -> boss.getAction() == GiantChickEntity.ACT_ROAR));
    }

    /** Waits until the boss can be hurt and none of its eggs (which may hatch minions) is in flight. */
    static void readyToKill(StandInLoader host, GiantChickEntity boss) {
        assertTrue(tickUntil(host, 600, () -> !boss.isInvulnerableDuring(boss.getAction()) && count(host.level(), EggBombEntity.class) == 0));
    }

    /** Kills the boss with a player hit and ticks through its 40 death ticks. */
    static void kill(StandInLoader host, GiantChickEntity boss) {
        readyToKill(host, boss);
        assertTrue(boss.m_6469_(host.level().m_269111_().m_269075_(host.player()), 5000));
        tickUntil(host, 39, () -> false);
        assertTrue(!boss.m_213877_());
        tickUntil(host, 1, () -> false);
        assertTrue(boss.m_213877_());
    }
}
