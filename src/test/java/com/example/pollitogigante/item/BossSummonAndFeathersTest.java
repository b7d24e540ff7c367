/*
 * Tests item behaviours in booted worlds. It covers the master feather summoning a giant chick
 * ahead of the player, shadow feather fusion needing ten feathers across the inventory, the two
 * items that start the chicken rain, and the elemental feathers' tooltip, colour and drop chance.
 * Items are used through TestWorld.use, and each test checks the InteractionResult, the stack
 * counts and the last chat message. killChickens serves the drop check by killing chickens at one
 * spot and counting the elemental feathers among the items left there.
 */
package com.example.pollitogigante.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.GiantChickEntity;
import com.example.pollitogigante.event.ChickenRainManager;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 3, 4, 5, 13 (and 47): boss summons, shadow feather fusion, chicken rain callers, elemental feathers. */
class BossSummonAndFeathersTest {

    @Test
    void bossSummonAwakensABossAheadOrIsRefused() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        // A second player 10 blocks away lets the test check that the awakening message reaches
        // others too.
        ServerPlayer other = new ServerPlayer(host.server(), level, "Other");
        other.m_6034_(10, 64, -10);
        level.m_7967_(other);

        // Two feathers are used so one is left after a successful summon for the refusals below.
        ItemStack master = new ItemStack(ModItems.MASTER_FEATHER.get(), 2);
        assertEquals(InteractionResult.CONSUME, TestWorld.use(host, master));
        List<GiantChickEntity> bosses = TestWorld.all(level, GiantChickEntity.class);
        assertEquals(1, bosses.size());
        assertEquals(0.5, bosses.get(0).m_20185_(), 0.01); // facing south (yaw 0): 9 blocks along +z
        assertEquals(9.5, bosses.get(0).m_20189_(), 0.01);
        assertEquals(1, master.m_41613_());
        // A successful summon takes exactly one feather and puts a cooldown on the item.
        assertTrue(player.m_36335_().m_41519_(master.m_41720_()));
        assertTrue(TestWorld.messages(other).contains("Player has awakened the Giant Chick!"), TestWorld.messages(other));

        // A boss within 128 blocks: refused, feather kept.
        host.tick(41);
        // After 41 ticks the second try must be refused with the nearby-boss message, and the
        // feather is kept.
        assertEquals(InteractionResult.FAIL, TestWorld.use(host, master));
        assertTrue(TestWorld.messages(player).endsWith("A boss is already nearby."));
        // The boss is removed so the next refusal can only come from the lack of room.
        bosses.get(0).m_146870_();

