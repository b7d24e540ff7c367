/*
 * Follows one Pollorex from wild to ridden in one level: it is fed fried eggs until tamed, dyed,
 * armoured, mounted, and then made to roar by its rider. The roar must launch spit that hurts and
 * marks a nearby mob but spares the rider. A second roar request before the cooldown ends must be
 * refused with a message giving the wait.
 */
package com.example.pollitogigante.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.network.ModNetwork;
import com.example.pollitogigante.network.PollorexRoarPacket;
import com.example.pollitogigante.registry.ModEffects;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 36: the Pollorex is tamed with fried eggs, dyed, armoured, ridden, and roars and spits on its rider's request. */
class PollorexTest {

    @Test
    void friedEggsTameItAndItsRiderMakesItRoarAndSpit() {
        // The host is booted with Dist.CLIENT; the roar requests below are sent through the
        // channel's sendToServer.
        StandInLoader host = TestWorld.boot(Dist.CLIENT);
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        PollorexEntity rex = TestWorld.spawn(level, ModEntities.POLLOREX.get(), 0.5, 64, 6.5);

        ItemStack eggs = TestWorld.hold(player, new ItemStack(ModItems.FRIED_EGG.get(), 64));
        int fed = 0;
        // Each pass is one interaction with the stack in hand, and feeding stops the moment it is
        // tamed, so fed counts the eggs used, at most 64.
        for (; !rex.m_21824_() && fed < 64; fed++) player.m_36157_(rex, InteractionHand.MAIN_HAND);
        assertTrue(rex.m_21824_() && rex.m_21830_(player), "tamed after " + fed + " eggs");
        assertTrue(fed >= 30 && fed <= 60, "30 to 60 eggs: " + fed);
        // Each feed uses one egg from the held stack of 64.
        assertEquals(64 - fed, eggs.m_41613_());
        String said = TestWorld.messages(player);
        // The last progress line is from the feed just before taming, so it reports fed - 1 eggs.
        for (String line : new String[] { "eyes you warily (1 eggs fed)", "seems curious", "is almost tame (" + (fed - 1) + " eggs fed)",
                "The Pollorex trusts you now!" })
            assertTrue(said.contains(line), said);
        assertEquals(120.0F, rex.m_21223_());

        TestWorld.interact(player, rex, new ItemStack(new DyeItem(DyeColor.BLUE, new Item.Properties())));
        assertEquals(DyeColor.BLUE, rex.getCollarColor());
        int armour = rex.m_21230_();
        TestWorld.interact(player, rex, new ItemStack(ModItems.OBSIDIAN_SENTINEL_ARMOR.get()));
        assertTrue(rex.isArmored());
        assertEquals(armour + 12, rex.m_21230_());

        // Interacting with the empty stack, now that it is tamed, mounts the player on it.
        TestWorld.interact(player, rex, ItemStack.f_41583_);
        assertSame(rex, player.m_20202_());
        assertSame(player, rex.m_6688_());
        host.tick(2);

        // A wild sentinel stands where the rider looks (steeply down, ahead of the Pollorex).
        SentinelChickenEntity victim = TestWorld.spawn(level, ModEntities.SENTINEL_CHICKEN.get(), rex.m_20185_(), 64, rex.m_20189_() + 5.0);
        victim.m_21557_(true); // stays put, so the spit cannot reach it before the check below
        player.m_146926_(60.0F);
        player.m_146922_(rex.m_146908_());
        ModNetwork.CHANNEL.sendToServer(new PollorexRoarPacket());
        // The cooldown is set as soon as the request is handled, before any tick runs.
        assertEquals(PollorexEntity.ROAR_COOLDOWN, rex.getRoarCooldown(), "it roared");
        host.tick(21);
        // Only spit owned by this Pollorex counts.
        assertFalse(level.m_6443_(PollorexSpitEntity.class, TestWorld.ALL, e -> e.m_19749_() == rex).isEmpty(), "the spit follows the roar");
        host.tick(9);
        assertTrue(TestWorld.all(level, PollorexSpitEntity.class).isEmpty(), "the spit landed");
        assertTrue(victim.m_21223_() < 20.0F, "the splash hurt the mob: " + victim.m_21223_());
        assertTrue(victim.m_21023_(ModEffects.STICKY.get()));
        assertEquals(20.0F, player.m_21223_(), "the rider is spared");
        assertFalse(player.m_21023_(ModEffects.STICKY.get()));

        ModNetwork.CHANNEL.sendToServer(new PollorexRoarPacket());
        // The 30 ticks run since the roar leave 170 of its cooldown.
        assertEquals(170, rex.getRoarCooldown(), "no second roar");
        // 170 ticks are 8.5 seconds at 20 a second, shown as 9 s.
        assertTrue(TestWorld.messages(player).endsWith("The Pollorex can roar again in 9 s."), TestWorld.messages(player));
    }
}
