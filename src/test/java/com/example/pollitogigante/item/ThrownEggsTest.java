package com.example.pollitogigante.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.LightChickenEntity;
import com.example.pollitogigante.entity.MirageDecoyEntity;
import com.example.pollitogigante.entity.RaidChickenEntity;
import com.example.pollitogigante.entity.ShadowChickenEntity;
import com.example.pollitogigante.registry.ModBlocks;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 14 and 15: thrown special eggs and mod eggs, from the item's use to what they leave where they land. */
class ThrownEggsTest {
    private static final AABB AREA = new AABB(-40, 40, -40, 40, 90, 40);

    /** Throws `count` eggs of the stack's item one after another (the host's item use), then lets them land. */
    private static ItemStack throwAll(StandInLoader host, ItemStack stack, int count) {
        return throwAll(host, stack, count, 40);
    }

    private static ItemStack throwAll(StandInLoader host, ItemStack stack, int count, int ticks) {
        ServerPlayer player = host.player();
        TestWorld.hold(player, stack);
        for (int i = 0; i < count; i++) stack.m_41720_().m_7203_(host.level(), player, InteractionHand.MAIN_HAND);
        host.tick(ticks);
        return stack;
    }

    private static int lights(ServerLevel level, int y) {
        int lights = 0;
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 32; z++)
                if (level.m_8055_(new BlockPos(x, y, z)).m_60713_(ModBlocks.WISP_LIGHT.get())) lights++;
        return lights;
    }

    @Test
    void lightEggsHatchOnlyLightChicks() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        ItemStack first = throwAll(host, new ItemStack(ModItems.LIGHT_EGG.get(), 16), 16);
        assertEquals(0, first.m_41613_(), "each throw uses one egg");
        // A hatch is a 1 in 12 roll per landing egg: keep throwing until one succeeds.
        for (int round = 0; round < 40 && level.m_45976_(LightChickenEntity.class, AREA).isEmpty(); round++)
            throwAll(host, new ItemStack(ModItems.LIGHT_EGG.get(), 16), 16);
        assertFalse(level.m_45976_(LightChickenEntity.class, AREA).isEmpty(), "light chicks hatched");
        assertTrue(level.m_45976_(LightChickenEntity.class, AREA).stream().allMatch(c -> c.m_6162_()), "they are chicks");
        assertTrue(level.m_45976_(ShadowChickenEntity.class, AREA).isEmpty(), "never shadow chicks from light eggs");
    }

    @Test
    void wispEggLeavesALightAndMirageEggADecoyThatTauntsMobs() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        // Aimed down at a chicken 3 blocks ahead: the hit chicken burns and the light goes above it.
        Chicken target = TestWorld.spawn(level, EntityType.f_20555_, 0.5, 64, 3.5);
        host.player().m_146926_(20);
        throwAll(host, new ItemStack(ModItems.WISP_EGG.get()), 1, 5);
        assertTrue(target.m_6060_(), "the hit entity is set on fire");
        assertEquals(1, lights(level, 65), "a wisp_light above the hit entity");
        target.m_146870_();
        host.player().m_146926_(0);
        throwAll(host, new ItemStack(ModItems.WISP_EGG.get()), 1);
        assertEquals(1, lights(level, 64), "one wisp_light on the floor where the egg landed");

        RaidChickenEntity raider = TestWorld.spawn(level, ModEntities.RAID_CHICKEN.get(), 6.5, 64, 10.5);
        raider.m_6710_(host.player());
        throwAll(host, new ItemStack(ModItems.MIRAGE_EGG.get()), 1);
        var decoys = level.m_45976_(MirageDecoyEntity.class, AREA);
        assertEquals(1, decoys.size(), "the mirage egg leaves one decoy");
        assertEquals(host.player().m_20148_(), decoys.get(0).getOwnerUUID());
        assertEquals(decoys.get(0), raider.m_5448_(), "the hostile mob now targets the decoy");
    }
}
