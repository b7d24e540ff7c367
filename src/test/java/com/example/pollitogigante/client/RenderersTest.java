/*
 * Renders every entity type of the mod, plus one vanilla type, through the client's entity render
 * dispatcher into a recording buffer source. It checks that each draw has vertices and that each
 * texture in the mod's namespace exists as a resource. It then checks textures that change with
 * state: an angry giant chick, a tamed Pollorex, and a baby shadow chicken's eyes. The second test
 * checks that the Pollorex model falls back to its coded geometry, and that BbModelLoader turns a
 * written .bbmodel file into nested bones with converted pivots and rotations.
 */
package com.example.pollitogigante.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.entity.GiantChickEntity;
import com.example.pollitogigante.entity.PollorexEntity;
import com.example.pollitogigante.registry.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.RegistryObject;

/** Job 53: a renderer and model for every entity type, their textures and layers, and the .bbmodel loader. */
class RenderersTest {

    /**
     * Fails if the entity has no renderer. Otherwise it renders the entity at offset (0, 0, 4)
     * with partial tick 0.5, using the light level the renderer itself reports for that entity.
     */
    private static MultiBufferSource.Recorder render(Entity entity) {
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
        MultiBufferSource.Recorder buffers = new MultiBufferSource.Recorder();
        var renderer = dispatcher.m_114382_(entity);
        assertNotNull(renderer, "no renderer for " + entity.m_6095_());
        dispatcher.m_114384_(entity, 0, 0, 4, 0, 0.5F, new PoseStack(), buffers, renderer.m_114505_(entity, 0.5F));
        return buffers;
    }

    /**
     * Lists render type name, texture and vertex count for each recorded consumer. The result
     * serves failure messages and the shadow chicken check.
     */
    private static String drawn(MultiBufferSource.Recorder buffers) {
        return buffers.drawn.stream().map(c -> c.renderType.name() + " " + c.renderType.texture() + " " + c.vertices)
                .toList().toString();
    }

    @Test
    void everyEntityTypeRendersWithItsTextures() {
        StandInLoader host = TestWorld.boot(Dist.CLIENT);
        // Copied into an ArrayList because the list from Stream.toList cannot be added to.
        List<EntityType<?>> types = new ArrayList<>(ModEntities.ENTITIES.getEntries().stream().map(RegistryObject::get).toList());
        types.add(EntityType.f_20555_);
        // The count is the mod's registered entries plus the one vanilla type added above, so the
        // mod must register 32.
        assertEquals(33, types.size());
        for (EntityType<?> type : types) {
            Entity entity = TestWorld.spawn(host.level(), type, 0.5, 64, 4.5);
            MultiBufferSource.Recorder buffers = render(entity);
            assertFalse(buffers.drawn.isEmpty(), type + " drew nothing");
            for (VertexConsumer c : buffers.drawn) {
                assertTrue(c.vertices > 0, type + " " + drawn(buffers));
                ResourceLocation texture = c.renderType.texture();
                // Only textures in the mod's namespace are checked against the resource manager.
                // Null and vanilla textures are skipped.
                if (texture != null && texture.m_135827_().equals("pollitogigante"))
                    assertTrue(Minecraft.m_91087_().m_91098_().m_213713_(texture).isPresent(), type + " lacks " + texture);
            }
        }

        GiantChickEntity giant = TestWorld.spawn(host.level(), ModEntities.GIANT_CHICK.get(), 10.5, 64, 0.5);
        // Health just under half of max switches the giant chick to its angry texture.
        giant.m_21153_(giant.m_21233_() / 2 - 1);
        assertEquals("pollitogigante:textures/entity/giant_chick_angry.png",
                String.valueOf(render(giant).drawn.get(0).renderType.texture()));

        PollorexEntity rex = TestWorld.spawn(host.level(), ModEntities.POLLOREX.get(), -10.5, 64, 0.5);
        assertEquals("pollitogigante:textures/entity/pollorex_wild.png", String.valueOf(render(rex).drawn.get(0).renderType.texture()));
        // Nothing but m_21828_ with the player is changed, and the same Pollorex switches from the
        // wild texture to the tame one.
        rex.m_21828_(host.player());
        assertEquals("pollitogigante:textures/entity/pollorex_tame.png", String.valueOf(render(rex).drawn.get(0).renderType.texture()));

        Chicken shadow = TestWorld.spawn(host.level(), ModEntities.SHADOW_CHICKEN.get(), 0.5, 64, 6.5);
        String adult = drawn(render(shadow));
        assertTrue(adult.contains("eyes pollitogigante:textures/entity/shadow_chicken_eyes.png"), adult);
        // As a baby, the shadow chicken's eyes layer is its second draw. It swaps to the giant
        // chick eyes texture and must use as many vertices as the body draw.
        shadow.m_6863_(true);
        MultiBufferSource.Recorder baby = render(shadow);
        VertexConsumer eyes = baby.drawn.get(1);
        assertEquals("eyes pollitogigante:textures/entity/shadow_giant_chick_eyes.png",
                eyes.renderType.name() + " " + eyes.renderType.texture());
        assertEquals(15728640, eyes.light);
        assertEquals(baby.drawn.get(0).vertices, eyes.vertices, "the eyes are drawn with the baby model");
    }

