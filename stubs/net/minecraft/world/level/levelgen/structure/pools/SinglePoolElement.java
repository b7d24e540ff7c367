// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

/** One structure template, named by its id. */
public class SinglePoolElement extends StructurePoolElement {
    private final ResourceLocation template;

    protected SinglePoolElement(ResourceLocation template, StructureTemplatePool.Projection projection) {
        super(projection);
        this.template = template;
    }

    public static Function<StructureTemplatePool.Projection, SinglePoolElement> m_210526_(String id) { // single
        return p -> new SinglePoolElement(new ResourceLocation(id), p);
    }

    @Override
    public String toString() { return "Single[" + template + ", " + projection + "]"; }
}
