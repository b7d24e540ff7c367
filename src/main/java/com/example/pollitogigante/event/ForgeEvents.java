package com.example.pollitogigante.event;

import com.example.pollitogigante.block.FeatherTotemBlock;
import com.example.pollitogigante.block.FeatherTotemBlockEntity;
import com.example.pollitogigante.effect.EggPowers;
import com.example.pollitogigante.entity.GiantChickEntity;
import com.example.pollitogigante.item.IncubationHelmItem;
import com.example.pollitogigante.registry.ModEffects;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No bus is given, so this class listens on the default Forge event bus. The annotation only
 * registers static handler methods.
 */
@Mod.EventBusSubscriber(modid = "pollitogigante")
public class ForgeEvents {

    /**
     * Chance that a vanilla chicken killed by a player drops a random elemental
     * feather.
     */
    public static final float ELEMENTAL_FEATHER_DROP_CHANCE = 0.10f;
    /**
     * Chance a naturally spawned chicken is replaced by a shadow chicken.
     */
    public static final float SHADOW_CHICKEN_CHANCE = 0.10f;

    /** Chance a naturally spawned chicken is replaced by a golden chicken. */
    public static final float GOLDEN_CHICKEN_CHANCE = 0.01f;

    /** Chance a naturally spawned chicken is replaced by a light chicken. */
    public static final float LIGHT_CHICKEN_CHANCE = 0.03f;

    /** Chance a vanilla chicken lays an explosive egg instead of nothing extra. */
    public static final float EXPLOSIVE_EGG_CHANCE = 0.05f;

    /** Explosive egg chance for an incubated vanilla chicken. */
    public static final float EXPLOSIVE_EGG_CHANCE_INCUBATED = 0.1f;

