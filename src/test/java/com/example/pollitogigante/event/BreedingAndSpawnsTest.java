/*
 * Checks two changes to chicken births in a booted world. The breeding test breeds fresh pairs of
 * vanilla chickens in a fixed pen box until one birth comes out as a giant chick. Every pair must
 * give exactly one birth, and the giant must appear beside a parent with both parents on breeding
 * cooldown. The spawn test makes bulk vanilla chicken spawns with two spawn reasons at separate
 * corners and counts the resulting entity types. It expects replacement variants only for natural
 * spawns.
 */
package com.example.pollitogigante.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.GiantChickEntity;
import com.example.pollitogigante.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 45 and 46: the corrupt birth of two breeding chickens, and the variants replacing natural chicken spawns. */
class BreedingAndSpawnsTest {
    /**
     * The box is 20 wide, 20 high and 20 deep around the spawn area. It is used to clear old
     * chickens between pairs and to find each birth.
     */
    private static final AABB PEN = new AABB(-10, 60, -10, 10, 80, 10);

    @Test
    void breedingVanillaChickensSometimesGivesAGiantChick() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ServerPlayer player = host.player();
        // Each pair is fed seeds and breeds through its breed goal; 5% of births are corrupt (none in 300: 2e-7).
        for (int pair = 0; pair < 300 && level.m_45976_(GiantChickEntity.class, PEN).isEmpty(); pair++) {
            // Every chicken left from the previous pair, chicks included, is removed so the counts
            // below see only this pair's birth.
            level.m_45976_(Chicken.class, PEN).forEach(Chicken::m_146870_);
            Chicken a = TestWorld.spawn(level, EntityType.f_20555_, 3.5, 64, 0.5), b = TestWorld.spawn(level, EntityType.f_20555_, 4.5, 64, 0.5);
            // Feeding both parents seeds starts them breeding. Their breed goal then produces the
            // birth over the ticks that follow.
            for (Chicken parent : List.of(a, b)) TestWorld.interact(player, parent, new ItemStack(Items.f_42404_));
            // The wait runs in 10-tick steps, at most 300 ticks, and stops early once the check on
            // parent a no longer holds.
            for (int t = 0; t < 30 && a.m_27593_(); t++) host.tick(10);
            List<Chicken> chicks = level.m_45976_(Chicken.class, PEN).stream().filter(Chicken::m_6162_).toList();
            List<GiantChickEntity> giants = level.m_45976_(GiantChickEntity.class, PEN);
            assertEquals(1, chicks.size() + giants.size(), "one birth per pair");
            if (!giants.isEmpty()) {
                // The giant must be less than 5 blocks from parent a.
                assertTrue(giants.get(0).m_20182_().m_82554_(a.m_20182_()) < 5, "born at the parent");
                // Both parents' counters must be positive, just as after a normal birth.
                assertTrue(a.m_146764_() > 0 && b.m_146764_() > 0, "both parents wait to breed again");
            }
        }
        assertEquals(1, level.m_45976_(GiantChickEntity.class, PEN).size(), "a giant chick was born");
        assertTrue(TestWorld.messages(player).endsWith("A corrupt chick has been born..."));
    }

    @Test
    void naturalChickenSpawnsAreSometimesVariantsEggSpawnsNever() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        // 1% golden, 3% light, 10% shadow: none golden in 2000 is 2e-9, out of 200-360 variants 3e-7.
        for (int i = 0; i < 2000; i++) EntityType.f_20555_.m_262496_(level, new BlockPos(-20, 64, -20), MobSpawnType.NATURAL);
        // The 4 by 4 box around the natural spawn point is grouped by entity type. Variants are
        // found by the same Chicken query, so they are Chicken subclasses.
        Map<EntityType<?>, Long> natural = level.m_45976_(Chicken.class, new AABB(-22, 60, -22, -18, 70, -18)).stream()
                .collect(Collectors.groupingBy(Chicken::m_6095_, Collectors.counting()));
        assertEquals(2000, natural.values().stream().mapToLong(Long::longValue).sum(), "every spawn gave one chicken");
        long golden = natural.getOrDefault(ModEntities.GOLDEN_CHICKEN.get(), 0L), light = natural.getOrDefault(ModEntities.LIGHT_CHICKEN.get(), 0L),
                shadow = natural.getOrDefault(ModEntities.SHADOW_CHICKEN.get(), 0L);
        // Exactly four types: over 2000 spawns, each variant must appear at least once.
        assertEquals(4, natural.size(), "vanilla, golden, light and shadow: " + natural);
        // 14% of 2000 is 280, and the check accepts anything from 200 to 360.
        assertTrue(golden + light + shadow >= 200 && golden + light + shadow <= 360, "about 14% variants: " + natural);
        assertTrue(shadow > light && shadow > golden, "shadow is the common variant: " + natural);

        // Spawn-egg spawns go to the opposite corner so they cannot mix with the natural ones, and
        // all 100 must stay vanilla.
        for (int i = 0; i < 100; i++) EntityType.f_20555_.m_262496_(level, new BlockPos(20, 64, 20), MobSpawnType.SPAWN_EGG);
        Map<EntityType<?>, Long> fromEggs = level.m_45976_(Chicken.class, new AABB(18, 60, 18, 22, 70, 22)).stream()
                .collect(Collectors.groupingBy(Chicken::m_6095_, Collectors.counting()));
        assertEquals(Map.of(EntityType.f_20555_, 100L), fromEggs);
    }
}
