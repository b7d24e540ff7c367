// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/** A creative tab: the item list its generator fills when the contents are built. */
public class CreativeModeTab {
    private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};
    private final List<ItemStack> displayItems = new ArrayList<>();

    public static Builder builder() { return new Builder(); }

    /** buildContents: runs the generator again and keeps what it lists. */
    public void m_269498_(ItemDisplayParameters parameters) {
        displayItems.clear();
        displayItemsGenerator.m_257865_(parameters, displayItems::add);
    }

    public Collection<ItemStack> m_261235_() { return displayItems; } // getDisplayItems

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder m_257941_(Component title) { return this; } // title (shown by the client only)

        public Builder m_257737_(Supplier<ItemStack> icon) { return this; } // icon (shown by the client only)

        public Builder m_257501_(DisplayItemsGenerator generator) { tab.displayItemsGenerator = generator; return this; } // displayItems

        public CreativeModeTab m_257652_() { return tab; } // build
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