    // Elemental feather drops from player-killed chickens
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Chicken chicken))
            return;
        // This is an exact type match, so the mod's own Chicken-based variants (shadow, light,
        // golden) never drop elemental feathers here.
        if (chicken.m_6095_() != EntityType.f_20555_)
            return;
        if (!(event.getSource().m_7639_() instanceof Player))
            return;

        Level level = chicken.m_9236_();
        if (level.f_46443_)
            return;

        // A 10% roll is made first, then one feather is picked with equal weight from the whole
        // list.
        if (level.f_46441_.m_188501_() < ELEMENTAL_FEATHER_DROP_CHANCE) {
            var feathers = ModItems.elementalFeathers();
            Item feather = feathers.get(level.f_46441_.m_188503_(feathers.size())).get();
            ItemStack stack = new ItemStack(feather);
            // The item is added to the event's drop list instead of being spawned directly, so
            // later drop handlers still see it and can change or cancel it.
            event.getDrops()
                    .add(new ItemEntity(level, chicken.m_20185_(), chicken.m_20186_(), chicken.m_20189_(), stack));
        }
    }

    /**
     * Persistent-data flag marking a chicken as being near a wearer of the
     * incubation helm.
     */
    private static final String INCUBATION_TAG = "pollitogigante_incubated";

    /** Chance that two breeding vanilla chickens produce a Giant Chick boss instead. */
    public static final float CORRUPT_BIRTH_CHANCE = 0.05f;

    /**
     * Lays special eggs on behalf of special chickens (shadow/light/golden) and
     * occasionally explosive eggs for vanilla chickens. Incubated chickens lay
     * faster. Runs on the server only and only for adult chickens.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Chicken chicken))
            return;

        // Each special chicken type maps to its own egg. A vanilla chicken leaves specialEgg null,
        // which later means it can only lay an explosive egg here. Any other Chicken-based type
        // returns before any state is touched.
        EntityType<?> type = chicken.m_6095_();
        Item specialEgg = null;
        if (type == ModEntities.SHADOW_CHICKEN.get())
            specialEgg = ModItems.SHADOW_EGG.get();
        else if (type == ModEntities.LIGHT_CHICKEN.get())
            specialEgg = ModItems.LIGHT_EGG.get();
        else if (type == ModEntities.GOLDEN_CHICKEN.get())
            specialEgg = ModItems.GOLDEN_EGG.get();
        else if (type != EntityType.f_20555_)
            return; // other chicken types are not handled here

        if (chicken.m_9236_().f_46443_ || !chicken.m_6084_() || chicken.m_6162_() || chicken.m_28264_())
            return;

        // Proximity is checked only every 20 ticks, and the stored flag is reused in between.
        // Walking into or out of the wearer's range can therefore take up to 20 ticks to take
        // effect. The flag sits in persistent data, so it is saved with the chicken.
        if (chicken.f_19797_ % 20 == 0) {
            chicken.getPersistentData().m_128379_(INCUBATION_TAG,
                    IncubationHelmItem.isNearWearer(chicken.m_9236_(), chicken));
        }
        boolean incubated = chicken.getPersistentData().m_128471_(INCUBATION_TAG);

        // The extra decrement only runs above 2, so it never brings the counter down to the laying
        // threshold by itself. For example, 3 becomes 2, and the check below still returns.
        if (incubated && chicken.f_28231_ > 2) {
            chicken.f_28231_--;
            if (chicken.f_19797_ % 40 == 0 && chicken.m_9236_() instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123750_,
                        chicken.m_20185_(), chicken.m_20186_() + 0.9, chicken.m_20189_(),
                        1, 0.1, 0.1, 0.1, 0.0);
            }
        }

        if (chicken.f_28231_ > 1)
            return;

        // A vanilla chicken that fails the roll returns without resetting the counter, so this
        // handler rolls again on every tick while the counter stays at 1 or below.
        if (specialEgg == null) {
            float explosiveChance = incubated
                    ? EXPLOSIVE_EGG_CHANCE_INCUBATED
                    : EXPLOSIVE_EGG_CHANCE;
            if (chicken.m_217043_().m_188501_() >= explosiveChance)
                return;
            specialEgg = ModItems.EXPLOSIVE_EGG.get();
        }

        chicken.m_5496_(SoundEvents.f_11752_, 1.0f, (chicken.m_217043_().m_188501_() - chicken.m_217043_().m_188501_()) * 0.2f + 1.0f);
        chicken.m_19998_(specialEgg);
        chicken.m_146850_(GameEvent.f_157810_);
        // The counter is restarted after every egg laid here, whether special or explosive.
        chicken.f_28231_ = chicken.m_217043_().m_188503_(6000) + 6000;

        if (chicken.m_9236_() instanceof ServerLevel sl) {
            // Different particle burst per egg type so each chicken "radiates"
            // its element.
            SimpleParticleType particle = specialEgg == ModItems.SHADOW_EGG.get() ? ParticleTypes.f_123765_
                    : specialEgg == ModItems.LIGHT_EGG.get() ? ParticleTypes.f_123810_
                    : specialEgg == ModItems.GOLDEN_EGG.get() ? ParticleTypes.f_175828_
                    : ParticleTypes.f_175834_;
            sl.m_8767_(particle, chicken.m_20185_(), chicken.m_20186_() + 0.3, chicken.m_20189_(),
                    6, 0.2, 0.1, 0.2, 0.01);
        }
    }

    /**
     * Jumping while sneaking with the Shadow Step effect requests a shadow step.
     */
    @SubscribeEvent
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        // The request is only made on the server. onPlayerTick calls EggPowers.tickPending for
        // server players at the end of each tick.
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_6144_()
                && player.m_21023_(ModEffects.SHADOW_STEP.get())) {
            EggPowers.requestShadowStep(player);
        }
    }

    /** Sticky effect: dampens the motion of a jump. */
    @SubscribeEvent
    public static void onStickyJump(LivingEvent.LivingJumpEvent event) {
        // There is no side check here, so the damping runs on both client and server. This handler
        // is separate from onJump, so a sneaking player with both effects gets both.
        LivingEntity entity = event.getEntity();
        if (!entity.m_21023_(ModEffects.STICKY.get()))
            return;
        Vec3 vel = entity.m_20184_();
        // Example: a velocity of (1, 1, 1) becomes (0.3, 0.35, 0.3).
        entity.m_20334_(vel.f_82479_ * 0.3, vel.f_82480_ * 0.35, vel.f_82481_ * 0.3);
    }

    /**
     * Blue feathered totem: any living entity inside its aura takes
     * greatly reduced fall damage.
     */
    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_)
            return;
        if (FeatherTotemBlockEntity.isInAura(entity.m_9236_(),
                entity.m_20183_(), FeatherTotemBlock.Feather.BLUE)) {
            // This multiplies the existing multiplier instead of replacing it, so other reductions
            // stack with it. A multiplier of 1.0 becomes 0.2.
            event.setDamageMultiplier(event.getDamageMultiplier() * 0.2f);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The event fires in both START and END phases. Filtering on END keeps tickPending to one
        // call per tick.
        if (event.phase != TickEvent.Phase.END)
            return;
        if (event.player instanceof ServerPlayer sp)
            EggPowers.tickPending(sp);
    }

    /**
     * When two vanilla chickens breed there is a small chance that, instead of a
     * baby, a Giant Chick boss is born and the whole server is notified.
     */
    @SubscribeEvent
    public static void onBabySpawn(BabyEntitySpawnEvent event) {
        Mob parentA = event.getParentA();
        Mob parentB = event.getParentB();
        // Both parents must be exactly the vanilla type, so pairs that include a mod variant
        // always produce a normal baby.
        boolean vanilla = parentA.m_6095_() == EntityType.f_20555_ && parentB.m_6095_() == EntityType.f_20555_;
        if (!vanilla) {
            return;
        }
        if (!(parentA.m_9236_() instanceof ServerLevel sl)) {
            return;
        }
        if (sl.f_46441_.m_188501_() >= CORRUPT_BIRTH_CHANCE) {
            return;
        }

        GiantChickEntity corrupt = ModEntities.GIANT_CHICK.get()
                .m_20615_(sl);
        if (corrupt == null) {
            return;
        }
        // Look for a free spot at the parent, up to three blocks above it.
        boolean placed = false;
        // At most four heights are tried (dy 0 to 3), and the loop stops at the first one that
        // passes the check.
        for (int dy = 0; dy <= 3 && !placed; dy++) {
            corrupt.m_7678_(parentA.m_20185_(), parentA.m_20186_() + dy, parentA.m_20189_(), parentA.m_146908_(), 0.0f);
            placed = sl.m_45786_(corrupt);
        }
        // The event is only cancelled after a spot has been found. If every height fails, the
        // normal baby is still born.
        if (!placed)
            return;

        event.setCanceled(true);
        // Spawn setup runs before the entity is added to the world.
        corrupt.m_6518_(sl, sl.m_6436_(corrupt.m_20183_()), MobSpawnType.BREEDING, null,
                null);
        sl.m_7967_(corrupt);

        sl.m_7654_().m_6846_().m_240416_(
                Component.m_237115_("message.pollitogigante.corrupt_birth")
                        .m_130940_(ChatFormatting.DARK_RED),
                false);
    }

    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        Mob mob = event.getEntity();
        if (mob.m_6095_() != EntityType.f_20555_) {
            return;
        }

        MobSpawnType spawnType = event.getSpawnType();
        // Only natural and chunk-generation spawns are affected. Spawn eggs, breeding and commands
        // always keep the vanilla chicken.
        if (spawnType != MobSpawnType.NATURAL && spawnType != MobSpawnType.CHUNK_GENERATION) {
            return;
        }

        ServerLevelAccessor level = event.getLevel();
        // The thresholds add up. Below 0.01 gives golden, below 0.04 gives light, below 0.14 gives
        // shadow. Shadow therefore keeps its full 10%, and 86% of chickens stay vanilla.
        float roll = level.m_213780_().m_188501_();
        var variant = roll < GOLDEN_CHICKEN_CHANCE ? ModEntities.GOLDEN_CHICKEN.get()
                : roll < GOLDEN_CHICKEN_CHANCE + LIGHT_CHICKEN_CHANCE ? ModEntities.LIGHT_CHICKEN.get()
                : roll < GOLDEN_CHICKEN_CHANCE + LIGHT_CHICKEN_CHANCE + SHADOW_CHICKEN_CHANCE
                ? ModEntities.SHADOW_CHICKEN.get()
                : null;
        if (variant == null) {
            return;
        }

        // If the entity cannot be created, the original chicken spawns unchanged.
        Chicken replacement = variant.m_20615_(level.m_6018_());
        if (replacement == null) {
            return;
        }

        replacement.m_7678_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), mob.m_146908_(), 0.0f);
        replacement.m_6518_(level, event.getDifficulty(), spawnType, null, null);
        // The replacement is added before the original is cancelled. It is not the vanilla type,
        // so the check above ignores it if it comes through this handler again.
        level.m_47205_(replacement);
        event.setSpawnCancelled(true);
    }
}
