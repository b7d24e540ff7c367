// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    protected abstract Number value();

    public int m_7047_() { return value().intValue(); } // getAsInt

    public long m_7046_() { return value().longValue(); } // getAsLong

    public float m_7057_() { return value().floatValue(); } // getAsFloat

    public double m_7061_() { return value().doubleValue(); } // getAsDouble

    public byte m_7063_() { return value().byteValue(); } // getAsByte

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && value().equals(((NumericTag) o).value()); }

    @Override
    public int hashCode() { return value().hashCode(); }

    @Override
    public String toString() { return String.valueOf(value()); }
}
