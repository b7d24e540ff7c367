package com.example.pollitogigante.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.block.SmallNestBlock;
import com.example.pollitogigante.registry.ModBlocks;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModFeatures;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Jobs 48, 49 and 50: the alchemist hall in the village pools, nests on trees, and the chicken spawns. */
class WorldGenTest {
    private static JsonObject data(String path) throws IOException {
        // Reads the file from the test classpath under data/pollitogigante/. The try block closes
        // the stream after parsing, and the result must be a JSON object.
        try (InputStream in = WorldGenTest.class.getClassLoader().getResourceAsStream("data/pollitogigante/" + path)) {
            assertTrue(in != null, path + " is shipped");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Each village house pool holds the alchemist hall three times beside its own house (weight 2). */
    private static void assertHallsOnce(MinecraftServer server) {
        // Looks up each of the five vanilla village house pools. The hall must appear 3 times
        // among the 5 pieces the pool yields, so injecting it a second time would raise both
        // counts.
        Registry<StructureTemplatePool> pools = server.m_206579_().m_175515_(Registries.f_256948_);
        for (String village : new String[]{"plains", "desert", "savanna", "snowy", "taiga"}) {
            var pieces = pools.m_7745_(new ResourceLocation("minecraft", "village/" + village + "/houses")).m_227358_(RandomSource.m_216327_());
            assertEquals(3, pieces.stream().filter(p -> p.toString().contains("pollitogigante:alchemist_hall")).count(), village);
            assertEquals(5, pieces.size(), village);
        }
    }

    @Test
    void villageHousePoolsGetTheAlchemistHallOnce() {
        StandInLoader host = TestWorld.boot();
        assertHallsOnce(host.server());
        // The same server (the same pools) starting again adds none.
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(host.server()));
        // After the repeated start event, the counts must still be 3 of 5.
        assertHallsOnce(host.server());
        // A new server loads its own pools, and they get the hall too.
        assertHallsOnce(TestWorld.boot().server());
    }

    @Test
    void treeNestFeatureNestsOnLeavesAndIsPlacedInForests() throws IOException {
        ServerLevel level = TestWorld.boot().level();
        Feature<NoneFeatureConfiguration> feature = ModFeatures.TREE_NEST.get();
        RandomSource random = RandomSource.m_216335_(7); // seeded: the egg counts below always come out the same
        Set<Integer> eggs = new HashSet<>();
        for (int x = -15; x < 15; x++) {
            // A stand-in tree: a trunk with its leaves on top; the feature is placed on the first air above them.
            for (int y = 64; y < 68; y++) level.m_46597_(new BlockPos(x, y, 10), Blocks.f_50069_.m_49966_());
            level.m_46597_(new BlockPos(x, 68, 10), Blocks.f_50050_.m_49966_());
            BlockPos top = new BlockPos(x, 69, 10);
            assertTrue(feature.m_142674_(new FeaturePlaceContext<>(level, random, top, NoneFeatureConfiguration.f_67816_)));
            BlockState nest = level.m_8055_(top);
            assertTrue(nest.m_60713_(ModBlocks.SMALL_NEST.get()), "a small nest on the leaves");
            // Records each nest's egg count so the spread can be checked afterwards.
            eggs.add(nest.m_61143_(SmallNestBlock.EGGS));
        }
        // With seed 7 over 30 placements, the counts 0, 1 and 2 must all occur and no others.
        assertEquals(Set.of(0, 1, 2), eggs, "0 to 2 eggs");
        // Not on bare stone, nor where something already stands.
        BlockPos onStone = new BlockPos(-20, 64, -20);
        // On stone the placement fails and the spot stays air. At a spot already holding leaves it
        // also fails, and the leaves are left as they were.
        assertFalse(feature.m_142674_(new FeaturePlaceContext<>(level, random, onStone, NoneFeatureConfiguration.f_67816_)));
        assertTrue(level.m_8055_(onStone).m_60795_());
        assertFalse(feature.m_142674_(new FeaturePlaceContext<>(level, random, new BlockPos(0, 68, 10), NoneFeatureConfiguration.f_67816_)));
        assertTrue(level.m_8055_(new BlockPos(0, 68, 10)).m_60713_(Blocks.f_50050_));

        // Ties the registry id to the three data files: the configured feature's type, the placed
        // feature's reference to it, and the forge:add_features modifier that lists it as a single
        // string.
        String id = ForgeRegistries.FEATURES.getKey(feature).toString();
        assertEquals("pollitogigante:tree_nest", id);
        assertEquals(id, data("worldgen/configured_feature/tree_nest.json").get("type").getAsString());
        assertEquals(id, data("worldgen/placed_feature/tree_nest.json").get("feature").getAsString());
        JsonObject modifier = data("forge/biome_modifier/add_tree_nest.json");
        assertEquals("forge:add_features", modifier.get("type").getAsString());
        assertEquals(id, modifier.get("features").getAsString());
    }

    @Test
    void sentinelChickensAndRoostersSpawnOnGrassInTheirBiomes() throws IOException {
        ServerLevel level = TestWorld.boot().level();
        JsonObject modifier = data("forge/biome_modifier/add_chicken_spawns.json");
        assertEquals("forge:add_spawns", modifier.get("type").getAsString());
        Set<EntityType<?>> spawned = new HashSet<>();
        // Every spawner entry must resolve to a registered entity type and carry a positive
        // weight. The set of types must be exactly the sentinel chicken and the rooster.
        for (JsonElement spawner : modifier.getAsJsonArray("spawners")) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(spawner.getAsJsonObject().get("type").getAsString()));
            assertTrue(type != null && spawner.getAsJsonObject().get("weight").getAsInt() > 0, spawner.toString());
            spawned.add(type);
        }
        assertEquals(Set.of(ModEntities.SENTINEL_CHICKEN.get(), ModEntities.ROOSTER.get()), spawned);

        BlockPos onGrass = new BlockPos(5, 64, 5), onStone = new BlockPos(-5, 64, -5);
        // Only onGrass gets a grass block under it; onStone keeps the floor of the test world.
        level.m_46597_(onGrass.m_7495_(), Blocks.f_50440_.m_49966_());
        for (EntityType<?> type : spawned) {
            // Each type must be a creature with ground placement, and its natural spawn rule must
            // pass on grass and fail on stone.
            assertEquals(MobCategory.CREATURE, type.m_20674_(), "the biome modifier files it with the creatures");
            assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.m_21752_(type));
            assertTrue(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, onGrass, level.f_46441_), type + " on grass");
            assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, onStone, level.f_46441_), type + " on stone");
        }
    }
}
