/*
 * Declares every item the mod adds and queues each one on a single DeferredRegister for the
 * pollitogigante namespace, so no item object is built until Forge fills the item registry. Each
 * public field holds a RegistryObject whose supplier lambda constructs the item from its
 * Item.Properties plus any extra arguments. The helper elemental() does this for the five
 * elemental feathers, and elementalFeathers() returns those five as a list. ModBlocks entries are
 * read with get() inside suppliers. ModEntities and ModEffects entries are handed on unresolved,
 * as RegistryObjects or suppliers.
 */
package com.example.pollitogigante.registry;

import com.example.pollitogigante.entity.MirageEggEntity;
import com.example.pollitogigante.entity.WispEggEntity;
import com.example.pollitogigante.item.AncientBlueprintItem;
import com.example.pollitogigante.item.BossSummonItem;
import com.example.pollitogigante.item.ChickenRainCallerItem;
import com.example.pollitogigante.item.EggCannonItem;
import com.example.pollitogigante.item.EggSwordItem;
import com.example.pollitogigante.item.EggshellArmorMaterial;
import com.example.pollitogigante.item.ElementalFeatherItem;
import com.example.pollitogigante.item.IncubationHelmItem;
import com.example.pollitogigante.item.ShadowFeatherItem;
import com.example.pollitogigante.item.ShadowSwordItem;
import com.example.pollitogigante.item.SurpriseEggItem;
import com.example.pollitogigante.item.ThrowableModEggItem;
import com.example.pollitogigante.item.ThrowableSpecialEggItem;
import com.example.pollitogigante.item.TooltipItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static, so loading the class runs every register call below in the order it
 * appears.
 */
public class ModItems {
    /**
     * Declared first because static fields initialise top to bottom: every register call below
     * reads ITEMS, and moving it lower would leave it null when those calls run. The namespace
     * string becomes the prefix of every name registered here.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "pollitogigante");

    /**
     * Registers one feather under element.id followed by "_feather"; an id of "fire" would give
     * "fire_feather". The lambda captures the element, and every feather passes Rarity.RARE
     * through m_41497_. Two elements sharing an id would collide on one registry name, and each
     * name in this register must be unique.
     */
    private static RegistryObject<Item> elemental(ElementalFeatherItem.Element element) {
        return ITEMS.register(element.id + "_feather",
                () -> new ElementalFeatherItem(element, new Item.Properties().m_41497_(Rarity.RARE)));
    }

    /**
     * The five elemental feathers are created in this order, and elementalFeathers returns them in
     * the same order.
     */
    public static final RegistryObject<Item> FIRE_FEATHER = elemental(ElementalFeatherItem.Element.FIRE);
    public static final RegistryObject<Item> WATER_FEATHER = elemental(ElementalFeatherItem.Element.WATER);
    public static final RegistryObject<Item> NATURE_FEATHER = elemental(ElementalFeatherItem.Element.NATURE);
    public static final RegistryObject<Item> WIND_FEATHER = elemental(ElementalFeatherItem.Element.WIND);
    public static final RegistryObject<Item> THUNDER_FEATHER = elemental(ElementalFeatherItem.Element.THUNDER);

    /**
     * Builds a new immutable list on every call, so callers cannot add or remove entries. The
     * entries are unresolved handles and need get() once the item registry has been filled.
     */
    public static List<RegistryObject<Item>> elementalFeathers() {
        return List.of(FIRE_FEATHER, WATER_FEATHER, NATURE_FEATHER, WIND_FEATHER, THUNDER_FEATHER);
    }

