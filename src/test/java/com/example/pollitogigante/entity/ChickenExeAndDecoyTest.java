/*
 * Checks two summoned mobs over server ticks. Chicken.exe appears near a player, faces them and
 * disappears when approached, hurt, left far behind or kept too long. The mirage decoy pulls
 * hostiles within range onto itself and disappears after three hits or after its lifetime. Both
 * tests start from TestWorld.boot(), so each runs on its own host, level and player.
 */
package com.example.pollitogigante.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 41 and 42: Chicken.exe from its spawner to its vanishing, and the mirage decoy. */
class ChickenExeAndDecoyTest {

    @Test
    void chickenExeSpawnsAfarStaresAndVanishesWhenApproachedHurtFarOrOld() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        level.m_8606_(0, 1_000_000, true, true);
        // The spawner checks a player once in 600 ticks (4.5% at a stormy night; seen within 100 checks):
        // the player's tick count is set so that every tick is that one.
        player.f_19797_ = 1_200_000 - player.m_19879_() * 37 - 1;
        List<ChickenExeEntity> found = List.of();
        for (int check = 0; check < 1000 && found.isEmpty(); check++, player.f_19797_ += 599) {
            level.m_8615_(18000);
            host.tick(1);
            found = TestWorld.all(level, ChickenExeEntity.class);
        }
        assertEquals(1, found.size(), "the spawner brought one Chicken.exe");
        ChickenExeEntity exe = found.get(0);
        host.tick(1);
        double d = exe.m_20270_(player);
        // The bounds are one block wider on each side than the 26 to 40 in the message, which
        // leaves room for rounding in where it was placed.
        assertTrue(d >= 25 && d <= 41, "26-40 blocks from the player: " + d);
        // atan2 of the z and x offsets, minus 90, gives the yaw pointing from the mob to the
        // player.
        double yaw = Math.toDegrees(Math.atan2(player.m_20189_() - exe.m_20189_(), player.m_20185_() - exe.m_20185_())) - 90;
        // Comparing the sine of the difference rather than the angles themselves avoids false
        // failures when the two yaws differ by a whole turn.
        assertEquals(0, Math.sin(Math.toRadians(exe.m_146908_() - yaw)), 1e-3, "it stares at the player");
        // Ten blocks along x puts the player well inside the 12-block range.
        player.m_6021_(exe.m_20185_() + 10, 64, exe.m_20189_());
        host.tick(1);
        assertTrue(exe.m_213877_(), "gone when the player comes within 12 blocks");

        player.m_6021_(0.5, 64, 0.5);
        ChickenExeEntity hurt = TestWorld.spawn(level, ModEntities.CHICKEN_EXE.get(), 20.5, 64, 0.5);
        host.tick(1);
        // Twenty blocks away lies between 12 and 80, so one tick must leave it in place.
        assertFalse(hurt.m_213877_());
        player.m_5706_(hurt);
        assertTrue(hurt.m_213877_(), "gone when hurt");
        ChickenExeEntity far = TestWorld.spawn(level, ModEntities.CHICKEN_EXE.get(), 20.5, 64, 0.5);
        // From (20.5, 0.5) to (0.5, 100.5) is about 102 blocks, past 80.
        player.m_6021_(0.5, 64, 100.5);
        host.tick(1);
        assertTrue(far.m_213877_(), "gone when the player is over 80 blocks away");
        player.m_6021_(0.5, 64, 0.5);
        ChickenExeEntity old = TestWorld.spawn(level, ModEntities.CHICKEN_EXE.get(), 20.5, 64, 0.5);
        // At 20 ticks a second, 2400 ticks are the two minutes; the two extra ticks let removal
        // happen on the next update.
        host.tick(2400);
        assertFalse(old.m_213877_());
        host.tick(2);
        assertTrue(old.m_213877_(), "gone after two minutes");
    }

    @Test
    void mirageDecoyDrawsNearbyHostilesAndVanishesOnItsThirdHitOrAfter100Ticks() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        // The near raider is about 11.3 blocks from the decoy, inside 16. The far one is about
        // 32.5 blocks away.
        RaidChickenEntity near = TestWorld.spawn(level, ModEntities.RAID_CHICKEN.get(), 10.5, 64, 10.5);
        RaidChickenEntity away = TestWorld.spawn(level, ModEntities.RAID_CHICKEN.get(), -20.5, 64, -20.5);
        MirageDecoyEntity decoy = TestWorld.spawn(level, ModEntities.MIRAGE_DECOY.get(), 2.5, 64, 2.5);
        decoy.setOwner(player);
        host.tick(10); // it taunts every 10 ticks
        assertSame(decoy, near.m_5448_(), "a hostile within 16 blocks turns on the decoy");
        assertSame(player, away.m_5448_(), "one farther away keeps hunting the player");
        // Both raiders are removed so their attacks cannot add to the three hits counted below.
        near.m_146870_();
        away.m_146870_();
        player.m_5706_(decoy);
        player.m_5706_(decoy);
        assertFalse(decoy.m_213877_());
        player.m_5706_(decoy);
        assertTrue(decoy.m_213877_(), "gone on its third hit");

        // This decoy has no owner, and only its lifetime is tested: nothing hits it.
        MirageDecoyEntity timed = TestWorld.spawn(level, ModEntities.MIRAGE_DECOY.get(), 2.5, 64, 2.5);
        host.tick(99);
        assertFalse(timed.m_213877_(), "still there after 99 ticks");
        host.tick(1);
        assertTrue(timed.m_213877_(), "gone after 100 ticks");
    }
}
