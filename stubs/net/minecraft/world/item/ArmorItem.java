// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    protected final ArmorItem.Type f_265916_; // type
    protected final ArmorMaterial f_40350_;   // material
    private final int defense;
    private final float toughness;

    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.f_40350_ = material;
        this.f_265916_ = type;
        this.defense = material.m_7366_(type);
        // The material's knockback resistance is not kept here, unlike the game's ArmorItem, which
        // turns it into an attribute modifier.
        this.toughness = material.m_6651_();
    }

    public EquipmentSlot m_40402_() { return this.f_265916_.m_266308_(); } // getEquipmentSlot
    public int m_40404_() { return this.defense; }                    // getDefense
    public float m_40405_() { return this.toughness; }                // getToughness

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return this.f_40350_.m_6230_().test(repair); }

    /** use: swaps the stack into the armour slot. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        EquipmentSlot slot = this.m_40402_();
        ItemStack worn = player.m_6844_(slot);
        // Unlike the game's swap, this stub skips the binding-curse check and the use statistic.
        if (ItemStack.m_150942_(held, worn)) return InteractionResultHolder.m_19100_(held);
        ItemStack back = worn.m_41777_();
        player.m_8061_(slot, held.m_41777_());
        held.m_41764_(0);
        return InteractionResultHolder.m_19092_(back, level.f_46443_);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD),
        CHESTPLATE(EquipmentSlot.CHEST),
        LEGGINGS(EquipmentSlot.LEGS),
        BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }

        public EquipmentSlot m_266308_() { return this.slot; } // getSlot
    }
}
