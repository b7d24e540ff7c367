// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }

    private final UUID id;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id; // the name is only shown in debug text
        this.amount = amount;
        this.operation = operation;
    }

    public UUID m_22209_() { return id; } // getId

    public double m_22218_() { return amount; } // getAmount

    public Operation m_22217_() { return operation; } // getOperation
}
