// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null); // EMPTY

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { // isEmpty
        return this == f_41583_ || this.item == null || this.item == Items.f_41852_ || this.count <= 0;
    }

    public Item m_41720_() { return this.m_41619_() ? Items.f_41852_ : this.item; } // getItem

    public boolean m_150930_(Item item) { return this.m_41720_() == item; } // is

    public int m_41613_() { return this.m_41619_() ? 0 : this.count; } // getCount

    public void m_41764_(int count) { this.count = count; } // setCount

    public void m_41769_(int amount) { this.count += amount; } // grow

    public void m_41774_(int amount) { this.count -= amount; } // shrink

    public int m_41741_() { return this.m_41720_().m_41459_(); } // getMaxStackSize

    /**
     * Any damageable item counts as unstackable here, whereas the game rules out only damaged
     * ones.
     */
    public boolean m_41753_() { return this.m_41741_() > 1 && !this.m_41763_(); } // isStackable

    public ItemStack m_41777_() { // copy
        if (this.m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(this.item, this.count);
        if (this.tag != null) copy.tag = this.tag.m_6426_();
        return copy;
    }

    public ItemStack m_255036_(int count) { // copyWithCount
        ItemStack copy = this.m_41777_();
        if (!copy.m_41619_()) copy.m_41764_(count);
        return copy;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags
        if (a.m_41720_() != b.m_41720_()) return false;
        if (a.m_41619_() && b.m_41619_()) return true;
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    /** save: writes id, Count and tag into the given compound and returns it. */
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this.m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128344_("Count", (byte) this.m_41613_());
        if (this.tag != null) out.m_128365_("tag", this.tag.m_6426_());
        return out;
    }

    /** of: the stack saved by m_41739_ (EMPTY for air or an unknown id). */
    public static ItemStack m_41712_(CompoundTag in) {
        Item item = in.m_128441_("id") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id"))) : null;
        if (item == null || item == Items.f_41852_) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128445_("Count"));
        if (in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag").m_6426_();
        return stack;
    }

    // tag
    public boolean m_41782_() { return !this.m_41619_() && this.tag != null && !this.tag.m_128456_(); } // hasTag

    @Nullable
    public CompoundTag m_41783_() { return this.tag; } // getTag

    public CompoundTag m_41784_() { // getOrCreateTag
        if (this.tag == null) this.tag = new CompoundTag();
        return this.tag;
    }

    // damage (kept in the tag as "Damage")
    public boolean m_41763_() { return !this.m_41619_() && this.item.m_41465_(); } // isDamageableItem

    public int m_41773_() { return this.tag == null ? 0 : this.tag.m_128451_("Damage"); } // getDamageValue

    public void m_41721_(int damage) { this.m_41784_().m_128405_("Damage", Math.max(0, damage)); } // setDamageValue

    public int m_41776_() { return this.m_41720_().m_41462_(); } // getMaxDamage

    /** hurtAndBreak: not on the client nor for creative players; breaking calls onBroken and uses the stack up. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!this.m_41763_() || entity.m_9236_().f_46443_) return;
        if (entity instanceof Player player && player.m_150110_().f_35937_) return;
        // The stub adds the full amount, while the game first lets Unbreaking cancel part of it
        // and counts a broken item in the stats.
        int damage = this.m_41773_() + amount;
        this.m_41721_(damage);
        if (damage >= this.m_41776_()) {
            onBroken.accept(entity);
            this.m_41774_(1);
            this.m_41721_(0);
        }
    }

    // enchantments (tag "Enchantments": list of {id, lvl})

    public ListTag m_41785_() { return enchantments("Enchantments"); } // getEnchantmentTags

    ListTag enchantments(String key) { return tag == null ? new ListTag() : tag.m_128437_(key, 10); }

    public void m_41663_(Enchantment enchantment, int level) { addEnchantment("Enchantments", enchantment, level); } // enchant

    /** Appends {id, lvl} to the tag list under the key. */
    void addEnchantment(String key, Enchantment enchantment, int level) {
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
        entry.m_128376_("lvl", (short) level);
        ListTag list = enchantments(key);
        list.add(entry);
        m_41784_().m_128365_(key, list);
    }

    // use
    public int m_41779_() { return this.m_41720_().m_8105_(this); } // getUseDuration

    /**
     * The stub ignores any custom name in the tag's display compound, which the game shows in
     * place of the item's own name.
     */
    public Component m_41786_() { return this.m_41720_().m_7626_(this); } // getHoverName

    @Override
    public String toString() { return this.m_41613_() + " " + this.m_41720_(); }
}
