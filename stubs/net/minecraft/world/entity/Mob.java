// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Imitates the game's base mob: the constructor fits default move, look and jump controls plus
 * ground navigation, then registers goals on the server side. Each AI step ticks the target goals,
 * then the other goals, navigation and the controls, unless NoAI is set.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected PathNavigation f_21344_; // navigation
    protected MoveControl f_21342_; // moveControl
    protected LookControl f_21365_; // lookControl
    protected JumpControl f_21343_; // jumpControl
    protected int f_21364_; // xpReward
    @Nullable private LivingEntity target;
    private boolean aggressive, noAi;
    private BlockPos restrictCenter = BlockPos.f_121853_;
    private float restrictRadius = -1.0F;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.f_21365_ = new LookControl(this);
        this.f_21343_ = new JumpControl(this);
        // Navigation here is always ground navigation, whereas the game takes it from an
        // overridable createNavigation so a mob type can supply another kind.
        this.f_21344_ = new GroundPathNavigation(this, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() {} // registerGoals

    public PathNavigation m_21573_() { return f_21344_; } // getNavigation

    public MoveControl m_21566_() { return f_21342_; } // getMoveControl

    public LookControl m_21563_() { return f_21365_; } // getLookControl

    public JumpControl m_21569_() { return f_21343_; } // getJumpControl

    @Nullable
    public LivingEntity m_5448_() { return target; } // getTarget

    public void m_6710_(@Nullable LivingEntity target) { this.target = target; } // setTarget

    public boolean m_5912_() { return aggressive; } // isAggressive

    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; } // setAggressive

    public void m_21557_(boolean noAi) { this.noAi = noAi; } // setNoAi

    public int m_8085_() { return 40; } // getMaxHeadXRot

    public int m_8132_() { return 75; } // getMaxHeadYRot

    @Override
    public void m_7910_(float speed) { // setSpeed: mobs walk forward at that speed
        super.m_7910_(speed);
        m_20124_(speed);
    }

    @Override
    public int m_213860_() { return f_21364_; }

    // ---- persistence / restriction ----
    public void m_21530_() {} // setPersistenceRequired: nothing despawns here

    public boolean m_6785_(double distanceToClosestPlayer) { return true; } // removeWhenFarAway

    protected boolean m_8028_() { return false; } // shouldDespawnInPeaceful

    public boolean m_21533_() { return m_21444_(m_20183_()); } // isWithinRestriction

    public boolean m_21444_(BlockPos pos) { // isWithinRestriction(pos)
        return restrictRadius == -1.0F || restrictCenter.m_123331_(pos) < (double) (restrictRadius * restrictRadius);
    }

    public void m_21446_(BlockPos center, int radius) { // restrictTo
        this.restrictCenter = center;
        this.restrictRadius = radius;
    }

    public BlockPos m_21534_() { return restrictCenter; } // getRestrictCenter

    public boolean m_21536_() { return restrictRadius != -1.0F; } // hasRestriction

    // ---- spawning / interaction ----
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, // finalizeSpawn
                                  @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Hands the group data back untouched, whereas the game also randomizes the follow range
        // bonus and left-handedness here.
        return data;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) { // interact
        // Goes straight to mob interaction, whereas the game first handles lead, name tag and
        // spawn egg interactions before it.
        if (!m_6084_()) return InteractionResult.PASS;
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; } // mobInteract

    // ---- combat ----
    public boolean m_7327_(Entity target) { // doHurtTarget
        float damage = (float) m_21133_(Attributes.f_22281_);
        float knockback = m_21051_(Attributes.f_22282_) != null ? (float) m_21133_(Attributes.f_22282_) : 0.0F;
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hit) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                double rad = m_146908_() * (Math.PI / 180.0);
                living.m_147240_(knockback * 0.5F, Math.sin(rad), -Math.cos(rad));
                m_20256_(m_20184_().m_82542_(0.6, 1.0, 0.6));
            }
            m_21335_(target);
        }
        return hit;
    }

    // ---- AI ----
    @Override
    protected final void m_6140_() { // serverAiStep
        boolean free = !(m_6688_() instanceof Player);
        f_21345_.m_25360_(Goal.Flag.MOVE, free);
        f_21345_.m_25360_(Goal.Flag.JUMP, free);
        f_21345_.m_25360_(Goal.Flag.LOOK, free);
        if (noAi) return;
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
        f_21343_.m_8124_();
    }

    // ---- sounds ----
    @Nullable
    protected SoundEvent m_7515_() { return null; } // getAmbientSound

    // ---- save / load ----
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only NoAI is written, whereas the game also saves persistence, equipment, leash,
        // left-handedness and loot table fields.
        if (noAi) tag.m_128379_("NoAI", true);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.noAi = tag.m_128471_("NoAI");
    }
}
