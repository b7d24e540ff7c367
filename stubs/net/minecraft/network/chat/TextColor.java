// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

/** A text colour, here one of the 16 legacy colours. */
public record TextColor(ChatFormatting format) {
    @Nullable
    public static TextColor m_131270_(ChatFormatting format) { // fromLegacyFormat
        return format.ordinal() < ChatFormatting.OBFUSCATED.ordinal() ? new TextColor(format) : null;
    }
}
