// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected int f_146733_; // age

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    @Nullable
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner); // getBreedOffspring

    /**
     * Reads the field on both sides; the game's client answers from a synced baby flag.
     */
    public int m_146764_() { return f_146733_; } // getAge

    public void m_146762_(int age) { // setAge
        boolean wasBaby = m_6162_();
        this.f_146733_ = age;
        if (wasBaby != m_6162_()) m_6210_();
    }

    @Override
    public boolean m_6162_() { return f_146733_ < 0; } // isBaby

    public void m_6863_(boolean baby) { m_146762_(baby ? -24000 : 0); } // setBaby

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_ && m_6084_()) {
            if (f_146733_ < 0) m_146762_(f_146733_ + 1);
            else if (f_146733_ > 0) m_146762_(f_146733_ - 1);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The game also saves ForcedAge.
        tag.m_128405_("Age", f_146733_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_146762_(tag.m_128451_("Age"));
    }
}
