// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

/** The style of a component; only its colour is kept. */
public record Style(@Nullable TextColor m_131135_) { // getColor
}
