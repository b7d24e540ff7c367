// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The overridable behaviour of a block, with its defaults. */
public abstract class BlockBehaviour {
    protected final Properties properties;

    public BlockBehaviour(Properties properties) { this.properties = properties; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83144_(); } // getShape

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { // getCollisionShape
        // Vanilla asks the state for its shape with an empty collision context; this stub passes
        // the caller's context on.
        return properties.hasCollision ? m_5940_(state, level, pos, ctx) : Shapes.m_83040_();
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return m_5939_(state, level, pos, ctx); } // getVisualShape

    /**
     * Vanilla gives 0.2 when the collision shape is a full block and 1.0 otherwise; this stub
     * always returns 1.0.
     */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0F; } // getShadeBrightness

    /**
     * Vanilla lets skylight through any block whose shape is not a full cube and holds no fluid;
     * this stub always returns false.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return false; } // propagatesSkylightDown

    public boolean m_6104_(BlockState state, BlockState adjacent, Direction dir) { return false; } // skipRendering

    public boolean m_6724_(BlockState state) { return properties.randomlyTicking; } // isRandomlyTicking

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; } // getRenderShape

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { // use
        return InteractionResult.PASS;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { } // entityInside

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { } // tick

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { m_213897_(state, level, pos, random); } // randomTick

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) { } // onPlace

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) { // onRemove
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos); // test
    }

    /** Only the settings the stand-in acts on are kept; map colour, hardness, tools, loot and rendering hints are accepted and dropped. */
    public static class Properties {
        boolean hasCollision = true, randomlyTicking, replaceable;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        SoundType soundType = SoundType.f_56742_;

        public static Properties m_284310_() { return new Properties(); } // of

        public Properties m_284180_(MapColor color) { return this; } // mapColor

        public Properties m_60978_(float strength) { return this; } // strength

        public Properties m_60913_(float destroyTime, float resistance) { return this; } // strength

        public Properties m_60966_() { return this; } // instabreak

        public Properties m_60918_(SoundType sound) { soundType = sound; return this; } // sound

        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; } // lightLevel

        public Properties m_60910_() { hasCollision = false; return this; } // noCollission

        public Properties m_60955_() { return this; } // noOcclusion

        public Properties m_60977_() { randomlyTicking = true; return this; } // randomTicks

        public Properties m_60988_() { return this; } // dynamicShape

        public Properties m_222994_() { return this; } // noLootTable

        public Properties m_280170_() { replaceable = true; return this; } // replaceable

        public Properties m_278166_(PushReaction reaction) { return this; } // pushReaction

        public Properties m_60999_() { return this; } // requiresCorrectToolForDrops

        public Properties m_280606_() { return this; } // ignitedByLava

        /**
         * Unlike vanilla, these predicates, push reaction, lava ignition and dynamic shape are
         * stored nowhere.
         */
        public Properties m_60960_(StatePredicate p) { return this; } // isRedstoneConductor

        public Properties m_60971_(StatePredicate p) { return this; } // isSuffocating

        public Properties m_60924_(StatePredicate p) { return this; } // isViewBlocking
    }
}
