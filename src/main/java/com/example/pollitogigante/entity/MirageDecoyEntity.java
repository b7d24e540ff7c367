/*
 * A stationary decoy that, on the server, calls taunt every 10 ticks to turn nearby hostile mobs,
 * and mobs targeting its owner, onto itself, and removes itself with a particle burst at LIFETIME
 * ticks or on its third counted hit. The owner UUID sits in synced entity data so both sides share
 * it, and it is saved to NBT along with the hit count. MirageEggEntity creates the decoy, sets its
 * owner, adds it to the level and taunts once at once.
 */
package com.example.pollitogigante.entity;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Mirage: un señuelo estático que sale del Huevo de Mirage. Se queda en el sitio y
 * atrae a los mobs hostiles del entorno. Al tercer golpe, o a los 5 s, se deshace
 * en una explosión de plumas.
 */
public class MirageDecoyEntity extends PathfinderMob {

    /**
     * Compared with greater-or-equal in the tick, so the decoy vanishes on tick 100.
     */
    public static final int LIFETIME = 100; // 5 s
    /**
     * Amount the bounding box is grown on every side for the taunt search.
     */
    private static final double TAUNT_RANGE = 16.0;

    /**
     * An empty Optional means no owner; the entry is registered in m_8097_ before any read or
     * write.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER =
        SynchedEntityData.m_135353_(MirageDecoyEntity.class, EntityDataSerializers.f_135041_);

    /** Golpes recibidos; al tercero se deshace. */
    private int hits;

    public MirageDecoyEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 20.0)
            .m_22268_(Attributes.f_22279_, 0.0)
            .m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the default empty owner; setOwner and getOwnerUUID rely on this entry
        // existing.
        this.f_19804_.m_135372_(DATA_OWNER, Optional.empty());
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
    }

    public void setOwner(LivingEntity owner) {
        // Only the UUID is stored; taunt compares it with mobs' targets and with tamed animals'
        // owner UUIDs.
        this.f_19804_.m_135381_(DATA_OWNER, Optional.of(owner.m_20148_()));
        if (owner instanceof Player) {
            this.m_6593_(owner.m_5446_()); // Nametag = nombre del jugador
            this.m_20340_(false);          // solo se ve al mirarlo directamente
        }
    }

    @Nullable
    public UUID getOwnerUUID() {
        // Null when no owner was ever set.
        return this.f_19804_.m_135370_(DATA_OWNER).orElse(null);
    }

    /** Cada mob hostil de la zona, o que persiga al dueño, pasa a tener como objetivo al Mirage. */
    public void taunt() {
        // Retargeting happens only on the server.
        if (!(this.m_9236_() instanceof ServerLevel)) {
            return;
        }
        UUID ownerId = getOwnerUUID();
        AABB area = this.m_20191_().m_82400_(TAUNT_RANGE);
        for (Mob mob : this.m_9236_().m_6443_(Mob.class, area,
                m -> m.m_6084_() && m != this && !(m instanceof MirageDecoyEntity))) {
            if (mob instanceof EnderDragon
                || mob instanceof WitherBoss
                || mob instanceof Warden) {
                // los jefes no se dejan distraer por el señuelo
                continue;
            }
            LivingEntity cur = mob.m_5448_();
            boolean hostile = mob instanceof Enemy;
            // Needs both a current target and a known owner; with no owner, only Enemy mobs are
            // taunted.
            boolean chasingOwner = cur != null && ownerId != null && cur.m_20148_().equals(ownerId);
            // This skip takes precedence over both hostile and chasingOwner.
            if (mob instanceof TamableAnimal tm && ((tm.m_21824_() && ownerId != null && ownerId.equals(tm.m_21805_())))) {
                continue; // las mascotas del propio dueño no atacan al señuelo
            }
            // Example: a non-Enemy mob targeting the owner is redirected, while one targeting
            // someone else is left alone.
            if (hostile || chasingOwner) {
                mob.m_6710_(this);
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Clears horizontal motion and keeps only downward vertical speed, so the decoy can fall
        // but never drift or rise.
        this.m_20334_(0.0, Math.min(0.0, this.m_20184_().f_82480_), 0.0);

        if (this.m_9236_().f_46443_) {
            // Client particles on about a third of ticks; returning keeps taunting and expiry
            // server-side.
            if (this.f_19796_.m_188503_(3) == 0) {
                this.m_9236_().m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(Items.f_42402_)),
                    this.m_20208_(0.6), this.m_20186_() + this.f_19796_.m_188500_() * 1.8, this.m_20262_(0.6),
                    0, 0.02, 0);
            }
            return;
        }

        // Runs on ticks 0, 10, 20 and so on, about ten times over its life, on top of the taunt
        // from the egg.
        if (this.f_19797_ % 10 == 0) {
            taunt();
        }
        // Taunt runs before this, so on tick 100 it taunts once more and then vanishes.
        if (this.f_19797_ >= LIFETIME) {
            vanish();
        }
    }

    private void vanish() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(Items.f_42402_)),
                this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 40, 0.4, 0.8, 0.4, 0.12);
            serverLevel.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                15, 0.3, 0.6, 0.3, 0.02);
            this.m_5496_(SoundEvents.f_12052_, 1.0F, 0.8F);
        }
        this.m_146870_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The amount is never used, so every accepted hit counts as one whatever its damage.
        if (this.m_9236_().f_46443_ || this.m_6673_(source)) {
            return false; // en el cliente o ante daño al que es inmune no cuenta
        }
        // The base damage handling is not called, so health is not lowered here; only the hit
        // count ends the decoy.
        this.hits++;
        this.m_5496_(SoundEvents.f_11753_, 0.8F, 1.4F);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(Items.f_42402_)),
                this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 10, 0.3, 0.5, 0.3, 0.1);
        }
        // al tercer golpe se deshace
        if (this.hits >= 3) {
            vanish();
        }
        // Returns true so each accepted hit is reported as landed.
        return true;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    protected boolean m_6125_() {
        return false;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key is written only when an owner exists, matching the presence check on load.
        tag.m_128405_("Hits", this.hits);
        if (getOwnerUUID() != null) tag.m_128362_("Owner", getOwnerUUID());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing Hits key reads as 0.
        this.hits = tag.m_128451_("Hits");
        if (tag.m_128403_("Owner")) this.f_19804_.m_135381_(DATA_OWNER, Optional.of(tag.m_128342_("Owner")));
    }
}
