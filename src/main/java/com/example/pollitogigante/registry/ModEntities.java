/*
 * Declares the mod's entity types. Each one is a static RegistryObject filled from one shared
 * DeferredRegister under the pollitogigante namespace. Each entry pairs a registry path with a
 * supplier that builds its EntityType from the entity class's constructor reference, a MobCategory
 * and a chain of builder calls. Forge calls these suppliers during entity-type registration, not
 * when this class loads. Other code reaches the types through the RegistryObject fields, whose
 * get() only works once that registration has run.
 */
package com.example.pollitogigante.registry;

import com.example.pollitogigante.entity.AlchemistEntity;
import com.example.pollitogigante.entity.CannonEggEntity;
import com.example.pollitogigante.entity.ChickenExeEntity;
import com.example.pollitogigante.entity.EggBombEntity;
import com.example.pollitogigante.entity.EggSlashEntity;
import com.example.pollitogigante.entity.GiantChickEntity;
import com.example.pollitogigante.entity.GoldenBoltEntity;
import com.example.pollitogigante.entity.GoldenChickenEntity;
import com.example.pollitogigante.entity.GoldenSentinelChickenEntity;
import com.example.pollitogigante.entity.LightBoltEntity;
import com.example.pollitogigante.entity.LightChickenEntity;
import com.example.pollitogigante.entity.LightEggBombEntity;
import com.example.pollitogigante.entity.LightGiantChickEntity;
import com.example.pollitogigante.entity.LightOrbEntity;
import com.example.pollitogigante.entity.MirageDecoyEntity;
import com.example.pollitogigante.entity.MirageEggEntity;
import com.example.pollitogigante.entity.MotherHenEntity;
import com.example.pollitogigante.entity.PollorexEntity;
import com.example.pollitogigante.entity.PollorexSpitEntity;
import com.example.pollitogigante.entity.PoultryMerchantEntity;
import com.example.pollitogigante.entity.RaidChickenEntity;
import com.example.pollitogigante.entity.RainEggEntity;
import com.example.pollitogigante.entity.RoosterEntity;
import com.example.pollitogigante.entity.SentinelChickenEntity;
import com.example.pollitogigante.entity.ShadowChickMinionEntity;
import com.example.pollitogigante.entity.ShadowChickenEntity;
import com.example.pollitogigante.entity.ShadowEggBombEntity;
import com.example.pollitogigante.entity.ShadowFeatherEntity;
import com.example.pollitogigante.entity.ShadowGiantChickEntity;
import com.example.pollitogigante.entity.SteelFeatherEntity;
import com.example.pollitogigante.entity.ThrownSpecialEggEntity;
import com.example.pollitogigante.entity.WispEggEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    /**
     * ENTITIES must be registered on the mod event bus before registration happens. Otherwise none
     * of the suppliers below ever run, and every get() on these fields fails. Its namespace string
     * must stay equal to the prefix used in each identifier string that closes the builder chains
     * below.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "pollitogigante");

    /**
     * Each registry path is written twice: once as the first argument of register, and again, with
     * the pollitogigante: prefix, in the closing m_20712_ call. The two are separate literals, so
     * a rename has to change both. GIANT_CHICK shares 4.6F, 5.9F and 16 with the shadow and light
     * giant chicks.
     */
    public static final RegistryObject<EntityType<GiantChickEntity>> GIANT_CHICK =
            ENTITIES.register("giant_chick", () -> EntityType.Builder.<GiantChickEntity>m_20704_(GiantChickEntity::new, MobCategory.MONSTER)
                    .m_20699_(4.6F, 5.9F).m_20702_(16).m_20712_("pollitogigante:giant_chick"));

    /**
     * Differs from GIANT_CHICK only by the extra m_20719_ call. That call is made by exactly four
     * entries: this one, LIGHT_GIANT_CHICK, LIGHT_ORB and MOTHER_HEN.
     */
    public static final RegistryObject<EntityType<ShadowGiantChickEntity>> SHADOW_GIANT_CHICK =
            ENTITIES.register("shadow_giant_chick", () -> EntityType.Builder.<ShadowGiantChickEntity>m_20704_(ShadowGiantChickEntity::new, MobCategory.MONSTER)
                    .m_20699_(4.6F, 5.9F).m_20702_(16).m_20719_().m_20712_("pollitogigante:shadow_giant_chick"));

    /**
     * Same arguments and call chain as SHADOW_GIANT_CHICK; only the class and identifier change.
     */
    public static final RegistryObject<EntityType<LightGiantChickEntity>> LIGHT_GIANT_CHICK =
            ENTITIES.register("light_giant_chick", () -> EntityType.Builder.<LightGiantChickEntity>m_20704_(LightGiantChickEntity::new, MobCategory.MONSTER)
                    .m_20699_(4.6F, 5.9F).m_20702_(16).m_20719_().m_20712_("pollitogigante:light_giant_chick"));

    /**
     * The pair 0.4F, 0.7F with 10 recurs for six entries: this one, GOLDEN_CHICKEN, RAID_CHICKEN,
     * SHADOW_CHICKEN, ROOSTER and CHICKEN_EXE. They differ only in class, identifier and category.
     */
    public static final RegistryObject<EntityType<LightChickenEntity>> LIGHT_CHICKEN =
            ENTITIES.register("light_chicken", () -> EntityType.Builder.<LightChickenEntity>m_20704_(LightChickenEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.4F, 0.7F).m_20702_(10).m_20712_("pollitogigante:light_chicken"));

    public static final RegistryObject<EntityType<GoldenChickenEntity>> GOLDEN_CHICKEN =
            ENTITIES.register("golden_chicken", () -> EntityType.Builder.<GoldenChickenEntity>m_20704_(GoldenChickenEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.4F, 0.7F).m_20702_(10).m_20712_("pollitogigante:golden_chicken"));

    /**
     * m_20717_ is called only by the MISC entries named as bolts, bombs, eggs, feathers, spit and
     * slash. They pass 1, 2, 5 or 10 to it. POULTRY_MERCHANT, ALCHEMIST, MIRAGE_DECOY and
     * CHICKEN_EXE are the MISC entries that skip it.
     */
    public static final RegistryObject<EntityType<GoldenBoltEntity>> GOLDEN_BOLT =
            ENTITIES.register("golden_bolt", () -> EntityType.Builder.<GoldenBoltEntity>m_20704_(GoldenBoltEntity::new, MobCategory.MISC)
                    .m_20699_(0.3F, 0.3F).m_20702_(8).m_20717_(2).m_20712_("pollitogigante:golden_bolt"));

    /**
     * LIGHT_ORB shares 0.6F, 0.6F with the egg bombs but sits in MONSTER. Unlike them, it makes no
     * m_20717_ call and does call m_20719_.
     */
    public static final RegistryObject<EntityType<LightOrbEntity>> LIGHT_ORB =
            ENTITIES.register("light_orb", () -> EntityType.Builder.<LightOrbEntity>m_20704_(LightOrbEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 0.6F).m_20702_(10).m_20719_().m_20712_("pollitogigante:light_orb"));

    /**
     * Same arguments as the small chickens, but registered in MONSTER rather than CREATURE.
     */
    public static final RegistryObject<EntityType<RaidChickenEntity>> RAID_CHICKEN =
            ENTITIES.register("raid_chicken", () -> EntityType.Builder.<RaidChickenEntity>m_20704_(RaidChickenEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.4F, 0.7F).m_20702_(10).m_20712_("pollitogigante:raid_chicken"));

    /**
     * The two sentinel types share 1.0F, 1.35F and 10, and both sit in CREATURE.
     */
    public static final RegistryObject<EntityType<SentinelChickenEntity>> SENTINEL_CHICKEN =
            ENTITIES.register("sentinel_chicken", () -> EntityType.Builder.<SentinelChickenEntity>m_20704_(SentinelChickenEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.0F, 1.35F).m_20702_(10).m_20712_("pollitogigante:sentinel_chicken"));

    public static final RegistryObject<EntityType<GoldenSentinelChickenEntity>> GOLDEN_SENTINEL_CHICKEN =
            ENTITIES.register("golden_sentinel_chicken", () -> EntityType.Builder.<GoldenSentinelChickenEntity>m_20704_(GoldenSentinelChickenEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.0F, 1.35F).m_20702_(10).m_20712_("pollitogigante:golden_sentinel_chicken"));

    /**
     * POULTRY_MERCHANT and ALCHEMIST share 0.6F, 1.95F and 10 in MISC. This shows that being in
     * MISC does not by itself bring an m_20717_ call.
     */
    public static final RegistryObject<EntityType<PoultryMerchantEntity>> POULTRY_MERCHANT =
            ENTITIES.register("poultry_merchant", () -> EntityType.Builder.<PoultryMerchantEntity>m_20704_(PoultryMerchantEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 1.95F).m_20702_(10).m_20712_("pollitogigante:poultry_merchant"));

    public static final RegistryObject<EntityType<AlchemistEntity>> ALCHEMIST =
            ENTITIES.register("alchemist", () -> EntityType.Builder.<AlchemistEntity>m_20704_(AlchemistEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 1.95F).m_20702_(10).m_20712_("pollitogigante:alchemist"));

    /**
     * Same arguments as LIGHT_CHICKEN and GOLDEN_CHICKEN, also in CREATURE.
     */
    public static final RegistryObject<EntityType<ShadowChickenEntity>> SHADOW_CHICKEN =
            ENTITIES.register("shadow_chicken", () -> EntityType.Builder.<ShadowChickenEntity>m_20704_(ShadowChickenEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.4F, 0.7F).m_20702_(10).m_20712_("pollitogigante:shadow_chicken"));

    /**
     * SHADOW_CHICK_MINION is the only entry with 0.45F, 0.8F, just above the small chickens' 0.4F,
     * 0.7F.
     */
    public static final RegistryObject<EntityType<ShadowChickMinionEntity>> SHADOW_CHICK_MINION =
            ENTITIES.register("shadow_chick_minion", () -> EntityType.Builder.<ShadowChickMinionEntity>m_20704_(ShadowChickMinionEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.45F, 0.8F).m_20702_(10).m_20712_("pollitogigante:shadow_chick_minion"));

    /**
     * The plain, shadow and light egg bombs share 0.6F, 0.6F, 8 and 10. Editing one of them alone
     * makes it diverge from the other two.
     */
    public static final RegistryObject<EntityType<EggBombEntity>> EGG_BOMB =
            ENTITIES.register("egg_bomb", () -> EntityType.Builder.<EggBombEntity>m_20704_(EggBombEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 0.6F).m_20702_(8).m_20717_(10).m_20712_("pollitogigante:egg_bomb"));

    public static final RegistryObject<EntityType<ShadowEggBombEntity>> SHADOW_EGG_BOMB =
            ENTITIES.register("shadow_egg_bomb", () -> EntityType.Builder.<ShadowEggBombEntity>m_20704_(ShadowEggBombEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 0.6F).m_20702_(8).m_20717_(10).m_20712_("pollitogigante:shadow_egg_bomb"));

    /**
     * CANNON_EGG, SHADOW_FEATHER and STEEL_FEATHER share 0.4F, 0.4F, 8 and 2.
     */
    public static final RegistryObject<EntityType<CannonEggEntity>> CANNON_EGG =
            ENTITIES.register("cannon_egg", () -> EntityType.Builder.<CannonEggEntity>m_20704_(CannonEggEntity::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F).m_20702_(8).m_20717_(2).m_20712_("pollitogigante:cannon_egg"));

    public static final RegistryObject<EntityType<LightEggBombEntity>> LIGHT_EGG_BOMB =
            ENTITIES.register("light_egg_bomb", () -> EntityType.Builder.<LightEggBombEntity>m_20704_(LightEggBombEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 0.6F).m_20702_(8).m_20717_(10).m_20712_("pollitogigante:light_egg_bomb"));

    /**
     * LIGHT_BOLT repeats GOLDEN_BOLT's 0.3F, 0.3F, 8 and 2.
     */
    public static final RegistryObject<EntityType<LightBoltEntity>> LIGHT_BOLT =
            ENTITIES.register("light_bolt", () -> EntityType.Builder.<LightBoltEntity>m_20704_(LightBoltEntity::new, MobCategory.MISC)
                    .m_20699_(0.3F, 0.3F).m_20702_(8).m_20717_(2).m_20712_("pollitogigante:light_bolt"));

    public static final RegistryObject<EntityType<ShadowFeatherEntity>> SHADOW_FEATHER =
            ENTITIES.register("shadow_feather", () -> EntityType.Builder.<ShadowFeatherEntity>m_20704_(ShadowFeatherEntity::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F).m_20702_(8).m_20717_(2).m_20712_("pollitogigante:shadow_feather"));

    /**
     * MOTHER_HEN has the largest pair here, 5.9F by 7.6F. It shares the 16 only with the three
     * giant chick types.
     */
    public static final RegistryObject<EntityType<MotherHenEntity>> MOTHER_HEN =
            ENTITIES.register("mother_hen", () -> EntityType.Builder.<MotherHenEntity>m_20704_(MotherHenEntity::new, MobCategory.MONSTER)
                    .m_20699_(5.9F, 7.6F).m_20702_(16).m_20719_().m_20712_("pollitogigante:mother_hen"));

    /**
     * POLLOREX is the only entry passing 12 to m_20702_; the others use 4, 6, 8, 10 or 16.
     */
    public static final RegistryObject<EntityType<PollorexEntity>> POLLOREX =
            ENTITIES.register("pollorex", () -> EntityType.Builder.<PollorexEntity>m_20704_(PollorexEntity::new, MobCategory.CREATURE)
                    .m_20699_(3.0F, 4.25F).m_20702_(12).m_20712_("pollitogigante:pollorex"));

    public static final RegistryObject<EntityType<RoosterEntity>> ROOSTER =
            ENTITIES.register("rooster", () -> EntityType.Builder.<RoosterEntity>m_20704_(RoosterEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.4F, 0.7F).m_20702_(10).m_20712_("pollitogigante:rooster"));

    /**
     * POLLOREX_SPIT uses the egg bombs' 0.6F pair but passes 2 rather than 10 to m_20717_.
     */
    public static final RegistryObject<EntityType<PollorexSpitEntity>> POLLOREX_SPIT =
            ENTITIES.register("pollorex_spit", () -> EntityType.Builder.<PollorexSpitEntity>m_20704_(PollorexSpitEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 0.6F).m_20702_(8).m_20717_(2).m_20712_("pollitogigante:pollorex_spit"));

    /**
     * THROWN_SPECIAL_EGG, WISP_EGG and MIRAGE_EGG share 0.25F, 0.25F, 4 and 10. RAIN_EGG has the
     * same pair but passes 6 and 5 instead.
     */
    public static final RegistryObject<EntityType<ThrownSpecialEggEntity>> THROWN_SPECIAL_EGG =
            ENTITIES.register("thrown_special_egg", () -> EntityType.Builder.<ThrownSpecialEggEntity>m_20704_(ThrownSpecialEggEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F).m_20702_(4).m_20717_(10).m_20712_("pollitogigante:thrown_special_egg"));

    public static final RegistryObject<EntityType<RainEggEntity>> RAIN_EGG =
            ENTITIES.register("rain_egg", () -> EntityType.Builder.<RainEggEntity>m_20704_(RainEggEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F).m_20702_(6).m_20717_(5).m_20712_("pollitogigante:rain_egg"));

    public static final RegistryObject<EntityType<SteelFeatherEntity>> STEEL_FEATHER =
            ENTITIES.register("steel_feather", () -> EntityType.Builder.<SteelFeatherEntity>m_20704_(SteelFeatherEntity::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F).m_20702_(8).m_20717_(2).m_20712_("pollitogigante:steel_feather"));

    /**
     * EGG_SLASH is the only entry whose first float is larger than its second (2.6F against 0.9F).
     * It is also the only one passing 1 to m_20717_.
     */
    public static final RegistryObject<EntityType<EggSlashEntity>> EGG_SLASH =
            ENTITIES.register("egg_slash", () -> EntityType.Builder.<EggSlashEntity>m_20704_(EggSlashEntity::new, MobCategory.MISC)
                    .m_20699_(2.6F, 0.9F).m_20702_(8).m_20717_(1).m_20712_("pollitogigante:egg_slash"));

    public static final RegistryObject<EntityType<WispEggEntity>> WISP_EGG =
            ENTITIES.register("wisp_egg", () -> EntityType.Builder.<WispEggEntity>m_20704_(WispEggEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F).m_20702_(4).m_20717_(10).m_20712_("pollitogigante:wisp_egg"));

    public static final RegistryObject<EntityType<MirageEggEntity>> MIRAGE_EGG =
            ENTITIES.register("mirage_egg", () -> EntityType.Builder.<MirageEggEntity>m_20704_(MirageEggEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F).m_20702_(4).m_20717_(10).m_20712_("pollitogigante:mirage_egg"));

    /**
     * MIRAGE_DECOY is a separate type from MIRAGE_EGG. It is the only entry using 0.6F, 1.8F, and
     * it makes no m_20717_ call.
     */
    public static final RegistryObject<EntityType<MirageDecoyEntity>> MIRAGE_DECOY =
            ENTITIES.register("mirage_decoy", () -> EntityType.Builder.<MirageDecoyEntity>m_20704_(MirageDecoyEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 1.8F).m_20702_(10).m_20712_("pollitogigante:mirage_decoy"));

    /**
     * CHICKEN_EXE reuses the small chickens' 0.4F, 0.7F and 10 but is placed in MISC instead of
     * CREATURE.
     */
    public static final RegistryObject<EntityType<ChickenExeEntity>> CHICKEN_EXE =
            ENTITIES.register("chicken_exe", () -> EntityType.Builder.<ChickenExeEntity>m_20704_(ChickenExeEntity::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.7F).m_20702_(10).m_20712_("pollitogigante:chicken_exe"));
}
