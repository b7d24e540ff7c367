// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;

import javax.annotation.Nullable;

public class DamageSources {
    private static DamageSource source(ResourceKey<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(type, direct, causing);
    }

    public DamageSource m_269515_() { return source(DamageTypes.FLY_INTO_WALL, null, null); } // flyIntoWall

    public DamageSource m_269333_(LivingEntity mob) { return source(DamageTypes.f_268566_, mob, mob); } // mobAttack

    public DamageSource m_269075_(Player player) { return source(DamageTypes.f_268464_, player, player); } // playerAttack

    public DamageSource m_269299_(Entity projectile, @Nullable LivingEntity owner) { // mobProjectile
        return source(DamageTypes.MOB_PROJECTILE, projectile, owner);
    }

    public DamageSource m_269390_(Entity thrown, @Nullable Entity owner) { return source(DamageTypes.THROWN, thrown, owner); } // thrown

    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) { // explosion
        return source(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
    }

    public DamageSource m_268989_() { return source(DamageTypes.f_268671_, null, null); } // fall

    public DamageSource m_269425_() { return source(DamageTypes.MAGIC, null, null); } // magic

    public DamageSource m_269104_(Entity direct, @Nullable Entity causing) { // indirectMagic
        return source(DamageTypes.INDIRECT_MAGIC, direct, causing);
    }

    public DamageSource m_269549_() { return source(DamageTypes.ON_FIRE, null, null); } // onFire

    /**
     * The one entity taken from the explosion is given as both direct and causing entity; the
     * game's version takes the causing entity separately, such as whoever lit a TNT.
     */
    public DamageSource m_269093_(Explosion explosion) { // explosion
        Entity direct = explosion.m_253049_();
        return m_269036_(direct, direct);
    }

    public DamageSource wither() { return source(DamageTypes.WITHER, null, null); }
}
