/*
 * Registers one creative tab that uses MASTER_FEATHER as its icon and fills its contents with a
 * generator lambda. The lambda adds the elemental feathers first, then a fixed list of ModItems
 * entries, then three potion stacks, and finally one enchanted book per FEATHER_REFLEX level. Each
 * entry is read through get() inside the lambda, so every item, potion and enchantment it names
 * must be registered before the tab's contents are built. Entries are handed to output in the
 * order they are written.
 */
package com.example.pollitogigante.registry;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "pollitogigante");

    /**
     * The tab's registry id is main in the pollitogigante namespace, and its title comes from the
     * itemGroup.pollitogigante translation key.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.pollitogigante"))
                    .m_257737_(() -> new ItemStack(ModItems.MASTER_FEATHER.get()))
                    .m_257501_((params, output) -> {
                        // elementalFeathers is iterated first, so its feathers come before
                        // MASTER_FEATHER, and a feather added to that collection shows up here
                        // without editing this lambda.
                        ModItems.elementalFeathers().forEach(feather -> output.m_246326_(feather.get()));
                        // The rest are listed one at a time, so an item newly registered in
                        // ModItems is missing from this tab until a line is added here.
                        output.m_246326_(ModItems.MASTER_FEATHER.get());
                        output.m_246326_(ModItems.SHADOW_FEATHER.get());
                        output.m_246326_(ModItems.CORRUPT_SHADOW_FEATHER.get());
                        output.m_246326_(ModItems.LIGHT_FEATHER.get());
                        output.m_246326_(ModItems.CORRUPT_LIGHT_FEATHER.get());
                        output.m_246326_(ModItems.EGG_CANNON.get());
                        output.m_246326_(ModItems.EXPLOSIVE_EGG.get());
                        output.m_246326_(ModItems.SHADOW_SWORD.get());
                        output.m_246326_(ModItems.FRIED_EGG.get());
                        output.m_246326_(ModItems.SHADOW_EGG.get());
                        output.m_246326_(ModItems.FRIED_SHADOW_EGG.get());
                        output.m_246326_(ModItems.LIGHT_EGG.get());
                        output.m_246326_(ModItems.FRIED_LIGHT_EGG.get());
                        output.m_246326_(ModItems.GOLDEN_EGG.get());
                        output.m_246326_(ModItems.GOLDEN_FRIED_EGG.get());
                        output.m_246326_(ModItems.OBSIDIAN_SENTINEL_ARMOR.get());
                        output.m_246326_(ModItems.EGGSHELL_FRAGMENT.get());
                        output.m_246326_(ModItems.EGGSHELL_JELLY.get());
                        output.m_246326_(ModItems.SENTINEL_SADDLE.get());
                        output.m_246326_(ModItems.EGGSHELL_HELMET.get());
                        output.m_246326_(ModItems.SURPRISE_EGG.get());
                        output.m_246326_(ModItems.NEST_STRAW.get());
                        output.m_246326_(ModItems.NEST_DOWN.get());
                        output.m_246326_(ModItems.NEST_ALTAR.get());
                        output.m_246326_(ModItems.GIANT_CHICK_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SHADOW_GIANT_CHICK_SPAWN_EGG.get());
                        output.m_246326_(ModItems.LIGHT_GIANT_CHICK_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SHADOW_CHICKEN_SPAWN_EGG.get());
                        output.m_246326_(ModItems.LIGHT_CHICKEN_SPAWN_EGG.get());
                        output.m_246326_(ModItems.GOLDEN_CHICKEN_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SENTINEL_CHICKEN_SPAWN_EGG.get());
                        output.m_246326_(ModItems.GOLDEN_SENTINEL_CHICKEN_SPAWN_EGG.get());
                        output.m_246326_(ModItems.RAID_CHICKEN_SPAWN_EGG.get());
                        output.m_246326_(ModItems.POULTRY_MERCHANT_SPAWN_EGG.get());
                        output.m_246326_(ModItems.ALCHEMIST_SPAWN_EGG.get());
                        output.m_246326_(ModItems.EGG_SWORD.get());
                        output.m_246326_(ModItems.STEEL_FEATHER.get());
                        output.m_246326_(ModItems.INCUBATION_HELM.get());
                        output.m_246326_(ModItems.CHICKEN_RAIN_CALLER.get());
                        output.m_246326_(ModItems.ANGRY_EGG.get());
                        output.m_246326_(ModItems.SMALL_NEST.get());
                        output.m_246326_(ModItems.TOTEM_POLE.get());
                        output.m_246326_(ModItems.FEATHER_TOTEM.get());
                        output.m_246326_(ModItems.POLLOREX_EGG.get());
                        output.m_246326_(ModItems.POLLOREX_SPAWN_EGG.get());
                        output.m_246326_(ModItems.ROOSTER_SPAWN_EGG.get());
                        output.m_246326_(ModItems.MOTHER_HEN_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SUPER_SEED.get());
                        output.m_246326_(ModItems.WISP_EGG.get());
                        output.m_246326_(ModItems.MIRAGE_EGG.get());
                        output.m_246326_(ModItems.CHICKEN_EXE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.ANCIENT_BLUEPRINT.get());
                        output.m_246326_(ModItems.INCUBATOR_PANEL.get());
                        output.m_246326_(ModItems.AVIAN_PIPE.get());
                        output.m_246326_(ModItems.FEATHER_BLOCK.get());
                        output.m_246326_(ModItems.PEN_FENCE.get());
                        output.m_246326_(ModItems.PEN_GATE.get());
                        // Each bounce potion is applied to a new Items.f_42589_ stack through
                        // PotionUtils.m_43549_. Because these entries are stacks that carry
                        // attached data, they go through m_246342_ instead of the m_246326_ calls
                        // above.
                        for (RegistryObject<Potion> potion : List.of(
                                ModPotions.BOUNCE,
                                ModPotions.LONG_BOUNCE,
                                ModPotions.STRONG_BOUNCE)) {
                            output.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion.get()));
                        }
                        // The loop runs from 1 up to and including what m_6586_ returns for
                        // FEATHER_REFLEX. A value of 3 gives books at levels 1, 2 and 3, and a
                        // value below 1 adds no books.
                        for (int lvl = 1; lvl <= ModEnchantments.FEATHER_REFLEX.get().m_6586_(); lvl++) {
                            output.m_246342_(EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.FEATHER_REFLEX.get(), lvl)));
                        }
                    })
                    .m_257652_()
    );
}
