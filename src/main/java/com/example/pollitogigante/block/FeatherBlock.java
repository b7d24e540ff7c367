package com.example.pollitogigante.block;

import com.example.pollitogigante.registry.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Bloque de plumas: se atraviesa y frena a las entidades que están dentro.
 * Solo frena con colisión a quien cae desde cierta altura.
 * Si un jugador tiene la cabeza dentro de las plumas un rato, se enfría (Cold).
 */
public class FeatherBlock extends Block {

    public FeatherBlock(BlockBehaviour.Properties props) { super(props); }

    /** Colisión casi completa, usada solo contra entidades que caen. */
    private static final VoxelShape FALLING_COLLISION_SHAPE =
            Shapes.m_83048_(0.0, 0.0, 0.0, 1.0, 0.9F, 1.0);

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Sin colisión, salvo para entidades que caen desde más de 2.5 bloques.
        if (ctx instanceof EntityCollisionContext ec) {
            Entity e = ec.m_193113_();
            // Any other context, or one with no entity, gets no collision.
            if (e != null && e.f_19789_ > 2.5F) {
                return FALLING_COLLISION_SHAPE;
            }
        }
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.m_83040_();
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0F; }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return true; }

    // --- Caída sobre las plumas ---
    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        // Solo reacciona a caídas de al menos 2 bloques.
        if (fallDistance < 2.0F) return;
        entity.m_5496_(SoundEvents.f_12642_, 1.0F, 0.7F);
        // The sound above plays on both sides. The particles are spawned only when level.f_46443_
        // is true.
        if (level.f_46443_) {
            for (int i = 0; i < 8; i++) {
                // Eight particles spread ±0.5 around the entity's x/z, at the top face of the
                // block (pos y + 1).
                level.m_7106_(ParticleTypes.f_123796_,
                        entity.m_20185_() + (level.f_46441_.m_188500_() - 0.5),
                        pos.m_123342_() + 1.0,
                        entity.m_20189_() + (level.f_46441_.m_188500_() - 0.5),
                        0.0, 0.05, 0.0);
            }
        }
    }

    // --- Con la cabeza dentro de las plumas te enfrías ---
    public static final int COVER_TICKS_TO_CATCH_COLD = 60; // 3 s cubierto antes del frío
    /**
     * 240 ticks is 12 s at 20 ticks per second.
     */
    public static final int COLD_TICKS = 240;

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Frena a cualquier entidad dentro de las plumas.
        entity.m_7601_(state, new Vec3(0.85, 1.1, 0.85));
        // The counting below runs only for players, and only when level.f_46443_ is false.
        if (!(entity instanceof Player player) || level.f_46443_) return;
        // Cuenta solo si la cabeza del jugador está dentro de la pluma.
        BlockPos head = BlockPos.m_274446_(player.m_146892_());
        if (!head.equals(pos)) return; // only the block at the head counts, once per tick
        // The counter and the time of its last increment live in the player's persistent data, so
        // they survive across calls.
        CompoundTag data = player.getPersistentData();
        long now = level.m_46467_();
        int ticks = data.m_128451_("pollitogigante_feather_cover");
        long last = data.m_128454_("pollitogigante_feather_cover_time");
        // A gap of up to 2 ticks keeps the count: last=100 and now=102 keeps it, now=103 resets
        // it. A missing time reads as 0, so the first call resets.
        if (now - last > 2) ticks = 0; // se reinicia si sale
        ticks++;
        data.m_128405_("pollitogigante_feather_cover", ticks);
        data.m_128356_("pollitogigante_feather_cover_time", now);
        if (ticks >= COVER_TICKS_TO_CATCH_COLD) {
            // Solo se renueva el frío cuando le quedan menos de 120 ticks.
            MobEffectInstance current = player.m_21124_(ModEffects.COLD.get());
            // Re-applying only below 120 remaining ticks refreshes the 240-tick effect about every
            // 120 ticks while covered, not every call.
            if (current == null || current.m_19557_() < 120) {
                player.m_7292_(new MobEffectInstance(ModEffects.COLD.get(), COLD_TICKS, 0, false, true, true));
            }
        }
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentState, Direction dir) {
        // No dibuja la cara entre dos plumas contiguas (interior invisible).
        return adjacentState.m_60713_(this) || super.m_6104_(state, adjacentState, dir);
    }
}
