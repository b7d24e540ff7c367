// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

// Vanilla sound events; the ids here are placeholders named after the fields (sounds are never played).
public class SoundEvents {
    public static final Holder.Reference<SoundEvent> f_12355_ = new Holder.Reference<>(sound("f_12355_"));
    public static final SoundEvent f_11668_ = sound("f_11668_");
    public static final SoundEvent f_11671_ = sound("f_11671_");
    public static final SoundEvent f_11679_ = sound("f_11679_");
    public static final SoundEvent f_11680_ = sound("f_11680_");
    public static final SoundEvent f_11700_ = sound("f_11700_");
    public static final SoundEvent f_11713_ = sound("f_11713_");
    public static final SoundEvent f_11736_ = sound("f_11736_");
    public static final SoundEvent f_11737_ = sound("f_11737_");
    public static final SoundEvent f_11739_ = sound("f_11739_");
    public static final SoundEvent f_11746_ = sound("f_11746_");
    public static final SoundEvent f_11750_ = sound("f_11750_");
    public static final SoundEvent f_11751_ = sound("f_11751_");
    public static final SoundEvent f_11752_ = sound("f_11752_");
    public static final SoundEvent f_11753_ = sound("f_11753_");
    public static final SoundEvent f_11754_ = sound("f_11754_");
    public static final SoundEvent f_11797_ = sound("f_11797_");
    public static final SoundEvent f_11841_ = sound("f_11841_");
    public static final SoundEvent f_11842_ = sound("f_11842_");
    public static final SoundEvent f_11852_ = sound("f_11852_");
    public static final SoundEvent f_11859_ = sound("f_11859_");
    public static final SoundEvent f_11860_ = sound("f_11860_");
    public static final SoundEvent f_11862_ = sound("f_11862_");
    public static final SoundEvent f_11868_ = sound("f_11868_");
    public static final SoundEvent f_11874_ = sound("f_11874_");
    public static final SoundEvent f_11877_ = sound("f_11877_");
    public static final SoundEvent f_11893_ = sound("f_11893_");
    public static final SoundEvent f_11894_ = sound("f_11894_");
    public static final SoundEvent f_11912_ = sound("f_11912_");
    public static final SoundEvent f_11913_ = sound("f_11913_");
    public static final SoundEvent f_11930_ = sound("f_11930_");
    public static final SoundEvent f_11932_ = sound("f_11932_");
    public static final SoundEvent f_11934_ = sound("f_11934_");
    public static final SoundEvent f_11937_ = sound("f_11937_");
    public static final SoundEvent f_11983_ = sound("f_11983_");
    public static final SoundEvent f_12001_ = sound("f_12001_");
    public static final SoundEvent f_12019_ = sound("f_12019_");
    public static final SoundEvent f_12034_ = sound("f_12034_");
    public static final SoundEvent f_12052_ = sound("f_12052_");
    public static final SoundEvent f_12098_ = sound("f_12098_");
    public static final SoundEvent f_12178_ = sound("f_12178_");
    public static final SoundEvent f_12200_ = sound("f_12200_");
    public static final SoundEvent f_12230_ = sound("f_12230_");
    public static final SoundEvent f_12275_ = sound("f_12275_");
    public static final SoundEvent f_12313_ = sound("f_12313_");
    public static final SoundEvent f_12314_ = sound("f_12314_");
    public static final SoundEvent f_12317_ = sound("f_12317_");
    public static final SoundEvent f_12344_ = sound("f_12344_");
    public static final SoundEvent f_12356_ = sound("f_12356_");
    public static final SoundEvent f_12358_ = sound("f_12358_");
    public static final SoundEvent f_12359_ = sound("f_12359_");
    public static final SoundEvent f_12361_ = sound("f_12361_");
    public static final SoundEvent f_12363_ = sound("f_12363_");
    public static final SoundEvent f_12376_ = sound("f_12376_");
    public static final SoundEvent f_12387_ = sound("f_12387_");
    public static final SoundEvent f_12389_ = sound("f_12389_");
    public static final SoundEvent f_12404_ = sound("f_12404_");
    public static final SoundEvent f_12496_ = sound("f_12496_");
    public static final SoundEvent f_12503_ = sound("f_12503_");
    public static final SoundEvent f_12505_ = sound("f_12505_");
    public static final SoundEvent f_12506_ = sound("f_12506_");
    public static final SoundEvent f_12507_ = sound("f_12507_");
    public static final SoundEvent f_12508_ = sound("f_12508_");
    public static final SoundEvent f_12509_ = sound("f_12509_");
    public static final SoundEvent f_12515_ = sound("f_12515_");
    public static final SoundEvent f_12517_ = sound("f_12517_");
    public static final SoundEvent f_12521_ = sound("f_12521_");
    public static final SoundEvent f_12533_ = sound("f_12533_");
    public static final SoundEvent f_12534_ = sound("f_12534_");
    public static final SoundEvent f_12535_ = sound("f_12535_");
    public static final SoundEvent f_12554_ = sound("f_12554_");
    public static final SoundEvent f_12556_ = sound("f_12556_");
    public static final SoundEvent f_12563_ = sound("f_12563_");
    public static final SoundEvent f_12642_ = sound("f_12642_");
    public static final SoundEvent f_144050_ = sound("f_144050_");
    public static final SoundEvent f_144098_ = sound("f_144098_");
    public static final SoundEvent f_144133_ = sound("f_144133_");
    public static final SoundEvent f_144243_ = sound("f_144243_");
    public static final SoundEvent f_144245_ = sound("f_144245_");
    public static final SoundEvent f_215740_ = sound("f_215740_");
    public static final SoundEvent f_215750_ = sound("f_215750_");
    public static final SoundEvent f_215753_ = sound("f_215753_");
    public static final SoundEvent f_215771_ = sound("f_215771_");
    public static final SoundEvent f_215772_ = sound("f_215772_");
    public static final SoundEvent f_215781_ = sound("f_215781_");
    public static final SoundEvent f_276532_ = sound("f_276532_");

    private static SoundEvent sound(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
    }
}
