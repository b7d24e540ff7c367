// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/** Two in-love animals walk together and breed after 60 ticks within 3 blocks. */
public class BreedGoal extends Goal {
    protected final Animal f_25113_; // animal
    private final Class<? extends Animal> partnerClass;
    protected final Level f_25114_; // level
    @Nullable protected Animal f_25115_; // partner
    private int loveTime;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speed) {
        this(animal, speed, animal.getClass());
    }

    public BreedGoal(Animal animal, double speed, Class<? extends Animal> partnerClass) {
        this.f_25113_ = animal;
        this.f_25114_ = animal.m_9236_();
        this.partnerClass = partnerClass;
        this.speedModifier = speed;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!f_25113_.m_27593_()) return false;
        f_25115_ = m_25132_();
        return f_25115_ != null;
    }

    @Override
    public boolean m_8045_() { return f_25115_.m_6084_() && f_25115_.m_27593_() && loveTime < 60; }

    @Override
    public void m_8041_() {
        f_25115_ = null;
        loveTime = 0;
    }

    @Override
    public void m_8037_() {
        f_25113_.m_21563_().m_24950_(f_25115_.m_20185_(), f_25115_.m_20188_(), f_25115_.m_20189_(), 10.0F, f_25113_.m_8085_());
        f_25113_.m_21573_().m_5624_(f_25115_, speedModifier);
        ++loveTime;
        if (loveTime >= 60 && f_25113_.m_20280_(f_25115_) < 9.0) m_8026_();
    }

    @Nullable
    private Animal m_25132_() { // getFreePartner
        Animal best = null;
        double bestD = Double.MAX_VALUE;
        // Candidates come from the box grown by 8 with no filter, whereas the game also applies
        // its partner targeting conditions.
        for (Animal a : f_25114_.m_6443_(partnerClass, f_25113_.m_20191_().m_82400_(8.0), a -> true)) {
            if (f_25113_.m_7848_(a) && f_25113_.m_20280_(a) < bestD) {
                best = a;
                bestD = f_25113_.m_20280_(a);
            }
        }
        return best;
    }

    protected void m_8026_() { f_25113_.m_27563_((ServerLevel) f_25114_, f_25115_); } // breed
}
