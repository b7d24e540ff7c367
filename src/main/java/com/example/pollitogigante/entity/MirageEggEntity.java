/*
 * A thrown egg projectile that, on impact on the server, plays a particle and sound burst at the
 * hit point, spawns a MirageDecoyEntity there facing the thrower's yaw, gives it the thrower as
 * owner and triggers its first taunt, then removes itself.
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
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Huevo de Mirage: se lanza igual que un huevo; donde cae invoca un MirageDecoyEntity.
 */
public class MirageEggEntity extends ThrowableItemProjectile {

    public MirageEggEntity(EntityType<? extends MirageEggEntity> type, Level level) {
        super(type, level);
    }

    public MirageEggEntity(Level level, LivingEntity owner) {
        super(ModEntities.MIRAGE_EGG.get(), owner, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.MIRAGE_EGG.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Client side returns; effects, spawning and removal happen only on the server.
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        Vec3 pos = result.m_82450_();
        serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(Items.f_42402_)),
            pos.f_82479_, pos.f_82480_ + 0.5, pos.f_82481_, 30, 0.4, 0.6, 0.4, 0.1);
        serverLevel.m_8767_(ParticleTypes.f_123759_, pos.f_82479_, pos.f_82480_ + 0.5, pos.f_82481_, 12, 0.3, 0.5, 0.3, 0.02);
        serverLevel.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, SoundEvents.f_12052_, SoundSource.PLAYERS, 1.0F, 1.2F);

        MirageDecoyEntity decoy = ModEntities.MIRAGE_DECOY.get().m_20615_(serverLevel);
        if (decoy != null) {
            // Falls back to the egg's own yaw when there is no thrower.
            float yaw = this.m_19749_() != null ? this.m_19749_().m_146908_() : this.m_146908_();
            decoy.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yaw, 0.0F);
            // If m_45786_ rejects the spot, it retries 1, 2 and 3 blocks higher; a hit at y 64
            // tries 64, 65 and 66, and 67 is used unchecked if those all fail.
            for (int i = 0; i < 3 && !serverLevel.m_45786_(decoy); i++) {
                decoy.m_7678_(pos.f_82479_, pos.f_82480_ + i + 1.0, pos.f_82481_, yaw, 0.0F);
            }
            // Owner is set before adding so the name and owner UUID are in place when the decoy
            // enters the level.
            if (this.m_19749_() instanceof LivingEntity livingOwner) {
                decoy.setOwner(livingOwner);
            }
            serverLevel.m_7967_(decoy);
            // Taunts right after adding so nearby mobs switch targets the moment it lands, without
            // waiting for the decoy's own tick.
            decoy.taunt();
        }

        this.m_146870_();
    }
}
