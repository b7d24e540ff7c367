// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The host's part: loads the mod named in META-INF/mods.toml (once per JVM: registries resolve only once),
 * sets up each dist the first time it is booted, then starts a fresh server with an overworld and one player.
 */
public final class StandInLoader {
    private static String modId;
    private static final List<Class<?>> subscribers = new ArrayList<>();
    private static final Set<Class<?>> registeredSubscribers = new HashSet<>();

    private final MinecraftServer server;
    private final ServerPlayer player;

    private StandInLoader(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public static synchronized StandInLoader boot(Dist dist) {
        FMLEnvironment.dist = dist;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        if (modId == null) loadMod(modBus);
        registerSubscribers(dist, modBus);
        if (dist == Dist.CLIENT && Minecraft.m_91087_() == null) {
            new Minecraft();
            modBus.post(new FMLClientSetupEvent());
        }

        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, "Player");
        player.m_6034_(0.5, 64.0, 0.5);
        level.m_7967_(player);
        NetworkHooks.localServerPlayer = dist == Dist.CLIENT ? () -> player : () -> null;
        if (dist == Dist.CLIENT) Minecraft.m_91087_().joinStandIn(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return new StandInLoader(server, player);
    }

    private static void loadMod(IEventBus modBus) {
        String id = readModId();
        Class<?> modClass = null;
        for (Class<?> c : scanModClasses()) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id)) modClass = c;
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(id))) subscribers.add(c);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + id + "\") class found");
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct mod " + id, e);
        }
        modId = id;
        registerSubscribers(FMLEnvironment.dist, modBus);
        GameData.postRegisterEvents(modBus);
        modBus.post(new EntityAttributeCreationEvent(ForgeHooks.getAttributesView()));
        modBus.post(new SpawnPlacementRegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
    }

    /** @Mod.EventBusSubscriber classes meant for this dist, each registered once on its bus. */
    private static void registerSubscribers(Dist dist, IEventBus modBus) {
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (!Arrays.asList(sub.value()).contains(dist) || !registeredSubscribers.add(c)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
    }

    private static URL modsToml() {
        URL url = StandInLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        if (url == null) throw new IllegalStateException("META-INF/mods.toml is not on the classpath");
        return url;
    }

    private static String readModId() {
        try (InputStream in = modsToml().openStream()) {
            String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
            // Only the first modId at or after [[mods]] is used, so of several mods in one file
            // just one loads, unlike Forge, which loads each.
            if (!m.find(Math.max(0, toml.indexOf("[[mods]]")))) throw new IllegalStateException("mods.toml has no [[mods]] modId");
            return m.group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The classes beside mods.toml (its directory or jar), leaving out the host's own packages. */
    private static List<Class<?>> scanModClasses() {
        URL url = modsToml();
        List<String> names = new ArrayList<>();
        try {
            if (url.getProtocol().equals("jar")) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    jar.stream().forEach(e -> names.add(e.getName()));
                }
            } else {
                Path root = Path.of(url.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            // Forge scans every class in the mod file; here classes under net/minecraft,
            // net/minecraftforge and com/mojang are skipped, so no @Mod or subscriber there is
            // found.
            if (!name.endsWith(".class") || name.endsWith("-info.class") || name.startsWith("net/minecraft/")
                    || name.startsWith("net/minecraftforge/") || name.startsWith("com/mojang/")) continue;
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, StandInLoader.class.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                throw new IllegalStateException("Cannot load " + name, e);
            }
        }
        return classes;
    }

    public MinecraftServer server() { return server; }

    public ServerLevel level() { return server.m_129783_(); }

    public ServerPlayer player() { return player; }

    /** n server ticks, each followed by a client tick on the client dist. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.m_5705_();
            if (FMLEnvironment.dist == Dist.CLIENT) Minecraft.m_91087_().m_91398_();
        }
    }

    /** The player quits the world: the server stops. */
    public void stop() {
        // Forge posts ServerStoppingEvent before this; here only ServerStoppedEvent is posted.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
        ServerLifecycleHooks.setCurrentServer(null);
    }

    public static void main(String[] args) {
        Dist dist = args.length > 0 && args[0].equalsIgnoreCase("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        StandInLoader loader = boot(dist);
        System.out.println("Loaded " + modId + " on " + dist + " (" + registeredSubscribers.size() + " event subscriber classes)");
        for (IForgeRegistry<?> registry : GameData.getRegistries()) {
            long count = registry.getEntries().stream().filter(e -> e.getKey().m_135782_().m_135827_().equals(modId)).count();
            if (count > 0) System.out.println("  " + registry.getRegistryKey().m_135782_() + ": " + count);
        }
        loader.tick(20);
        System.out.println("Ticked 20 times: " + loader.level().m_6907_().size() + " player(s) in the overworld");
    }
}
