// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** A boss bar shown to the players added to it. */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    public void m_6543_(ServerPlayer player) { if (players.add(player)) player.shownBossBars.add(this); } // addPlayer
    public void m_6539_(ServerPlayer player) { if (players.remove(player)) player.shownBossBars.remove(this); } // removePlayer
    public void m_7706_() { players.forEach(p -> p.shownBossBars.remove(this)); players.clear(); } // removeAllPlayers
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableCollection(players); } // getPlayers
}
