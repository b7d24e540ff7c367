package com.example.pollitogigante.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static com.example.pollitogigante.entity.BossFight.kill;
import static com.example.pollitogigante.entity.BossFight.tickUntil;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 30: the Giant Chick boss fights the player in the level. */
class GiantChickTest {

    @Test
    void giantChickIntroAttacksEnragesAndDies() {
        StandInLoader host = BossFight.arena();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        GiantChickEntity boss = TestWorld.spawn(level, ModEntities.GIANT_CHICK.get(), 0.5, 64, 10.5);

        // Intro: the nearby player joins the bar, damage is refused.
        host.tick(1);
        assertTrue(boss.bossEvent.m_8324_().contains(player));
        assertFalse(boss.m_6469_(level.m_269111_().m_269075_(player), 20));
        assertEquals(350, boss.m_21223_());
        host.tick(80);
        assertFalse(boss.getAction() == GiantChickEntity.ACT_INTRO);

        // It attacks the player: a stomp landing, a charge or its eggs hurt them.
        boolean hurtBySpecial = false;
        for (int i = 0; i < 1500 && !hurtBySpecial; i++) {
            if (player.m_21223_() < 8) player.m_21153_(20);
            int action = boss.getAction();
            boolean eggs = !TestWorld.all(level, EggBombEntity.class).isEmpty();
            float before = player.m_21223_();
            host.tick(1);
            hurtBySpecial = player.m_21223_() < before && (eggs || action == GiantChickEntity.ACT_STOMP_AIR
                    || action == GiantChickEntity.ACT_CHARGING);
        }
        assertTrue(hurtBySpecial, "no stomp, charge or egg hurt the player");

        // Allies (a raid chicken) and falls do not hurt it.
        RaidChickenEntity raider = TestWorld.spawn(level, ModEntities.RAID_CHICKEN.get(), 20.5, 64, 20.5);
        float health = boss.m_21223_();
        assertFalse(boss.m_6469_(level.m_269111_().m_269333_(raider), 10));
        assertFalse(boss.m_6469_(level.m_269111_().m_268989_(), 10));
        assertEquals(health, boss.m_21223_());

        // At half health it enrages: roar message, red bar, speed, progress = health fraction.
        boss.m_21153_(190);
        assertTrue(boss.m_6469_(level.m_269111_().m_269075_(player), 30));
        assertTrue(boss.isEnraged());
        assertTrue(tickUntil(host, 300, () -> TestWorld.messages(player).contains("The Giant Chick is enraged!")));
        assertEquals(BossEvent.BossBarColor.RED, boss.bossEvent.m_18862_());
        assertEquals(0.42, boss.m_21133_(Attributes.f_22279_), 1e-6); // faster
        assertEquals(boss.m_21223_() / 350F, boss.bossEvent.m_142717_(), 1e-4);

        // Killed: it stays for its death ticks, then is removed leaving its XP.
        kill(host, boss);
        for (ExperienceOrb orb : TestWorld.all(level, ExperienceOrb.class)) { // not yet picked up: go to it
            player.m_6021_(orb.m_20185_(), orb.m_20186_(), orb.m_20189_());
            host.tick(2);
        }
        assertEquals(250, player.f_36079_);
    }
}
