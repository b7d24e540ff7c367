// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double m_22082_() { return defaultValue; } // getDefaultValue

    public double m_6740_(double value) { return value; } // sanitizeValue

    public String m_22087_() { return descriptionId; } // getDescriptionId

    @Override
    public String toString() { return descriptionId; }
}
