/*
 * Exercises the chicken rain in a booted world. The rain caller starts it, and ChickenRainManager
 * drops rain eggs around every player and tells clients the state through ChickenRainStatePacket.
 * The rain then ends by itself and the weather clears. Sent packets are read back from the
 * channel's list of deliveries, and the client side is checked through the renderer's fog blue
 * after frames are run. A second test stops the server mid-rain and boots another to check nothing
 * carries over.
 */
package com.example.pollitogigante.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.RainEggEntity;
import com.example.pollitogigante.network.ChickenRainStatePacket;
import com.example.pollitogigante.network.ModNetwork;
import com.example.pollitogigante.registry.ModItems;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.network.simple.SimpleChannel;

/** Job 44: the chicken rain, its eggs, its end, and the state its packets give the clients (and job 54: the fog tint). */
class ChickenRainTest {
    /** The rain flag a client of this player last received (the packet's own wire form). */
    private static Boolean lastState(List<SimpleChannel.Delivery> log, ServerPlayer player) {
        // The whole log is walked in order, so the last matching packet wins. Null means this
        // player was never sent a state.
        Boolean state = null;
        for (SimpleChannel.Delivery d : log)
            if (d.player() == player && d.message() instanceof ChickenRainStatePacket p) {
                FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
                ChickenRainStatePacket.encode(p, buf);
                // Only the first boolean of the encoded packet is read, and that is taken as the
                // flag.
                state = buf.readBoolean();
            }
        return state;
    }

    private static float fogBlue(GameRenderer frame, int frames) {
        // Runs the given number of frame calls so the fog has time to move toward its target, then
        // reads the blue component.
        for (int i = 0; i < frames; i++) frame.m_109093_(0, 0, true);
        return frame.fogBlue;
    }

    @Test
    void rainDropsEggsAroundEachPlayerThenClearsAndClientsFollow() {
        StandInLoader host = TestWorld.boot(Dist.CLIENT);
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        player.m_20331_(true); // its raid chickens would kill the idle player (and a dead one is sent no more states)
        GameRenderer frame = Minecraft.m_91087_().f_91063_;
        // After 300 frames any tint has had time to settle, so 1.0 here means none is applied.
        assertEquals(1.0F, fogBlue(frame, 300), "no tint without a rain");

        // A second player on its own floor 80 blocks east.
        for (int x = 50; x <= 111; x++)
            for (int z = -30; z <= 30; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        ServerPlayer east = new ServerPlayer(host.server(), level, "East");
        // At x = 80.5 this player stands on the stone floor laid just above, far enough from the
        // first player that eggs near it (x > 40) can be counted apart.
        east.m_6034_(80.5, 64, 0.5);
        level.m_7967_(east);

        List<SimpleChannel.Delivery> log = ModNetwork.CHANNEL.sentToClients;
        // Clearing the log makes every state read below come from this rain alone.
        log.clear();
        TestWorld.use(host, new ItemStack(ModItems.CHICKEN_RAIN_CALLER.get()));
        assertTrue(ChickenRainManager.isActive(level) && level.m_46471_(), "raining");
        for (ServerPlayer p : List.of(player, east)) {
            assertTrue(TestWorld.messages(p).endsWith("It is raining chickens!"));
            // Each player, the distant one included, must have been sent an on state.
            assertEquals(Boolean.TRUE, lastState(log, p));
        }
        assertTrue(fogBlue(frame, 50) < 0.9F, "the local client tints its fog");

        // A player logging in during the rain is told it is on.
        ServerPlayer late = new ServerPlayer(host.server(), level, "Late");
        late.m_6034_(-5.5, 64, 0.5);
        level.m_7967_(late);
        // Posting the login event by hand stands for the player joining. The rain's handling of
        // that event must send this player an on state.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(late));
        assertEquals(Boolean.TRUE, lastState(log, late));

        // The players stand still (the raid chickens hatched would kill or shove idle ones).
        List<ServerPlayer> players = List.of(player, east, late);
        double[] standX = {0.5, 80.5, -5.5};
        east.m_20331_(true);
        late.m_20331_(true);
        Set<RainEggEntity> seen = new HashSet<>();
        Map<Item, Integer> kinds = new HashMap<>();
        int nearEast = 0, ticks = 0;
        while (ChickenRainManager.isActive(level) && ticks++ < 3000) {
            // The players are put back at their spots each tick, so eggs fall around fixed points.
            for (int i = 0; i < 3; i++) players.get(i).m_6034_(standX[i], 64, 0.5);
            host.tick(1);
            for (RainEggEntity egg : TestWorld.all(level, RainEggEntity.class)) {
                // Each egg is counted once, on the first tick it is seen, even if it stays in the
                // level for several ticks.
                if (!seen.add(egg)) continue;
                kinds.merge(egg.m_7846_().m_41720_(), 1, Integer::sum);
                double best = Double.MAX_VALUE;
                for (ServerPlayer p : players)
                    best = Math.min(best, Math.max(Math.abs(egg.m_20185_() - p.m_20185_()), Math.abs(egg.m_20189_() - p.m_20189_())));
                assertTrue(best <= 20, "an egg falls within 20 blocks of a player");
                if (egg.m_20185_() > 40) nearEast++;
            }
        }
        // The counter is only raised when the loop body runs, so it equals the number of ticks the
        // rain stayed active.
        assertEquals(2400, ticks, "it lasts 2400 ticks");
        // 2400 ticks with one egg every 3 ticks gives 2400 / 3 = 800 eggs around the east player.
        assertEquals(800, nearEast, "an egg every 3 ticks around the east player");
        assertEquals(Set.of(Items.f_42521_, ModItems.EXPLOSIVE_EGG.get(), ModItems.ANGRY_EGG.get(),
                ModItems.SHADOW_EGG.get(), ModItems.LIGHT_EGG.get()), kinds.keySet(), "kinds: " + kinds);
        // The vanilla item among the kinds must outnumber the explosive eggs.
        assertTrue(kinds.get(Items.f_42521_) > kinds.get(ModItems.EXPLOSIVE_EGG.get()));

        assertFalse(level.m_46471_(), "the weather cleared");
        for (ServerPlayer p : players) {
            assertTrue(TestWorld.messages(p).endsWith("The chicken rain has stopped."), p.m_7755_().getString());
            assertEquals(Boolean.FALSE, lastState(log, p));
        }
        assertEquals(1.0F, fogBlue(frame, 300), "the local client's tint faded out");
    }

    @Test
    void rainEndsWithItsServerSoTheNextWorldIsDry() {
        StandInLoader host = TestWorld.boot();
        TestWorld.use(host, new ItemStack(ModItems.CHICKEN_RAIN_CALLER.get()));
        assertTrue(ChickenRainManager.isActive(host.level()));
        // Stopping the server ends the rain with it. The next boot must not see the rain active
        // after 30 ticks, and no rain egg may exist there.
        host.stop();

        StandInLoader next = TestWorld.boot();
        next.tick(30);
        assertFalse(ChickenRainManager.isActive(next.level()));
        assertTrue(TestWorld.all(next.level(), RainEggEntity.class).isEmpty(), "no eggs fall in the next world");
    }
}
