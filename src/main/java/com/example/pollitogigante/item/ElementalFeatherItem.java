/*
 * Each instance carries one Element fixed at construction, and both its displayed name and its
 * first tooltip line take that element's colour. The tooltip key for that first line is built from
 * the element's id, and one shared grey line follows it.
 */
package com.example.pollitogigante.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Feather bound to one of five elements; its name and tooltip are coloured by that element.
 */
public class ElementalFeatherItem extends Item {

    /**
     * Each constant pairs the id used in tooltip keys with a ChatFormatting colour; WIND, for
     * example, gives the key suffix wind in light purple.
     */
    public enum Element {
        FIRE("fire", ChatFormatting.RED),
        WATER("water", ChatFormatting.BLUE),
        NATURE("nature", ChatFormatting.GREEN),
        WIND("wind", ChatFormatting.LIGHT_PURPLE),
        THUNDER("thunder", ChatFormatting.YELLOW);

        public final String id;
        public final ChatFormatting color;
        Element(String id, ChatFormatting color) { this.id = id; this.color = color; }
    }

    /**
     * Must be non-null, because both the name and the tooltip methods read its fields.
     */
    private final Element element;

    public ElementalFeatherItem(Element element, Properties props) {
        super(props);
        this.element = element;
    }

    public Element getElement() { return element; }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Starts from the name super produces and applies the element colour, so the style follows
        // the element passed to the constructor.
        return super.m_7626_(stack).m_6881_().m_130940_(element.color);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // FIRE yields the key tooltip.pollitogigante.element.fire, shown in red.
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.element." + element.id)
                .m_130940_(element.color));
        tooltip.add(Component.m_237115_("tooltip.pollitogigante.elemental_feather")
                .m_130940_(ChatFormatting.GRAY));
    }
}
