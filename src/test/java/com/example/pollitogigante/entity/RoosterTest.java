package com.example.pollitogigante.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 37: the rooster breeds with hens (a special hen passes on her kind), crows at dawn and lays no eggs. */
class RoosterTest {
    /** Sets the two side by side, feeds both seeds (the host's interact), lets them breed, and returns the one new chick. */
    private static Chicken breed(StandInLoader host, RoosterEntity rooster, Chicken hen) {
        ServerLevel level = host.level();
        Set<Chicken> before = new HashSet<>(TestWorld.all(level, Chicken.class));
        rooster.m_6034_(0.5, 64, 0.5);
        hen.m_6034_(1.5, 64, 0.5);
        for (Animal parent : List.of(rooster, hen)) {
            parent.m_146762_(0);
            TestWorld.interact(host.player(), parent, new ItemStack(Items.f_42404_));
        }
        host.tick(80);
        List<Chicken> chicks = TestWorld.all(level, Chicken.class).stream().filter(c -> !before.contains(c)).toList();
        assertEquals(1, chicks.size(), "one chick per breeding");
        return chicks.get(0);
    }

    @Test
    void roosterBreedsWithHensCrowsAtDawnAndNeverLays() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        player.m_6034_(0.5, 64, -20.5);
        RoosterEntity rooster = TestWorld.spawn(level, ModEntities.ROOSTER.get(), 0.5, 64, 0.5);
        ShadowChickenEntity shadow = TestWorld.spawn(level, ModEntities.SHADOW_CHICKEN.get(), 1.5, 64, 0.5);
        assertTrue(breed(host, rooster, shadow) instanceof ShadowChickenEntity, "a shadow hen gives a shadow chick");
        shadow.m_146870_();

        Chicken hen = TestWorld.spawn(level, EntityType.f_20555_, 1.5, 64, 0.5);
        Set<EntityType<?>> kinds = new HashSet<>();
        for (int i = 0; i < 24 && kinds.size() < 2; i++) kinds.add(breed(host, rooster, hen).m_6095_()); // one kind only: 1e-7
        assertEquals(Set.of(EntityType.f_20555_, ModEntities.ROOSTER.get()), kinds, "a vanilla hen gives chickens and roosters");

        // Egg timers about to run out: the hen lays (an egg, or 1 in 20 an explosive one), the rooster does not.
        TestWorld.all(level, ItemEntity.class).forEach(ItemEntity::m_146870_);
        rooster.f_28231_ = 1;
        hen.f_28231_ = 1;
        host.tick(2);
        assertEquals(1, TestWorld.all(level, ItemEntity.class).size(), "only the hen's egg");

        // Dawn: the rooster crows (three chicken calls) once in the first 200 ticks of the day.
        for (int day = 0; day < 5 && count(level) == 0; day++) {
            level.m_8615_(24000L * day);
            host.tick(200);
        }
        assertEquals(3, count(level), "it crowed once");
        level.m_8615_(6000L);
        host.tick(400);
        assertEquals(3, count(level), "no crowing at noon");
    }

    private static long count(ServerLevel level) {
        return level.playedSounds.stream().filter(s -> s == SoundEvents.f_11750_).count();
    }
}
