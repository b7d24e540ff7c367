/*
 * Declares the block register for pollitogigante and thirteen blocks, each created lazily from a
 * block class and a BlockBehaviour.Properties chain. Two of the chains include a lambda that reads
 * a property from the block state, NestAltarBlock.LIT and FeatherTotemBlock.ACTIVE, so those block
 * classes must declare the property on their states. ModBlockEntities reads NEST_ALTAR,
 * POLLOREX_EGG and FEATHER_TOTEM from here, so those registry names are shared keys.
 */
package com.example.pollitogigante.registry;

import com.example.pollitogigante.block.AvianPipeBlock;
import com.example.pollitogigante.block.FeatherBlock;
import com.example.pollitogigante.block.FeatherTotemBlock;
import com.example.pollitogigante.block.NestAltarBlock;
import com.example.pollitogigante.block.NestBlock;
import com.example.pollitogigante.block.PenFenceBlock;
import com.example.pollitogigante.block.PenGateBlock;
import com.example.pollitogigante.block.PollorexEggBlock;
import com.example.pollitogigante.block.SmallNestBlock;
import com.example.pollitogigante.block.TotemPoleBlock;
import com.example.pollitogigante.block.WispLightBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "pollitogigante");

    /**
     * NEST_STRAW and NEST_DOWN both use NestBlock with the same values and differ only in their
     * MapColor constant, so they stay alike only if both chains are edited together.
     */
    public static final RegistryObject<Block> NEST_STRAW = BLOCKS.register("nest_straw", () ->
            new NestBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_60978_(0.6f)
                    .m_60918_(SoundType.f_56745_)
            )
    );

    public static final RegistryObject<Block> NEST_DOWN = BLOCKS.register("nest_down", () ->
            new NestBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60978_(0.6f)
                    .m_60918_(SoundType.f_56745_)
            )
    );

    /**
     * The m_60953_ function reads NestAltarBlock.LIT from each state and returns 12 when it is
     * true and 4 when it is false, so the result changes whenever the block flips that property.
     */
    public static final RegistryObject<Block> NEST_ALTAR = BLOCKS.register("nest_altar", () ->
            new NestAltarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_60913_(5.0f, 1200.0f)
                    .m_60918_(SoundType.f_56736_)
                    .m_60953_(state -> state.m_61143_(NestAltarBlock.LIT) ? 12 : 4)
            )
    );

    /**
     * Unlike the two nest blocks above, this chain adds the argument-free calls m_60955_ and
     * m_60977_.
     */
    public static final RegistryObject<Block> SMALL_NEST = BLOCKS.register("small_nest", () ->
            new SmallNestBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_60978_(0.3f)
                    .m_60918_(SoundType.f_56740_)
                    .m_60955_()
                    .m_60977_()
            )
    );

    /**
     * The m_60953_ function ignores the state and returns 5 for every state. This is the only
     * entry whose first m_60913_ value is negative (-1.0f).
     */
    public static final RegistryObject<Block> POLLOREX_EGG = BLOCKS.register("pollorex_egg", () ->
            new PollorexEggBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283919_)
                    .m_60913_(-1.0f, 3600000.0f)
                    .m_60918_(SoundType.f_56724_)
                    .m_60953_(state -> 5)
                    .m_222994_()
            )
    );

    /**
     * TOTEM_POLE and FEATHER_TOTEM share MapColor, the 2.0f value, the sound and m_60955_, so the
     * two differ only in block class and the extra function on FEATHER_TOTEM.
     */
    public static final RegistryObject<Block> TOTEM_POLE = BLOCKS.register("totem_pole", () ->
            new TotemPoleBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_()
            )
    );

    /**
     * The m_60953_ function returns 10 while FeatherTotemBlock.ACTIVE is true and 0 otherwise.
     */
    public static final RegistryObject<Block> FEATHER_TOTEM = BLOCKS.register("feather_totem", () ->
            new FeatherTotemBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_()
                    .m_60953_(state -> state.m_61143_(FeatherTotemBlock.ACTIVE) ? 10 : 0)
            )
    );

    /**
     * The three predicates ignore state, level and position and return false, true and false for
     * every placement, so none of them depends on where the block sits.
     */
    public static final RegistryObject<Block> FEATHER_BLOCK = BLOCKS.register("feather_block", () ->
            new FeatherBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60978_(0.3f)
                    .m_60918_(SoundType.f_56745_)
                    .m_60955_()
                    .m_60988_()
                    .m_60960_((state, level, pos) -> false)
                    .m_60971_((state, level, pos) -> true)
                    .m_60924_((state, level, pos) -> false)
            )
    );

    /**
     * PEN_FENCE and PEN_GATE use identical chains (MapColor, 2.0f and 3.0f, sound, m_280606_) and
     * differ only in their block class.
     */
    public static final RegistryObject<Block> PEN_FENCE = BLOCKS.register("pen_fence", () ->
            new PenFenceBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60913_(2.0f, 3.0f)
                    .m_60918_(SoundType.f_56736_)
                    .m_280606_()
            )
    );

    public static final RegistryObject<Block> PEN_GATE = BLOCKS.register("pen_gate", () ->
            new PenGateBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60913_(2.0f, 3.0f)
                    .m_60918_(SoundType.f_56736_)
                    .m_280606_()
            )
    );

    /**
     * PushReaction.DESTROY makes a piston break this block instead of moving it. The m_60953_
     * function returns 15 for every state.
     */
    public static final RegistryObject<Block> WISP_LIGHT = BLOCKS.register("wisp_light", () ->
            new WispLightBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283869_)
                    .m_60910_()
                    .m_60955_()
                    .m_60966_()
                    .m_222994_()
                    .m_280170_()
                    .m_60953_(state -> 15)
                    .m_60918_(SoundType.f_56745_)
                    .m_278166_(PushReaction.DESTROY)
            )
    );

    /**
     * This is the only entry built as a plain Block rather than a custom subclass, so everything
     * about it comes from these properties. Its m_60953_ function returns a constant 8.
     */
    public static final RegistryObject<Block> INCUBATOR_PANEL = BLOCKS.register("incubator_panel", () ->
            new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60913_(3.0f, 6.0f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60999_()
                    .m_60953_(state -> 8)
            )
    );

    /**
     * Shares m_60999_ with INCUBATOR_PANEL but adds m_60955_ and uses SoundType.f_154663_, which
     * no other entry here uses.
     */
    public static final RegistryObject<Block> AVIAN_PIPE = BLOCKS.register("avian_pipe", () ->
            new AvianPipeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283750_)
                    .m_60913_(2.5f, 6.0f)
                    .m_60918_(SoundType.f_154663_)
                    .m_60955_()
                    .m_60999_()
            )
    );
}
