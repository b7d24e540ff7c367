// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

import javax.annotation.Nullable;
import java.util.Map;
import java.util.Set;

public class DamageSource {
    // Damage type tag membership of the stand-in (no type it makes bypasses invulnerability).
    private static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> TAGS = Map.of(
            DamageTypeTags.f_268490_, Set.of(DamageTypes.ON_FIRE, DamageTypes.f_268612_, DamageTypes.f_268722_, DamageTypes.FLY_INTO_WALL,
                    DamageTypes.WITHER, DamageTypes.f_268671_, DamageTypes.MAGIC, DamageTypes.INDIRECT_MAGIC));

    private final ResourceKey<DamageType> type;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    @Nullable
    public Entity m_7639_() { return causingEntity; } // getEntity

    @Nullable
    public Entity m_7640_() { return directEntity; } // getDirectEntity

    public boolean m_276093_(ResourceKey<DamageType> key) { return type == key; } // is

    /**
     * Tag membership comes only from the fixed map above, so any other tag gives false; the game
     * reads tags from the damage type registry.
     */
    public boolean m_269533_(TagKey<DamageType> tag) { // is(tag)
        return TAGS.getOrDefault(tag, Set.of()).contains(type);
    }

    @Override
    public String toString() { return "DamageSource (" + type.m_135782_() + ")"; }
}
