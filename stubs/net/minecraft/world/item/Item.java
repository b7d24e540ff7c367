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
    @Nullable private final FoodProperties foodProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.foodProperties = properties.foodProperties;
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
        // The stub starts eating even with a full hunger bar, whereas the game checks whether the
        // player can eat and fails otherwise.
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

    // Looks (glint, durability bar, re-equip animation, armour texture): the mod overrides them; nothing draws here.
    public boolean m_5812_(ItemStack stack) { return false; } // isFoil

    /**
     * In the game the bar shows for damaged stacks and isFoil is true for enchanted ones; here
     * both stay false.
     */
    public boolean m_142522_(ItemStack stack) { return false; } // isBarVisible

    public int m_142158_(ItemStack stack) { return 0; } // getBarWidth

    public int m_142159_(ItemStack stack) { return 0; } // getBarColor

    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, @Nullable String type) { return null; } // Forge

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return true; } // Forge

    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; } // isValidRepairItem

    public boolean m_41472_() { return this.foodProperties != null; } // isEdible

    @Nullable
    public FoodProperties m_41473_() { return this.foodProperties; } // getFoodProperties

    public int m_41459_() { return this.maxStackSize; } // getMaxStackSize

    public int m_41462_() { return this.maxDamage; } // getMaxDamage

    public boolean m_41465_() { return this.maxDamage > 0; } // canBeDepleted

    public String m_5524_() { // getDescriptionId
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(this.m_5524_()); } // getName

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        // This gives the full namespaced id, where the game's Item gives only the path.
        return id == null ? super.toString() : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        @Nullable FoodProperties foodProperties;

        public Properties m_41489_(FoodProperties food) { this.foodProperties = food; return this; } // food

        public Properties m_41487_(int max) { // stacksTo
            this.maxStackSize = max;
            return this;
        }

        public Properties m_41499_(int damage) { return this.maxDamage == 0 ? this.m_41503_(damage) : this; } // defaultDurability

        public Properties m_41503_(int damage) { this.maxDamage = damage; this.maxStackSize = 1; return this; } // durability

        public Properties m_41497_(Rarity rarity) { return this; } // rarity (name colour only)

        public Properties m_41486_() { return this; } // fireResistant (item entities do not burn here)
    }
}
