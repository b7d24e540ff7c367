/*
 * A helmet built on EggshellArmorMaterial whose static isNearWearer lets other code ask whether a
 * qualifying wearer is close to an entity. The check walks the level's players and stops at the
 * first one that is alive, not a spectator, inside the box and wearing this item or a subclass in
 * the head slot. The item also forces a glint and uses one fixed texture.
 */
package com.example.pollitogigante.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** Incubation Helm: eggshell helmet. isNearWearer reports whether a living,
 * non-spectator player wearing it is within AURA_RADIUS of an entity. */
public class IncubationHelmItem extends ArmorItem {

    public static final double AURA_RADIUS = 16.0D;

    public IncubationHelmItem(Properties props) {
        super(EggshellArmorMaterial.INSTANCE, ArmorItem.Type.HELMET, props);
    }

    public static boolean isNearWearer(Level level, Entity around) {
        // The box comes from the entity's bounds widened by AURA_RADIUS. Because containment is
        // tested per axis, a player near a corner can be more than 16 blocks away in a straight
        // line and still count.
        var box = around.m_20191_().m_82400_(AURA_RADIUS);
        // Returns true at the first match; with no players, or none that qualify, the result is
        // false.
        for (Player p : level.m_6907_()) {
            if (p.m_6084_() && !p.m_5833_() && box.m_82390_(p.m_20182_())
                    && p.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof IncubationHelmItem) {
                return true;
            }
        }
        return false;
    }

    @Override
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, @Nullable String type) {
        // Returns the same path for every slot, entity and layer type.
        return "pollitogigante:textures/models/armor/incubation_layer_1.png";
    }

    @Override
    public boolean m_5812_(ItemStack stack) { return true; } // always glints

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.incubation_helm")
                .m_130940_(ChatFormatting.GOLD));
    }
}
