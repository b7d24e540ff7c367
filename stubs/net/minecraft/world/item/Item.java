// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    @Nullable private final FoodProperties foodProperties;
    private final boolean fireResistant;
    @Nullable private String descriptionId;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.foodProperties = properties.foodProperties;
        this.fireResistant = properties.fireResistant;
    }

    /** byBlock: the BlockItem made for the block, or AIR. */
    public static Item m_41439_(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.f_41852_);
    }

    @Override
    public Item m_5456_() { return this; } // asItem

    /** use: food starts being eaten, anything else passes. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (this.m_41472_()) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; } // useOn

    /** finishUsingItem: food is eaten by the entity (effects apply, stack shrinks). */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return this.m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {} // onUseTick

    public int m_8105_(ItemStack stack) { // getUseDuration
        return this.m_41472_() ? (this.foodProperties.m_38748_() ? 16 : 32) : 0;
    }

    public UseAnim m_6164_(ItemStack stack) { return this.m_41472_() ? UseAnim.EAT : UseAnim.NONE; }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; } // hurtEnemy

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); } // isFoil

    public boolean m_142522_(ItemStack stack) { return stack.m_41768_(); } // isBarVisible

    public int m_142158_(ItemStack stack) { // getBarWidth
        return Math.round(13.0F - stack.m_41773_() * 13.0F / this.maxDamage);
    }

    public int m_142159_(ItemStack stack) { // getBarColor
        float f = Math.max(0.0F, (this.maxDamage - (float) stack.m_41773_()) / this.maxDamage);
        int g = Math.round(255 * f);
        return (255 - g) << 16 | g << 8;
    }

    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; } // isValidRepairItem

    public boolean m_41472_() { return this.foodProperties != null; } // isEdible

    @Nullable
    public FoodProperties m_41473_() { return this.foodProperties; } // getFoodProperties

    public int m_41459_() { return this.maxStackSize; } // getMaxStackSize

    public int m_41462_() { return this.maxDamage; } // getMaxDamage

    public boolean m_41465_() { return this.maxDamage > 0; } // canBeDepleted

    public boolean m_41475_() { return this.fireResistant; } // isFireResistant

    public Rarity m_41460_(ItemStack stack) { // getRarity
        if (!stack.m_41793_()) return this.rarity;
        return switch (this.rarity) {
            case COMMON, UNCOMMON -> Rarity.RARE;
            case RARE -> Rarity.EPIC;
            default -> this.rarity;
        };
    }

    public String m_5524_() { // getDescriptionId
        if (this.descriptionId == null) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
            if (id == null) return "item.unregistered";
            this.descriptionId = "item." + id.m_135827_() + "." + id.m_135815_();
        }
        return this.descriptionId;
    }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(this.m_5524_()); } // getName

    // Forge (IForgeItem) defaults
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, @Nullable String type) { return null; }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || oldStack.m_41720_() != newStack.m_41720_();
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        @Nullable FoodProperties foodProperties;
        boolean fireResistant;

        public Properties m_41489_(FoodProperties food) { this.foodProperties = food; return this; } // food

        public Properties m_41487_(int max) { // stacksTo
            if (this.maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = max;
            return this;
        }

        public Properties m_41499_(int damage) { return this.maxDamage == 0 ? this.m_41503_(damage) : this; } // defaultDurability

        public Properties m_41503_(int damage) { this.maxDamage = damage; this.maxStackSize = 1; return this; } // durability

        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }

        public Properties m_41486_() { this.fireResistant = true; return this; } // fireResistant
    }
}
