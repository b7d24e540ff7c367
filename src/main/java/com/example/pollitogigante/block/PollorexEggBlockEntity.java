package com.example.pollitogigante.block;

import com.example.pollitogigante.entity.PollorexEntity;
import com.example.pollitogigante.registry.ModBlockEntities;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Entidad del huevo de Pollorex.
 *
 * {@link #serverTick} hace dos cosas:
 *   1. Sin cuenta atrás: cada 10 ticks busca jugadores no espectadores a
 *      menos de 8 bloques; si hay alguno, arranca la cuenta atrás y avisa
 *      a los jugadores cercanos.
 *   2. Con cuenta atrás: partículas y sonido cada pocos ticks, y al llegar
 *      a 0 rompe la cáscara alrededor y hace aparecer al
 *      {@link PollorexEntity}.
 *
 * La cuenta atrás se guarda en NBT por si se descarga y recarga el chunk
 * a mitad.
 */
public class PollorexEggBlockEntity extends BlockEntity {

    /**
     * The filter on nearby players compares against 64.0, which is this radius squared. Change
     * both together, or the box and the cutoff will disagree.
     */
    private static final double TRIGGER_RADIUS = 8.0;
    /**
     * The countdown starts here and runs 40 active ticks before hatching. Effects fire at 36, 30,
     * 24, 18, 12 and 6, never at 40, because 40 % 6 is 4.
     */
    private static final int SHAKE_TICKS = 40;
    /** Radio horizontal de la cáscara que se rompe al eclosionar (en Y, de 0 a 15). */
    private static final int SHELL_RADIUS = 7;

    /** {@code -1} = idle (escaneando cercanía, sin cuenta atrás activa). */
    private int countdown = -1;

    public PollorexEggBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.POLLOREX_EGG.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, PollorexEggBlockEntity egg) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        egg.tick(serverLevel);
    }

    private void tick(ServerLevel level) {
        final BlockPos pos = this.f_58858_;

        if (this.countdown < 0) {
            // While idle, the scan runs only when m_46467_() is a multiple of 10. A player can
            // stand in range for up to 10 ticks before the countdown starts.
            if (level.m_46467_() % 10L != 0L) return;

            List<ServerPlayer> nearby = level.m_6443_(ServerPlayer.class, new AABB(pos).m_82400_(TRIGGER_RADIUS),
                    p -> !p.m_5833_() && p.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D) < 64.0D);

            if (!nearby.isEmpty()) {
                // The countdown is written under "Countdown", so a chunk reload resumes it instead
                // of returning to idle.
                this.countdown = SHAKE_TICKS;
                // Aviso en la barra de acción a los jugadores en 24 bloques.
                for (ServerPlayer p : level.m_45976_(ServerPlayer.class, new AABB(pos).m_82400_(24.0D))) {
                    p.m_5661_(Component.m_237115_("message.pollitogigante.egg_cracking")
                            .m_130940_(ChatFormatting.RED), true);
                }
                m_6596_();
            }
            return;
        }

        // Temblor
        if (this.countdown % 6 == 0) {
            // Pitch rises as the countdown falls: at 36 it is 0.5 + 4 * 0.01 = 0.54, and at 6 it
            // is 0.84.
            level.m_5594_(null, pos, SoundEvents.f_12534_, SoundSource.BLOCKS, 3.0F, 0.5F + (SHAKE_TICKS - this.countdown) * 0.01F);
            level.m_8767_(ParticleTypes.f_123759_,
                    pos.m_123341_() + 0.5D, pos.m_123342_() + 3.0D, pos.m_123343_() + 0.5D,
                    12, 3.0D, 3.0D, 3.0D, 0.02D);
            // Fragmentos de cáscara saltando mientras el huevo se agrieta.
            level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(ModItems.EGGSHELL_FRAGMENT.get())),
                    pos.m_123341_() + 0.5D, pos.m_123342_() + 4.0D, pos.m_123343_() + 0.5D,
                    10, 3.0D, 3.0D, 3.0D, 0.1D);
        }

        // Últimos 10 ticks (medio segundo): sonido previo a la eclosión.
        if (this.countdown == 10) {
            // This fires only if SHAKE_TICKS is at least 10. With 40 it plays once, 10 ticks
            // before the hatch.
            level.m_5594_(null, pos, SoundEvents.f_11753_, SoundSource.HOSTILE, 4.0F, 0.3F);
        }

        // The decrement comes before the check, so the hatch runs on the tick that takes the
        // countdown from 1 to 0. A loaded value of 0 hatches on the next tick.
        this.countdown--;
        if (this.countdown > 0) return;

        // ¡Eclosión!
        hatch(level);
    }

    private void hatch(ServerLevel level) {
        final BlockPos pos = this.f_58858_;

        // Explosión sin romper bloques: solo efecto.
        level.m_254849_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 2.0D, pos.m_123343_() + 0.5D,
                2.0F, Level.ExplosionInteraction.NONE);
        level.m_5594_(null, pos, SoundEvents.f_12533_, SoundSource.BLOCKS, 4.0F, 0.4F);

        // Cáscara alrededor: uno de cada tres bloques se rompe con efecto
        // (sin drops), el resto se quita directamente.
        Set<Block> shell = Set.of(Blocks.f_50542_, Blocks.f_50472_, Blocks.f_50287_, Blocks.f_50299_, Blocks.f_50291_);
        // i counts only matching shell blocks. The 1st, 4th, 7th and later matches go through
        // m_46961_ with false; the rest are replaced directly.
        int i = 0;
        // The box covers 15 x 16 x 15 = 3600 positions in a single tick, from pos.y up to pos.y +
        // 15.
        for (BlockPos q : BlockPos.m_121940_(pos.m_7918_(-SHELL_RADIUS, 0, -SHELL_RADIUS),
                pos.m_7918_(SHELL_RADIUS, 15, SHELL_RADIUS))) {
            BlockState s = level.m_8055_(q);
            if (shell.contains(s.m_60734_())) {
                if (i++ % 3 == 0) {
                    level.m_46961_(q, false);
                    continue;
                }
                level.m_7731_(q, Blocks.f_50016_.m_49966_(), 3);
            }
        }
        level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(ModItems.EGGSHELL_FRAGMENT.get())),
                pos.m_123341_() + 0.5D, pos.m_123342_() + 4.0D, pos.m_123343_() + 0.5D,
                120, 4.0D, 4.0D, 4.0D, 0.4D);
        level.m_8767_(ParticleTypes.f_123812_, pos.m_123341_() + 0.5D, pos.m_123342_() + 3.0D, pos.m_123343_() + 0.5D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        level.m_7471_(pos, false);

        PollorexEntity rex = ModEntities.POLLOREX.get().m_20615_(level);
        // The spawn, targeting and hatch message all depend on a non-null entity. The explosion,
        // sounds and particles above run regardless.
        if (rex != null) {
            rex.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D,
                    level.f_46441_.m_188501_() * 360.0F, 0.0F);
            rex.m_6518_(level, level.m_6436_(pos), MobSpawnType.EVENT, null, null);
            rex.m_21530_();
            level.m_7967_(rex);

            // A target is set only within 32 blocks and only when m_7500_ and m_5833_ are both
            // false. roarAndSpit runs even with no target.
            Player target = level.m_45930_(rex, 32.0D);
            if (target != null && !target.m_7500_() && !target.m_5833_())
                rex.m_6710_(target);
            rex.roarAndSpit(null);

            // The hatch message reaches players within 48 blocks, twice the 24-block radius of the
            // cracking notice.
            for (ServerPlayer p : level.m_45976_(ServerPlayer.class, new AABB(pos).m_82400_(48.0D))) {
                p.m_5661_(Component.m_237115_("message.pollitogigante.pollorex_hatched")
                        .m_130940_(ChatFormatting.DARK_RED), false);
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Countdown", this.countdown);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without "Countdown" loads as idle (-1), so scanning starts over.
        this.countdown = tag.m_128441_("Countdown") ? tag.m_128451_("Countdown") : -1;
    }
}