    /**
     * Boss summoner: besides the properties it receives the entity RegistryObject unresolved, a
     * translation key, a ChatFormatting and a lambda over SoundEvents, so the sound field is read
     * only when that lambda is called. The two corrupt feathers below use the same constructor and
     * change only those four arguments.
     */
    public static final RegistryObject<Item> MASTER_FEATHER = ITEMS.register("master_feather",
            () -> new BossSummonItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(16),
                    ModEntities.GIANT_CHICK, "message.pollitogigante.awakened",
                    ChatFormatting.GOLD, () -> SoundEvents.f_11736_));

    public static final RegistryObject<Item> CORRUPT_SHADOW_FEATHER = ITEMS.register("corrupt_shadow_feather",
            () -> new BossSummonItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(16),
                    ModEntities.SHADOW_GIANT_CHICK, "message.pollitogigante.shadow_awakened",
                    ChatFormatting.DARK_PURPLE, () -> SoundEvents.f_12563_));

    public static final RegistryObject<Item> CORRUPT_LIGHT_FEATHER = ITEMS.register("corrupt_light_feather",
            () -> new BossSummonItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(16),
                    ModEntities.LIGHT_GIANT_CHICK, "message.pollitogigante.light_awakened",
                    ChatFormatting.YELLOW, () -> SoundEvents.f_11739_));

    public static final RegistryObject<Item> SHADOW_FEATHER = ITEMS.register("shadow_feather",
            () -> new ShadowFeatherItem(new Item.Properties().m_41497_(Rarity.RARE)));

    /**
     * Uses the three-argument ChickenRainCallerItem constructor with WHITE and true, whereas
     * CHICKEN_RAIN_CALLER further down uses the one-argument form with only properties.
     */
    public static final RegistryObject<Item> LIGHT_FEATHER = ITEMS.register("light_feather",
            () -> new ChickenRainCallerItem(new Item.Properties().m_41497_(Rarity.RARE), ChatFormatting.WHITE, true));

    public static final RegistryObject<Item> EGG_CANNON = ITEMS.register("egg_cannon",
            () -> new EggCannonItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * A plain Item: this declaration gives it nothing beyond Item's defaults and the properties
     * chained here.
     */
    public static final RegistryObject<Item> EXPLOSIVE_EGG = ITEMS.register("explosive_egg",
            () -> new Item(new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> SHADOW_SWORD = ITEMS.register("shadow_sword",
            () -> new ShadowSwordItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    /**
     * Food item: the FoodProperties builder is run once inside the supplier and finished by
     * m_38767_, and TooltipItem takes the ChatFormatting as its second argument.
     */
    public static final RegistryObject<Item> FRIED_EGG = ITEMS.register("fried_egg",
            () -> new TooltipItem(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(0.6f).m_38767_()),
                    ChatFormatting.GRAY));

    /**
     * Block items call ModBlocks' get() inside the supplier because a RegistryObject has no value
     * until its registry is filled. Forge fills blocks before items, so the lookup succeeds when
     * this supplier runs. Moving get() outside the lambda would make it run during class loading
     * and fail.
     */
    public static final RegistryObject<Item> NEST_STRAW = ITEMS.register("nest_straw",
            () -> new BlockItem(ModBlocks.NEST_STRAW.get(), new Item.Properties()));
    public static final RegistryObject<Item> NEST_DOWN = ITEMS.register("nest_down",
            () -> new BlockItem(ModBlocks.NEST_DOWN.get(), new Item.Properties()));
    public static final RegistryObject<Item> NEST_ALTAR = ITEMS.register("nest_altar",
            () -> new BlockItem(ModBlocks.NEST_ALTAR.get(), new Item.Properties().m_41497_(Rarity.RARE)));

    /**
     * Both special eggs share one item class, the same properties and m_41487_(16), and differ
     * only by ChatFormatting.
     */
    public static final RegistryObject<Item> SHADOW_EGG = ITEMS.register("shadow_egg",
            () -> new ThrowableSpecialEggItem(
                    new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON), ChatFormatting.DARK_PURPLE));

    public static final RegistryObject<Item> LIGHT_EGG = ITEMS.register("light_egg",
            () -> new ThrowableSpecialEggItem(
                    new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON), ChatFormatting.YELLOW));

    /**
     * The effect is passed as a supplier, so ModEffects.SHADOW_STEP is not read while the
     * properties are built. The 1.0f probability means it applies every time the food is eaten.
     * 3600 ticks at 20 per second is 180 seconds, and amplifier 0 is level I.
     */
    public static final RegistryObject<Item> FRIED_SHADOW_EGG = ITEMS.register("fried_shadow_egg",
            () -> new TooltipItem(new Item.Properties().m_41497_(Rarity.RARE)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(6).m_38758_(0.7f).m_38765_()
                            .effect(() -> new MobEffectInstance(ModEffects.SHADOW_STEP.get(), 3600, 0), 1.0f)
                            .m_38767_()),
                    ChatFormatting.DARK_PURPLE));

    /**
     * Same layout as the fried shadow egg, but with 6000 ticks, that is 300 seconds, of
     * SOLAR_JUDGMENT at level I.
     */
    public static final RegistryObject<Item> FRIED_LIGHT_EGG = ITEMS.register("fried_light_egg",
            () -> new TooltipItem(new Item.Properties().m_41497_(Rarity.RARE)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(6).m_38758_(0.7f).m_38765_()
                            .effect(() -> new MobEffectInstance(ModEffects.SOLAR_JUDGMENT.get(), 6000, 0), 1.0f)
                            .m_38767_()),
                    ChatFormatting.YELLOW));

    public static final RegistryObject<Item> GOLDEN_EGG = ITEMS.register("golden_egg",
            () -> new TooltipItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE), ChatFormatting.GOLD));

    public static final RegistryObject<Item> GOLDEN_FRIED_EGG = ITEMS.register("golden_fried_egg",
            () -> new TooltipItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC), ChatFormatting.GOLD));

    public static final RegistryObject<Item> OBSIDIAN_SENTINEL_ARMOR = ITEMS.register("obsidian_sentinel_armor",
            () -> new TooltipItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(), ChatFormatting.DARK_PURPLE));

    public static final RegistryObject<Item> EGGSHELL_FRAGMENT = ITEMS.register("eggshell_fragment",
            () -> new Item(new Item.Properties()));

    /**
     * Uses the same supplier form of effect as the fried eggs. BOUNCE lasts 600 ticks, 30 seconds,
     * at level I, and the chain adds m_38766_ after m_38765_.
     */
    public static final RegistryObject<Item> EGGSHELL_JELLY = ITEMS.register("eggshell_jelly",
            () -> new TooltipItem(new Item.Properties()
                    .m_41497_(Rarity.UNCOMMON)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(6).m_38758_(0.7f).m_38765_().m_38766_()
                            .effect(() -> new MobEffectInstance(ModEffects.BOUNCE.get(), 600, 0), 1.0f)
                            .m_38767_()),
                    ChatFormatting.GREEN));

    public static final RegistryObject<Item> SENTINEL_SADDLE = ITEMS.register("sentinel_saddle",
            () -> new TooltipItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), ChatFormatting.GOLD));

    /**
     * A vanilla ArmorItem: its protection and durability come from EggshellArmorMaterial.INSTANCE
     * for the HELMET type, not from these properties.
     */
    public static final RegistryObject<Item> EGGSHELL_HELMET = ITEMS.register("eggshell_helmet",
            () -> new ArmorItem(EggshellArmorMaterial.INSTANCE,
                    ArmorItem.Type.HELMET,
                    new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> SURPRISE_EGG = ITEMS.register("surprise_egg",
            () -> new SurpriseEggItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON)));

    /**
     * Shares its class with LIGHT_FEATHER but uses the one-argument constructor, and adds
     * m_41487_(16).
     */
    public static final RegistryObject<Item> CHICKEN_RAIN_CALLER = ITEMS.register("chicken_rain_caller",
            () -> new ChickenRainCallerItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> INCUBATION_HELM = ITEMS.register("incubation_helm",
            () -> new IncubationHelmItem(new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> EGG_SWORD = ITEMS.register("egg_sword",
            () -> new EggSwordItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    public static final RegistryObject<Item> STEEL_FEATHER = ITEMS.register("steel_feather",
            () -> new TooltipItem(new Item.Properties().m_41497_(Rarity.RARE), ChatFormatting.GRAY));

    public static final RegistryObject<Item> ANGRY_EGG = ITEMS.register("angry_egg",
            () -> new TooltipItem(new Item.Properties().m_41487_(16), ChatFormatting.RED));

    /**
     * Like the nest blocks above, this block item resolves its block with get() only inside the
     * supplier.
     */
    public static final RegistryObject<Item> SMALL_NEST = ITEMS.register("small_nest",
            () -> new BlockItem(ModBlocks.SMALL_NEST.get(), new Item.Properties()));
    public static final RegistryObject<Item> TOTEM_POLE = ITEMS.register("totem_pole",
            () -> new BlockItem(ModBlocks.TOTEM_POLE.get(), new Item.Properties()));
    public static final RegistryObject<Item> FEATHER_TOTEM = ITEMS.register("feather_totem",
            () -> new BlockItem(ModBlocks.FEATHER_TOTEM.get(), new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> POLLOREX_EGG = ITEMS.register("pollorex_egg",
            () -> new BlockItem(ModBlocks.POLLOREX_EGG.get(), new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> SUPER_SEED = ITEMS.register("super_seed",
            () -> new TooltipItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE), ChatFormatting.GREEN));

    // Bloques
    public static final RegistryObject<Item> FEATHER_BLOCK = ITEMS.register("feather_block",
            () -> new BlockItem(ModBlocks.FEATHER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEN_FENCE = ITEMS.register("pen_fence",
            () -> new BlockItem(ModBlocks.PEN_FENCE.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEN_GATE = ITEMS.register("pen_gate",
            () -> new BlockItem(ModBlocks.PEN_GATE.get(), new Item.Properties()));

    /**
     * ForgeSpawnEggItem takes the entity as an unresolved RegistryObject, so ModEntities need not
     * be filled when this supplier runs. The two hex ints are the egg's two tint colours packed as
     * RGB.
     */
    public static final RegistryObject<Item> ALCHEMIST_SPAWN_EGG = ITEMS.register("alchemist_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ALCHEMIST, 0xF2F2EA, 0xFFD72E, new Item.Properties()));

    /**
     * Four bare Items with default properties; this declaration gives them nothing beyond Item's
     * defaults.
     */
    public static final RegistryObject<Item> LIGHT_ORB = ITEMS.register("light_orb",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GOLDEN_BOLT = ITEMS.register("golden_bolt",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> STICKY_EGG = ITEMS.register("sticky_egg",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EGG_SLASH = ITEMS.register("egg_slash",
            () -> new Item(new Item.Properties()));

    /**
     * Spawn eggs for the same three entity entries that the boss summoning feathers above pass to
     * BossSummonItem.
     */
    public static final RegistryObject<Item> GIANT_CHICK_SPAWN_EGG = ITEMS.register("giant_chick_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.GIANT_CHICK, 0xFFE34D, 0xFF8C1A, new Item.Properties()));
    public static final RegistryObject<Item> SHADOW_GIANT_CHICK_SPAWN_EGG = ITEMS.register("shadow_giant_chick_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SHADOW_GIANT_CHICK, 0x1A1024, 0xB040FF, new Item.Properties()));
    public static final RegistryObject<Item> LIGHT_GIANT_CHICK_SPAWN_EGG = ITEMS.register("light_giant_chick_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.LIGHT_GIANT_CHICK, 0xFFFFFF, 0xFFE680, new Item.Properties()));

    // Spawn eggs
    public static final RegistryObject<Item> SHADOW_CHICKEN_SPAWN_EGG = ITEMS.register("shadow_chicken_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SHADOW_CHICKEN, 0x241A2E, 0x7A3FB0, new Item.Properties()));
    public static final RegistryObject<Item> LIGHT_CHICKEN_SPAWN_EGG = ITEMS.register("light_chicken_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.LIGHT_CHICKEN, 0xF4F8FF, 0x9FD8FF, new Item.Properties()));
    public static final RegistryObject<Item> SENTINEL_CHICKEN_SPAWN_EGG = ITEMS.register("sentinel_chicken_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SENTINEL_CHICKEN, 0xFFD23C, 0xD8342C, new Item.Properties()));
    public static final RegistryObject<Item> GOLDEN_CHICKEN_SPAWN_EGG = ITEMS.register("golden_chicken_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.GOLDEN_CHICKEN, 0xFFD83A, 0xFFF2A8, new Item.Properties()));
    public static final RegistryObject<Item> GOLDEN_SENTINEL_CHICKEN_SPAWN_EGG = ITEMS.register("golden_sentinel_chicken_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.GOLDEN_SENTINEL_CHICKEN, 0xFFC21F, 0xFFF2A8, new Item.Properties()));
    public static final RegistryObject<Item> RAID_CHICKEN_SPAWN_EGG = ITEMS.register("raid_chicken_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.RAID_CHICKEN, 0xF2F2F2, 0xE02020, new Item.Properties()));
    public static final RegistryObject<Item> POULTRY_MERCHANT_SPAWN_EGG = ITEMS.register("poultry_merchant_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.POULTRY_MERCHANT, 0xFFD23C, 0x7A4A22, new Item.Properties()));
    public static final RegistryObject<Item> POLLOREX_SPAWN_EGG = ITEMS.register("pollorex_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.POLLOREX, 0xF2E6C8, 0xD8342C, new Item.Properties()));

    public static final RegistryObject<Item> ROOSTER_SPAWN_EGG = ITEMS.register("rooster_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ROOSTER, 0xB5502A, 0x2E6B3A, new Item.Properties()));
    public static final RegistryObject<Item> MOTHER_HEN_SPAWN_EGG = ITEMS.register("mother_hen_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.MOTHER_HEN, 0xF4EEDD, 0x1B1426, new Item.Properties()));

    // Huevos arrojadizos
    public static final RegistryObject<Item> WISP_EGG = ITEMS.register("wisp_egg",
            () -> new ThrowableModEggItem(
                    new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON),
                    ChatFormatting.AQUA, WispEggEntity::new));
    /**
     * The constructor references WispEggEntity::new and MirageEggEntity::new give
     * ThrowableModEggItem the entity constructor it pairs with. One item class therefore serves
     * both eggs, which also differ in ChatFormatting.
     */
    public static final RegistryObject<Item> MIRAGE_EGG = ITEMS.register("mirage_egg",
            () -> new ThrowableModEggItem(
                    new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON),
                    ChatFormatting.BLUE, MirageEggEntity::new));

    // --- CHICKEN.EXE ---
    public static final RegistryObject<Item> CHICKEN_EXE_SPAWN_EGG = ITEMS.register("chicken_exe_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CHICKEN_EXE, 0xE01010, 0x200000, new Item.Properties()));

    // --- PLANOS ANTIGUOS ---
    public static final RegistryObject<Item> ANCIENT_BLUEPRINT = ITEMS.register("ancient_blueprint",
            () -> new AncientBlueprintItem(new Item.Properties().m_41487_(16)));

    // --- BLOQUES ---
    public static final RegistryObject<Item> INCUBATOR_PANEL = ITEMS.register("incubator_panel",
        () -> new BlockItem(ModBlocks.INCUBATOR_PANEL.get(), new Item.Properties()));
    /**
     * Declared last, yet it still resolves ModBlocks only inside its supplier, so the order of
     * fields here does not need to follow the order of ModBlocks.
     */
    public static final RegistryObject<Item> AVIAN_PIPE = ITEMS.register("avian_pipe",
        () -> new BlockItem(ModBlocks.AVIAN_PIPE.get(), new Item.Properties()));
}
