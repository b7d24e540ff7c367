/*
 * Implements a falling egg projectile whose impact effect is chosen by the item it carries.
 * m_6532_ tests ANGRY_EGG, then EXPLOSIVE_EGG, then the m_7881_ item: it spawns a
 * RaidChickenEntity, damages nearby living entities, or drops the egg, and in every case removes
 * the projectile. m_5790_ adds 1.0 damage to a struck entity. m_8119_ expires eggs that live too
 * long.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Huevo que cae del cielo y al romperse ejecuta el efecto del huevo:
 * matón (gallina salvaje), explosivo, huevo normal o, si no, se suelta como objeto.
 */
public class RainEggEntity extends ThrowableItemProjectile {

    public RainEggEntity(EntityType<? extends RainEggEntity> type, Level level) {
        super(type, level);
    }

    public RainEggEntity(Level level, double x, double y, double z) {
        super(ModEntities.RAIN_EGG.get(), x, y, z, level);
    }

    /**
     * The same item the third branch of m_6532_ tests for, so an egg carrying it takes the
     * drop-or-sound path.
     */
    @Override
    protected Item m_7881_() {
        return Items.f_42521_;
    }

    /**
     * Removes the egg once f_19797_ exceeds 400, that is at 401, and only when f_46443_ is false.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.f_19797_ > 400) {
            this.m_146870_(); // caducidad
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        result.m_82443_().m_6469_(this.m_269291_().m_269390_(this, null), 1.0F);
    }

    /**
     * The early return on f_46443_ is what lets the ServerLevel cast hold. The stack is read once,
     * and m_146870_ runs after whichever branch was taken, so each impact resolves one effect.
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (this.m_9236_().f_46443_) {
            return;
        }
        ServerLevel level = (ServerLevel) this.m_9236_();
        ItemStack huevo = this.m_7846_();
        double x = this.m_20185_(), y = this.m_20186_() + 0.2, z = this.m_20189_();

        level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, huevo.m_255036_(1)),
                x, y, z, 6, 0.1, 0.1, 0.1, 0.06);

        if (huevo.m_150930_(ModItems.ANGRY_EGG.get())) {
            // HUEVO MATÓN: invoca una gallina salvaje
            RaidChickenEntity chicken = ModEntities.RAID_CHICKEN.get().m_20615_(level);
            // If no chicken is created, nothing spawns, but the egg is still removed below.
            if (chicken != null) {
                chicken.m_7678_(x, y, z, this.f_19796_.m_188501_() * 360.0F, 0);
                chicken.m_6518_(level, level.m_6436_(chicken.m_20183_()),
                        MobSpawnType.EVENT, null, null);
                level.m_7967_(chicken);
                level.m_8767_(ParticleTypes.f_123792_, x, y + 0.5, z, 3, 0.2, 0.2, 0.2, 0);
            }
        } else if (huevo.m_150930_(ModItems.EXPLOSIVE_EGG.get())) {
            // HUEVO EXPLOSIVO: a veces se suelta, si no daña a los cercanos (radio 3)
            if (this.f_19796_.m_188501_() < 0.6F) {
                // A draw below 0.6 drops the egg intact; the rest of the time it bursts.
                this.dropItem(level, huevo, x, y, z);
            } else {
                level.m_6263_(null, x, y, z, SoundEvents.f_11913_,
                        SoundSource.WEATHER, 1.0F, 1.6F);
                level.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0, 0, 0, 0);
                // The box gathers candidates within 3.0 on each axis. m_20275_ is then compared
                // with 9.0, which is 3.0 squared, and each entity passing both tests takes 4.0
                // damage.
                for (LivingEntity victim : level.m_45976_(LivingEntity.class,
                        new AABB(x - 3.0, y - 3.0, z - 3.0, x + 3.0, y + 3.0, z + 3.0))) {
                    if (victim.m_20275_(x, y, z) < 9.0) {
                        victim.m_6469_(this.m_269291_().m_269036_(this, null), 4.0F);
                    }
                }
            }
        } else if (huevo.m_150930_(Items.f_42521_)) {
            // huevo normal: casi siempre se suelta, a veces solo suena
            if (this.f_19796_.m_188501_() < 0.75F) {
                this.dropItem(level, huevo, x, y, z);
            } else {
                level.m_6263_(null, x, y, z, SoundEvents.f_12533_,
                        SoundSource.WEATHER, 0.6F, 1.4F);
            }
        } else {
            // resto de huevos: el item se suelta
            this.dropItem(level, huevo, x, y, z);
        }
        this.m_146870_();
    }

    /**
     * Drops exactly one item via m_255036_(1), whatever the count in huevo, and calls m_32060_
     * before adding it to the level.
     */
    private void dropItem(ServerLevel level, ItemStack huevo, double x, double y, double z) {
        ItemEntity ent = new ItemEntity(level, x, y, z, huevo.m_255036_(1));
        ent.m_32060_();
        level.m_7967_(ent);
    }
}
