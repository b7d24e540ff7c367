package com.example.pollitogigante;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

/** Shared by the job tests: boots the mod through the loader onto a stone floor (top at y 64) and acts as the host does. */
public final class TestWorld {
    public static final int FLOOR_RADIUS = 32;
    public static final AABB ALL = new AABB(-300, -100, -300, 300, 300, 300);

    private TestWorld() {}

    public static StandInLoader boot() {
        return boot(Dist.DEDICATED_SERVER);
    }

    public static StandInLoader boot(Dist dist) {
        StandInLoader host = StandInLoader.boot(dist);
        for (int x = -FLOOR_RADIUS; x <= FLOOR_RADIUS; x++)
            for (int z = -FLOOR_RADIUS; z <= FLOOR_RADIUS; z++)
                host.level().m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        return host;
    }

    public static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** Every entity of the class within 300 blocks of the origin. */
    public static <T extends Entity> List<T> all(Level level, Class<T> cls) {
        return level.m_45976_(cls, ALL);
    }

    public static ItemStack hold(Player player, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /** The player uses the stack in the main hand (the host's item use). */
    public static InteractionResult use(StandInLoader host, ItemStack stack) {
        hold(host.player(), stack);
        return stack.m_41720_().m_7203_(host.level(), host.player(), InteractionHand.MAIN_HAND).m_19089_();
    }

    /** The player interacts with the entity holding the stack (empty for a bare hand). */
    public static InteractionResult interact(Player player, Entity target, ItemStack stack) {
        hold(player, stack);
        return player.m_36157_(target, InteractionHand.MAIN_HAND);
    }

    /** The player uses the block at pos holding the stack (empty for a bare hand). */
    public static InteractionResult useBlock(Level level, Player player, BlockPos pos, ItemStack stack) {
        hold(player, stack);
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    /** The player clicks the top of the block at pos with the stack (the host's useOn). */
    public static InteractionResult useOn(Player player, ItemStack stack, BlockPos pos) {
        hold(player, stack);
        return stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos).m_82520_(0, 0.5, 0), Direction.UP, pos, false)));
    }

    /** Everything the player was told, as text. */
    public static String messages(Player player) {
        return player.receivedMessages.stream().map(c -> c.getString()).collect(Collectors.joining("\n"));
    }
}
