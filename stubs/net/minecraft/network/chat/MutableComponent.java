// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.network.chat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

/**
 * Holds only a literal or a translation key with its arguments, plus a colour, while the game's
 * components also carry appended sibling components, which this one cannot take.
 */
public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private final String literal;
    private final String key;
    private final Object[] args;
    @Nullable private TextColor color;

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** withStyle: a colour format sets the colour; the other formats are not kept. */
    public MutableComponent m_130940_(ChatFormatting format) {
        if (TextColor.m_131270_(format) != null) color = TextColor.m_131270_(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) { // withStyle
        for (ChatFormatting f : formats) m_130940_(f);
        return this;
    }

    @Override
    public Style m_7383_() { return new Style(color); }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(literal, key, args);
        copy.color = color;
        return copy;
    }

    @Override
    public String getString() {
        if (key == null) return literal;
        String pattern = Language.get(key);
        if (pattern == null) return key;
        StringBuilder out = new StringBuilder();
        Matcher m = ARG.matcher(pattern);
        int next = 0;
        int last = 0;
        while (m.find()) {
            out.append(pattern, last, m.start());
            last = m.end();
            if (m.group(2).equals("%")) {
                out.append('%');
                continue;
            }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (index >= 0 && index < args.length) {
                Object a = args[index];
                out.append(a instanceof Component c ? c.getString() : String.valueOf(a));
            }
        }
        out.append(pattern.substring(last));
        return out.toString();
    }

    @Override
    public String toString() { return getString(); }
}
