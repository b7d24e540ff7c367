/*
 * Exercises the three weapons through the test host. For the egg cannon: firing, the burst on
 * impact, reloading from inventory while sneaking, and the empty click. For the egg sword: the
 * slash, the sneak-use guard and the yolk burst on melee hits. For the shadow sword: the wither on
 * hit. Each step relies on ticking past the previous cooldown before using the item again.
 */
package com.example.pollitogigante.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.AlchemistEntity;
import com.example.pollitogigante.entity.CannonEggEntity;
import com.example.pollitogigante.entity.EggSlashEntity;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 6, 7, 8: egg cannon, egg sword, shadow sword. */
class WeaponsTest {

    @Test
    void eggCannonFiresReloadsAndClicksEmpty() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        // A wall just ahead: the egg bursts next to its shooter and a chicken beside it.
        for (int x = -3; x <= 3; x++)
            for (int y = 64; y <= 66; y++) level.m_46597_(new BlockPos(x, y, 2), Blocks.f_50069_.m_49966_());
        // The chicken stands beside the wall so the burst catches it.
        Chicken chicken = TestWorld.spawn(level, EntityType.f_20555_, 2.5, 64, 1.5);
        chicken.m_21557_(true);

        ItemStack cannon = new ItemStack(ModItems.EGG_CANNON.get());
        // With 2 rounds loaded, one shot leaves 1, starts the cooldown and spawns exactly one
        // cannon egg.
        EggCannonItem.setAmmo(cannon, 2);
        assertEquals(InteractionResult.CONSUME, TestWorld.use(host, cannon));
        assertEquals(1, EggCannonItem.getAmmo(cannon));
        assertTrue(player.m_36335_().m_41519_(cannon.m_41720_()));
        assertEquals(1, TestWorld.all(level, CannonEggEntity.class).size());
        host.tick(2);
        assertTrue(TestWorld.all(level, CannonEggEntity.class).isEmpty(), "the egg burst on the wall");
        // A chicken starts at 4 health, so anything below 4 shows the burst hurt it.
        assertTrue(chicken.m_21223_() < 4.0F, "chicken health " + chicken.m_21223_());
        assertEquals(player.m_21233_(), player.m_21223_(), "the shooter is spared");

        // Held use with 10 explosive eggs tops the magazine up to 5 once the 30-tick use ends.
        host.tick(10);
        player.m_20260_(true);
        // Puts 10 explosive eggs in slot 9 as reload stock.
        player.m_150109_().m_6836_(9, new ItemStack(ModItems.EXPLOSIVE_EGG.get(), 10));
        TestWorld.use(host, cannon);
        host.tick(31);
        assertEquals(5, EggCannonItem.getAmmo(cannon));
        // Going from 1 round to the full 5 takes 4 eggs, so 10 - 4 = 6 remain.
        assertEquals(6, player.m_150109_().m_18947_(ModItems.EXPLOSIVE_EGG.get()));
        assertTrue(TestWorld.messages(player).endsWith("Egg Cannon loaded: 5/5"));

        // Empty and no eggs: a click and cannon_empty.
        player.m_20260_(false);
        // Clears the stock and empties the magazine. The 11 ticks clear the reload cooldown, so
        // the FAIL comes from having no ammo.
        player.m_150109_().m_6836_(9, ItemStack.f_41583_);
        EggCannonItem.setAmmo(cannon, 0);
        host.tick(11);
        assertEquals(InteractionResult.FAIL, TestWorld.use(host, cannon));
        assertTrue(TestWorld.messages(player).endsWith("The Egg Cannon is empty."));
    }

    @Test
    void eggSwordSlashesEachMobOnceGuardsAndBurstsYolk() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        // Two alchemists stand 4.5 and 9.5 blocks ahead on the player's line. Both end at 16
        // health after the slash, which shows each took one equal hit whatever its distance.
        AlchemistEntity near = TestWorld.spawn(level, ModEntities.ALCHEMIST.get(), 0.5, 64, 4.5);
        AlchemistEntity far = TestWorld.spawn(level, ModEntities.ALCHEMIST.get(), 0.5, 64, 9.5);
        near.m_21557_(true);
        far.m_21557_(true);

        ItemStack sword = new ItemStack(ModItems.EGG_SWORD.get());
        assertEquals(InteractionResult.CONSUME, TestWorld.use(host, sword));
        assertEquals(1, TestWorld.all(level, EggSlashEntity.class).size());
        // The slash costs 3 durability. The sneak-use below costs 2 more, giving 5.
        assertEquals(3, sword.m_41773_());
        assertTrue(player.m_36335_().m_41519_(sword.m_41720_()));
        host.tick(20);
        assertEquals(16.0F, near.m_21223_(), 0.01F);
        assertEquals(16.0F, far.m_21223_(), 0.01F);

        // Sneak-use (after the cooldown): Resistance II and Absorption II, 2 more durability.
        host.tick(60);
        player.m_20260_(true);
        assertEquals(InteractionResult.CONSUME, TestWorld.use(host, sword));
        MobEffectInstance resistance = player.m_21124_(MobEffects.f_19606_);
        assertNotNull(resistance);
        // An amplifier of 1 means Resistance II, and 8 absorption points match Absorption II.
        assertEquals(1, resistance.m_19564_());
        assertEquals(8.0F, player.m_6103_(), 0.01F);
        assertEquals(5, sword.m_41773_());
        player.m_20260_(false);

        // Melee hits sometimes burst yolk: a bystander takes 6 and the attacker heals 2.
        player.m_21153_(10.0F);
        // Moves the near alchemist next to the player and sets the far one beside it as the
        // bystander.
        near.m_6034_(0.5, 64, 1.5);
        far.m_6034_(2.5, 64, 1.5);
        float farBefore = far.m_21223_();
        // Makes up to 80 attacks and stops as soon as the bystander's health changes. Each attack
        // first refills the target to 26 and clears its hurt timer, so it survives and every
        // attack lands.
        for (int i = 0; i < 80 && far.m_21223_() == farBefore; i++) {
            near.m_21153_(26.0F);
            near.f_19802_ = 0;
            player.m_5706_(near);
        }
        assertEquals(farBefore - 6.0F, far.m_21223_(), 0.01F);
        // The player started at 10, and the 2 healed by the burst give 12.
        assertEquals(12.0F, player.m_21223_(), 0.01F);
    }

    @Test
    void shadowSwordWithersItsTarget() {
        StandInLoader host = TestWorld.boot();
        AlchemistEntity target = TestWorld.spawn(host.level(), ModEntities.ALCHEMIST.get(), 0.5, 64, 1.5);
        TestWorld.hold(host.player(), new ItemStack(ModItems.SHADOW_SWORD.get()));
        host.player().m_5706_(target);
        MobEffectInstance wither = target.m_21124_(MobEffects.f_19615_);
        assertNotNull(wither);
        // Wither II (amplifier 1) for 60 ticks.
        assertEquals(1, wither.m_19564_());
        assertEquals(60, wither.m_19557_());
    }
}
