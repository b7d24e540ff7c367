// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public enum EnchantmentCategory {
    ARMOR {
        @Override public boolean m_7454_(Item item) { return item instanceof ArmorItem; }
    };

    public abstract boolean m_7454_(Item item); // canEnchant
}
