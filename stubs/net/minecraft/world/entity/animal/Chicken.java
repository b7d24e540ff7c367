// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class Chicken extends Animal {
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_, Items.f_271133_, Items.f_276594_);
    public float f_28226_, f_28227_, f_28228_, f_28229_; // flap, flapSpeed, oFlapSpeed, oFlap (wing animation, not simulated)
    public int f_28231_; // eggTime

    public Chicken(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
        // The game also sets a zero pathfinding malus for water here; this stub does not.
        this.f_28231_ = this.f_19796_.m_188503_(6000) + 6000;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder m_28263_() { // createAttributes
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0).m_22268_(Attributes.f_22279_, 0.25);
    }

    /** Falls slowly and lays an egg when the egg timer runs out. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        Vec3 v = m_20184_();
        if (!m_20096_() && v.f_82480_ < 0.0) m_20256_(v.m_82542_(1.0, 0.6, 1.0));
        if (!m_9236_().f_46443_ && m_6084_() && !m_6162_() && --f_28231_ <= 0) {
            // The game also plays the egg-laying sound at this point; this stub only drops the
            // item and sends the game event.
            m_19998_(Items.f_42521_);
            m_146850_(GameEvent.f_157810_);
            this.f_28231_ = f_19796_.m_188503_(6000) + 6000;
        }
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

    @Override
    protected void m_7625_(DamageSource source, boolean recentlyHit) { // loot: 0-2 feathers
        // The game takes chicken drops from its loot table, which adds raw meat (cooked when
        // burning) and a looting bonus; here only 0 to 2 feathers drop.
        int feathers = f_19796_.m_188503_(3);
        if (feathers > 0) m_19983_(new ItemStack(Items.f_42402_, feathers));
    }

    @Override
    @Nullable
    public Chicken m_142606_(ServerLevel level, AgeableMob partner) { return EntityType.f_20555_.m_20615_(level); }

    @Override
    public boolean m_6898_(ItemStack stack) { return FOOD_ITEMS.test(stack); }

    public boolean m_28264_() { return false; } // isChickenJockey: no jockeys here

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("EggLayTime")) this.f_28231_ = tag.m_128451_("EggLayTime");
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("EggLayTime", f_28231_);
    }
}
