/*
 * Drives sentinel chickens through a booted test world and checks their behaviour from start to
 * finish: taming, healing, saddling by hand or through the menu's saddle slot, opening that menu
 * by network request, riding, guarding the owner, breeding, saving and loading, dropping gear, and
 * evolving into the golden form that shoots bolts. Each test boots its own world through TestWorld
 * and spawns entities at fixed coordinates. It then advances the server with host.tick so the AI
 * goals can run before results are asserted. The use helper hands over a fresh single item, and
 * openRequest feeds an OpenMountInventoryPacket to its handler as if a given player had sent it.
 */
package com.example.pollitogigante.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.inventory.SentinelMenu;
import com.example.pollitogigante.network.OpenMountInventoryPacket;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/** Jobs 34 and 35: the sentinel chicken (tame, heal, saddle, menu, sit, ride, guard, breed, drops) and its golden form. */
class SentinelChickenTest {

    /**
     * A new one-item stack is built on each call, so repeated uses never depend on what an earlier
     * use left in a shared stack.
     */
    private static void use(Player player, SentinelChickenEntity sentinel, Item item) {
        TestWorld.interact(player, sentinel, new ItemStack(item));
    }

    private static void openRequest(ServerPlayer sender, SentinelChickenEntity sentinel) {
        // The context carries the sending player and the client-to-server direction, so the
        // handler checks ownership and range against that player. The handler is given a supplier
        // that returns this one context.
        NetworkEvent.Context ctx = new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender);
        OpenMountInventoryPacket.handle(new OpenMountInventoryPacket(sentinel.m_19879_()), () -> ctx);
    }

    @Test
    void ownerTamesHealsSaddlesOpensSitsAndRidesTheSentinel() {
        StandInLoader host = TestWorld.boot(Dist.CLIENT);
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        SentinelChickenEntity sentinel = TestWorld.spawn(level, ModEntities.SENTINEL_CHICKEN.get(), 2.5, 64, 0.5);
        ItemStack seed = new ItemStack(ModItems.SUPER_SEED.get());
        // The seed is kept in a variable so the last check below can see that this exact stack was
        // used up.
        TestWorld.interact(player, sentinel, seed);
        assertTrue(sentinel.m_21824_() && sentinel.m_21830_(player), "a super seed always tames");
        // Both readings must be 40 right after taming. The healing check below first lowers the
        // value to leave room to heal.
        assertEquals(40.0F, sentinel.m_21233_());
        assertEquals(40.0F, sentinel.m_21223_());
        assertTrue(sentinel.m_21827_() && seed.m_41619_());

        // Lowering it to 20 leaves room under 40, so the egg's 8 points show in full: 20 + 8 = 28.
        sentinel.m_21153_(20.0F);
        use(player, sentinel, ModItems.FRIED_EGG.get());
        assertEquals(28.0F, sentinel.m_21223_(), "a fried egg heals 8");
        use(player, sentinel, ModItems.SENTINEL_SADDLE.get());
        assertTrue(sentinel.isSaddled());
        assertTrue(player.m_21205_().m_41619_(), "the saddle was used");

        // The open request: ignored from another player, answered for the owner within 6 blocks.
        ServerPlayer other = new ServerPlayer(host.server(), level, "Other");
        // It stands about 1.4 blocks from the sentinel at (2.5, 64, 0.5), well inside the 6-block
        // range, so a refusal can only come from not being the owner.
        other.m_6034_(3.5, 64, 1.5);
        level.m_7967_(other);
        openRequest(other, sentinel);
        // The other player's open menu is still the same object as its default one, so the request
        // opened nothing.
        assertSame(other.f_36095_, other.f_36096_);
        openRequest(player, sentinel);
        SentinelMenu menu = assertInstanceOf(SentinelMenu.class, player.f_36096_);

        // Moving the stack out of the saddle slot must also put exactly one saddle into the
        // player's inventory, which the count below checks.
        menu.m_7648_(player, SentinelMenu.SLOT_SADDLE);
        assertFalse(sentinel.isSaddled(), "taking the saddle out unsaddles it");
        assertEquals(1, player.m_150109_().m_36022_(s -> s.m_150930_(ModItems.SENTINEL_SADDLE.get()), 0, player.f_36095_.m_39730_()));
        // The saddle is placed straight into the slot, without the player's hands, and that alone
        // must saddle the entity, so the slot writes through to the sentinel.
        menu.f_38839_.get(SentinelMenu.SLOT_SADDLE).m_269060_(new ItemStack(ModItems.SENTINEL_SADDLE.get()));
        assertTrue(sentinel.isSaddled(), "a saddle put in slot 0 saddles it");
        player.m_6915_();

        // An empty hand on the saddled sentinel mounts the owner. The next two checks confirm both
        // sides of the link: the player's vehicle and the sentinel's controlling rider.
        TestWorld.interact(player, sentinel, ItemStack.f_41583_);
        assertSame(sentinel, player.m_20202_());
        assertSame(player, sentinel.m_6688_());
        host.tick(5);
        double z = sentinel.m_20189_();
        // Forward input of 1 on the rider. Over the next 10 ticks the sentinel must gain more than
        // one block along +z.
        player.f_20902_ = 1.0F;
        host.tick(10);
        assertTrue(sentinel.m_20189_() > z + 1.0, "the rider walks it forward");
    }

    @Test
    void ownedSentinelsGuardBreedSaveAndDropTheirGear() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        SentinelChickenEntity a = TestWorld.spawn(level, ModEntities.SENTINEL_CHICKEN.get(), 2.5, 64, 0.5);
        SentinelChickenEntity b = TestWorld.spawn(level, ModEntities.SENTINEL_CHICKEN.get(), 3.5, 64, 0.5);
        // Both sentinels are given to the player and set to full health. The breeding step below
        // relies on this, because fried eggs fed at full health make them breed.
        for (SentinelChickenEntity s : List.of(a, b)) {
            s.m_21828_(player);
            s.m_21153_(s.m_21233_());
        }

        Chicken prey = TestWorld.spawn(level, EntityType.f_20555_, 4.5, 64, 4.5);
        // The player's attack marks the prey as the owner's target, and the sentinels must then
        // finish it within the 400-tick limit.
        player.m_5706_(prey);
        for (int i = 0; i < 400 && prey.m_6084_(); i++) host.tick(1); // down within ~35 ticks
        assertFalse(prey.m_6084_(), "the sentinels took down what their owner hit");

        use(player, a, ModItems.FRIED_EGG.get());
        use(player, b, ModItems.FRIED_EGG.get());
        // 100 ticks give the two fed sentinels time to pair up. The query then finds babies across
        // the whole level, and exactly one must exist and belong to the same owner.
        host.tick(100);
        List<SentinelChickenEntity> babies = level.m_6443_(SentinelChickenEntity.class, TestWorld.ALL, e -> e.m_6162_());
        assertEquals(1, babies.size(), "fed fried eggs at full health, they bred");
        assertTrue(babies.get(0).m_21830_(player));

        use(player, a, ModItems.SENTINEL_SADDLE.get());
        use(player, a, ModItems.OBSIDIAN_SENTINEL_ARMOR.get());
        // Saddle first, then armour. With obsidian armour applied by hand, the value read must be
        // exactly 12.
        assertEquals(12, a.m_21230_(), "obsidian armour by hand");
        use(player, a, ModItems.SUPER_SEED.get());
        // On a sentinel that is already tamed, the owner's super seed gives an effect instead of
        // taming. An amplifier of 2 is level III.
        assertEquals(2, a.m_21124_(MobEffects.f_19600_).m_19564_(), "the owner's super seed gives Strength III");
        // The entity is saved to a tag and loaded into a fresh one. The saddle flag, armour flag,
        // owner and armour value must all survive the round trip.
        CompoundTag tag = a.m_20240_(new CompoundTag());
        SentinelChickenEntity copy = ModEntities.SENTINEL_CHICKEN.get().m_20615_(level);
        copy.m_20258_(tag);
        assertTrue(copy.isSaddled() && copy.isArmored() && copy.m_21830_(player));
        assertEquals(a.m_21230_(), copy.m_21230_(), "the armour bonus comes back on load");

        // One use of shears removes only the saddle while the armour stays, so gear comes off
        // saddle first.
        use(player, a, Items.f_42574_);
        assertTrue(!a.isSaddled() && a.isArmored(), "shears take the saddle off first");
        // The drop search covers the whole level, so after the death both the saddle and the
        // obsidian armour must be lying somewhere as item entities.
        a.m_6074_();
        List<ItemEntity> drops = TestWorld.all(level, ItemEntity.class);
        assertTrue(drops.stream().anyMatch(d -> d.m_32055_().m_150930_(ModItems.SENTINEL_SADDLE.get())));
        assertTrue(drops.stream().anyMatch(d -> d.m_32055_().m_150930_(ModItems.OBSIDIAN_SENTINEL_ARMOR.get())));
    }

    @Test
    void goldenFriedEggEvolvesTheSentinelWhichShootsGoldenBolts() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        SentinelChickenEntity sentinel = TestWorld.spawn(level, ModEntities.SENTINEL_CHICKEN.get(), 2.5, 64, 0.5);
        sentinel.m_21828_(player);
        sentinel.setSaddled(true);
        // It is owned, saddled and armoured before evolving, so the checks below can see all three
        // carry over to the golden form.
        sentinel.setArmored(true);

        use(player, sentinel, ModItems.GOLDEN_FRIED_EGG.get());
        assertTrue(sentinel.m_213877_(), "the old sentinel is gone");
        List<GoldenSentinelChickenEntity> golden = TestWorld.all(level, GoldenSentinelChickenEntity.class);
        assertEquals(1, golden.size());
        GoldenSentinelChickenEntity g = golden.get(0);
        assertTrue(g.m_21830_(player) && g.isSaddled() && g.isArmored());
        // The golden form must start at 60.
        assertEquals(60.0F, g.m_21223_());
        assertTrue(player.m_21205_().m_41619_(), "the golden fried egg was used");

        Chicken prey = TestWorld.spawn(level, EntityType.f_20555_, 2.5, 64, 8.5);
        prey.m_21557_(true); // stands still, so no bolt misses it
        // The player's hit makes the stationary prey the target the golden sentinel fires at.
        player.m_5706_(prey);
        float before = prey.m_21223_();
        boolean bolt = false;
        // The loop stops once the prey loses health or after 100 ticks. Each tick it also records
        // whether any bolt owned by the golden sentinel exists, because a bolt may appear and
        // vanish between checks.
        for (int i = 0; i < 100 && prey.m_21223_() >= before; i++) {
            host.tick(1);
            bolt |= !level.m_6443_(GoldenBoltEntity.class, TestWorld.ALL, e -> e.m_19749_() == g).isEmpty();
        }
        assertTrue(bolt, "the golden sentinel shot a golden bolt");
        assertTrue(prey.m_21223_() < before, "the bolt hurt its target");
    }
}
