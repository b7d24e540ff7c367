/*
 * Runs one Mother Hen fight in the boss arena, step by step, with each stage relying on the one
 * before. After her awakening message, a hit that drops her health starts her roar, which turns
 * nearby chickens into raid chickens and adds armoured brood. She then shields herself in her
 * shell, which reduces player damage and breaks after enough of it, and the test finally waits for
 * her scream to deafen the player.
 */
package com.example.pollitogigante.entity;

import static com.example.pollitogigante.entity.BossFight.count;
import static com.example.pollitogigante.entity.BossFight.tickUntil;
import static com.example.pollitogigante.entity.BossFight.waitHurtable;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEffects;
import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 33: the Mother Hen's enrage roar, incubation shell and scream. */
class MotherHenTest {

    @Test
    void motherHenRoarsChickensToWarShieldsInHerShellAndScreams() {
        StandInLoader host = BossFight.arena();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        MotherHenEntity mother = TestWorld.spawn(level, ModEntities.MOTHER_HEN.get(), 0.5, 64, 12.5);
        host.tick(81);
        assertTrue(TestWorld.messages(player).contains("The Mother Hen has awakened!"));
        DamageSource byPlayer = level.m_269111_().m_269075_(player);

        // Below 30% (and so past half): she roars first, turning nearby chickens into raid chickens.
        waitHurtable(host, mother);
        // 300 minus the 40-point hit leaves 260 if all of it lands; the check below only needs her
        // under 270.
        mother.m_21153_(300);
        assertTrue(mother.m_6469_(byPlayer, 40));
        assertTrue(mother.m_21223_() < 270);
        assertTrue(tickUntil(host, 400, () -> mother.getAction() == GiantChickEntity.ACT_ROAR));
        // Three ordinary chickens 5 blocks ahead of her along z, at x offsets of +4, 0 and -4.
        for (int i = 0; i < 3; i++)
            TestWorld.spawn(level, EntityType.f_20555_, mother.m_20185_() + 4 - 4 * i, mother.m_20186_(), mother.m_20189_() + 5);
        // The count is taken before the roar, so only the raid chickens it adds are measured.
        int raiders = count(level, RaidChickenEntity.class);
        assertTrue(tickUntil(host, 10, () -> TestWorld.messages(player).contains("The Mother Hen calls the chickens to war!")));
        assertEquals(0, count(level, Chicken.class));
        assertEquals(raiders + 3 + 3, count(level, RaidChickenEntity.class)); // 3 converted + 3 armoured brood

        // Then she incubates in her shell: player damage is cut to 30% (before armour) ...
        assertTrue(tickUntil(host, 300, () -> TestWorld.messages(player).contains("The Mother Hen shields herself in her shell!")));
        assertTrue(mother.isIncubating());
        float health = mother.m_21223_();
        assertTrue(mother.m_6469_(byPlayer, 10));
        // Ten damage cut to 30% is 3; armour can lower it further, hence a range rather than an
        // exact value.
        assertTrue(health - mother.m_21223_() > 0 && health - mother.m_21223_() <= 3, "" + (health - mother.m_21223_()));
        // ... and 60 (cut) damage from players breaks it.
        mother.m_6469_(byPlayer, 200);
        host.tick(1);
        assertTrue(TestWorld.messages(player).contains("The shell is broken!"));
        assertEquals(GiantChickEntity.ACT_STUNNED, mother.getAction());

        // Her scream (1 in 4 of her attack choices; seen within ~1000 ticks) deafens the nearby player.
        assertTrue(tickUntil(host, 6000, () -> player.m_21023_(ModEffects.DEAFNESS.get())), "she never screamed");
        assertTrue(TestWorld.messages(player).contains("The scream deafens you!"));
    }
}
