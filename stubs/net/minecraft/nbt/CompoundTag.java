// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public boolean m_128456_() { return tags.isEmpty(); } // isEmpty

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); } // put

    public void m_128473_(String key) { tags.remove(key); } // remove

    public boolean m_128441_(String key) { return tags.containsKey(key); } // contains

    public boolean m_128425_(String key, int type) { // contains(key, type)
        Tag t = tags.get(key);
        if (t == null) return false;
        return t.m_7060_() == type || (type == 99 && t instanceof NumericTag);
    }

    public void m_128344_(String key, byte v) { tags.put(key, ByteTag.m_128266_(v)); } // putByte

    public void m_128379_(String key, boolean v) { tags.put(key, ByteTag.m_128273_(v)); } // putBoolean

    public void m_128376_(String key, short v) { tags.put(key, ShortTag.m_129258_(v)); } // putShort

    public void m_128405_(String key, int v) { tags.put(key, IntTag.m_128679_(v)); } // putInt

    public void m_128356_(String key, long v) { tags.put(key, LongTag.m_128882_(v)); } // putLong

    public void m_128350_(String key, float v) { tags.put(key, FloatTag.m_128566_(v)); } // putFloat

    public void m_128347_(String key, double v) { tags.put(key, DoubleTag.m_128500_(v)); } // putDouble

    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); } // putString

    public void m_128362_(String key, UUID id) { tags.put(key, NbtUtils.m_129226_(id)); } // putUUID

    public boolean m_128403_(String key) { // hasUUID
        return tags.get(key) instanceof IntArrayTag a && a.m_128648_().length == 4;
    }

    public UUID m_128342_(String key) { return NbtUtils.m_129233_(tags.get(key)); } // getUUID

    private NumericTag num(String key) { return tags.get(key) instanceof NumericTag n ? n : null; }

    public byte m_128445_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7063_(); } // getByte

    public boolean m_128471_(String key) { return m_128445_(key) != 0; } // getBoolean

    public int m_128451_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7047_(); } // getInt

    public long m_128454_(String key) { NumericTag n = num(key); return n == null ? 0L : n.m_7046_(); } // getLong

    public float m_128457_(String key) { NumericTag n = num(key); return n == null ? 0F : n.m_7057_(); } // getFloat

    public double m_128459_(String key) { NumericTag n = num(key); return n == null ? 0D : n.m_7061_(); } // getDouble

    public String m_128461_(String key) { // getString
        return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
    }

    public CompoundTag m_128469_(String key) { // getCompound
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_128437_(String key, int elementType) { // getList
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == elementType)) return l;
        return new ListTag();
    }

    public CompoundTag m_128391_(CompoundTag other) { // merge
        for (Map.Entry<String, Tag> e : other.tags.entrySet()) {
            if (e.getValue() instanceof CompoundTag c && tags.get(e.getKey()) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(e.getKey(), e.getValue().m_6426_());
        }
        return this;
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

    @Override
    public String toString() { return tags.toString(); }
}
