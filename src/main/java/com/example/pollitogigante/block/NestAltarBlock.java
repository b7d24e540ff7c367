/*
 * Handles the altar block's states and player interactions, and hands raid and summoning work to
 * NestAltarBlockEntity. Three boolean properties record the placed feathers and whether the altar
 * is lit, and the block entity writes them back when it lights or resets the altar. An interaction
 * is routed in a fixed order: a ready reward is claimed first, a running raid refuses everything
 * else, then Mother Hen offerings are tried, then master and shadow feathers, and otherwise a hint
 * is shown. Setting both feather properties calls startRaid, after which the ticker built here
 * drives the waves.
 */
package com.example.pollitogigante.block;

import com.example.pollitogigante.registry.ModBlockEntities;
import com.example.pollitogigante.registry.ModItems;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The Nest Altar. Placing a master feather and a shadow feather on it lights it
 * and starts a raid; offering a light feather and a shadow sword summons the
 * Mother Hen. A finished raid leaves a reward to claim by using the altar.
 */
public class NestAltarBlock extends BaseEntityBlock {

    /**
     * MASTER and SHADOW record which feather has been placed; they are cleared again only through
     * the block entity's resetAltar, after a claimed reward or a failed raid.
     */
    public static final BooleanProperty MASTER = BooleanProperty.m_61465_("master");
    public static final BooleanProperty SHADOW = BooleanProperty.m_61465_("shadow");
    /**
     * LIT is set by the block entity when a raid starts and picks which ambient particles
     * m_214162_ shows.
     */
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    /**
     * Registers a default state with all three properties false, and m_5573_ hands that state out
     * on every placement.
     */
    public NestAltarBlock(BlockBehaviour.Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(MASTER, false).m_61124_(SHADOW, false).m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // NestAltarBlockEntity reads and writes these same three properties, so they must stay
        // registered together.
        builder.m_61104_(MASTER, SHADOW, LIT);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement ignores the context, so every altar starts with no feathers and unlit.
        return this.m_49966_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each altar gets its own NestAltarBlockEntity, which holds the raid and offering state.
        return new NestAltarBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // No ticker is given while f_46443_ is set, and serverTick also skips levels that are not
        // a ServerLevel, so raid logic runs only on a server level.
        if (level.f_46443_) {
            return null;
        }
        // m_152132_ receives the requested type and the registered NEST_ALTAR type along with a
        // lambda that forwards to serverTick, which does nothing unless a raid is running.
        return m_152132_(type, ModBlockEntities.NEST_ALTAR.get(),
                (lvl, pos, st, altar) -> NestAltarBlockEntity.serverTick(lvl, pos, st, altar));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // When f_46443_ is set, SUCCESS is returned without touching any state; every change below
        // happens only when it is clear, and those changes cast level to ServerLevel.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // Without an altar block entity at this position there is nothing to act on, so PASS is
        // returned.
        if (!(level.m_7702_(pos) instanceof NestAltarBlockEntity altar)) {
            return InteractionResult.PASS;
        }

        // A ready reward takes priority over everything else, so a player holding feathers claims
        // the reward instead of offering them.
        if (altar.isRewardReady()) {
            altar.claimReward((ServerLevel) level, player);
            return InteractionResult.CONSUME;
        }
        // During a raid every other interaction is refused with a message, so feathers and
        // offerings cannot change state mid-raid.
        if (altar.isRaiding()) {
            player.m_5661_(Component.m_237115_("message.pollitogigante.altar_raiding")
                    .m_130940_(ChatFormatting.RED), true);
            return InteractionResult.CONSUME;
        }

        ItemStack held = player.m_21120_(hand);

        // An offering counts only if its part is not yet recorded. A second light feather while
        // one is already offered therefore skips this block, matches none of the feather checks
        // below, and ends at the hint.
        boolean offersLight = held.m_150930_(ModItems.LIGHT_FEATHER.get()) && !altar.hasOfferedLight();
        boolean offersSword = held.m_150930_(ModItems.SHADOW_SWORD.get()) && !altar.hasOfferedSword();
        if (offersLight || offersSword) {
            // The copy is taken before the held stack is reduced, so it still names the offered
            // item if one has to be handed back.
            ItemStack sacrificed = held.m_41777_();
            if (!player.m_150110_().f_35937_) {
                held.m_41774_(1);
            }
            level.m_5594_(null, pos, offersSword ? SoundEvents.f_12554_ : SoundEvents.f_11739_,
                    SoundSource.BLOCKS, 1.0F, 0.6F);
            ((ServerLevel) level).m_8767_(offersSword ? ParticleTypes.f_123765_ : ParticleTypes.f_123810_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5, 30, 0.3, 0.4, 0.3, 0.05);

            // offer records the part and returns true only once both parts are in and the Mother
            // Hen was spawned. A false result covers waiting for the other part, an undone
            // offering and a failed creation.
            boolean summoned = altar.offer((ServerLevel) level, player, offersLight);
            if (!summoned) {
                // Example: with only light offered and the player offering light, bothNow is
                // false, one part is set and the light flag is set, so the player is told a sword
                // is still needed. If the offer was undone for lack of space, the just-offered
                // flag is false again, so the item goes back instead.
                boolean bothNow = altar.hasOfferedLight() && altar.hasOfferedSword();
                if (!bothNow && (altar.hasOfferedLight() || altar.hasOfferedSword())
                        && (offersLight ? altar.hasOfferedLight() : altar.hasOfferedSword())) {
                    player.m_5661_(Component.m_237115_(
                            offersLight ? "message.pollitogigante.altar_mother_need_sword"
                                    : "message.pollitogigante.altar_mother_need_light")
                            .m_130940_(ChatFormatting.DARK_PURPLE), true);
                } else if (!player.m_150110_().f_35937_ && !player.m_36356_(sacrificed.m_255036_(1))) {
                    // The altar did not keep this offering: hand one item back.
                    player.m_36176_(sacrificed.m_255036_(1), false);
                }
            }
            return InteractionResult.CONSUME;
        }

        boolean changed = false;
        // Because of the else-if, only one feather is placed per interaction, and a feather whose
        // property is already set is not taken and leads to the hint.
        if (held.m_150930_(ModItems.MASTER_FEATHER.get()) && !state.m_61143_(MASTER)) {
            state = state.m_61124_(MASTER, true);
            changed = true;
        } else if (held.m_150930_(ModItems.SHADOW_FEATHER.get()) && !state.m_61143_(SHADOW)) {
            state = state.m_61124_(SHADOW, true);
            changed = true;
        }

        if (changed) {
            if (!player.m_150110_().f_35937_) {
                held.m_41774_(1);
            }
            // The updated state is written to the level before the raid check, and the check reads
            // this local copy rather than the level.
            level.m_7731_(pos, state, 3);
            level.m_5594_(null, pos, SoundEvents.f_11859_, SoundSource.BLOCKS, 1.0F, 1.2F);
            ((ServerLevel) level).m_8767_(ParticleTypes.f_123809_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5,
                    20, 0.3, 0.3, 0.3, 0.5);

            // With both feathers in place the raid starts, and the block entity also sets LIT;
            // with only one, the player is prompted for the other.
            if (state.m_61143_(MASTER) && state.m_61143_(SHADOW)) {
                altar.startRaid((ServerLevel) level, player);
            } else {
                player.m_5661_(Component.m_237115_("message.pollitogigante.altar_one_more")
                        .m_130940_(ChatFormatting.GOLD), true);
            }
            return InteractionResult.CONSUME;
        }

        // Reached when the held item matched no pending offering and no missing feather.
        player.m_5661_(Component.m_237115_("message.pollitogigante.altar_hint")
                .m_130940_(ChatFormatting.GRAY), true);
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Using the random source passed in, a lit altar emits a particle at a random point over
        // its top face. An unlit altar holding one or both feathers emits one from its centre with
        // random sideways speed and a fixed downward speed.
        if (state.m_61143_(LIT)) {
            level.m_7106_(ParticleTypes.f_123810_, pos.m_123341_() + random.m_188500_(), pos.m_123342_() + 1.1,
                    pos.m_123343_() + random.m_188500_(), 0.0D, 0.03D, 0.0D);
        } else if (state.m_61143_(MASTER) || state.m_61143_(SHADOW)) {
            level.m_7106_(ParticleTypes.f_123809_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.4,
                    pos.m_123343_() + 0.5, random.m_188583_() * 0.3, -0.3, random.m_188583_() * 0.3);
        }
    }
}
