// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import javax.annotation.Nullable;

/** The client's connection: its player list is the players of the level it shows. */
public class ClientPacketListener {
    private final ClientLevel level;

    public ClientPacketListener(ClientLevel level) { this.level = level; }

    @Nullable
    public PlayerInfo m_104949_(UUID id) { // getPlayerInfo
        return level.m_6907_().stream().anyMatch(p -> p.m_20148_().equals(id)) ? new PlayerInfo(id) : null;
    }
}
