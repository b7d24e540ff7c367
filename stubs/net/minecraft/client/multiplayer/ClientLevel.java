// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * The client's view of the integrated server's level, kept perfectly in sync: entities, blocks, time and
 * weather are read from the server level. Sounds played here go to the sound manager.
 */
public class ClientLevel extends Level {
    private static final AABB EVERYWHERE = new AABB(-3.0E7, -2048, -3.0E7, 3.0E7, 2048, 3.0E7);
    private final Level server;

    public ClientLevel(Level server) {
        super(server.m_46472_(), true);
        this.server = server;
    }

    @Override
    public List<? extends Player> m_6907_() { return server.m_6907_(); }

    public Iterable<Entity> m_104735_() { return server.m_6249_(null, EVERYWHERE, e -> true); } // entitiesForRendering

    @Override
    @Nullable
    public Entity m_6815_(int id) { return server.m_6815_(id); }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
        return server.m_6443_(cls, box, filter);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return server.m_7702_(pos); }

    @Override
    public long m_46467_() { return server.m_46467_(); }

    @Override
    public long m_46468_() { return server.m_46468_(); }

    @Override
    public boolean m_46471_() { return server.m_46471_(); }

    @Override
    public boolean m_46470_() { return server.m_46470_(); }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch,
                        boolean delayed) { // playLocalSound
        Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound, source));
    }

    /** Only the local player's own sounds are played by the client; the rest come from the server. */
    @Override
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) { // playSound
        if (player == Minecraft.m_91087_().f_91074_) m_7785_(x, y, z, sound, source, volume, pitch, false);
    }
}
