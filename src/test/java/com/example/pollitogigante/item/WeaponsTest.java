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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 6, 7, 8: egg cannon, egg sword, shadow sword. */
class WeaponsTest {
    private static final AABB AROUND = new AABB(-30, 50, -30, 30, 80, 30);

    private static InteractionResult use(StandInLoader host, ItemStack stack) {
        TestWorld.hold(host.player(), stack);
        return stack.m_41720_().m_7203_(host.level(), host.player(), InteractionHand.MAIN_HAND).m_19089_();
    }

    @Test
    void eggCannonFiresReloadsAndClicksEmpty() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        // A wall just ahead: the egg bursts next to its shooter and a chicken beside it.
        for (int x = -3; x <= 3; x++)
            for (int y = 64; y <= 66; y++) level.m_46597_(new BlockPos(x, y, 2), Blocks.f_50069_.m_49966_());
        Chicken chicken = TestWorld.spawn(level, EntityType.f_20555_, 2.5, 64, 1.5);
        chicken.m_21557_(true);

        ItemStack cannon = new ItemStack(ModItems.EGG_CANNON.get());
        EggCannonItem.setAmmo(cannon, 2);
        assertEquals(InteractionResult.CONSUME, use(host, cannon));
        assertEquals(1, EggCannonItem.getAmmo(cannon));
        assertTrue(player.m_36335_().m_41519_(cannon.m_41720_()));
        assertEquals(1, level.m_45976_(CannonEggEntity.class, AROUND).size());
        host.tick(2);
        assertTrue(level.m_45976_(CannonEggEntity.class, AROUND).isEmpty(), "the egg burst on the wall");
        assertTrue(chicken.m_21223_() < 4.0F, "chicken health " + chicken.m_21223_());
        assertEquals(player.m_21233_(), player.m_21223_(), "the shooter is spared");

        // Held use with 10 explosive eggs tops the magazine up to 5 once the 30-tick use ends.
        host.tick(10);
        player.m_20260_(true);
        player.m_150109_().m_6836_(9, new ItemStack(ModItems.EXPLOSIVE_EGG.get(), 10));
        assertEquals(InteractionResult.CONSUME, use(host, cannon));
        assertTrue(player.m_6117_());
        host.tick(31);
        assertEquals(5, EggCannonItem.getAmmo(cannon));
        assertEquals(6, player.m_150109_().m_18947_(ModItems.EXPLOSIVE_EGG.get()));
        assertTrue(TestWorld.messages(player).endsWith("Egg Cannon loaded: 5/5"));

        // Empty and no eggs: a click and cannon_empty.
        player.m_20260_(false);
        player.m_150109_().m_6836_(9, ItemStack.f_41583_);
        EggCannonItem.setAmmo(cannon, 0);
        host.tick(11);
        assertEquals(InteractionResult.FAIL, use(host, cannon));
        assertTrue(TestWorld.messages(player).endsWith("The Egg Cannon is empty."));
    }

    @Test
    void eggSwordSlashesEachMobOnceGuardsAndBurstsYolk() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        AlchemistEntity near = TestWorld.spawn(level, ModEntities.ALCHEMIST.get(), 0.5, 64, 4.5);
        AlchemistEntity far = TestWorld.spawn(level, ModEntities.ALCHEMIST.get(), 0.5, 64, 9.5);
        near.m_21557_(true);
        far.m_21557_(true);

        ItemStack sword = new ItemStack(ModItems.EGG_SWORD.get());
        assertEquals(InteractionResult.CONSUME, use(host, sword));
        assertEquals(1, level.m_45976_(EggSlashEntity.class, AROUND).size());
        assertEquals(3, sword.m_41773_());
        assertTrue(player.m_36335_().m_41519_(sword.m_41720_()));
        host.tick(20);
        assertTrue(level.m_45976_(EggSlashEntity.class, AROUND).isEmpty(), "the slash expired");
        assertEquals(16.0F, near.m_21223_(), 0.01F);
        assertEquals(16.0F, far.m_21223_(), 0.01F);

        // Sneak-use (after the cooldown): Resistance II and Absorption II, 2 more durability.
        host.tick(60);
        player.m_20260_(true);
        assertEquals(InteractionResult.CONSUME, use(host, sword));
        MobEffectInstance resistance = player.m_21124_(MobEffects.f_19606_);
        assertNotNull(resistance);
        assertEquals(1, resistance.m_19564_());
        assertEquals(8.0F, player.m_6103_(), 0.01F);
        assertEquals(5, sword.m_41773_());
        player.m_20260_(false);

        // Melee hits sometimes burst yolk: a bystander takes 6 and the attacker heals 2.
        player.m_21153_(10.0F);
        near.m_6034_(0.5, 64, 1.5);
        far.m_6034_(2.5, 64, 1.5);
        float farBefore = far.m_21223_();
        for (int i = 0; i < 80 && far.m_21223_() == farBefore; i++) {
            near.m_21153_(26.0F);
            near.f_19802_ = 0;
            player.m_5706_(near);
        }
        assertEquals(farBefore - 6.0F, far.m_21223_(), 0.01F);
        assertEquals(12.0F, player.m_21223_(), 0.01F);
    }

    @Test
    void shadowSwordWithersItsTarget() {
        StandInLoader host = TestWorld.boot();
        AlchemistEntity target = TestWorld.spawn(host.level(), ModEntities.ALCHEMIST.get(), 0.5, 64, 1.5);
        ItemStack sword = TestWorld.hold(host.player(), new ItemStack(ModItems.SHADOW_SWORD.get()));
        host.player().m_5706_(target);
        MobEffectInstance wither = target.m_21124_(MobEffects.f_19615_);
        assertNotNull(wither);
        assertEquals(1, wither.m_19564_());
        assertEquals(60, wither.m_19557_());
        assertEquals(1, sword.m_41773_());
    }
}
