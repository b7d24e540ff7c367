/*
 * Checks the mod's miscellaneous items the same way each time: boot a host, use an item through
 * TestWorld, tick long enough for any delayed effect, then read back the player's inventory, chat,
 * cooldowns or nearby entities. Each test boots its own host, so one test's items, chickens and
 * spawned mobs do not carry into another.
 */
package com.example.pollitogigante.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Jobs 9, 10, 11, 12, 17: surprise egg, ancient blueprint, incubation helm, eggshell helmet, spawn eggs. */
class MiscItemsTest {

    @Test
    void surpriseEggEatenGivesOneToThreeOfAFood() {
        StandInLoader host = TestWorld.boot();
        ServerPlayer player = host.player();
        ItemStack egg = new ItemStack(ModItems.SURPRISE_EGG.get(), 2);
        // Using a stack of 2 returns CONSUME straight away. The eating only completes over the 21
        // ticks that follow, and after that one egg is gone and 1 remains.
        assertEquals(InteractionResult.CONSUME, TestWorld.use(host, egg));
        host.tick(21);
        assertEquals(1, egg.m_41613_());
        // Scans the 36 main inventory slots for any non-empty stack other than the egg itself,
        // keeping the last one found. If none is found, the empty stack stays and the checks below
        // fail.
        ItemStack reward = ItemStack.f_41583_;
        for (int i = 0; i < 36; i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            if (!s.m_41619_() && s != egg) reward = s;
        }
        // The reward must be a food item and must not be another surprise egg.
        assertTrue(reward.m_41720_().m_41472_() && reward.m_41720_() != egg.m_41720_(), "reward " + reward);
        assertTrue(reward.m_41613_() >= 1 && reward.m_41613_() <= 3);
        // The chat must end with the exact reward line. For example, 2 of a food gives "Surprise!
        // You got 2 x " followed by that food's name.
        assertTrue(TestWorld.messages(player).endsWith("Surprise! You got " + reward.m_41613_() + " x "
                + reward.m_41786_().getString()), TestWorld.messages(player));
    }

    @Test
    void ancientBlueprintShowsANoteThenCoolsDown() {
        StandInLoader host = TestWorld.boot();
        ItemStack blueprint = new ItemStack(ModItems.ANCIENT_BLUEPRINT.get());
        assertEquals(InteractionResult.CONSUME, TestWorld.use(host, blueprint));
        String note = TestWorld.messages(host.player());
        // The note must be wrapped in quotes and must not contain the mod id.
        assertTrue(note.startsWith("\"") && note.endsWith("\"") && !note.contains("pollitogigante"), note);
        // The cooldown is set right after use and has expired once 20 ticks pass. The last check
        // shows the blueprint is not used up.
        assertTrue(host.player().m_36335_().m_41519_(blueprint.m_41720_()));
        host.tick(20);
        assertFalse(host.player().m_36335_().m_41519_(blueprint.m_41720_()));
        assertEquals(1, blueprint.m_41613_());
    }

    @Test
    void chickenNearAnIncubationHelmWearerLaysSooner() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ItemStack helm = new ItemStack(ModItems.INCUBATION_HELM.get());
        TestWorld.use(host, helm); // worn
        // The far chicken sits 22 blocks further out on both axes and serves as the control
        // outside the helm's reach.
        Chicken near = TestWorld.spawn(level, EntityType.f_20555_, 6.5, 64, 6.5);
        Chicken far = TestWorld.spawn(level, EntityType.f_20555_, 28.5, 64, 28.5);
        // Both egg timers start at 30. After 20 ticks the far one has counted down normally to 10
        // and laid nothing. The near one must already have laid, so the helm cut its timer by more
        // than the 20 ticks that passed.
        near.f_28231_ = far.f_28231_ = 30;
        host.tick(20);
        assertTrue(eggsAround(level, near) >= 1, "the incubated chicken has laid");
        assertEquals(0, eggsAround(level, far));
        assertEquals(10, far.f_28231_);
    }

    /**
     * Counts item entities within 3 blocks of the chicken's box and takes them as laid eggs. Any
     * dropped item in that box is counted too.
     */
    private static int eggsAround(ServerLevel level, Entity chicken) {
        return level.m_45976_(ItemEntity.class, chicken.m_20191_().m_82400_(3)).size();
    }

    @Test
    void eggshellHelmetGuardsWithItsMaterial() {
        StandInLoader host = TestWorld.boot();
        ServerPlayer player = host.player();
        ItemStack helmet = new ItemStack(ModItems.EGGSHELL_HELMET.get());
        TestWorld.use(host, helmet);
        // Wearing the helmet gives 2 armor points. The worn head item must have a maximum
        // durability of 165.
        assertEquals(2, player.m_21230_());
        assertEquals(165, player.m_6844_(EquipmentSlot.HEAD).m_41776_());
        ArmorItem item = (ArmorItem) ModItems.EGGSHELL_HELMET.get();
        // Eggshell fragments repair the helmet, while a plain vanilla item does not.
        assertTrue(item.m_6832_(helmet, new ItemStack(ModItems.EGGSHELL_FRAGMENT.get())));
        assertFalse(item.m_6832_(helmet, new ItemStack(Items.f_42521_)));
    }

    @Test
    void eachSpawnEggSpawnsItsEntity() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        // Keeps every registered ForgeSpawnEggItem whose description id contains the mod id;
        // exactly 15 are expected.
        List<Item> eggs = ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> i instanceof ForgeSpawnEggItem && i.m_5524_().contains("pollitogigante")).toList();
        assertEquals(15, eggs.size());
        int x = -32;
        for (Item egg : eggs) {
            // x starts at -32 and is raised by 4 before each use, giving -28, -24, … up to 28 for
            // the 15 eggs. That spacing keeps each search box clear of the other spawns.
            BlockPos floor = new BlockPos(x += 4, 63, -20);
            TestWorld.useOn(host.player(), new ItemStack(egg), floor);
            // The egg's entity type is read with a null item tag.
            EntityType<?> type = ((ForgeSpawnEggItem) egg).m_43228_(null);
            // Searches a box one block above the floor, grown by 0.5, for entities of exactly that
            // type.
            List<Entity> spawned = level.m_6443_(Entity.class, new AABB(floor.m_7494_()).m_82400_(0.5), e -> e.m_6095_() == type);
            assertEquals(1, spawned.size(), egg + " spawned " + spawned);
        }
        host.tick(1); // and they all tick
    }
}
