/*
 * Runs each feather totem's aura on the server in staggered slices: once per 20 ticks it re-checks
 * the feather and the poles. When the result changes, it writes the active flag back to the block.
 * A static map keyed by dimension then records every active totem and its feather, so isInAura can
 * answer range queries without scanning the world. Entries are added or removed on each slice and
 * dropped when the block entity is removed. Active totems then apply one effect that depends on
 * the feather type.
 */
package com.example.pollitogigante.block;

import com.example.pollitogigante.block.FeatherTotemBlock.Feather;
import com.example.pollitogigante.registry.ModBlockEntities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Lógica del Tótem de Plumas. Todo se gestiona en servidor:
 *  - Auras pasivas según la pluma (activo = no NONE + con 2 tótems de palo debajo).
 *
 * Se registra/actualiza en un mapa compartido de tótems activos por dimensión para poder
 * consultarlos sin recorrer todo el mundo.
 */
public class FeatherTotemBlockEntity extends BlockEntity {

    /**
     * This radius serves both the isInAura distance check and the player box for the yellow and
     * pink auras; red uses the smaller radius below.
     */
    public static final double AURA_RADIUS = 10.0;
    public static final double RED_RADIUS = 8.0;
    public static final int GROW_RADIUS = 6;

    /** Tótems de plumas activos por dimensión. */
    private static final Map<ResourceKey<Level>, Map<BlockPos, Feather>> ACTIVE =
            new ConcurrentHashMap<>();

