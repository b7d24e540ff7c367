// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private boolean tame, inSittingPose, orderedToSit;
    @Nullable private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean m_21824_() { return tame; } // isTame

    public void m_7105_(boolean tame) { this.tame = tame; } // setTame

    public void m_21828_(Player player) { // tame
        // Only sets the flag and owner, whereas the game's setTame also reassesses tame goals and
        // taming triggers the tame-animal criterion for a server player.
        m_7105_(true);
        m_21816_(player.m_20148_());
    }

    @Override
    @Nullable
    public UUID m_21805_() { return ownerUUID; } // getOwnerUUID

    public void m_21816_(@Nullable UUID uuid) { this.ownerUUID = uuid; } // setOwnerUUID

    @Override
    @Nullable
    public LivingEntity m_269323_() { // getOwner
        return ownerUUID == null ? null : m_9236_().m_46003_(ownerUUID);
    }

    /**
     * Matches on UUID alone, whereas the game compares the entity with what its owner lookup
     * returns.
     */
    public boolean m_21830_(LivingEntity entity) { return entity != null && entity.m_20148_().equals(ownerUUID); } // isOwnedBy (by UUID)

    public boolean m_21825_() { return inSittingPose; } // isInSittingPose

    public void m_21837_(boolean sitting) { this.inSittingPose = sitting; } // setInSittingPose

    public boolean m_21827_() { return orderedToSit; } // isOrderedToSit

    public void m_21839_(boolean sit) { this.orderedToSit = sit; } // setOrderedToSit

    public boolean m_7757_(LivingEntity target, LivingEntity owner) { return true; } // wantsToAttack

    @Override
    public boolean m_6779_(LivingEntity target) { return !m_21830_(target) && super.m_6779_(target); }

    @Override
    public boolean m_7337_(Entity other) { // isAlliedTo
        if (m_21824_()) {
            LivingEntity owner = m_269323_();
            if (other == owner) return true;
            if (owner != null) return owner.m_7337_(other);
        }
        return super.m_7337_(other);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
            m_7105_(true);
        }
        this.orderedToSit = tag.m_128471_("Sitting");
        m_21837_(orderedToSit);
    }
}
