/*
 * Implements two player abilities, each gated by an effect from ModEffects: a horizontal dash of
 * up to 10 units and a strike aimed up to 64 units along the look vector. Each ability stores its
 * last-use time as a long in the player's persistent data under its own key, compares it with the
 * level's m_46467_ clock, and uses a cooldown of 30. The dash is deferred: requestShadowStep only
 * records the player's UUID in a shared set, and tickPending later consumes that entry and calls
 * shadowStep. lightStrike runs at once. Both abilities act through the player's ServerLevel.
 */
package com.example.pollitogigante.effect;

import com.example.pollitogigante.registry.ModEffects;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class EggPowers {

    private EggPowers() {}

    /**
     * These are persistent-data keys that hold each ability's last-use clock value.
     */
    private static final String SHADOW_CD = "pollitogigante_shadow_cd";
    private static final String LIGHT_CD = "pollitogigante_light_cd";
    private static final int SHADOW_COOLDOWN = 30;
    private static final int LIGHT_COOLDOWN = 30;
    private static final double SHADOW_DISTANCE = 10.0;
    private static final double LIGHT_RANGE = 64.0;
    /**
     * Holds the UUIDs of players whose dash is requested but not yet run. Because it is a set,
     * several requests before the next tickPending collapse into one dash.
     */
    private static final Set<UUID> PENDING_SHADOW_STEPS = ConcurrentHashMap.newKeySet();

    public static void requestShadowStep(ServerPlayer player) { PENDING_SHADOW_STEPS.add(player.m_20148_()); }

    /**
     * Removing and running in one step means each stored request triggers shadowStep at most once.
     */
    public static void tickPending(ServerPlayer player) { if (PENDING_SHADOW_STEPS.remove(player.m_20148_())) shadowStep(player); }

    /**
     * This check also consumes the ability. When the ability is free, the use is recorded
     * immediately, so the cooldown starts even if nothing visible follows.
     */
    private static boolean onCooldown(ServerPlayer player, String key, int cooldown) {
        if (isCoolingDown(player, key, cooldown)) return true;
        markUsed(player, key);
        return false;
    }

    private static boolean isCoolingDown(ServerPlayer player, String key, int cooldown) {
        long now = player.m_9236_().m_46467_();
        long last = player.getPersistentData().m_128454_(key);
        // A stored time later than the current clock is removed and treated as ready, so it does
        // not block the ability.
        if (last > now) {
            player.getPersistentData().m_128473_(key);
            return false;
        }
        // Example: with a last use at 100 and a cooldown of 30, clock 129 is still cooling (29 <
        // 30) and clock 130 is ready.
        return now - last < cooldown;
    }

    private static void markUsed(ServerPlayer player, String key) {
        player.getPersistentData().m_128356_(key, player.m_9236_().m_46467_());
    }

    // ============ SHADOW STEP ============

    public static void shadowStep(ServerPlayer player) {
        if (!player.m_21023_(ModEffects.SHADOW_STEP.get()) || player.m_5833_()) return;
        // This call only checks the cooldown. markUsed runs once a destination is found, so a
        // blocked attempt costs no cooldown.
        if (isCoolingDown(player, SHADOW_CD, SHADOW_COOLDOWN)) return;
        ServerLevel level = player.m_284548_();
        Vec3 start = player.m_20182_();
        // The first argument is fixed at 0 and the second is m_146908_, so the dash direction
        // ignores vertical look.
        Vec3 dir = Vec3.m_82498_(0, player.m_146908_());
        Vec3 eye = player.m_146892_();
        BlockHitResult wall = level.m_45547_(new ClipContext(eye, eye.m_82549_(dir.m_82490_(SHADOW_DISTANCE)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        double dist = SHADOW_DISTANCE;
        // Example: a wall 6.0 from the eye gives a dist of 5.2. The distance is measured from the
        // eye but later applied from the feet position start.
        if (wall.m_6662_() != HitResult.Type.MISS) dist = Math.max(0, wall.m_82450_().m_82554_(eye) - 0.8);
        Vec3 dest = null;
        // Distances are tried from far to near in 0.5 steps down to 1.0 (5.2, 4.7 … 1.2). At each
        // distance the vertical offsets are tried in the order 0, +1, -1, +2, -2, -3. The first
        // spot with room for the player's box and a block half a unit below that is not reported
        // empty wins.
        outer: for (double d = dist; d >= 1.0; d -= 0.5) {
            Vec3 base = start.m_82549_(dir.m_82490_(d));
            for (int dy : new int[] {0, 1, -1, 2, -2, -3}) {
                Vec3 cand = base.m_82520_(0, dy, 0);
                // This is the player's current box shifted by the candidate's offset from start.
                AABB box = player.m_20191_().m_82383_(cand.m_82546_(start));
                BlockPos below = BlockPos.m_274561_(cand.f_82479_, cand.f_82480_ - 0.5, cand.f_82481_);
                if (level.m_45756_(player, box) && !level.m_8055_(below).m_60812_(level, below).m_83281_()) {
                    dest = cand;
                    break outer;
                }
            }
        }
        // The fallback keeps the same height and skips the check below, so the player may land
        // over open space.
        if (dest == null) {
            for (double d = dist; d >= 1.0; d -= 0.5) {
                Vec3 cand = start.m_82549_(dir.m_82490_(d));
                if (level.m_45756_(player, player.m_20191_().m_82383_(cand.m_82546_(start)))) {
                    dest = cand;
                    break;
                }
            }
        }
        // If nothing fits, the player gets a translated message and the cooldown stays untouched.
        if (dest == null) {
            player.m_5661_(Component.m_237115_("message.pollitogigante.shadow_step_blocked").m_130940_(ChatFormatting.DARK_PURPLE), true);
            return;
        }
        markUsed(player, SHADOW_CD);
        // The 24 particles are 30 degrees apart and form two turns of a rising spiral. The radius
        // shrinks from 0.9 to 0.21 while the height climbs 0.07 per particle.
        for (int i = 0; i < 24; i++) {
            double a = i * (Math.PI / 6.0);
            double r = 0.9 - i * 0.03;
            level.m_8767_(ParticleTypes.f_123765_, start.f_82479_ + Math.cos(a) * r, start.f_82480_ + 0.05 + i * 0.07, start.f_82481_ + Math.sin(a) * r, 1, 0, -0.05, 0, 0.02);
        }
        level.m_8767_(ParticleTypes.f_123762_, start.f_82479_, start.f_82480_ + 0.9, start.f_82481_, 20, 0.3, 0.5, 0.3, 0.02);
        level.m_6263_(null, start.f_82479_, start.f_82480_, start.f_82481_, SoundEvents.f_11852_, SoundSource.PLAYERS, 0.8f, 0.5f);
        level.m_6263_(null, start.f_82479_, start.f_82480_, start.f_82481_, SoundEvents.f_12404_, SoundSource.PLAYERS, 1.2f, 0.7f);
        double travel = dest.m_82554_(start);
        // A trail particle is placed every 0.4 along the path. The extra particle fires when
        // (int)(d*10) is a multiple of 12, at d = 0, 1.2, 2.4 and so on.
        for (double d = 0; d <= travel; d += 0.4) {
            Vec3 p = start.m_82549_(dest.m_82546_(start).m_82541_().m_82490_(d));
            level.m_8767_(ParticleTypes.f_123765_, p.f_82479_, p.f_82480_ + 0.1, p.f_82481_, 2, 0.15, 0.02, 0.15, 0.0);
            if ((int) (d * 10) % 12 == 0)
                level.m_8767_(ParticleTypes.f_235898_, p.f_82479_, p.f_82480_ + 0.2, p.f_82481_, 1, 0, 0.05, 0, 0.0);
        }
        player.m_8127_();
        // After the move, velocity and f_19789_ are zeroed and the f_19864_ flag is set, so no
        // prior motion carries across the jump.
        player.m_6021_(dest.f_82479_, dest.f_82480_, dest.f_82481_);
        player.m_20256_(Vec3.f_82478_);
        player.f_19864_ = true;
        player.f_19789_ = 0;
        // Two short effects follow: one for 20 at amplifier 0 and one for 40 at amplifier 1, with
        // both boolean flags false.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 20, 0, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 1, false, false));
        level.m_8767_(ParticleTypes.f_123765_, dest.f_82479_, dest.f_82480_ + 0.5, dest.f_82481_, 40, 0.4, 0.6, 0.4, 0.12);
        level.m_8767_(ParticleTypes.f_123789_, dest.f_82479_, dest.f_82480_ + 0.8, dest.f_82481_, 20, 0.3, 0.6, 0.3, 0.05);
        level.m_6263_(null, dest.f_82479_, dest.f_82480_, dest.f_82481_, SoundEvents.f_215781_, SoundSource.PLAYERS, 0.4f, 1.8f);
    }

    // ============ SOLAR JUDGMENT ============
    public static void lightStrike(ServerPlayer player) {
        if (!player.m_21023_(ModEffects.SOLAR_JUDGMENT.get())) return;
        // This is the consuming check, so every accepted call starts the cooldown. A strike always
        // follows, because a target is always chosen.
        if (onCooldown(player, LIGHT_CD, LIGHT_COOLDOWN)) return;
        ServerLevel level = player.m_284548_();
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = eye.m_82549_(look.m_82490_(LIGHT_RANGE));
        // The 64-unit ray follows the full look vector, pitch included, tests OUTLINE shapes and
        // ignores fluids. The target is the hit point, or the ray's far end on a miss.
        BlockHitResult blockHit = level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        Vec3 target = blockHit.m_6662_() == HitResult.Type.MISS ? end : blockHit.m_82450_();
        // Entities are searched along the eye-to-target segment, inside the player's box stretched
        // 64 along the look and grown by 1. The filter excludes the player, entities with m_5833_
        // true and those failing m_6087_. The squared eye-to-target limit skips entities behind
        // the block hit.
        EntityHitResult entityHit = ProjectileUtil.m_37287_(player, eye, target, player.m_20191_().m_82369_(look.m_82490_(LIGHT_RANGE)).m_82400_(1.0), e -> !e.m_5833_() && e.m_6087_() && e != player, eye.m_82557_(target));
        // An entity hit retargets to that entity's position. With no entity and no block hit, a
        // 64-unit ray straight down from the far end chooses the ground below.
        if (entityHit != null) target = entityHit.m_82443_().m_20182_();
        else if (blockHit.m_6662_() == HitResult.Type.MISS) {
            BlockHitResult down = level.m_45547_(new ClipContext(target, target.m_82520_(0, -LIGHT_RANGE, 0), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
            target = down.m_82450_();
        }
        // Swing the arm and draw a particle trail from the hand to the target.
        player.m_21011_(InteractionHand.MAIN_HAND, true);
        Vec3 hand = eye.m_82549_(look.m_82490_(0.6)).m_82520_(0, -0.3, 0); // just in front of the eyes, slightly lower
        double len = hand.m_82554_(target);
        Vec3 step = target.m_82546_(hand).m_82541_();
        // Trail points are placed every 0.6 from the hand point, stopping before the full length.
        for (double d = 0; d < len; d += 0.6)
        {
            Vec3 p = hand.m_82549_(step.m_82490_(d));
            level.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0, 0, 0, 0.0);
        }
        // Impact: lightning bolt + flash + vertical column + 2 rings
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        // m_20615_ may return null; the particles, sounds and damage below still happen.
        if (bolt != null) {
            bolt.m_6027_(target.f_82479_, target.f_82480_, target.f_82481_);
            bolt.m_20874_(true);
            level.m_7967_(bolt);
        }
        level.m_8767_(ParticleTypes.f_123747_, target.f_82479_, target.f_82480_ + 1.0, target.f_82481_, 2, 0, 0, 0, 0.0);
        // Builds a column of 16 particle pairs, 0.8 apart, from the target height up to 12.0 above
        // it.
        for (int h = 0; h < 16; h++) level.m_8767_(ParticleTypes.f_123810_, target.f_82479_, target.f_82480_ + h * 0.8, target.f_82481_, 2, 0.15, 0.2, 0.15, 0.01);
        // The first ring has radius 1.6 with 18 points and the second has radius 3.2 with 36
        // points. Both keep spacing near 0.56 (2π·1.6/18).
        for (int ring = 1; ring <= 2; ring++) {
            double r = ring * 1.6;
            for (int i = 0; i < 18 * ring; i++) {
                double a = 2 * Math.PI * i / (18 * ring);
                level.m_8767_(ParticleTypes.f_175830_, target.f_82479_ + Math.cos(a) * r, target.f_82480_ + 0.15, target.f_82481_ + Math.sin(a) * r, 1, 0, 0.05, 0, 0.02);
            }
        }
        level.m_6263_(null, target.f_82479_, target.f_82480_, target.f_82481_, SoundEvents.f_12521_, SoundSource.PLAYERS, 1.5f, 1.2f);
        level.m_6263_(null, target.f_82479_, target.f_82480_, target.f_82481_, SoundEvents.f_144243_, SoundSource.PLAYERS, 2.0f, 0.6f);
        // Candidates come from a 3.5-unit cube around the target. The player, entities failing
        // m_6084_, and tamable animals for which m_21830_(player) is true are excluded.
        for (LivingEntity victim : level.m_6443_(LivingEntity.class, new AABB(target, target).m_82400_(3.5), e -> e != player && e.m_6084_() && !(e instanceof TamableAnimal t && t.m_21830_(player)))) {
            // The cube's corners are dropped: only entities within a squared distance of 12.25, a
            // 3.5-unit sphere, are hit.
            if (victim.m_20238_(target) > 3.5 * 3.5) continue;
            // Each victim takes 10 damage from a source built from the player, gets m_20254_(3),
            // and receives an effect for 100 at amplifier 0 credited to the player.
            victim.m_6469_(level.m_269111_().m_269104_(player, player), 10f);
            victim.m_20254_(3);
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 100, 0), player);
        }
    }
}
