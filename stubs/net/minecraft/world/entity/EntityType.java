// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Chicken> f_20555_ = vanilla("chicken", Builder.m_20704_(Chicken::new, MobCategory.CREATURE).m_20699_(0.4F, 0.7F)); // CHICKEN
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F)); // LIGHTNING_BOLT
    public static final EntityType<Player> f_20532_ = vanilla("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F)); // PLAYER
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F)); // ITEM
    public static final EntityType<ExperienceOrb> f_20570_ = vanilla("experience_orb", Builder.<ExperienceOrb>m_20704_(ExperienceOrb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F)); // EXPERIENCE_ORB
    public static final EntityType<AreaEffectCloud> f_20476_ = vanilla("area_effect_cloud", Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20719_().m_20699_(6.0F, 0.5F)); // AREA_EFFECT_CLOUD
    public static final EntityType<EvokerFangs> f_20568_ = vanilla("evoker_fangs", Builder.<EvokerFangs>m_20704_(EvokerFangs::new, MobCategory.MISC).m_20699_(0.5F, 0.8F)); // EVOKER_FANGS

    private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(name);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level); // create
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final int trackingRange;

    private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, int trackingRange) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.trackingRange = trackingRange;
    }

    public static ResourceLocation m_20613_(EntityType<?> type) { // getKey
        return ForgeRegistries.ENTITY_TYPES.getKey(type);
    }

    @Nullable
    public T m_20615_(Level level) { // create
        return factory == null ? null : factory.m_20721_(this, level);
    }

    /** Creates the entity at the block, runs spawn setup for mobs (Forge's FinalizeSpawn event first) and adds it to the level. */
    @Nullable
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) { // spawn
        T entity = m_20615_(level);
        if (entity == null) return null;
        // The yaw stays in 0 to 360 here; the game wraps it to -180 to 180.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.m_146908_();
            mob.f_20883_ = mob.m_146908_();
            MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, level, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
                    level.m_6436_(mob.m_20183_()), reason, null, null);
            if (!MinecraftForge.EVENT_BUS.post(event)) mob.m_6518_(level, event.getDifficulty(), reason, event.getSpawnData(), event.getSpawnTag());
            if (event.isSpawnCancelled()) return null;
        }
        // Adds only the entity itself; the game adds its passengers too.
        level.m_7967_(entity);
        return entity;
    }

    public Component m_20676_() { // getDescription
        ResourceLocation key = m_20613_(this);
        // An unregistered type gives entity.unregistered here; the game falls back to
        // entity.unregistered_sadface.
        return Component.m_237115_(key == null ? "entity.unregistered" : "entity." + key.m_135827_() + "." + key.m_135815_());
    }

    public EntityDimensions m_20680_() { return dimensions; } // getDimensions

    public MobCategory m_20674_() { return category; } // getCategory

    public int m_20681_() { return trackingRange; } // clientTrackingRange

    @Override
    public String toString() {
        ResourceLocation key = m_20613_(this);
        return key == null ? "EntityType[unregistered]" : "EntityType[" + key + "]";
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private int trackingRange = 5;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { // of
            return new Builder<>(factory, category);
        }

        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { // createNothing
            return new Builder<>(null, category);
        }

        public Builder<T> m_20699_(float width, float height) { // sized
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /**
         * Does nothing here, unlike the game, where it makes the type immune to fire.
         */
        public Builder<T> m_20719_() { return this; } // fireImmune (not simulated)

        public Builder<T> m_20702_(int range) { // clientTrackingRange
            this.trackingRange = range;
            return this;
        }

        /**
         * The interval is ignored here; the game stores it as the type's update interval.
         */
        public Builder<T> m_20717_(int interval) { return this; } // updateInterval

        /**
         * The id is ignored here; the game uses it to look up a data fixer type.
         */
        public EntityType<T> m_20712_(String id) { // build
            return new EntityType<>(factory, category, dimensions, trackingRange);
        }
    }
}
