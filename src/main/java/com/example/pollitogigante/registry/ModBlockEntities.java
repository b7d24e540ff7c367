/*
 * Declares the block entity type register for the pollitogigante namespace and adds three entries.
 * Each entry is built from a block entity constructor and the matching block taken from ModBlocks.
 * The suppliers run only when the register fires, so the ModBlocks entries must already be
 * registered by then for their get() calls to resolve.
 */
package com.example.pollitogigante.registry;

import com.example.pollitogigante.block.FeatherTotemBlockEntity;
import com.example.pollitogigante.block.NestAltarBlockEntity;
import com.example.pollitogigante.block.PollorexEggBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "pollitogigante");

    /**
     * A new type follows the same pattern: a register name, the block entity constructor and a
     * block whose RegistryObject is in ModBlocks.BLOCKS, since get() on an unregistered
     * RegistryObject fails.
     */
    public static final RegistryObject<BlockEntityType<NestAltarBlockEntity>> NEST_ALTAR =
            BLOCK_ENTITIES.register("nest_altar", () ->
                    BlockEntityType.Builder.m_155273_(NestAltarBlockEntity::new, ModBlocks.NEST_ALTAR.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<PollorexEggBlockEntity>> POLLOREX_EGG =
            BLOCK_ENTITIES.register("pollorex_egg", () ->
                    BlockEntityType.Builder.m_155273_(PollorexEggBlockEntity::new, ModBlocks.POLLOREX_EGG.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<FeatherTotemBlockEntity>> FEATHER_TOTEM =
            BLOCK_ENTITIES.register("feather_totem", () ->
                    BlockEntityType.Builder.m_155273_(FeatherTotemBlockEntity::new, ModBlocks.FEATHER_TOTEM.get())
                            .m_58966_(null));
}
