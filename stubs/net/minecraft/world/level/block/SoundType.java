// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood"); // WOOD
    public static final SoundType f_56740_ = new SoundType("grass"); // GRASS
    public static final SoundType f_56742_ = new SoundType("stone"); // STONE
    public static final SoundType f_56743_ = new SoundType("metal"); // METAL
    public static final SoundType f_56745_ = new SoundType("wool"); // WOOL
    public static final SoundType f_56724_ = new SoundType("bone_block"); // used by the pollorex egg
    public static final SoundType f_154663_ = new SoundType("copper"); // COPPER

    private final SoundEvent stepSound;

    public SoundType(String name) { stepSound = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + name + ".step")); }

    public SoundEvent m_56776_() { return stepSound; } // getStepSound
}
