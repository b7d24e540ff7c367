// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

// Vanilla effects used by the mod; each registers itself into ForgeRegistries.MOB_EFFECTS under minecraft:<name>.
public class MobEffects {
    public static final MobEffect f_19596_ = register("speed").m_19472_(Attributes.f_22279_, "0e5b1a6c-7f1d-4c2e-9a41-3b1f2d7c8a01", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19597_ = register("slowness").m_19472_(Attributes.f_22279_, "0e5b1a6c-7f1d-4c2e-9a41-3b1f2d7c8a02", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19598_ = register("haste");
    public static final MobEffect f_19600_ = register("strength").m_19472_(Attributes.f_22281_, "0e5b1a6c-7f1d-4c2e-9a41-3b1f2d7c8a03", 3.0, AttributeModifier.Operation.ADDITION);
    public static final MobEffect f_19603_ = register("jump_boost");
    public static final MobEffect f_19605_ = register("regeneration");
    public static final MobEffect f_19606_ = register("resistance");
    public static final MobEffect f_19609_ = register("invisibility");
    public static final MobEffect f_19610_ = register("blindness");
    public static final MobEffect f_19613_ = register("weakness").m_19472_(Attributes.f_22281_, "0e5b1a6c-7f1d-4c2e-9a41-3b1f2d7c8a04", -4.0, AttributeModifier.Operation.ADDITION);
    public static final MobEffect f_19614_ = register("poison");
    public static final MobEffect f_19615_ = register("wither");
    public static final MobEffect f_19617_ = register("absorption");
    public static final MobEffect f_19619_ = register("glowing");
    public static final MobEffect f_216964_ = register("darkness");

    /**
     * Every effect is a plain MobEffect in the neutral category with colour 0; in the game each
     * has its own category and colour, and some, like absorption, a subclass.
     */
    private static MobEffect register(String name) {
        MobEffect effect = new MobEffect(MobEffectCategory.NEUTRAL, 0);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", name), effect);
        return effect;
    }
}
