/*
 * Drives the mod's client key mappings and the sentinel screen through a booted client host and
 * checks what reaches the server. The roar key makes a ridden Pollorex roar, the mount key opens
 * the sentinel's menu and screen, a held jump key leaps a ridden sentinel higher the longer it is
 * held, and the screen's button toggles sitting. Each key press is followed by at least one tick
 * before its result is checked on the server-side player or entity.
 */
package com.example.pollitogigante.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.PollorexEntity;
import com.example.pollitogigante.entity.SentinelChickenEntity;
import com.example.pollitogigante.inventory.SentinelMenu;
import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 51 and 52: the roar and mount keys, and the sentinel screen. */
class ClientKeysAndScreenTest {

    /**
     * Spawns a sentinel 2 along x from the player's spot. It passes the host player to m_21828_,
     * the same call the roar test makes on the Pollorex before riding it.
     */
    private static SentinelChickenEntity ownedSentinel(StandInLoader host) {
        SentinelChickenEntity sentinel = TestWorld.spawn(host.level(), ModEntities.SENTINEL_CHICKEN.get(), 2.5, 64, 0.5);
        sentinel.m_21828_(host.player());
        return sentinel;
    }

    @Test
    void roarAndMountKeysReachTheServer() {
        StandInLoader host = TestWorld.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer player = host.player();
        // Both mod keys must be in the options' key list for the client to poll them.
        assertTrue(List.of(mc.f_91066_.f_92059_).containsAll(List.of(ModKeys.POLLOREX_ROAR, ModKeys.MOUNT_INVENTORY)));
        // Pins the default key codes of the two mappings.
        assertEquals(82, ModKeys.POLLOREX_ROAR.m_90861_().value());
        assertEquals(86, ModKeys.MOUNT_INVENTORY.m_90861_().value());

        PollorexEntity rex = TestWorld.spawn(host.level(), ModEntities.POLLOREX.get(), 0.5, 64, 4.5);
        rex.m_21828_(player);
        assertTrue(player.m_20329_(rex));
        // One tick carries the press to the server. A roar cooldown above zero is the sign that
        // the roar ran.
        ModKeys.POLLOREX_ROAR.press();
        host.tick(1);
        assertTrue(rex.getRoarCooldown() > 0, "the ridden Pollorex roared");
        // Dismounts so that the sentinel can be ridden next.
        player.m_8127_();

        SentinelChickenEntity sentinel = ownedSentinel(host);
        assertTrue(player.m_20329_(sentinel));
        ModKeys.MOUNT_INVENTORY.press();
        host.tick(1);
        // The server side must hold a SentinelMenu for this very sentinel while the client shows a
        // SentinelScreen.
        SentinelMenu menu = assertInstanceOf(SentinelMenu.class, player.f_36096_);
        assertEquals(sentinel, menu.getSentinel());
        assertInstanceOf(SentinelScreen.class, mc.f_91080_);

        // With the screen still open on the client, a V press is consumed and never sent, not even later.
        player.m_6915_();
        ModKeys.MOUNT_INVENTORY.press();
        host.tick(1);
        // The client screen is closed and one more tick runs. No SentinelMenu may appear, which
        // shows the consumed press was not queued and sent late.
        mc.m_91152_(null);
        host.tick(1);
        assertFalse(player.f_36096_ instanceof SentinelMenu);
    }

    @Test
    void heldJumpKeyLeapsTheRiddenSentinelHigherTheLongerItIsHeld() {
        StandInLoader host = TestWorld.boot(Dist.CLIENT);
        SentinelChickenEntity sentinel = ownedSentinel(host);
        // Saddled and ridden before the leaps. The five ticks let it settle on the floor.
        sentinel.setSaddled(true);
        assertTrue(host.player().m_20329_(sentinel));
        host.tick(5);
        // The player stands at y 64, so a two-tick tap must top out above 65. A twelve-tick charge
        // must go more than one block higher than the tap.
        double tap = leap(host, sentinel, 2), charged = leap(host, sentinel, 12);
        assertTrue(tap > 65 && charged > tap + 1, tap + " then " + charged);
    }

    /** Holds jump while riding, lets go, and returns the top of the leap once the sentinel has glided down and landed. */
    private static double leap(StandInLoader host, SentinelChickenEntity sentinel, int heldTicks) {
        // This is the jump mapping from the client options, pressed while the player rides.
        KeyMapping jump = Minecraft.m_91087_().f_91066_.f_92089_;
        jump.press();
        host.tick(heldTicks);
        jump.release();
        double maxY = 0, minVy = 0;
        // At least five ticks run so the sentinel has left the ground before landing can end the
        // loop. The 100-tick cap stops a leap that never lands.
        for (int i = 0; i < 100 && (i < 5 || !sentinel.m_20096_()); i++) {
            host.tick(1);
            maxY = Math.max(maxY, sentinel.m_20186_());
            minVy = Math.min(minVy, sentinel.m_20184_().f_82480_);
        }
        // A lowest vertical speed above -0.2 per tick means the sentinel drifted down rather than
        // fell.
        assertTrue(minVy > -0.2 && sentinel.m_20096_(), "it glided down and landed: " + minVy);
        return maxY;
    }

    @Test
    void sentinelScreenShowsHealthArmourAndTogglesSitting() {
        StandInLoader host = TestWorld.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer player = host.player();
        SentinelChickenEntity sentinel = ownedSentinel(host);
        sentinel.setArmored(true);
        // At 7.2 health the screen must show 8, so the shown value is rounded up.
        sentinel.m_21153_(7.2F);
        player.m_20260_(true);
        player.m_36157_(sentinel, InteractionHand.MAIN_HAND);
        player.m_20260_(false);
        SentinelScreen screen = assertInstanceOf(SentinelScreen.class, mc.f_91080_);

        mc.f_91063_.m_109093_(0, 0, true);
        String gui = String.join("\n", mc.f_91063_.lastGui.drawn);
        int max = (int) sentinel.m_21233_();
        assertTrue(gui.contains("text Health: 8/" + max), gui);
        assertTrue(gui.contains("text Armor: " + sentinel.m_21230_()), gui);
        assertTrue(sentinel.m_21230_() > 0);
        assertTrue(gui.contains("widget Sit"), gui);

        // A point inside the Sit button. The panel is 176 by 166 and centred on screen, and the
        // point is 90 right and 25 down from the panel's top-left corner.
        int bx = (screen.f_96543_ - 176) / 2 + 90, by = (screen.f_96544_ - 166) / 2 + 25;
        // The click flips sitting at once, with no tick needed.
        assertTrue(screen.m_6375_(bx, by, 0));
        assertTrue(sentinel.m_21827_());
        // After a tick and a new frame the button reads Stand. It is drawn at (bx-6, by-7), which
        // puts its top-left 84 right and 18 down from the panel corner.
        host.tick(1);
        mc.f_91063_.m_109093_(0, 0, true);
        assertTrue(mc.f_91063_.lastGui.drawn.contains("widget Stand " + (bx - 6) + "," + (by - 7)), mc.f_91063_.lastGui.drawn.toString());
        // A second click at the same point flips sitting back.
        assertTrue(screen.m_6375_(bx, by, 0));
        assertFalse(sentinel.m_21827_());
    }
}
