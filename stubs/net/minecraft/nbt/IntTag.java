// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    private IntTag(int data) { this.data = data; }

    public static IntTag m_128679_(int data) { return new IntTag(data); } // valueOf

    @Override
    protected Number value() { return data; }

    @Override
    public byte m_7060_() { return 3; }
}