    public FeatherTotemBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FEATHER_TOTEM.get(), pos, state);
    }

    /** true si hay un tótem activo del tipo dado a ≤10 bloques de pos. */
    public static boolean isInAura(Level level, BlockPos pos, Feather type) {
        // A dimension with no map, or an empty one, has no aura at all.
        Map<BlockPos, Feather> map = ACTIVE.get(level.m_46472_());
        if (map == null || map.isEmpty()) return false;
        double r2 = AURA_RADIUS * AURA_RADIUS;
        for (Map.Entry<BlockPos, Feather> e : map.entrySet()) {
            // The check compares squared block distances, and the boundary counts: a totem 6
            // blocks away on x and 8 on z gives 36 + 64 = 100, which is within 100.
            if (e.getValue() == type && e.getKey().m_123331_(pos) <= r2) return true;
        }
        return false;
    }

    /** Suma/retira este tótem del mapa según si está activo y su feather. */
    private void track(Level level, Feather feather, boolean active) {
        Map<BlockPos, Feather> map = ACTIVE.computeIfAbsent(level.m_46472_(), k -> new ConcurrentHashMap<>());
        if (active && feather != Feather.NONE) {
            // The entry is keyed by this block entity's position and overwritten on each slice, so
            // a feather swap updates the stored type.
            map.put(f_58858_.m_7949_(), feather);
        } else {
            // An inactive or empty totem is removed, so isInAura stops seeing it within one slice
            // of losing its poles.
            map.remove(f_58858_);
        }
    }

    @Override
    public void m_7651_() {
        // Removal drops the entry straight away, without waiting for a tick that will never come.
        // A dimension that never tracked anything has no map, hence the null check.
        super.m_7651_();
        if (f_58857_ != null) {
            Map<BlockPos, Feather> map = ACTIVE.get(f_58857_.m_46472_());
            if (map != null) map.remove(f_58858_);
        }
    }

    /**
     * The slot is pos.asLong & 15, a value from 0 to 15, compared with game time modulo 20; a slot
     * of 7 runs at ticks 7, 27, 47 and so on. Each totem therefore runs once every 20 ticks.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, FeatherTotemBlockEntity be) {
        // Tick escalonado: cada 20 ticks, repartido por posición para no procesar los tótems a la vez.
        if ((level.m_46467_() % 20) != (pos.m_121878_() & 15) || !(level instanceof ServerLevel sl)) return;

        Feather feather = state.m_61143_(FeatherTotemBlock.FEATHER);
        boolean active = feather != Feather.NONE && FeatherTotemBlock.hasPoles(level, pos);
        // The state is written only when the flag actually changes, which avoids a block update
        // and client sync on every slice.
        if (active != state.m_61143_(FeatherTotemBlock.ACTIVE)) {
            level.m_7731_(pos, state.m_61124_(FeatherTotemBlock.ACTIVE, active), 3);
        }
        // Tracking runs on every slice, even when nothing changed, so the map stays in sync with
        // the state.
        be.track(level, feather, active);
        if (!active) return;

        Vec3 center = Vec3.m_82512_(pos);
        // The area is an axis-aligned cube of half-width 10, not a sphere, so players near its
        // corners are also included.
        AABB area = new AABB(pos).m_82400_(AURA_RADIUS);

        switch (feather) {
            case RED -> {
                // Empuja hacia fuera y prende fuego a los enemigos cercanos.
                AABB small = new AABB(pos).m_82400_(RED_RADIUS);
                // Only living mobs that implement Enemy are affected, within the smaller 8-block
                // cube.
                for (Mob m : sl.m_6443_(Mob.class, small, m -> m instanceof Enemy && m.m_6084_())) {
                    // This is the horizontal direction from the totem's center to the mob, with
                    // the vertical part zeroed.
                    Vec3 away = m.m_20182_().m_82546_(center).m_82542_(1, 0, 1);
                    // A mob within about 0.1 blocks of the center would give a near-zero vector
                    // that cannot be normalized, so it is pushed along +x instead.
                    if (away.m_82556_() < 0.01) away = new Vec3(1, 0, 0);
                    // The push is normalized to 0.9 horizontally and added to the current
                    // velocity, along with 0.25 upward.
                    away = away.m_82541_().m_82490_(0.9);
                    m.m_20256_(m.m_20184_().m_82520_(away.f_82479_, 0.25, away.f_82481_));
                    m.f_19864_ = true;
                    m.m_20254_(2);
                    sl.m_8767_(ParticleTypes.f_123744_, m.m_20185_(), m.m_20186_() + 0.5, m.m_20189_(),
                            6, 0.3, 0.4, 0.3, 0.02);
                }
            }
            case YELLOW -> {
                // Efectos para los jugadores dentro del aura.
                for (Player p : sl.m_6443_(Player.class, area, LivingEntity::m_6084_)) {
                    // Each slice reapplies a 100-tick effect at amplifier 0. Since slices come
                    // every 20 ticks, the effect never runs out while the player stays in range.
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 100, 0, true, true));
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0, true, true));
                }
            }
            // Blue does nothing to entities here; its only effect in this code is this particle
            // puff.
            case BLUE -> {
                // Solo partículas sobre el tótem.
                sl.m_8767_(ParticleTypes.f_123772_, center.f_82479_, center.f_82480_ + 0.6, center.f_82481_,
                        4, 0.3, 0.2, 0.3, 0.01);
            }
            case GREEN -> {
                // Acelera crecimiento.
                for (int i = 0; i < 4; i++) {
                    // Each slice samples 4 random positions. The x and z offsets fall in [-6, 6],
                    // and nextInt(7) - 4 gives y offsets in [-4, 2].
                    BlockPos p = pos.m_7918_(
                            sl.f_46441_.m_188503_(GROW_RADIUS * 2 + 1) - GROW_RADIUS,
                            sl.f_46441_.m_188503_(4 + 3) - 4,
                            sl.f_46441_.m_188503_(GROW_RADIUS * 2 + 1) - GROW_RADIUS);
                    BlockState st = sl.m_8055_(p);
                    // Only blocks that are both crops and bonemealable qualify. The growth check
                    // skips fully grown crops before their random tick is forced.
                    if (st.m_60734_() instanceof CropBlock && st.m_60734_() instanceof BonemealableBlock g) {
                        if (g.m_7370_(sl, p, st, false)) {
                            st.m_222972_(sl, p, sl.f_46441_);
                            sl.m_8767_(ParticleTypes.f_123748_, p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5,
                                    3, 0.3, 0.3, 0.3, 0.0);
                        }
                    }
                }
            }
            case PINK -> {
                // Efectos para los jugadores dentro del aura.
                for (Player p : sl.m_6443_(Player.class, area, LivingEntity::m_6084_)) {
                    // Same refresh pattern as yellow: 100-tick effects renewed every 20 ticks.
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0, true, true));
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 100, 0, true, true));
                }
            }
            default -> { }
        }

        // Sonido sutil ocasional.
        if ((level.m_46467_() % 200) < 20) {
            // A slice runs only when the time modulo 20 equals its slot, and the window [0, 20) of
            // each 200 ticks holds exactly one such tick. The sound therefore plays once every 200
            // ticks.
            level.m_5594_(null, pos, SoundEvents.f_276532_, SoundSource.BLOCKS, 0.6F, 1.4F);
        }
    }

}
