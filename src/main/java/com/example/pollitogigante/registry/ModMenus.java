/*
 * Registers one menu type, sentinel, on a DeferredRegister for the pollitogigante namespace.
 * IForgeMenuType.create wraps SentinelMenu::fromNetwork, so a client builds the menu from the
 * window id, the inventory and the extra buffer data sent when it opens.
 */
package com.example.pollitogigante.registry;

import com.example.pollitogigante.inventory.SentinelMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Registro de tipos de menú (contenedores). */
public class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "pollitogigante");

    public static final RegistryObject<MenuType<SentinelMenu>> SENTINEL =
            MENUS.register("sentinel", () -> IForgeMenuType.create(SentinelMenu::fromNetwork));
}
