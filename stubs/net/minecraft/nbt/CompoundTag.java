// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public boolean m_128456_() { return tags.isEmpty(); } // isEmpty

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); } // put

    public void m_128473_(String key) { tags.remove(key); } // remove

    public boolean m_128441_(String key) { return tags.containsKey(key); } // contains

    public boolean m_128425_(String key, int type) { // contains(key, type); type 99 is any number
        Tag t = tags.get(key);
        return t != null && (t.m_7060_() == type || type == 99 && t instanceof ValueTag v && v.value instanceof Number);
    }

    public void m_128344_(String key, byte v) { tags.put(key, new ValueTag(1, v)); } // putByte

    public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); } // putBoolean

    public void m_128376_(String key, short v) { tags.put(key, new ValueTag(2, v)); } // putShort

    public void m_128405_(String key, int v) { tags.put(key, new ValueTag(3, v)); } // putInt

    public void m_128356_(String key, long v) { tags.put(key, new ValueTag(4, v)); } // putLong

    public void m_128347_(String key, double v) { tags.put(key, new ValueTag(6, v)); } // putDouble

    public void m_128359_(String key, String v) { tags.put(key, new ValueTag(8, v)); } // putString

    public void m_128362_(String key, UUID id) { tags.put(key, NbtUtils.m_129226_(id)); } // putUUID

    public boolean m_128403_(String key) { // hasUUID
        return tags.get(key) instanceof IntArrayTag a && a.m_128648_().length == 4;
    }

    public UUID m_128342_(String key) { return NbtUtils.m_129233_(tags.get(key)); } // getUUID

    /** The number stored under key, 0 when there is none. */
    private Number num(String key) { return tags.get(key) instanceof ValueTag t && t.value instanceof Number n ? n : 0; }

    public byte m_128445_(String key) { return num(key).byteValue(); } // getByte

    public boolean m_128471_(String key) { return m_128445_(key) != 0; } // getBoolean

    public int m_128451_(String key) { return num(key).intValue(); } // getInt

    public long m_128454_(String key) { return num(key).longValue(); } // getLong

    public double m_128459_(String key) { return num(key).doubleValue(); } // getDouble

    public String m_128461_(String key) { // getString
        return tags.get(key) instanceof ValueTag t && t.value instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) { // getCompound
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_128437_(String key, int elementType) { // getList
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == elementType)) return l;
        return new ListTag();
    }

    @Override
    public byte m_7060_() { return 10; }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    /**
     * Prints Java map form, key=value with bare numbers; the game prints SNBT, key:value with type
     * suffixes such as 1b.
     */
    @Override
    public String toString() { return tags.toString(); }
}
