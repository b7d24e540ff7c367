// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

// Vanilla sound events; the ids here are placeholders named after the fields (sounds are never played).
public class SoundEvents {
    public static final Holder.Reference<SoundEvent> f_12355_ = new Holder.Reference<>(sound("f_12355_"));
    public static final SoundEvent f_11668_ = sound("f_11668_"), f_11671_ = sound("f_11671_"), f_11679_ = sound("f_11679_"), f_11680_ = sound("f_11680_"),
            f_11700_ = sound("f_11700_"), f_11713_ = sound("f_11713_"), f_11736_ = sound("f_11736_"), f_11737_ = sound("f_11737_"),
            f_11739_ = sound("f_11739_"), f_11746_ = sound("f_11746_"), f_11750_ = sound("f_11750_"), f_11751_ = sound("f_11751_"),
            f_11752_ = sound("f_11752_"), f_11753_ = sound("f_11753_"), f_11754_ = sound("f_11754_"), f_11797_ = sound("f_11797_"),
            f_11841_ = sound("f_11841_"), f_11842_ = sound("f_11842_"), f_11852_ = sound("f_11852_"), f_11859_ = sound("f_11859_"),
            f_11860_ = sound("f_11860_"), f_11862_ = sound("f_11862_"), f_11868_ = sound("f_11868_"), f_11874_ = sound("f_11874_"),
            f_11877_ = sound("f_11877_"), f_11893_ = sound("f_11893_"), f_11894_ = sound("f_11894_"), f_11912_ = sound("f_11912_"),
            f_11913_ = sound("f_11913_"), f_11930_ = sound("f_11930_"), f_11932_ = sound("f_11932_"), f_11934_ = sound("f_11934_"),
            f_11937_ = sound("f_11937_"), f_11983_ = sound("f_11983_"), f_12001_ = sound("f_12001_"), f_12019_ = sound("f_12019_"),
            f_12034_ = sound("f_12034_"), f_12052_ = sound("f_12052_"), f_12098_ = sound("f_12098_"), f_12178_ = sound("f_12178_"),
            f_12200_ = sound("f_12200_"), f_12230_ = sound("f_12230_"), f_12275_ = sound("f_12275_"), f_12313_ = sound("f_12313_"),
            f_12314_ = sound("f_12314_"), f_12317_ = sound("f_12317_"), f_12344_ = sound("f_12344_"), f_12356_ = sound("f_12356_"),
            f_12358_ = sound("f_12358_"), f_12359_ = sound("f_12359_"), f_12361_ = sound("f_12361_"), f_12363_ = sound("f_12363_"),
            f_12376_ = sound("f_12376_"), f_12387_ = sound("f_12387_"), f_12389_ = sound("f_12389_"), f_12404_ = sound("f_12404_"),
            f_12496_ = sound("f_12496_"), f_12503_ = sound("f_12503_"), f_12505_ = sound("f_12505_"), f_12506_ = sound("f_12506_"),
            f_12507_ = sound("f_12507_"), f_12508_ = sound("f_12508_"), f_12509_ = sound("f_12509_"), f_12515_ = sound("f_12515_"),
            f_12517_ = sound("f_12517_"), f_12521_ = sound("f_12521_"), f_12533_ = sound("f_12533_"), f_12534_ = sound("f_12534_"),
            f_12535_ = sound("f_12535_"), f_12554_ = sound("f_12554_"), f_12556_ = sound("f_12556_"), f_12563_ = sound("f_12563_"),
            f_12642_ = sound("f_12642_"), f_144050_ = sound("f_144050_"), f_144098_ = sound("f_144098_"), f_144133_ = sound("f_144133_"),
            f_144243_ = sound("f_144243_"), f_144245_ = sound("f_144245_"), f_215740_ = sound("f_215740_"), f_215750_ = sound("f_215750_"),
            f_215753_ = sound("f_215753_"), f_215771_ = sound("f_215771_"), f_215772_ = sound("f_215772_"), f_215781_ = sound("f_215781_"),
            f_276532_ = sound("f_276532_");

    /**
     * Unlike Minecraft, which registers each vanilla event in the sound-event registry, this only
     * builds an unregistered event.
     */
    private static SoundEvent sound(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
    }
}