        // No room ahead (stone where all four heights would go): refused, feather kept, nobody added.
        for (int x = -4; x <= 4; x++)
            for (int y = 64; y <= 74; y++)
                for (int z = 5; z <= 14; z++) level.m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_());
        assertEquals(InteractionResult.FAIL, TestWorld.use(host, master));
        assertEquals(1, master.m_41613_());
        assertTrue(TestWorld.messages(player).endsWith("Not enough space here."));
        assertTrue(TestWorld.all(level, GiantChickEntity.class).isEmpty());
    }

    @Test
    void tenShadowFeathersFuseFewerAreRefused() {
        StandInLoader host = TestWorld.boot();
        ServerPlayer player = host.player();
        // Nine in the hand is one short of ten.
        ItemStack held = new ItemStack(ModItems.SHADOW_FEATHER.get(), 9);
        assertEquals(InteractionResult.FAIL, TestWorld.use(host, held));
        assertEquals(9, held.m_41613_());
        assertTrue(TestWorld.messages(player).endsWith("You need 9/10 Shadow Feathers to fuse."));

        // The tenth in another slot counts too.
        player.m_150109_().m_6836_(5, new ItemStack(ModItems.SHADOW_FEATHER.get(), 3));
        assertEquals(InteractionResult.CONSUME, TestWorld.use(host, held));
        assertEquals(2, player.m_150109_().m_18947_(ModItems.SHADOW_FEATHER.get()));
        assertEquals(1, player.m_150109_().m_18947_(ModItems.CORRUPT_SHADOW_FEATHER.get()));
        assertTrue(TestWorld.messages(player).endsWith("The feathers fuse into a Corrupt Shadow Feather!"));
    }

    @Test
    void chickenRainCallersStartTheRainOnce() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        // A dimension without skylight cannot host it.
        ItemStack caller = TestWorld.hold(player, new ItemStack(ModItems.CHICKEN_RAIN_CALLER.get()));
        // A level built for the nether key. The caller's use method is called directly with it and
        // must refuse.
        ServerLevel nether = new ServerLevel(host.server(),
                ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "the_nether")));
        assertEquals(InteractionResult.FAIL, caller.m_41720_().m_7203_(nether, player, InteractionHand.MAIN_HAND).m_19089_());
        assertTrue(TestWorld.messages(player).endsWith("There is no sky here for chickens to fall from."));

        // The light feather works only while sneaking.
        ItemStack feather = new ItemStack(ModItems.LIGHT_FEATHER.get());
        // Without sneaking, the light feather passes and the rain stays off.
        assertEquals(InteractionResult.PASS, TestWorld.use(host, feather));
        assertFalse(ChickenRainManager.isActive(level));
        player.m_20260_(true);
        assertEquals(InteractionResult.CONSUME, TestWorld.use(host, feather));
        assertTrue(ChickenRainManager.isActive(level));
        assertTrue(feather.m_41619_());

        // With the rain already falling, the caller refuses and keeps its one item.
        assertEquals(InteractionResult.FAIL, TestWorld.use(host, caller));
        assertEquals(1, caller.m_41613_());
        assertTrue(TestWorld.messages(player).endsWith("A chicken rain is already falling."));

        host.stop(); // the rain ends with its server
    }

    @Test
    void elementalFeathersAreColouredAndDropFromPlayerKilledChickens() {
        StandInLoader host = TestWorld.boot();
        Item fire = ModItems.FIRE_FEATHER.get();
        List<Component> tooltip = new ArrayList<>();
        // The tooltip lines are filled into the list, and the first line and the item name must
        // both be red.
        fire.m_7373_(new ItemStack(fire), host.level(), tooltip, TooltipFlag.f_256752_);
        assertEquals("Element: Fire", tooltip.get(0).getString());
        assertEquals("Place it on a Feather Totem", tooltip.get(1).getString());
        Component name = new ItemStack(fire).m_41786_();
        assertEquals("Fire Feather", name.getString());
        TextColor red = TextColor.m_131270_(ChatFormatting.RED);
        assertEquals(red, tooltip.get(0).m_7383_().m_131135_());
        assertEquals(red, name.m_7383_().m_131135_());

        // One in ten player kills drops one (8 to 60 of 300: false failure ~3e-7); other deaths never.
        List<Item> elemental = ModItems.elementalFeathers().stream().map(r -> r.get()).toList();
        // 300 player kills at a one-in-ten chance should give about 30 feathers, and the bounds
        // allow 8 to 60.
        int byPlayer = killChickens(host, 300, true, elemental);
        assertTrue(byPlayer >= 8 && byPlayer <= 60, "elemental feathers from 300 player kills: " + byPlayer);
        assertEquals(0, killChickens(host, 100, false, elemental));
    }

    /**
     * Spawns n chickens at (5.5, 64, 5.5) and hits each for 100, either from the player or from a
     * source with no player. It then collects the item entities in the 10 by 10 box around that
     * spot and counts the elemental feathers among them.
     */
    private static int killChickens(StandInLoader host, int n, boolean byPlayer, List<Item> elemental) {
        ServerLevel level = host.level();
        for (int i = 0; i < n; i++) {
            Chicken c = TestWorld.spawn(level, EntityType.f_20555_, 5.5, 64, 5.5);
            // 100 damage far exceeds a chicken's health, so each hit kills outright.
            c.m_6469_(byPlayer ? level.m_269111_().m_269075_(host.player()) : level.m_269111_().m_269425_(), 100.0F);
        }
        List<ItemEntity> drops = level.m_45976_(ItemEntity.class, new AABB(0, 60, 0, 10, 70, 10));
        // The drops are removed so a later call does not count this call's feathers.
        drops.forEach(ItemEntity::m_146870_);
        return (int) drops.stream().filter(d -> elemental.contains(d.m_32055_().m_41720_())).count();
    }
}
