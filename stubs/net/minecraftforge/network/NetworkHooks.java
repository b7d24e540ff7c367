// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraftforge.network;

import java.util.function.Consumer;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    /** The server player behind the local client (set by the loader on the client dist; null otherwise). */
    public static Supplier<ServerPlayer> localServerPlayer = () -> null;

    /**
     * Opens the provider's menu for the player on the server; when that player is the local client's, the
     * extra data goes to the menu type's client factory, which builds the client's menu and its screen.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_5893_(provider).isEmpty()) return; // openMenu
        FriendlyByteBuf extra = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extra);
        if (player == localServerPlayer.get())
            openOnClient(player.f_36096_.m_6772_(), player.f_36096_.f_38840_, provider.m_5446_(), extra);
    }

    private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, int windowId, Component title, FriendlyByteBuf extra) {
        Minecraft mc = Minecraft.m_91087_();
        Player clientPlayer = mc.f_91074_;
        T menu = type.create(windowId, clientPlayer.m_150109_(), extra);
        clientPlayer.f_36096_ = menu;
        MenuScreens.getScreenFactory(type)
                .ifPresent(factory -> mc.m_91152_(factory.m_96214_(menu, clientPlayer.m_150109_(), title)));
    }
}
