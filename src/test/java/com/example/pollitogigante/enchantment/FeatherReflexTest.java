package com.example.pollitogigante.enchantment;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.RaidChickenEntity;
import com.example.pollitogigante.item.EggshellArmorMaterial;
import com.example.pollitogigante.registry.ModEnchantments;
import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 29: a raid chicken that hits a Feather Reflex wearer is thrown back and may be slowed. */
class FeatherReflexTest {

    @Test
    void raidChickenHittingAFeatherReflexWearerIsKnockedBackAndMaybeSlowed() {
        StandInLoader host = TestWorld.boot();
        ServerPlayer player = host.player();
        ItemStack chestplate = new ItemStack(new ArmorItem(EggshellArmorMaterial.INSTANCE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
        chestplate.m_41663_(ModEnchantments.FEATHER_REFLEX.get(), 4);
        player.m_8061_(EquipmentSlot.CHEST, chestplate);
        RaidChickenEntity chicken = TestWorld.spawn(host.level(), ModEntities.RAID_CHICKEN.get(), 3.5, 64, 0.5);

        int hits = 0;
        for (int t = 0; t < 4000 && !chicken.m_21023_(MobEffects.f_19597_); t++) {
            host.tick(1);
            if (player.f_20916_ == 10) { // hurt this tick
                hits++;
                // Thrown away from the player (who stands at x 0.5 to the chicken's west).
                double away = Math.signum(chicken.m_20185_() - player.m_20185_());
                assertTrue(chicken.m_20184_().f_82479_ * away > 0.3, "knockback " + chicken.m_20184_());
                player.m_21153_(player.m_21233_());
            }
        }
        // 30% a hit at level IV: slowed within the hits this gave the chicken.
        assertTrue(hits > 0 && chicken.m_21023_(MobEffects.f_19597_), "hits " + hits);
    }
}
