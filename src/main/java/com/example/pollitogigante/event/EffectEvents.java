/*
 * Makes entities with the BOUNCE effect spring back up after a fall, in two steps linked by a
 * persistent-data key. onBounceFall runs at HIGH priority and zeroes the fall damage multiplier
 * for any entity with the effect. For falls of at least 2 that pass the m_6144_ check it also
 * stores an upward speed under BOUNCE_TAG. onBounceTick then reads and removes that key, replaces
 * the vertical motion and plays effects on a server level. onBounceJump separately adds vertical
 * speed to jumps.
 */
package com.example.pollitogigante.event;

import com.example.pollitogigante.registry.ModEffects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "pollitogigante")
public class EffectEvents {

    /**
     * The mere presence of this key triggers a bounce on the next tick handler, so the handler
     * removes it as soon as it reads the value.
     */
    private static final String BOUNCE_TAG = "pollitogigante_bounce";

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onBounceFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntity();
        MobEffectInstance bounce = entity.m_21124_(ModEffects.BOUNCE.get());
        if (bounce == null) return;

        // El rebote convierte la caida en un impulso hacia arriba
        event.setDamageMultiplier(0.0f);
        float distance = event.getDistance();
        // Damage is already zeroed before this check, so short falls under 2 and m_6144_ entities
        // take no fall damage but also get no bounce.
        if (entity.m_6144_() || distance < 2.0f) return;

        int amplifier = bounce.m_19564_();
        // The base is sqrt(distance)*0.25 bounded to 0.45–1.15, then scaled up 10% per amplifier
        // level. A distance of 4 gives 0.5, or 0.55 at amplifier 1. A distance of 2 gives 0.354,
        // raised to 0.45, and a distance of 25 gives 1.25, lowered to 1.15.
        double power = Mth.m_14008_(Math.sqrt(distance) * 0.25, 0.45, 1.15) * (1.0 + 0.10 * amplifier);
        entity.getPersistentData().m_128347_(BOUNCE_TAG, power);
    }

    @SubscribeEvent
    public static void onBounceTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        CompoundTag data = entity.getPersistentData();
        // Entities without a pending bounce cost only this key lookup each tick.
        if (!data.m_128441_(BOUNCE_TAG)) return;

        double power = data.m_128459_(BOUNCE_TAG);
        data.m_128473_(BOUNCE_TAG);

        Vec3 motion = entity.m_20184_();
        // Horizontal motion is kept; the vertical part is replaced by power rather than added to.
        entity.m_20334_(motion.f_82479_, power, motion.f_82481_);
        entity.f_19812_ = true;
        // Only the sound and particles need a ServerLevel; the motion change above happens either
        // way.
        if (entity.m_9236_() instanceof ServerLevel server) {
            entity.m_5496_(SoundEvents.f_12387_, 1.0f, 1.0f);
            server.m_8767_(ParticleTypes.f_123753_, entity.m_20185_(), entity.m_20186_() + 0.1, entity.m_20189_(),
                    10, 0.4, 0.05, 0.4, 0.10);
        }
    }

    @SubscribeEvent
    public static void onBounceJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        MobEffectInstance bounce = entity.m_21124_(ModEffects.BOUNCE.get());
        if (bounce != null) {
            // Impulso extra al saltar mientras tiene "Rebote"
            Vec3 motion = entity.m_20184_();
            // The added speed is 0.10 × (amplifier + 1) on top of the current vertical motion:
            // 0.10 at amplifier 0 and 0.30 at amplifier 2.
            entity.m_20334_(motion.f_82479_, motion.f_82480_ + 0.10 * (bounce.m_19564_() + 1), motion.f_82481_);
        }
    }
}
