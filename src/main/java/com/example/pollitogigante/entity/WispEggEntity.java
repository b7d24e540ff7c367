/*
 * A thrown WISP_EGG projectile that leaves a WISP_LIGHT block where it lands. While the level's
 * f_46443_ flag is set, each tick may add a trail particle. On a ServerLevel, block hits aim at
 * the block next to the struck face and entity hits aim above the struck entity. Both kinds of hit
 * then call placeLight and m_146870_. placeLight falls back to the projectile's own block when the
 * first target is occupied. It places the block only if a cell passes its checks, but it plays
 * particles and two sounds in every case.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModBlocks;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class WispEggEntity extends ThrowableItemProjectile {

    public WispEggEntity(EntityType<? extends WispEggEntity> type, Level level) {
        super(type, level);
    }

    public WispEggEntity(Level level, LivingEntity thrower) {
        super(ModEntities.WISP_EGG.get(), thrower, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.WISP_EGG.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The trail is drawn only when f_46443_ is set, and a random boolean from f_19796_ thins
        // it to about half of the ticks.
        if (m_9236_().f_46443_ && f_19796_.m_188499_()) {
            m_9236_().m_7106_(ParticleTypes.f_123745_, m_20185_(), m_20186_(), m_20189_(), 0.0, 0.0, 0.0);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // Both hit handlers act only on a ServerLevel; on any other level this projectile is
        // neither placed nor removed here.
        if (m_9236_() instanceof ServerLevel server) {
            // The target is the hit block position moved by m_121945_ along the hit's m_82434_()
            // value, so the light lands beside the struck face rather than inside the block.
            placeLight(server, result.m_82425_().m_121945_(result.m_82434_()));
            m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (m_9236_() instanceof ServerLevel server) {
            result.m_82443_().m_20254_(2); // breve ardor visible
            // For entity hits the target is the struck entity's block position moved by m_7494_();
            // the projectile's own position is only the fallback used in placeLight.
            placeLight(server, result.m_82443_().m_20183_().m_7494_());
            m_146870_();
        }
    }

    private void placeLight(ServerLevel server, BlockPos target) {
        BlockState state = server.m_8055_(target);
        // If the first target fails both checks, the projectile's own block position is tried
        // instead. That fallback is read once and is never replaced a second time.
        if (!state.m_60795_() && !state.m_247087_()) {
            target = m_20183_();
            state = server.m_8055_(target);
        }
        // The fallback cell is not guaranteed to qualify, so this second test decides placement:
        // m_60795_ alone, or m_247087_ together with an m_76178_ fluid state. Flag 3 is passed to
        // m_7731_.
        if (state.m_60795_() || (state.m_247087_() && state.m_60819_().m_76178_())) {
            server.m_7731_(target, ModBlocks.WISP_LIGHT.get().m_49966_(), 3);
        }
        // Effects are centred at +0.5 on each axis of target, so they mark the chosen cell even
        // when placement was skipped.
        server.m_8767_(ParticleTypes.f_123745_, target.m_123341_() + 0.5, target.m_123342_() + 0.5,
                target.m_123343_() + 0.5, 14, 0.25, 0.25, 0.25, 0.03);
        server.m_8767_(ParticleTypes.f_123747_, target.m_123341_() + 0.5, target.m_123342_() + 0.5,
                target.m_123343_() + 0.5, 1, 0.0, 0.0, 0.0, 0.0);
        server.m_5594_(null, target, SoundEvents.f_11874_, SoundSource.PLAYERS, 0.6f, 1.6f);
        server.m_5594_(null, target, SoundEvents.f_144243_, SoundSource.PLAYERS, 1.0f, 1.2f);
    }
}
