/*
 * Adds a custom alchemist hall house to the vanilla village house pools for five village types
 * when the server is about to start. For each pool, it uses reflection on the pool's private
 * fields. It appends the hall several times to the element list that is read by type, and it
 * records a matching weighted pair in the list-typed field when one exists. Pools that are missing
 * are skipped. Pools that already hold the hall are left unchanged.
 */
package com.example.pollitogigante.world;

import com.mojang.datafixers.util.Pair;
import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "pollitogigante")
public class VillageHouseEvents {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Serves as both the template id used to build the element and the substring searched for in
     * existing elements' string forms.
     */
    private static final String HALL = "pollitogigante:alchemist_hall";
    /**
     * Weight is applied by repetition: three identical entries are added to the templates list,
     * and the pair in the raw list carries 3.
     */
    private static final int WEIGHT = 3;
    /**
     * Each name expands to a pool id; for example, "desert" becomes
     * minecraft:village/desert/houses.
     */
    private static final String[] VILLAGES = {"plains", "desert", "savanna", "snowy", "taiga"};

    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        Registry<StructureTemplatePool> pools =
                event.getServer().m_206579_().m_175515_(Registries.f_256948_);

        for (String village : VILLAGES) {
            StructureTemplatePool pool = pools.m_7745_(new ResourceLocation("minecraft", "village/" + village + "/houses"));
            // A village type whose houses pool is not in the registry is skipped silently.
            if (pool != null) {
                addHall(pool, village);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void addHall(StructureTemplatePool pool, String village) {
        try {
            // The pool's element lists are private; locate them by field type.
            Field templatesField = null;
            Field rawField = null;
            // If several fields share a matching type, the last one declared wins.
            for (Field field : StructureTemplatePool.class.getDeclaredFields()) {
                if (field.getType() == ObjectArrayList.class) {
                    templatesField = field;
                } else if (field.getType() == List.class) {
                    rawField = field;
                }
            }

            // Without the templates list nothing can be added, so it warns and returns before
            // touching the pool.
            if (templatesField == null) {
                LOGGER.warn("No se pudo anadir la Casona Alquimica a la aldea '{}': campo de piezas no encontrado", village);
                return;
            }

            templatesField.setAccessible(true);
            ObjectArrayList<StructurePoolElement> templates =
                    (ObjectArrayList<StructurePoolElement>) templatesField.get(pool);

            // Skip pools that already contain the hall.
            for (StructurePoolElement existing : templates) {
                // This check keeps a repeated run against the same pool object from stacking more
                // copies of the hall.
                if (existing.toString().contains(HALL)) {
                    return;
                }
            }

            // A single rigid element instance is shared by every copy and by the raw pair.
            StructurePoolElement element = SinglePoolElement.m_210526_(HALL)
                    .apply(StructureTemplatePool.Projection.RIGID);
            for (int i = 0; i < WEIGHT; i++) {
                templates.add(element);
            }

            if (rawField != null) {
                try {
                    rawField.setAccessible(true);
                    // The current list is copied into a new ArrayList, so the append never goes
                    // through the original list object, which may not accept additions.
                    List<Pair<StructurePoolElement, Integer>> raw =
                            new ArrayList<>((List<Pair<StructurePoolElement, Integer>>) rawField.get(pool));
                    raw.add(Pair.of(element, WEIGHT));
                    // The field is then pointed at the extended copy.
                    rawField.set(pool, raw);
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                    // The weighted list is optional; the hall is already in the templates.
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Any reflective or runtime failure is logged with the village name, and server start
            // continues without the hall in that pool.
            LOGGER.warn("No se pudo anadir la Casona Alquimica a la aldea '{}'", village, e);
        }
    }
}
