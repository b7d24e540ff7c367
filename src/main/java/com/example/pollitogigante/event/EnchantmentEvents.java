/*
 * Responds to a LivingHurtEvent on a ServerLevel when the victim's FEATHER_REFLEX level, read
 * through EnchantmentHelper, is above 0. The hit must come from a living entity that is both the
 * source's m_7640_ and m_7639_, is not the victim, and matches one of three DamageTypes. In that
 * case the attacker is pushed away and may get a timed effect, and particles and a sound play at
 * the victim. The hurt amount itself is never changed here.
 */
package com.example.pollitogigante.event;

import com.example.pollitogigante.registry.ModEnchantments;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "pollitogigante")
public class EnchantmentEvents {

    @SubscribeEvent
    public static void onFeatherReflex(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        if (!(victim.m_9236_() instanceof ServerLevel server)) return;

        DamageSource source = event.getSource();
        // Both source entities must be the same LivingEntity; hits where m_7640_ and m_7639_
        // differ are ignored.
        if (!(source.m_7640_() instanceof LivingEntity attacker) || source.m_7639_() != attacker) return;
        if (attacker == victim) return;

        // Solo ataques cuerpo a cuerpo
        if (!source.m_276093_(DamageTypes.f_268566_)
                && !source.m_276093_(DamageTypes.f_268464_)
                && !source.m_276093_(DamageTypes.f_268511_)) {
            return;
        }

        // The level is read from the victim, and 0 or less means the reflex does not apply.
        int level = EnchantmentHelper.m_44836_(ModEnchantments.FEATHER_REFLEX.get(), victim);
        if (level <= 0) return;

        // Empujon del atacante + breve aturdimiento
        double knockback = 0.45 + 0.4 * level;
        // Strength grows by 0.4 per level, so level 1 gives 0.85 and level 3 gives 1.65. The
        // direction arguments are victim minus attacker on x and z.
        attacker.m_147240_(knockback, victim.m_20185_() - attacker.m_20185_(), victim.m_20189_() - attacker.m_20189_());
        attacker.f_19864_ = true;
        // The chance is 0.10 + 0.05 × level: 15% at level 1 and 25% at level 3. The effect lasts
        // 40 + 15 × level ticks (55 at level 1, 85 at level 3), and its amplifier rises from 0 to
        // 1 from level 3 up.
        if (victim.m_217043_().m_188501_() < 0.10f + 0.05f * level) {
            attacker.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 40 + 15 * level, level >= 3 ? 1 : 0), victim);
        }

        // Particles appear at 60% of the victim's m_20206_() above its y, and the item particle
        // count grows as 8 + 4 × level.
        double y = victim.m_20186_() + victim.m_20206_() * 0.6;
        server.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(Items.f_42402_)),
                victim.m_20185_(), y, victim.m_20189_(), 8 + 4 * level, 0.5, 0.4, 0.5, 0.15);
        server.m_8767_(ParticleTypes.f_123796_, victim.m_20185_(), y, victim.m_20189_(), 6, 0.3, 0.3, 0.3, 0.08);
        server.m_5594_(null, victim.m_20183_(), SoundEvents.f_11753_, SoundSource.PLAYERS, 0.7f, 1.7f);
    }
}
