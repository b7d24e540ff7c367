// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

/** An integrated server: an overworld, the player list and the registries (with the vanilla village house pools). */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final RegistryAccess registryAccess = new RegistryAccess();

    public MinecraftServer() {
        // Only the overworld is created, so m_129880_ gives null for the nether and the end, which
        // the game's server always has.
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        Registry<StructureTemplatePool> pools = registryAccess.m_175515_(Registries.f_256948_);
        for (String v : new String[]{"plains", "desert", "savanna", "snowy", "taiga"}) {
            String id = "village/" + v + "/houses";
            // Each village house pool holds one rigid piece of weight 2, far fewer than the game's
            // pools.
            Registry.m_122961_(pools, new ResourceLocation("minecraft", id), new StructureTemplatePool(List.of(
                    Pair.of(SinglePoolElement.m_210526_("minecraft:" + id + "/" + v + "_small_house_1").apply(StructureTemplatePool.Projection.RIGID), 2))));
        }
    }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); } // overworld

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); } // getLevel

    public Iterable<ServerLevel> m_129785_() { return levels.values(); } // getAllLevels

    public PlayerList m_6846_() { return playerList; } // getPlayerList

    public RegistryAccess m_206579_() { return registryAccess; } // registryAccess

    /**
     * Only the level ticks run here, with no Forge server tick event posted around them as the
     * game does.
     */
    public void m_5705_() { // tickServer
        for (ServerLevel l : levels.values()) l.m_8793_();
    }
}
