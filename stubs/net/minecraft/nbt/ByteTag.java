// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte data;

    private ByteTag(byte data) { this.data = data; }

    public static ByteTag m_128266_(byte data) { return new ByteTag(data); } // valueOf

    public static ByteTag m_128273_(boolean b) { return new ByteTag((byte) (b ? 1 : 0)); } // valueOf(boolean)

    @Override
    protected Number value() { return data; }

    @Override
    public byte m_7060_() { return 1; }
}
