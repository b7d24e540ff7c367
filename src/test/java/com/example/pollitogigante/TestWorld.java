package com.example.pollitogigante;

import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

/** Shared by the job tests: boots the mod through the loader onto a stone floor (top at y 64). */
public final class TestWorld {
    public static final int FLOOR_RADIUS = 32;

    private TestWorld() {}

    public static StandInLoader boot() {
        return boot(Dist.DEDICATED_SERVER);
    }

    public static StandInLoader boot(Dist dist) {
        StandInLoader host = StandInLoader.boot(dist);
        ServerLevel level = host.level();
        for (int x = -FLOOR_RADIUS; x <= FLOOR_RADIUS; x++)
            for (int z = -FLOOR_RADIUS; z <= FLOOR_RADIUS; z++)
                level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        return host;
    }

    public static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public static ItemStack hold(Player player, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /** Everything the player was told, as text. */
    public static String messages(Player player) {
        return player.receivedMessages.stream().map(c -> c.getString()).collect(Collectors.joining("\n"));
    }
}
