/*
 * Drives the nest altar's raid from start to finish. Two feathers offered at the altar light it,
 * and waves of raid chickens spawn around it. The test kills each wave and checks the boss bar,
 * the chat lines, the reward and the reset. The second test lets a raid fail by walking away. It
 * then offers items for the Mother Hen, first under a stone roof and then in the open.
 */
package com.example.pollitogigante.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.MotherHenEntity;
import com.example.pollitogigante.entity.RaidChickenEntity;
import com.example.pollitogigante.registry.ModBlocks;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 20: the nest altar's raid (waves, boss bar, reward, failure) and its Mother Hen offering. */
class NestAltarTest {
    private static final BlockPos ALTAR = new BlockPos(3, 64, 0);

    /**
     * Counts live raid chickens within 48 blocks of the altar; the alive filter keeps guards
     * killed a moment ago out of the count.
     */
    private static List<RaidChickenEntity> guards(ServerLevel level) {
        return level.m_6443_(RaidChickenEntity.class, new AABB(ALTAR).m_82400_(48), LivingEntity::m_6084_);
    }

    private static StandInLoader startRaid() {
        StandInLoader host = TestWorld.boot();
        host.level().m_46597_(ALTAR, ModBlocks.NEST_ALTAR.get().m_49966_());
        // The master feather and then the shadow feather are offered in this order, and each
        // useBlock first puts the stack in the main hand.
        TestWorld.useBlock(host.level(), host.player(), ALTAR, new ItemStack(ModItems.MASTER_FEATHER.get()));
        TestWorld.useBlock(host.level(), host.player(), ALTAR, new ItemStack(ModItems.SHADOW_FEATHER.get()));
        return host;
    }

    @Test
    void raidWavesWithBossBarEndInALightFeatherReward() {
        StandInLoader host = startRaid();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        assertTrue(level.m_8055_(ALTAR).m_61143_(NestAltarBlock.LIT));
        // After the second use the main hand holds the shadow feather stack, so an empty stack
        // means the altar took it.
        assertTrue(player.m_21205_().m_41619_(), "both feathers were taken");
        for (int wave = 0; wave < NestAltarBlockEntity.WAVES; wave++) {
            // The first wave is present 40 ticks after lighting; each later wave is present 100
            // ticks after the previous one was killed.
            host.tick(wave == 0 ? 40 : 100);
            List<RaidChickenEntity> guards = guards(level);
            // Wave sizes grow by four: 6, 10 and 14 for waves one to three.
            assertEquals(6 + 4 * wave, guards.size());
            // One more tick lets the boss bar show the title of the current wave before it is
            // read.
            host.tick(1);
            assertEquals(1, player.shownBossBars.size());
            assertEquals("Nest Raid - Wave " + (wave + 1) + "/3", player.shownBossBars.get(0).m_18861_().getString());
            // Killing every guard clears the wave, and the next tick lets the altar notice it.
            guards.forEach(LivingEntity::m_6074_);
            host.tick(1);
        }
        assertTrue(player.shownBossBars.isEmpty());
        String said = TestWorld.messages(player);
        for (String line : new String[] {"The nest raid begins!", "Wave 1 of 3!", "Wave 2 of 3 cleared!", "Wave 3 of 3!",
                "The nest is safe! Claim your reward at the altar."})
            assertTrue(said.contains(line), line);

        // An empty-hand use claims the reward, which gives two light feathers and turns off the
        // altar's LIT state.
        TestWorld.useBlock(level, player, ALTAR, ItemStack.f_41583_);
        assertEquals(2, player.m_150109_().m_18947_(ModItems.LIGHT_FEATHER.get()));
        assertFalse(level.m_8055_(ALTAR).m_61143_(NestAltarBlock.LIT));
    }

    @Test
    void abandonedRaidFailsAndTheOfferingSummonsTheMotherHen() {
        StandInLoader host = startRaid();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        host.tick(40);
        assertEquals(6, guards(level).size());
        // Nobody near the altar for 200 ticks: the raid fails, its guards vanish and the altar resets.
        level.m_46597_(new BlockPos(100, 63, 0), Blocks.f_50069_.m_49966_());
        player.m_6034_(100.5, 64, 0.5);
        // After 200 ticks away, the guards must be gone, the altar back in its default state and
        // no boss bar shown.
        host.tick(200);
        assertEquals(0, guards(level).size());
        assertEquals(ModBlocks.NEST_ALTAR.get().m_49966_(), level.m_8055_(ALTAR));
        assertTrue(player.shownBossBars.isEmpty());

        // A stone roof leaves no room for the Mother Hen: the sword comes back with no_space.
        player.m_6034_(0.5, 64, 0.5);
        Item sword = ModItems.SHADOW_SWORD.get();
        // Lays a 25 by 25 layer of stone five blocks above the altar, at y 69.
        for (int x = -12; x <= 12; x++)
            for (int z = -12; z <= 12; z++) level.m_46597_(ALTAR.m_7918_(x, 5, z), Blocks.f_50069_.m_49966_());
        // The Mother Hen offering is a light feather and then the sword; with the roof in place,
        // the sword must come back into the inventory with the no-space message.
        TestWorld.useBlock(level, player, ALTAR, new ItemStack(ModItems.LIGHT_FEATHER.get()));
        TestWorld.useBlock(level, player, ALTAR, new ItemStack(sword));
        assertTrue(TestWorld.messages(player).endsWith("Not enough space here."));
        assertEquals(1, player.m_150109_().m_18947_(sword));
        assertTrue(TestWorld.all(level, MotherHenEntity.class).isEmpty());

        for (int x = -12; x <= 12; x++)
            for (int z = -12; z <= 12; z++) level.m_7471_(ALTAR.m_7918_(x, 5, z), false);
        // The inventory is emptied so that the final count of zero shows the sword offered here
        // was used up.
        player.m_150109_().m_6211_();
        TestWorld.useBlock(level, player, ALTAR, new ItemStack(sword));
        assertEquals(1, TestWorld.all(level, MotherHenEntity.class).size());
        assertEquals(0, player.m_150109_().m_18947_(sword));
    }
}
