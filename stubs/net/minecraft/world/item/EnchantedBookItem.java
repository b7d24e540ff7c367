// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.registries.ForgeRegistries;

/** Keeps its enchantments in the "StoredEnchantments" tag list. */
public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Item.Properties properties) { super(properties); }

    @Override
    public boolean m_5812_(ItemStack stack) { return true; }

    public static ListTag m_41163_(ItemStack stack) { // getEnchantments
        CompoundTag tag = stack.m_41783_();
        return tag == null ? new ListTag() : tag.m_128437_("StoredEnchantments", 10);
    }

    /** addEnchantment: raises the level of a stored enchantment or stores a new one. */
    public static void m_41153_(ItemStack stack, EnchantmentInstance instance) {
        ListTag list = m_41163_(stack);
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(instance.f_44947_);
        boolean found = false;
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (String.valueOf(id).equals(entry.m_128461_("id"))) {
                if (entry.m_128451_("lvl") < instance.f_44948_) entry.m_128376_("lvl", (short) instance.f_44948_);
                found = true;
                break;
            }
        }
        if (!found) list.add(ItemStack.enchantmentTag(id, instance.f_44948_));
        stack.m_41784_().m_128365_("StoredEnchantments", list);
    }

    /** createForEnchantment: a new enchanted book holding the one enchantment. */
    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack stack = new ItemStack(Items.f_42690_);
        m_41153_(stack, instance);
        return stack;
    }
}
