/*
 * Keeps a per-dimension countdown of remaining rain ticks in ACTIVE, keyed by the level's resource
 * key. start inserts DURATION, sets the weather, sends a true ChickenRainStatePacket to the
 * dimension and messages every player in it. onLevelTick decrements the count at the END phase,
 * drops eggs around players on every third value, and calls stop once the count is down to 1. stop
 * removes the key, changes the weather, broadcasts false and messages the players. The login and
 * dimension-change handlers resend the current state to the one player involved, and
 * onServerStopped empties the map.
 */
package com.example.pollitogigante.event;

import com.example.pollitogigante.entity.RainEggEntity;
import com.example.pollitogigante.network.ChickenRainStatePacket;
import com.example.pollitogigante.network.ModNetwork;
import com.example.pollitogigante.registry.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Gestiona la "lluvia de pollos" por dimension: duracion, caida de huevos
 * alrededor de los jugadores y sincronizacion del estado con los clientes
 * al conectarse o cambiar de dimension.
 */
@Mod.EventBusSubscriber(modid = "pollitogigante")
public final class ChickenRainManager {

    /**
     * The same 2400 is passed as the weather duration in start, so the rain weather and the
     * countdown are set to the same length.
     */
    public static final int DURATION = 2400; // 2 minutos en ticks

    /**
     * A missing key means inactive. onLevelTick removes an entry when it reaches 1 or less, so
     * stored values stay between 1 and DURATION.
     */
    private static final Map<ResourceKey<Level>, Integer> ACTIVE = new HashMap<>();

    private ChickenRainManager() {
    }

    public static boolean isActive(ServerLevel level) {
        return ACTIVE.getOrDefault(level.m_46472_(), 0) > 0;
    }

    /** Inicia la lluvia. Devuelve false si ya estaba activa. */
    public static boolean start(ServerLevel level) {
        // Repeat starts are refused here, so a running countdown is never reset back to DURATION.
        if (isActive(level)) return false;
        ACTIVE.put(level.m_46472_(), DURATION);
        // Lluvia durante todo el evento; al terminar se despeja el clima
        level.m_8606_(0, DURATION, true, false);
        // This only reaches players already in the dimension; players who arrive later are sent
        // the state from onLogin or onChangeDimension.
        ModNetwork.CHANNEL.send(PacketDistributor.DIMENSION.with(level::m_46472_),
                new ChickenRainStatePacket(true));
        for (ServerPlayer player : level.m_6907_()) {
            player.m_5661_(Component.m_237115_("message.pollitogigante.chicken_rain_start")
                    .m_130940_(ChatFormatting.GOLD), false);
            level.m_5594_(null, player.m_20183_(),
                    SoundEvents.f_12355_.get(), SoundSource.WEATHER, 2.0f, 1.6f);
        }
        return true;
    }

    private static void stop(ServerLevel level) {
        ACTIVE.remove(level.m_46472_());
        // This call reverses start's arguments: 6000 in the first slot, and 0 and false where
        // start passed DURATION and true.
        level.m_8606_(6000, 0, false, false);
        ModNetwork.CHANNEL.send(PacketDistributor.DIMENSION.with(level::m_46472_),
                new ChickenRainStatePacket(false));
        for (ServerPlayer player : level.m_6907_()) {
            player.m_5661_(Component.m_237115_("message.pollitogigante.chicken_rain_end")
                    .m_130940_(ChatFormatting.YELLOW), false);
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel level)) return;
        Integer ticks = ACTIVE.get(level.m_46472_());
        if (ticks == null) return;

        // Starting from 2400, the handler decrements for counts 2400 down to 2, which is 2399
        // ticks, and ends the rain when it reads 1.
        if (ticks <= 1) {
            stop(level);
            return;
        }
        ACTIVE.put(level.m_46472_(), ticks - 1);

        // Caida de huevos: cada 3 ticks por cada jugador, en un area alrededor de el
        if (ticks % 3 != 0) return;
        // Over counts 2400 down to 2, the multiple-of-3 test passes 800 times, so each player not
        // excluded by m_5833_ gets up to 800 eggs per event.
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_5833_()) continue;
            // Offsets fall in [-20, 20) on x and z, and are floored only for the heightmap lookup.
            double ox = (level.f_46441_.m_188500_() - 0.5) * 40.0;
            double oz = (level.f_46441_.m_188500_() - 0.5) * 40.0;
            int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING,
                    (int) Math.floor(player.m_20185_() + ox), (int) Math.floor(player.m_20189_() + oz));
            // The drop height is the higher of 24 above the MOTION_BLOCKING surface and 20 above
            // the player. With a surface at 64, a player at y 30 gives 88 and a player at y 100
            // gives 120.
            double y = Math.max(surfaceY + 24.0, player.m_20186_() + 20.0);
            // The height is capped 2 below m_151558_(), so very high players do not push eggs
            // beyond that limit.
            if (y > level.m_151558_() - 2) y = level.m_151558_() - 2;

            // One roll picks the egg: 55% Items.f_42521_, 28% EXPLOSIVE_EGG, 12% ANGRY_EGG, 3%
            // SHADOW_EGG and 2% LIGHT_EGG.
            float roll = level.f_46441_.m_188501_();
            Item egg = roll < 0.55f ? Items.f_42521_
                    : roll < 0.83f ? ModItems.EXPLOSIVE_EGG.get()
                    : roll < 0.95f ? ModItems.ANGRY_EGG.get()
                    : roll < 0.98f ? ModItems.SHADOW_EGG.get() : ModItems.LIGHT_EGG.get();
            RainEggEntity rain = new RainEggEntity(level, player.m_20185_() + ox, y, player.m_20189_() + oz);
            rain.m_37446_(new ItemStack(egg));
            // The motion is -0.6 on y with a drift of at most ±0.05 on each horizontal axis.
            rain.m_20334_((level.f_46441_.m_188500_() - 0.5) * 0.1, -0.6,
                    (level.f_46441_.m_188500_() - 0.5) * 0.1);
            level.m_7967_(rain);
        }
    }

    /** The countdowns belong to this server's levels: a world loaded next starts without rain. */
    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        ACTIVE.clear();
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The state is read for the level the player reports at login; it is true only if that
        // level's key has a live countdown.
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_() instanceof ServerLevel level) {
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                    new ChickenRainStatePacket(isActive(level)));
        }
    }

    @SubscribeEvent
    public static void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // The state is read for the level the player reports when this event fires.
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_() instanceof ServerLevel level) {
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                    new ChickenRainStatePacket(isActive(level)));
        }
    }
}
