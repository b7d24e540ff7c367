// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/** A creative tab: title, icon, and the item list its generator fills when the contents are built. */
public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();
    private boolean built;

    CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() { return new Builder(); }

    public Component m_40786_() { return this.displayName; }       // getDisplayName
    public ItemStack m_40787_() { return this.iconGenerator.get(); } // getIconItem

    /** buildContents: runs the generator again and keeps what it lists. */
    public void m_269498_(ItemDisplayParameters parameters) {
        this.displayItems.clear();
        this.displayItemsGenerator.m_257865_(parameters, stack -> this.displayItems.add(stack));
        this.built = true;
    }

    /** getDisplayItems: the built list (built on first request if nobody built it yet). */
    public Collection<ItemStack> m_261235_() {
        if (!this.built) this.m_269498_(new ItemDisplayParameters());
        return this.displayItems;
    }

    public static class Builder {
        private Component displayName = Component.m_237113_("");
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};

        public Builder m_257941_(Component title) { this.displayName = title; return this; }             // title
        public Builder m_257737_(Supplier<ItemStack> icon) { this.iconGenerator = icon; return this; }   // icon
        public Builder m_257501_(DisplayItemsGenerator generator) { this.displayItemsGenerator = generator; return this; } // displayItems
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); } // build
    }

    public static class ItemDisplayParameters {}

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output); // accept
    }

    @FunctionalInterface
    public interface Output {
        void m_246342_(ItemStack stack); // accept

        default void m_246326_(ItemLike item) { this.m_246342_(new ItemStack(item)); } // accept
    }
}
