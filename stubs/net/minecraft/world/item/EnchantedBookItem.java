// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

/** Keeps its enchantments in the "StoredEnchantments" tag list. */
public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Item.Properties properties) { super(properties); }

    public static ListTag m_41163_(ItemStack stack) { return stack.enchantments("StoredEnchantments"); } // getEnchantments

    public static ItemStack m_41161_(EnchantmentInstance instance) { // createForEnchantment
        ItemStack stack = new ItemStack(Items.f_42690_);
        stack.addEnchantment("StoredEnchantments", instance.f_44947_, instance.f_44948_);
        return stack;
    }
}
