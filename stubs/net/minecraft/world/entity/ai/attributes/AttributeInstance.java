// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Attribute m_22099_() { return attribute; } // getAttribute

    public double m_22115_() { return baseValue; } // getBaseValue

    public void m_22100_(double value) { this.baseValue = value; } // setBaseValue

    @Nullable
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); } // getModifier

    private void add(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null)
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void m_22118_(AttributeModifier modifier) { add(modifier); } // addTransientModifier

    /**
     * Unlike the game, which also records permanent modifiers so they are saved with the entity,
     * this stub stores both kinds alike.
     */
    public void m_22125_(AttributeModifier modifier) { add(modifier); } // addPermanentModifier

    public void m_22130_(AttributeModifier modifier) { modifiers.remove(modifier.m_22209_()); } // removeModifier

    public void m_22120_(UUID id) { modifiers.remove(id); } // removeModifier(UUID)

    /**
     * Recomputed on every call, whereas the game caches the value until something changes.
     */
    public double m_22135_() { // getValue
        double value = baseValue;
        for (AttributeModifier m : modifiers.values())
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION) value += m.m_22218_();
        double result = value;
        for (AttributeModifier m : modifiers.values())
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * m.m_22218_();
        for (AttributeModifier m : modifiers.values())
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0 + m.m_22218_();
        return attribute.m_6740_(result);
    }
}
