// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** After its wait time, every 5 ticks gives its effects to living entities within its radius (each at most once a
 *  second); the radius changes by radiusPerTick; it ends after waitTime + duration ticks or below radius 0.5. */
public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private float radius = 3.0F;
    private float radiusPerTick;
    private int duration = 600;
    private int waitTime = 20;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.f_20476_, level);
        m_6034_(x, y, z);
    }

    public void m_19718_(@Nullable LivingEntity owner) {} // setOwner (the cloud itself gives the effects)
    public void m_19724_(ParticleOptions particle) {} // setParticle
    public void m_19712_(float radius) { this.radius = radius; } // setRadius
    public void m_19734_(int duration) { this.duration = duration; } // setDuration
    public void m_19740_(int waitTime) { this.waitTime = waitTime; } // setWaitTime
    public void m_19738_(float radiusPerTick) { this.radiusPerTick = radiusPerTick; } // setRadiusPerTick
    public void m_19716_(MobEffectInstance effect) { effects.add(effect); } // addEffect

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || m_213877_()) return;
        if (f_19797_ >= waitTime + duration) {
            m_146870_();
            return;
        }
        if (f_19797_ < waitTime) return;
        radius += radiusPerTick;
        if (radius < 0.5F) {
            m_146870_();
            return;
        }
        if (f_19797_ % 5 != 0) return;
        victims.values().removeIf(until -> f_19797_ >= until);
        AABB area = new AABB(m_20185_() - radius, m_20186_() - 0.5, m_20189_() - radius,
                m_20185_() + radius, m_20186_() + 1.0, m_20189_() + radius);
        for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, area)) {
            if (victims.containsKey(e)) continue;
            double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
            if (dx * dx + dz * dz > radius * radius) continue;
            victims.put(e, f_19797_ + 20);
            for (MobEffectInstance inst : effects) {
                e.m_147207_(new MobEffectInstance(inst.m_19544_(), inst.m_19557_(), inst.m_19564_()), this);
            }
        }
    }
}
