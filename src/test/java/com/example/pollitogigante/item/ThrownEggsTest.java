package com.example.pollitogigante.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.LightChickenEntity;
import com.example.pollitogigante.entity.MirageDecoyEntity;
import com.example.pollitogigante.entity.ShadowChickenEntity;
import com.example.pollitogigante.registry.ModBlocks;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 14 and 15: thrown special eggs and mod eggs, from the item's use to what they leave where they land (the decoy's taunt in ChickenExeAndDecoyTest). */
class ThrownEggsTest {

    /** Throws one egg per item of the stack (the host's item use, one after another), then lets them land. */
    private static ItemStack throwAll(StandInLoader host, ItemStack stack, int ticks) {
        for (int i = stack.m_41613_(); i > 0; i--) TestWorld.use(host, stack);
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
        // A hatch is a 1 in 12 roll per landing egg: up to 40 x 16 throws (none hatching: ~e^-55).
        for (int round = 0; round < 40 && TestWorld.all(level, LightChickenEntity.class).isEmpty(); round++)
            assertTrue(throwAll(host, new ItemStack(ModItems.LIGHT_EGG.get(), 16), 40).m_41619_(), "each throw uses one egg");
        List<LightChickenEntity> hatched = TestWorld.all(level, LightChickenEntity.class);
        assertFalse(hatched.isEmpty(), "light chicks hatched");
        assertTrue(hatched.stream().allMatch(c -> c.m_6162_()), "they are chicks");
        assertTrue(TestWorld.all(level, ShadowChickenEntity.class).isEmpty(), "never shadow chicks from light eggs");
    }

    @Test
    void wispEggLeavesALightAndMirageEggADecoy() {
        StandInLoader host = TestWorld.boot();
        ServerLevel level = host.level();
        // Aimed down at a chicken 3 blocks ahead: the hit chicken burns and the light goes above it.
        Chicken target = TestWorld.spawn(level, EntityType.f_20555_, 0.5, 64, 3.5);
        target.m_21557_(true); // it stays where it is aimed at
        host.player().m_146926_(20);
        throwAll(host, new ItemStack(ModItems.WISP_EGG.get()), 5);
        assertTrue(target.m_6060_(), "the hit entity is set on fire");
        assertEquals(1, lights(level, 65), "a wisp_light above the hit entity");
        target.m_146870_();
        host.player().m_146926_(0);
        throwAll(host, new ItemStack(ModItems.WISP_EGG.get()), 40);
        assertEquals(1, lights(level, 64), "one wisp_light on the floor where the egg landed");

        throwAll(host, new ItemStack(ModItems.MIRAGE_EGG.get()), 40);
        List<MirageDecoyEntity> decoys = TestWorld.all(level, MirageDecoyEntity.class);
        assertEquals(1, decoys.size(), "the mirage egg leaves one decoy");
        assertEquals(host.player().m_20148_(), decoys.get(0).getOwnerUUID());
    }
}
