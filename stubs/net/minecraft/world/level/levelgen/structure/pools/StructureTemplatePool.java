// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.util.RandomSource;

/** A jigsaw pool: the weighted list and the expanded one (each element repeated by its weight). */
public class StructureTemplatePool {
    private List<Pair<StructurePoolElement, Integer>> rawTemplates;
    private final ObjectArrayList<StructurePoolElement> templates = new ObjectArrayList<>();

    public StructureTemplatePool(List<Pair<StructurePoolElement, Integer>> weighted) {
        this.rawTemplates = weighted;
        for (Pair<StructurePoolElement, Integer> p : weighted)
            for (int i = 0; i < p.getSecond(); i++) templates.add(p.getFirst());
    }

    public List<StructurePoolElement> m_227358_(RandomSource random) { // getShuffledTemplates
        ObjectArrayList<StructurePoolElement> copy = new ObjectArrayList<>(templates);
        for (int i = copy.size() - 1; i > 0; i--) copy.set(i, copy.set(random.m_188503_(i + 1), copy.get(i)));
        return copy;
    }

    public enum Projection { RIGID }
}
