// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** Animals spawn on grass. */
    public static boolean m_218104_(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) { // checkAnimalSpawnRules
        // The game checks the animals-spawnable-on block tag and requires a light level above 8;
        // this stub checks only the one block.
        return level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_);
    }

    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.f_42405_); } // isFood

    public boolean m_27593_() { return inLove > 0; } // isInLove

    public boolean m_7848_(Animal other) { // canMate
        return other != this && other.getClass() == getClass() && m_27593_() && other.m_27593_();
    }

    /** Feeding: an adult falls in love, a baby grows up by a tenth of what is left. */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack)) {
            int age = m_146764_();
            boolean love = !m_9236_().f_46443_ && age == 0 && inLove <= 0;
            if (love || m_6162_()) {
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                if (love) {
                    // The game also records the feeding player as the love cause and saves it;
                    // this stub keeps no such record.
                    inLove = 600;
                    m_9236_().m_7605_(this, (byte) 18);
                    return InteractionResult.SUCCESS;
                }
                m_146762_(Math.min(0, age + (int) (-age / 20 * 0.1F) * 20));
                return InteractionResult.m_19078_(m_9236_().f_46443_);
            }
            if (m_9236_().f_46443_) return InteractionResult.CONSUME;
        }
        return super.m_6071_(player, hand);
    }

    /** Makes the offspring with the partner; Forge's BabyEntitySpawnEvent may replace or cancel it. */
    public void m_27563_(ServerLevel level, Animal partner) { // spawnChildFromBreeding
        AgeableMob child = m_142606_(level, partner);
        BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, partner, child);
        boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
        child = event.getChild();
        if (!cancelled && child == null) return;
        for (Animal parent : new Animal[] { this, partner }) {
            parent.m_146762_(6000);
            parent.inLove = 0;
        }
        if (cancelled) return;
        child.m_6863_(true);
        child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
        level.m_7605_(this, (byte) 18);
        // The game drops this orb only when the doMobLoot game rule is on, and credits the
        // love-cause player with breeding stats; here the orb always drops.
        level.m_7967_(new ExperienceOrb(level, m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188503_(7) + 1));
        level.m_47205_(child);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_146764_() != 0) inLove = 0;
        if (inLove > 0) --inLove;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        inLove = 0;
        return super.m_6469_(source, amount);
    }

    @Override
    public int m_213860_() { return 1 + f_19796_.m_188503_(3); }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", inLove);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.inLove = tag.m_128451_("InLove");
    }
}
