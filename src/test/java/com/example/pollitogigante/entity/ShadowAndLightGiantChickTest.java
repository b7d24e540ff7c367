package com.example.pollitogigante.entity;

import static com.example.pollitogigante.entity.BossFight.count;
import static com.example.pollitogigante.entity.BossFight.enrage;
import static com.example.pollitogigante.entity.BossFight.kill;
import static com.example.pollitogigante.entity.BossFight.tickUntil;
import static com.example.pollitogigante.entity.BossFight.readyToKill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntSupplier;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 31 and 32: the shadow and light giant chicks' summons, effects and what goes with them at death. */
class ShadowAndLightGiantChickTest {
    @Test
    void shadowGiantChickSummonsMinionsUpToItsCapAndTheyVanishWithIt() {
        StandInLoader host = BossFight.arena();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        ShadowGiantChickEntity boss = TestWorld.spawn(level, ModEntities.SHADOW_GIANT_CHICK.get(), 0.5, 64, 10.5);
        IntSupplier minions = () -> ShadowGiantChickEntity.countMinions(level, boss.m_20185_(), boss.m_20186_(), boss.m_20189_());
        host.tick(81);

        // A calm volley's 7 feathers, with nothing in their path, are all still flying after their first tick.
        boss.setAction(ShadowGiantChickEntity.ACT_FEATHER_VOLLEY);
        assertTrue(tickUntil(host, 20, () -> count(level, ShadowFeatherEntity.class) > 0));
        host.tick(1);
        assertEquals(7, count(level, ShadowFeatherEntity.class));

        // Fighting calm, it brings out minions (brood call, emerging from shadow travel or a charge crash; seen within ~650 ticks).
        assertTrue(tickUntil(host, 5000, () -> minions.getAsInt() > 0), "no minion summoned");

        // Enraged, its eclipse darkens the player and calls four more, but never past the cap of 10.
        enrage(host, boss);
        while (minions.getAsInt() < ShadowGiantChickEntity.MAX_MINIONS - 1)
            TestWorld.spawn(level, ModEntities.SHADOW_CHICK_MINION.get(), boss.m_20185_() + 1, boss.m_20186_(), boss.m_20189_());
        assertTrue(tickUntil(host, 20, () -> TestWorld.messages(player).contains("An eclipse darkens the sky!")));
        assertTrue(player.m_21023_(MobEffects.f_216964_));
        assertEquals(ShadowGiantChickEntity.MAX_MINIONS, minions.getAsInt());

        // The minions around it vanish when it dies.
        kill(host, boss);
        assertEquals(0, minions.getAsInt());
    }

    @Test
    void lightGiantChickOrbsShootBoltsAtThePlayerAndItsLightGoesWithIt() {
        StandInLoader host = BossFight.arena();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        AtomicInteger boltHits = new AtomicInteger();
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, e -> {
            if (e.getEntity() == player && e.getSource().m_7640_() instanceof LightBoltEntity) boltHits.incrementAndGet();
        });
        LightGiantChickEntity boss = TestWorld.spawn(level, ModEntities.LIGHT_GIANT_CHICK.get(), 0.5, 64, 10.5);

        // It carries a light block 3 above it.
        host.tick(1);
        assertTrue(level.m_8055_(new BlockPos(0, 67, 10)).m_60713_(Blocks.f_152480_));
        host.tick(80);

        // Its roar (at half health) calls light orbs; they shoot light bolts that hit the player.
        enrage(host, boss);
        assertTrue(tickUntil(host, 20, () -> count(level, LightOrbEntity.class) > 0), "no orbs");
        assertTrue(tickUntil(host, 400, () -> boltHits.get() > 0), "no light bolt hit the player");

        // Killed, it clears its light and its orbs.
        readyToKill(host, boss);
        BlockPos light = boss.m_20183_().m_6630_(3);
        assertTrue(level.m_8055_(light).m_60713_(Blocks.f_152480_));
        kill(host, boss);
        assertFalse(level.m_8055_(light).m_60713_(Blocks.f_152480_));
        assertEquals(0, count(level, LightOrbEntity.class));
    }
}
