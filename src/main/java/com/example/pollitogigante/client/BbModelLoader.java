package com.example.pollitogigante.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.Reader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import org.slf4j.Logger;

/**
 * Lee un archivo .bbmodel (formato de Blockbench) y lo convierte en un
 * {@link LayerDefinition} de Minecraft, incluidos sus huesos/grupos.
 *
 * <p>Cada grupo del .bbmodel pasa a ser un part (un hueso/joint). La caja de un
 * grupo sale de sus cubos directos visibles y sin rotacion; los cubos rotados
 * van en un hueso propio. Los elementos ocultos (no exportados) se ignoran.
 *
 * <p>Si el archivo no existe o esta malformado no crasheamos el juego: volvemos
 * al modelo por defecto y lo registramos en el log.
 */
public final class BbModelLoader {

    private static final Logger LOGGER = LogUtils.getLogger();

    private BbModelLoader() {
    }

    /**
     * Carga {@code location} (p. ej.
     * {@code pollitogigante:entity/polloboo.bbmodel}) desde los recursos. Si falla
     * por cualquier motivo devuelve {@code fallback.get()} sin propagar la excepcion.
     */
    public static LayerDefinition loadOrFallback(ResourceLocation location, Supplier<LayerDefinition> fallback) {
        try {
            Minecraft mc = Minecraft.m_91087_();
            // A null here returns the fallback silently. A missing file, by contrast, is logged as
            // a warning.
            if (mc == null || mc.m_91098_() == null) {
                return fallback.get();
            }
            Optional<Resource> resource = mc.m_91098_().m_213713_(location);
            if (resource.isEmpty()) {
                LOGGER.warn("[pollitogigante] No se encontro {}; usando el modelo por defecto.", location);
                return fallback.get();
            }
            JsonObject json;
            // The reader is closed even if parsing throws. A JSON root that is not an object
            // throws here and ends in the catch below.
            try (Reader reader = resource.get().m_215508_()) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            }
            LayerDefinition layer = parse(json);
            LOGGER.info("[pollitogigante] Modelo cargado desde {}", location);
            return layer;
        } catch (Throwable t) {
            LOGGER.error("[pollitogigante] Error leyendo el modelo " + location
                    + "; usando el modelo por defecto.", t);
            return fallback.get();
        }
    }

    // -------------------------------------------------------------------------
    // Parseo
    // -------------------------------------------------------------------------

    /**
     * Pasa el .bbmodel a un LayerDefinition de Minecraft: lee la resolucion,
     * indexa los elementos por UUID, fusiona 'groups' sobre 'outliner' y crea
     * los huesos recorriendo 'outliner' desde la raiz.
     */
    private static LayerDefinition parse(JsonObject json) {
        // Used when 'resolution' or either of its fields is absent. Each dimension defaults on its
        // own.
        int texW = 64;
        int texH = 64;
        if (json.has("resolution")) {
            JsonObject r = json.getAsJsonObject("resolution");
            texW = r.has("width") ? r.get("width").getAsInt() : texW;
            texH = r.has("height") ? r.get("height").getAsInt() : texH;
        }

        // Elements without a uuid cannot be referenced from the outliner and are dropped. With a
        // duplicate uuid, the last one wins.
        Map<String, JsonObject> elements = new HashMap<>();
        if (json.has("elements")) {
            for (JsonElement e : json.getAsJsonArray("elements")) {
                JsonObject el = e.getAsJsonObject();
                if (el.has("uuid")) {
                    elements.put(el.get("uuid").getAsString(), el);
                }
            }
        }

        // Los datos de cada entrada de 'groups' se copian por UUID sobre los nodos
        // del 'outliner', sin pisar lo que ya tengan ni su 'children'.
        if (json.has("groups") && json.get("groups").isJsonArray() && json.has("outliner")) {
            // Same rule here: a repeated group uuid keeps the later entry.
            Map<String, JsonObject> infoByUuid = new HashMap<>();
            for (JsonElement g : json.getAsJsonArray("groups")) {
                JsonObject gi = g.getAsJsonObject();
                if (gi.has("uuid")) {
                    infoByUuid.put(gi.get("uuid").getAsString(), gi);
                }
            }
            // Merging finishes before any part is built, so addGroup sees the merged name, origin,
            // rotation and export.
            for (JsonElement node : json.getAsJsonArray("outliner")) {
                mergeGroups(node, infoByUuid);
            }
        }

        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        Counter counter = new Counter();
        Set<String> rootNames = new HashSet<>();
        // With a zero origin, unrotated loose cubes place their from/to directly in bb_main's local
        // space.
        float[] zero = new float[]{0, 0, 0};
        // Created lazily, so bb_main exists only when there is at least one exported loose cube.
        // All loose cubes share it.
        PartDefinition looseParent = null;
        String looseName = null;

        if (json.has("outliner")) {
            for (JsonElement child : json.getAsJsonArray("outliner")) {
                if (child.isJsonObject()) {
                    addGroup(root, null, child.getAsJsonObject(), elements, rootNames, counter);
                } else if (child.isJsonPrimitive()) {
                    // Cubo suelto en la raiz (fuera de cualquier grupo). Lo anclamos
                    // en el pivote base (Y=24); uno rotado va en un hueso propio, como en los grupos.
                    JsonObject el = elements.get(child.getAsString());
                    if (el == null || !isExported(el)) continue;
                    if (looseParent == null) {
                        // Shares the root name set with the groups, so whichever name comes second
                        // gets a _2 suffix.
                        looseName = unique("bb_main", rootNames);
                        looseParent = root.m_171599_(looseName, CubeListBuilder.m_171558_(),
                                PartPose.m_171419_(0, 24, 0));
                    }
                    if (!isRotated(el)) {
                        addCube(looseParent, zero, el, counter);
                        continue;
                    }
                    float[] cOrigin = vec(el, "origin");
                    PartDefinition holder = looseParent.m_171599_(looseName + "_r" + (++counter.value),
                            CubeListBuilder.m_171558_(), pose(zero, cOrigin, vec(el, "rotation")));
                    addCube(holder, cOrigin, el, counter);
                }
            }
        }

        // Checked after building. An empty 'outliner' array passes and yields a mesh with no
        // bones.
        if (!json.has("outliner")) {
            throw new IllegalStateException("El .bbmodel no tiene 'outliner' (grupos/huesos).");
        }
        return LayerDefinition.m_171565_(mesh, texW, texH);
    }

    /** Fusiona los atributos por UUID de la lista de grupos sobre los nodos del outliner. */
    private static void mergeGroups(JsonElement node, Map<String, JsonObject> infoByUuid) {
        // Primitive nodes are cube uuids and carry no group data.
        if (!node.isJsonObject()) return;
        JsonObject o = node.getAsJsonObject();
        if (o.has("uuid")) {
            JsonObject gi = infoByUuid.get(o.get("uuid").getAsString());
            if (gi != null) {
                for (Map.Entry<String, JsonElement> e : gi.entrySet()) {
                    // Outliner values win over 'groups'. 'children' is never copied, so the tree
                    // shape comes only from the outliner.
                    if (!"children".equals(e.getKey()) && !o.has(e.getKey())) {
                        o.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        if (o.has("children") && o.get("children").isJsonArray()) {
            for (JsonElement ch : o.getAsJsonArray("children")) {
                mergeGroups(ch, infoByUuid);
            }
        }
    }

    /** Crea (recursivamente) el hueso de {@code group} bajo {@code parent}. */
    private static void addGroup(PartDefinition parent, float[] parentOrigin, JsonObject group,
                                 Map<String, JsonObject> elements, Set<String> siblingNames, Counter counter) {
        // Skips the whole subtree. The name is not reserved, so a later sibling can take it.
        if (group.has("export") && !group.get("export").getAsBoolean()) {
            return;
        }
        float[] origin = vec(group, "origin");
        float[] rotation = vec(group, "rotation");
        String rawName = group.has("name") ? group.get("name").getAsString() : "group";
        // Names need to be unique among siblings only. Each group gets a fresh set for its own
        // children.
        String name = unique(rawName, siblingNames);

        JsonArray children = group.has("children") ? group.getAsJsonArray("children")
                : new JsonArray();

        // Caja del hueso = solo sus cubos directos sin rotacion; los rotados van
        // en un hueso propio.
        CubeListBuilder builder = CubeListBuilder.m_171558_();
        for (JsonElement child : children) {
            // Nested group objects are handled in the second pass.
            if (!child.isJsonPrimitive()) continue;
            JsonObject el = elements.get(child.getAsString());
            if (el == null || !isExported(el) || isRotated(el)) continue;
            appendBox(builder, origin, el);
        }

        // parentOrigin is null for root groups, which makes pose measure from the Y=24 base.
        PartDefinition part = parent.m_171599_(name, builder, pose(parentOrigin, origin, rotation));

        // Segunda pasada: subgrupos y cubos rotados. Cada cubo rotado se anida bajo
        // un hueso con su propio origen y rotacion.
        Set<String> subNames = new HashSet<>();
        for (JsonElement child : children) {
            if (child.isJsonObject()) {
                addGroup(part, origin, child.getAsJsonObject(), elements, subNames, counter);
            } else if (child.isJsonPrimitive()) {
                JsonObject el = elements.get(child.getAsString());
                if (el == null || !isExported(el) || !isRotated(el)) continue;
                float[] cOrigin = vec(el, "origin");
                float[] cRot = vec(el, "rotation");
                // The counter is shared across the whole parse, so numbers never repeat. For
                // example, the first rotated cube under "head" gives holder head_r1 holding
                // cube_2.
                String holderName = unique(name + "_r" + (++counter.value), subNames);
                PartDefinition holder = part.m_171599_(holderName, CubeListBuilder.m_171558_(),
                        pose(origin, cOrigin, cRot));
                // The holder pivots on the cube's own origin, so the rotation turns about that
                // point.
                addCube(holder, cOrigin, el, counter);
            }
        }
    }

    private static boolean isRotated(JsonObject el) {
        float[] r = vec(el, "rotation");
        // Exact zero comparison: any non-zero component, however small, sends the cube to its own
        // holder bone.
        return r[0] != 0f || r[1] != 0f || r[2] != 0f;
    }

    /** Anade {@code el} como un hueso propio (hoja) bajo {@code parent}. */
    private static void addCube(PartDefinition parent, float[] origin, JsonObject el, Counter counter) {
        CubeListBuilder builder = CubeListBuilder.m_171558_();
        appendBox(builder, origin, el);
        String name = "cube_" + (++counter.value);
        parent.m_171599_(name, builder, PartPose.f_171404_);
    }

    /** Anade la caja de un elemento al builder, en coordenadas locales del hueso. */
    private static void appendBox(CubeListBuilder builder, float[] origin, JsonObject el) {
        float[] from = vec(el, "from");
        float[] to = vec(el, "to");
        int[] uv = new int[]{0, 0};
        if (el.has("uv_offset")) {
            JsonArray u = el.getAsJsonArray("uv_offset");
            // Offsets are rounded to whole texels. An array with fewer than two entries throws and
            // triggers the fallback.
            uv[0] = Math.round(u.get(0).getAsFloat());
            uv[1] = Math.round(u.get(1).getAsFloat());
        }
        boolean mirror = el.has("mirror_uv") && el.get("mirror_uv").getAsBoolean();
        float inflate = el.has("inflate") ? el.get("inflate").getAsFloat() : 0f;

        // ejes X/Y invertidos (.bbmodel -> Mojang)
        float minX = origin[0] - to[0];
        float minY = origin[1] - to[1];
        float minZ = from[2] - origin[2];

        // Sizes come from the unflipped span. For example, origin (0,0,0), from (-2,0,-1) and to
        // (2,4,1) give a min of (-2,-4,-1) and a size of (4,4,2).
        float sx = to[0] - from[0];
        float sy = to[1] - from[1];
        float sz = to[2] - from[2];

        builder.m_171514_(uv[0], uv[1])
                .m_171555_(mirror)
                .m_171488_(minX, minY, minZ, sx, sy, sz, new CubeDeformation(inflate));

        // Resets mirroring so it does not carry over to the next box appended to the same builder.
        builder.m_171555_(false);
    }

    /**
     * Convierte el origen y la rotacion (en grados) de Blockbench en un PartPose
     * relativo al padre: se niegan X e Y del desplazamiento y las rotaciones X e Y.
     * {@code parentOrigin} es el origen BB del hueso padre;
     * {@code null} para los huesos raiz (hijos directos de la raiz, cuyo pivote base esta en Y=24).
     */
    private static PartPose pose(float[] parentOrigin, float[] origin, float[] rotationDeg) {
        float px;
        float py;
        float pz;
        // Root Y is measured down from 24. For example, origin (0,8,0) gives a pivot of (0,16,0).
        if (parentOrigin == null) {
            px = -origin[0];
            py = 24f - origin[1];
            pz = origin[2];
        } else {
            // Offsets from the parent origin. For example, parent (0,8,0) and child (2,12,0) give
            // (-2,-4,0).
            px = -(origin[0] - parentOrigin[0]);
            py = -(origin[1] - parentOrigin[1]);
            pz = origin[2] - parentOrigin[2];
        }
        // Degrees to radians (pi/180). For example, a rotation of (90,0,0) gives rx of about
        // -1.5708.
        float k = 0.017453292F;
        float rx = -rotationDeg[0] * k;
        float ry = -rotationDeg[1] * k;
        float rz = rotationDeg[2] * k;
        return PartPose.m_171423_(px, py, pz, rx, ry, rz);
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    /** True si la caja debe generarse (los elementos ocultos en el editor se ignoran). */
    private static boolean isExported(JsonObject element) {
        // Only an explicit false hides an element. A missing 'export' counts as exported.
        if (element.has("export") && !element.get("export").getAsBoolean()) {
            return false;
        }
        // Solo soportamos cajas (type=cube); ignoramos otros tipos de element.
        return !element.has("type") || "cube".equals(element.get("type").getAsString());
    }

    /** Lee un array JSON de 3 floats; ausente o mal formado devuelve {0,0,0}. */
    private static float[] vec(JsonObject obj, String key) {
        float[] out = new float[]{0f, 0f, 0f};
        if (obj.has(key) && obj.get(key).isJsonArray()) {
            JsonArray a = obj.getAsJsonArray(key);
            // Entries past the third are ignored, and short arrays keep zeros. A non-numeric entry
            // throws.
            for (int i = 0; i < 3 && i < a.size(); i++) {
                out[i] = a.get(i).getAsFloat();
            }
        }
        return out;
    }

    /** Devuelve un nombre unico: si el base ya se uso, le anade _2, _3, ... */
    private static String unique(String base, Set<String> used) {
        String name = base;
        int n = 2;
        // add() fails when the name is already taken, so the loop reserves the first free name.
        // For example, leg, leg, leg become leg, leg_2, leg_3.
        while (!used.add(name)) {
            name = base + "_" + n;
            n++;
        }
        return name;
    }

    /**
     * Mutable holder, so recursive calls share one count.
     */
    private static final class Counter {
        int value;
    }
}
