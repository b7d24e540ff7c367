/*
 * Runs a feather totem whose block state holds the inserted feather type, an active flag and a
 * horizontal facing. Right-clicking with an elemental feather swaps the type, and an empty hand
 * takes the feather back. Either change immediately recomputes whether two pole blocks stand
 * underneath. On the client, the state drives colored particles. On the server, a ticker hands
 * control to the block entity, which keeps the active flag in sync and applies the aura. Whenever
 * the block is replaced by a different block, the feather is dropped above it.
 */
package com.example.pollitogigante.block;

import com.example.pollitogigante.item.ElementalFeatherItem;
import com.example.pollitogigante.registry.ModBlockEntities;
import com.example.pollitogigante.registry.ModBlocks;
import com.example.pollitogigante.registry.ModItems;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3f;

/**
 * Tótem de plumas. Solo se activa con una columna de 2 bloques de Tótem de Palo debajo.
 * Interactuar con una pluma cambia el tipo del tótem. Usarlo con la mano vacía
 * devuelve la pluma y apaga el tótem.
 */
public class FeatherTotemBlock extends BaseEntityBlock {

    /**
     * Each constant pairs a serialized name, used in the state property and message keys, with a
     * packed 0xRRGGBB color for particles.
     */
    public enum Feather implements StringRepresentable {
        NONE("none", 0xFFFFFF),
        RED("red", 0xFF4A2A),
        YELLOW("yellow", 0xFFE040),
        BLUE("blue", 0x40A8FF),
        GREEN("green", 0x50E060),
        PINK("pink", 0xFF8AD0);

        private final String name;
        public final int color;

        Feather(String name, int color) {
            this.name = name;
            this.color = color;
        }

        @Override
        public String m_7912_() { return name; }

        /** Pluma del tipo correspondiente a la pluma elemental dada, o null si no es una. */
        @Nullable
        public static Feather fromItem(ItemStack stack) {
            // Any item that is not an elemental feather yields null, which the caller treats as
            // "not a feather". The switch covers every element, so a feather item always gets a
            // non-null type.
            if (!(stack.m_41720_() instanceof ElementalFeatherItem ef)) return null;
            return switch (ef.getElement()) {
                case FIRE -> RED;
                case THUNDER -> YELLOW;
                case WATER -> BLUE;
                case NATURE -> GREEN;
                case WIND -> PINK;
            };
        }

        /** Item devuelto al jugador/caído al retirar la pluma de este tipo. */
        public Item toItem() {
            return switch (this) {
                case RED -> ModItems.FIRE_FEATHER.get();
                case YELLOW -> ModItems.THUNDER_FEATHER.get();
                case BLUE -> ModItems.WATER_FEATHER.get();
                case GREEN -> ModItems.NATURE_FEATHER.get();
                case PINK -> ModItems.WIND_FEATHER.get();
                // NONE maps to a vanilla item, so the switch covers every constant. In this file,
                // callers only reach toItem with a type other than NONE.
                case NONE -> Items.f_41852_;
            };
        }
    }

    public static final EnumProperty<Feather> FEATHER = EnumProperty.m_61587_("feather", Feather.class);
    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * A 10×12×10 unit box centered horizontally, used as the shape returned below.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(3, 0, 3, 13, 12, 13);

