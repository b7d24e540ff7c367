/*
 * A sword on a fixed tier whose hit handler adds an effect to the target before running the usual
 * sword handling, with particles only on the server side. Its tier's ingredient is SHADOW_FEATHER,
 * the item that ShadowFeatherItem fuses.
 */
package com.example.pollitogigante.item;

import com.example.pollitogigante.registry.ModItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** Shadow-tier sword that applies a 3-second effect to the target on hit. */
public class ShadowSwordItem extends SwordItem {

    /**
     * Tier constants whose only ingredient is SHADOW_FEATHER; each number is below its EGG_TIER
     * counterpart, except the shared 4.
     */
    public static final Tier SHADOW_TIER = new Tier() {
        public int m_6609_() { return 1800; }
        public float m_6624_() { return 8.0F; }
        public float m_6631_() { return 4.0F; }
        public int m_6604_() { return 4; }
        public int m_6601_() { return 15; }
        public net.minecraft.world.item.crafting.Ingredient m_6282_() {
            return net.minecraft.world.item.crafting.Ingredient.m_43929_(ModItems.SHADOW_FEATHER.get());
        }
    };

    public ShadowSwordItem(Properties props) {
        // Uses the same 3 damage and -2.4F speed modifiers as EggSwordItem.
        super(SHADOW_TIER, 3, -2.4F, props);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 60 ticks is 3 seconds at amplifier 1, the second level. The call sits outside the
        // ServerLevel check, so it runs on whichever side calls this method, with the attacker
        // given as the source.
        target.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 60, 1), attacker);
        if (attacker.m_9236_() instanceof ServerLevel sl) {
            // Ten particles at the target's mid-height; the final 0.05D is the particle speed,
            // which the dust calls in EggSwordItem leave at 0.
            sl.m_8767_(ParticleTypes.f_123765_, target.m_20185_(), target.m_20227_(0.5D),
                    target.m_20189_(), 10, 0.3D, 0.4D, 0.3D, 0.05D);
        }
        // Returns super's result, so the base sword behaviour on a hit is kept.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.shadow_sword")
                .m_130940_(net.minecraft.ChatFormatting.DARK_PURPLE));
    }
}
