/*
 * Defines a chicken variant that never lays eggs, only pairs with other chickens that aren't
 * RoosterEntity, and gives a triple call near the start of each day. SEEDS serves as both the
 * tempting set and the food test. m_142606_ picks the offspring type from the partner's class and
 * otherwise randomly chooses a plain chicken or another RoosterEntity.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * El gallo: cría con las gallinas y canta cada mañana.
 */
public class RoosterEntity extends Chicken {

    /**
     * Six items, shared by TemptGoal and m_6898_, so what attracts this mob is exactly what it
     * accepts as food.
     */
    private static final Ingredient SEEDS = Ingredient.m_43929_(
            new ItemLike[]{Items.f_42404_, Items.f_42578_, Items.f_42577_,
                    Items.f_42733_, Items.f_271133_, Items.f_276594_});

    /**
     * Set when a crow happens and cleared only after the day time passes 1000, allowing at most
     * one crow per window.
     */
    private boolean crowedToday;

    public RoosterEntity(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D, Chicken.class));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, SEEDS, false));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8107_() {
        // Assigned before super.m_8107_(), so the parent step always starts from 6000.
        this.f_28231_ = 6000; // el gallo nunca pone huevos
        super.m_8107_();
        if (this.m_9236_().f_46443_ || this.m_6162_()) {
            return;
        }
        // Takes the day time modulo 24000. For example, 24150 gives 150, inside the window below
        // 200, while 25100 gives 1100, which clears the flag. Between 200 and 1000 neither branch
        // acts.
        long time = this.m_9236_().m_46468_() % 24000L;
        // Each pass inside the window tests f_19796_.m_188503_(40), and only a 0 crows, so a
        // window can close with no crow at all.
        if (time < 200 && !this.crowedToday && this.f_19796_.m_188503_(40) == 0) {
            this.crowedToday = true;
            this.m_5496_(SoundEvents.f_11750_, 2.5F, 0.6F);    // ¡CACAREO!
            this.m_5496_(SoundEvents.f_11750_, 2.5F, 0.9F);
            this.m_5496_(SoundEvents.f_11750_, 2.5F, 1.3F);
        } else if (time > 1000) {
            this.crowedToday = false;
        }
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return SEEDS.test(stack);
    }

    @Override
    public boolean m_7848_(Animal mate) {
        // Requires a different Chicken that isn't a RoosterEntity, so two of these never pair, and
        // both sides must pass m_27593_.
        return mate != this && mate instanceof Chicken && !(mate instanceof RoosterEntity)
                && this.m_27593_() && mate.m_27593_();
    }

    /**
     * Checks the partner against ShadowChickenEntity, GoldenChickenEntity and LightChickenEntity
     * in that order, and the first match fixes the offspring type. Only without a match does
     * f_19796_.m_188499_() choose between a plain chicken and another RoosterEntity.
     */
    @Override
    @Nullable
    public Chicken m_142606_(ServerLevel level, AgeableMob parent) {
        if (parent instanceof ShadowChickenEntity) {
            return ModEntities.SHADOW_CHICKEN.get().m_20615_(level);
        }
        if (parent instanceof GoldenChickenEntity) {
            return ModEntities.GOLDEN_CHICKEN.get().m_20615_(level);
        }
        if (parent instanceof LightChickenEntity) {
            return ModEntities.LIGHT_CHICKEN.get().m_20615_(level);
        }
        if (this.f_19796_.m_188499_()) {
            return EntityType.f_20555_.m_20615_(level); // la mitad de las crías son gallinas
        }
        return ModEntities.ROOSTER.get().m_20615_(level);
    }

    /**
     * Scales the parent pitch by 0.8, so a parent value of 1.0 becomes 0.8.
     */
    @Override
    public float m_6100_() { // voz mas grave que la gallina
        return super.m_6100_() * 0.8F;
    }
}
