// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(Properties.m_284310_().m_280170_().m_60910_().m_222994_())); // AIR
    public static final Block f_50069_ = reg("stone", new Block(Properties.m_284310_())); // STONE
    /**
     * Unlike vanilla, grass, leaves, wheat and the bone block get no sound and fall back to stone,
     * and grass and leaves do not tick randomly.
     */
    public static final Block f_50440_ = reg("grass_block", new Block(Properties.m_284310_())); // GRASS_BLOCK
    public static final Block f_50050_ = reg("oak_leaves", new Block(Properties.m_284310_().m_60955_())); // OAK_LEAVES
    public static final Block f_50092_ = reg("wheat", new CropBlock(Properties.m_284310_().m_60910_().m_60977_().m_60966_())); // WHEAT
    public static final Block f_50080_ = reg("obsidian", new Block(Properties.m_284310_())); // OBSIDIAN
    public static final Block f_152480_ = reg("light", new LightBlock(Properties.m_284310_().m_280170_().m_60910_().m_222994_().m_60953_(LightBlock.f_153658_))); // LIGHT
    // The blocks the pollorex egg's shell is made of.
    public static final Block f_50542_ = reg("white_concrete", new Block(Properties.m_284310_()));
    public static final Block f_50472_ = reg("bone_block", new Block(Properties.m_284310_()));
    public static final Block f_50287_ = reg("white_terracotta", new Block(Properties.m_284310_()));
    public static final Block f_50299_ = reg("brown_terracotta", new Block(Properties.m_284310_()));
    public static final Block f_50291_ = reg("yellow_terracotta", new Block(Properties.m_284310_()));

    private static Block reg(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }
}