    @Test
    void pollorexFallsBackToGeometryAndBbModelBecomesBones() throws Exception {
        TestWorld.boot(Dist.CLIENT);
        var rex = (LivingEntityRenderer<?, ?>) Minecraft.m_91087_().m_91290_()
                .m_114382_(ModEntities.POLLOREX.get().m_20615_(Minecraft.m_91087_().f_91073_));
        // The renderer's model root must have the same bone poses, in the same order, as the coded
        // body layer, which shows no .bbmodel took its place.
        ModelPart model = ((PollorexModel) rex.m_7200_()).m_142109_();
        assertEquals(poses(PollorexGeometry.createBodyLayer().m_171564_()), poses(model));
        assertTrue(model.m_171324_("base").m_171324_("body").m_233562_("back_feathers"));

        // The file is written under the test classes' own output location, where the loader's
        // resource lookup finds it by its models/entity path.
        Path dir = Path.of(RenderersTest.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .resolve("assets/pollitogigante/models/entity");
        Path file = dir.resolve("test_bones.bbmodel");
        Files.createDirectories(dir);
        Files.writeString(file, """
                {"resolution": {"width": 32, "height": 16},
                 "elements": [
                   {"uuid": "c1", "from": [-2, 0, -1], "to": [2, 4, 1], "origin": [0, 0, 0]},
                   {"uuid": "c2", "from": [0, 8, 0], "to": [1, 9, 1], "origin": [0, 8, 0], "rotation": [0, 0, 45]},
                   {"uuid": "c3", "from": [0, 0, 0], "to": [1, 1, 1], "export": false},
                   {"uuid": "c4", "from": [0, 1, 2], "to": [2, 3, 4], "origin": [1, 2, 3], "rotation": [0, 30, 0]}],
                 "outliner": [
                   {"name": "body", "uuid": "g1", "origin": [0, 8, 0], "children": ["c1", "c3",
                     {"name": "head", "uuid": "g2", "origin": [2, 12, 0], "rotation": [90, 0, 0], "children": ["c2"]}]},
                   "c4"]}
                """);
        ModelPart root;
        try {
            root = BbModelLoader.loadOrFallback(new ResourceLocation("pollitogigante", "models/entity/test_bones.bbmodel"),
                    PollorexGeometry::createBodyLayer).m_171564_();
        } finally {
            // Deleted in finally, so a failed load leaves no file behind for other tests.
            Files.delete(file);
        }
        assertEquals(8, root.m_171331_().count());
        ModelPart body = root.m_171324_("body");
        // Pivots convert from the file's y-up coordinates: the body origin y 8 becomes 24 - 8 =
        // 16.
        assertEquals(16F, body.f_104201_);
        // A child pivot is taken relative to its parent group, with x and y negated. Head origin
        // (2, 12, 0) under body (0, 8, 0) gives x -(2 - 0) = -2 and y -(12 - 8) = -4. Its 90
        // degree x rotation becomes -π/2.
        ModelPart head = body.m_171324_("head");
        assertEquals(-2F, head.f_104200_);
        assertEquals(-4F, head.f_104201_);
        assertEquals(-Math.PI / 2, head.f_104203_, 1e-5);
        // A rotated cube gets its own holder part at the cube's origin. c2's origin (0, 8, 0)
        // under the head (2, 12, 0) gives (2, 4, 0), and its 45 degree z rotation stays positive
        // as π/4.
        ModelPart holder = head.m_171324_("head_r1");
        assertEquals(List.of(2F, 4F, 0F), List.of(holder.f_104200_, holder.f_104201_, holder.f_104202_));
        assertEquals(Math.PI / 4, holder.f_104205_, 1e-5);
        assertTrue(holder.m_233562_("cube_2"));
        // A VertexConsumer with no target, used here only to count vertices.
        VertexConsumer counter = new VertexConsumer(null);
        // Rendering the body alone covers c1 and the head's c2. c3 has export set to false.
        body.m_104301_(new PoseStack(), counter, 0, 0, 1, 1, 1, 1);
        assertEquals(16, counter.vertices, "two exported cubes, the hidden one left out");
        // A rotated cube outside any group turns about its own origin too.
        ModelPart loose = root.m_171324_("bb_main").m_171324_("bb_main_r3");
        assertEquals(List.of(-1F, -2F, 3F), List.of(loose.f_104200_, loose.f_104201_, loose.f_104202_));
        assertEquals(-Math.PI / 6, loose.f_104204_, 1e-5);
        assertTrue(loose.m_233562_("cube_4"));
    }

    /** Every part's pose, in order: the same list means the same bones. */
    private static List<List<Float>> poses(ModelPart root) {
        // Each entry holds a part's x, y and z offset and its x, y and z rotation, in the order
        // m_171331_ streams the parts.
        return root.m_171331_().map(p -> List.of(p.f_104200_, p.f_104201_, p.f_104202_, p.f_104203_, p.f_104204_, p.f_104205_))
                .toList();
    }
}
