package com.example.pollitogigante.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 43: each projectile flies at its target and applies its own hit result (the Pollorex spit in PollorexTest). */
class ProjectilesTest {
    /** Shoots the projectile from 4 blocks west of the target's middle at it, and ticks until it is gone;
     *  the target is then left 20 ticks so the next hit is not lost to its hurt cooldown. */
    private static float fire(StandInLoader host, Projectile p, LivingEntity target) {
        target.m_21153_(target.m_21233_());
        double y = (target.m_20191_().f_82289_ + target.m_20191_().f_82292_) / 2;
        p.m_6034_(target.m_20185_() - 4, y, target.m_20189_());
        p.m_6686_(1, 0, 0, 1.0F, 0);
        host.level().m_7967_(p);
        for (int i = 0; i < 60 && !p.m_213877_(); i++) host.tick(1);
        float lost = target.m_21233_() - target.m_21223_();
        // A light burst may leave an orb (15%) that would shoot the target and spoil the next hit.
        TestWorld.all(host.level(), LightOrbEntity.class).forEach(LightOrbEntity::vanish);
        host.tick(20);
        return lost;
    }

    @Test
    void eggBombsBurstOnThePlayerAndSpareTheBossAllies() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        RaidChickenEntity ally = TestWorld.spawn(level, ModEntities.RAID_CHICKEN.get(), -1.0, 64, 0.5);
        ally.m_21557_(true); // stands in the way, between the shot and the player
        assertTrue(fire(host, new EggBombEntity(ModEntities.EGG_BOMB.get(), level), player) > 0, "the blast hurts the player");
        assertEquals(ally.m_21233_(), ally.m_21223_(), "the boss's ally is neither hit nor hurt by the blast");

        assertTrue(fire(host, new LightEggBombEntity(ModEntities.LIGHT_EGG_BOMB.get(), level), player) > 0);
        assertTrue(player.m_21023_(MobEffects.f_19619_), "a light egg bomb makes its victims glow");
        assertTrue(fire(host, new ShadowEggBombEntity(ModEntities.SHADOW_EGG_BOMB.get(), level), player) > 0);
        assertTrue(player.m_21023_(MobEffects.f_216964_), "a shadow egg bomb darkens its victims");
        assertFalse(TestWorld.all(level, AreaEffectCloud.class).isEmpty(), "and leaves a shadow pool");
    }

    @Test
    void feathersAndBoltsHurtAndMarkWhatTheyHit() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        assertEquals(7, fire(host, new SteelFeatherEntity(ModEntities.STEEL_FEATHER.get(), level), player), 1e-3);
        assertTrue(player.m_21023_(MobEffects.f_19613_), "a steel feather weakens");
        assertEquals(5, fire(host, new ShadowFeatherEntity(ModEntities.SHADOW_FEATHER.get(), level), player), 1e-3);
        assertTrue(player.m_21023_(MobEffects.f_19615_), "a shadow feather withers");
        assertEquals(4, fire(host, new LightBoltEntity(ModEntities.LIGHT_BOLT.get(), level), player), 1e-3);
        assertTrue(player.m_21023_(MobEffects.f_19619_), "a light bolt makes the target glow");

        // A golden bolt from the player's sentinel spares the player and hits others harder by its Strength.
        GoldenSentinelChickenEntity sentinel = TestWorld.spawn(level, ModEntities.GOLDEN_SENTINEL_CHICKEN.get(), -10.5, 64, -10.5);
        sentinel.m_21557_(true);
        sentinel.m_21828_(player);
        sentinel.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 6000, 0));
        GoldenBoltEntity spared = new GoldenBoltEntity(level, sentinel);
        assertEquals(0, fire(host, spared, player), "the owner is spared");
        PoultryMerchantEntity other = TestWorld.spawn(level, ModEntities.POULTRY_MERCHANT.get(), 10.5, 64, 10.5);
        other.m_21557_(true);
        assertEquals(8, fire(host, new GoldenBoltEntity(level, sentinel), other), 1e-3, "5 plus 3 for Strength I");
    }

    @Test
    void rainEggOfAnAngryEggHatchesARaidChicken() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        RainEggEntity egg = new RainEggEntity(level, 8.5, 75, 8.5);
        egg.m_37446_(new ItemStack(ModItems.ANGRY_EGG.get()));
        level.m_7967_(egg);
        host.tick(60);
        assertTrue(egg.m_213877_(), "the rain egg landed");
        assertEquals(1, TestWorld.all(level, RaidChickenEntity.class).size(), "an angry egg hatches a raid chicken");
    }
}