    public FeatherTotemBlock(BlockBehaviour.Properties p) {
        super(p);
        // The default state has no feather, is inactive and faces north. Placement overrides only
        // the facing.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FEATHER, Feather.NONE)
                .m_61124_(ACTIVE, false)
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FEATHER, ACTIVE, FACING);
    }

    /** true si hay dos tótems de palo directamente debajo. */
    public static boolean hasPoles(LevelAccessor level, BlockPos pos) {
        // Both the block directly below and the one two below must be the totem pole block, and
        // the order of the checks does not matter. A single pole, or a gap between the poles,
        // returns false.
        return level.m_8055_(pos.m_7495_()).m_60713_(ModBlocks.TOTEM_POLE.get())
                && level.m_8055_(pos.m_6625_(2)).m_60713_(ModBlocks.TOTEM_POLE.get());
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // The facing is the opposite of the placer's horizontal direction, so the front points
        // back toward the player who placed it.
        return m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    // --- Block Entity (lógica del aura en servidor) ---
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FeatherTotemBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The client gets no ticker at all, so the aura logic and the map tracking run only on the
        // server. The helper also returns null unless the type matches the feather totem block
        // entity type.
        return level.f_46443_ ? null
                : m_152132_(type, ModBlockEntities.FEATHER_TOTEM.get(),
                (lvl, pos, st, be) -> FeatherTotemBlockEntity.serverTick(lvl, pos, st, be));
    }

    /**
     * The branches are checked in order: a different elemental feather swaps, an empty hand on a
     * loaded totem removes, and anything else passes. Holding the same feather that is already
     * inserted therefore falls through to PASS.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        Feather current = state.m_61143_(FEATHER);
        Feather incoming = Feather.fromItem(held);

        // Interactuar con distinta pluma de la colocada → cambiar pluma del tótem.
        if (incoming != null && incoming != current) {
            // The client reports success without touching the state, so every change is made once,
            // by the server.
            if (level.f_46443_) return InteractionResult.SUCCESS;
            // The old feather is dropped before the new state is written, so swapping never loses
            // the previous item.
            if (current != Feather.NONE) popFeather(level, pos, current);
            // One feather is taken from the held stack unless the player's ability flag f_35937_
            // is set.
            if (!player.m_150110_().f_35937_) held.m_41774_(1);
            // The active flag is computed now rather than left for the staggered tick, so
            // particles and the message match the poles at once.
            boolean active = hasPoles(level, pos);
            // Flag 3 both notifies neighbors and sends the change to clients. Because the block
            // stays the same, the removal hook below does not drop the feather again.
            level.m_7731_(pos, state.m_61124_(FEATHER, incoming).m_61124_(ACTIVE, active), 3);
            level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 1.5F, 0.8F);
            if (!active) {
                player.m_5661_(Component.m_237115_("message.pollitogigante.totem_need_poles")
                        .m_130940_(ChatFormatting.GOLD), true);
            } else {
                // The key is built from the type's serialized name; for example, a red feather
                // gives "message.pollitogigante.totem_red".
                player.m_5661_(Component.m_237115_("message.pollitogigante.totem_" + incoming.m_7912_())
                        .m_130940_(ChatFormatting.AQUA), true);
            }
            return InteractionResult.CONSUME;
        }

        // Mano vacía sobre un tótem con pluma → devolver pluma y apagar.
        if (held.m_41619_() && current != Feather.NONE) {
            if (level.f_46443_) return InteractionResult.SUCCESS;
            // If the inventory cannot take the feather, it is dropped into the world instead, so
            // it is never lost.
            if (!player.m_36356_(new ItemStack(current.toItem()))) {
                popFeather(level, pos, current);
            }
            level.m_7731_(pos, state.m_61124_(FEATHER, Feather.NONE).m_61124_(ACTIVE, false), 3);
            level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1.0F, 1.2F);
            return InteractionResult.CONSUME;
        }

        // Returned for other held items, for the same feather, and for an empty hand on an empty
        // totem.
        return InteractionResult.PASS;
    }

    private static void popFeather(Level level, BlockPos pos, Feather feather) {
        // The item spawns at the position above the totem rather than inside its shape.
        Block.m_49840_(level, pos.m_7494_(), new ItemStack(feather.toItem()));
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // A drop happens only when the block becomes a different block and a feather is present,
        // and only on the server. Feather or active changes written through setBlock keep the same
        // block, so they never duplicate the item.
        if (!state.m_60713_(newState.m_60734_()) && state.m_61143_(FEATHER) != Feather.NONE && !level.f_46443_) {
            popFeather(level, pos, state.m_61143_(FEATHER));
        }
        super.m_6810_(state, level, pos, newState, moving);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Particles appear only while a feather is in place and the active flag is set, which the
        // server keeps in sync.
        Feather f = state.m_61143_(FEATHER);
        if (f == Feather.NONE || !state.m_61143_(ACTIVE)) return;
        // The packed color is split into 0–1 channels; for example, RED 0xFF4A2A becomes roughly
        // 1.0, 0.29 and 0.16.
        Vector3f color = new Vector3f(((f.color >> 16) & 0xFF) / 255f, ((f.color >> 8) & 0xFF) / 255f, (f.color & 0xFF) / 255f);
        DustParticleOptions dust = new DustParticleOptions(color, 1.2f);

        // Partícula que gira alrededor del tótem (una vuelta cada 40 ticks).
        double t = (level.m_46467_() % 40) / 40.0;
        // With a game time of 10, t is 0.25 and the angle is π/2, so the particle sits 0.7 blocks
        // toward +z from the center.
        double ang = t * Math.PI * 2.0;
        double r = 0.7;
        level.m_7106_(dust,
                pos.m_123341_() + 0.5 + Math.cos(ang) * r,
                pos.m_123342_() + 0.9,
                pos.m_123343_() + 0.5 + Math.sin(ang) * r,
                0.0, 0.05, 0.0);

        // A veces, una partícula suelta a 2–8 bloques del tótem, a la altura de los palos.
        if (random.m_188503_(3) == 0) {
            // The distance falls in [2, 8) blocks. Because the angle is random, the particles
            // scatter in a ring around the totem.
            double rr = 2.0 + random.m_188500_() * 6.0;
            double a = random.m_188500_() * Math.PI * 2.0;
            // The height ranges from 1.5 blocks below the totem to 0.5 above it, which spans the
            // two pole blocks.
            level.m_7106_(dust,
                    pos.m_123341_() + 0.5 + Math.cos(a) * rr,
                    pos.m_123342_() - 1.5 + random.m_188500_() * 2.0,
                    pos.m_123343_() + 0.5 + Math.sin(a) * rr,
                    0.0, 0.02, 0.0);
        }
    }
}
