/*
 * Boots the mod on a client host and checks client-side effects by rendering frames and reading
 * back what the renderer, the sound manager and the GUI recorded. It covers a camera shake that
 * tilts the view and then fades, deafness letting only its own ring through, a screen flicker near
 * Chicken.exe in a storm, and the egg cannon's cannon_state item property. Time moves only through
 * host.tick, so each assertion depends on how many ticks ran before it.
 */
package com.example.pollitogigante.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.item.EggCannonItem;
import com.example.pollitogigante.registry.ModEffects;
import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

/** Jobs 54 and 55: camera shake, deafness, Chicken.exe flicker (the rain fog tint in ChickenRainTest); the egg cannon's item property. */
class ClientEffectsTest {

    @Test
    void cameraShakeDeafnessAndChickenExeFlicker() {
        StandInLoader host = TestWorld.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        GameRenderer frame = mc.f_91063_;
        ServerPlayer player = host.player();
        host.tick(20); // any shake left by another test has faded

        // The shake source sits 2 along x from the player. The very next frame must already show a
        // nonzero roll and a pitch that differs from the player's own.
        CameraShake.addAt(player.m_20182_().m_82520_(2, 0, 0), 1.0F, 16.0F);
        frame.m_109093_(0.5F, 0, true);
        assertNotEquals(0.0F, frame.cameraRoll);
        assertNotEquals(player.m_146909_(), frame.cameraPitch);
        // Twenty ticks later the shake has died out and the camera follows the player's yaw again.
        host.tick(20);
        frame.m_109093_(0.5F, 0, true);
        assertEquals(0.0F, frame.cameraRoll, "the shake has faded");
        assertEquals(player.m_146908_(), frame.cameraYaw);

        player.m_7292_(new MobEffectInstance(ModEffects.DEAFNESS.get(), 200, 0));
        // Cleared so that the count below covers only sounds from this step.
        mc.m_91106_().played.clear();
        mc.f_91073_.m_7785_(0, 64, 0, SoundEvents.f_11752_, SoundSource.HOSTILE, 1, 1, false);
        host.tick(1);
        // The hostile sound played at y 64 must be missing. The one entry left is on the MASTER
        // source, which marks it as the deafness ring.
        assertEquals(1, mc.m_91106_().played.size(), "only the deafness ring is heard");
        assertEquals(SoundSource.MASTER, mc.m_91106_().played.get(0).m_8070_());
        // Removed so that deafness cannot swallow the sound checked at the end of this test.
        player.m_21195_(ModEffects.DEAFNESS.get());

        // Chicken.exe staring from 20 blocks away during a thunderstorm makes the screen flicker.
        host.level().m_8606_(0, 6000, true, true);
        // Spawned 20 blocks along z from the player's spot at z 0.5.
        TestWorld.spawn(host.level(), ModEntities.CHICKEN_EXE.get(), 0.5, 64, 20.5);
        mc.m_91106_().played.clear();
        boolean flickered = false;
        // 1000 ticks give 50 rolls at 1 in 3, and (2/3)^50 is about 2e-9.
        for (int i = 0; i < 1000 && !flickered; i++) { // a 1 in 3 chance every 20 ticks (none: 2e-9)
            host.tick(1);
            frame.m_109093_(0, 0, true);
            // The flicker can only be seen as this exact fill call in the GUI drawn during the
            // last rendered frame.
            flickered = frame.lastGui.drawn.contains("fill 0,0,427,240 #aa050208");
        }
        assertTrue(flickered);
        assertTrue(mc.m_91106_().played.stream().anyMatch(s -> s.m_7904_().equals(SoundEvents.f_144098_.m_11660_())));
    }

    @Test
    void eggCannonStateFollowsAmmoCooldownAndUse() {
        StandInLoader host = TestWorld.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer player = host.player();
        // The property is read from the client player's held stack, so changes to the server stack
        // must reach the client before each read.
        ItemPropertyFunction state = ItemProperties.m_117829_(ModItems.EGG_CANNON.get(),
                new ResourceLocation("pollitogigante", "cannon_state"));
        ItemStack cannon = TestWorld.hold(player, new ItemStack(ModItems.EGG_CANNON.get()));
        EggCannonItem.setAmmo(cannon, 2);
        ItemStack shown = mc.f_91074_.m_21205_();
        // Two eggs loaded and no cooldown read 0.0.
        assertEquals(0.0F, state.m_141951_(shown, mc.f_91073_, mc.f_91074_, 0));

        cannon.m_41720_().m_7203_(host.level(), player, InteractionHand.MAIN_HAND);
        // Firing uses one egg and starts a cooldown, which reads 0.2 until ten ticks have passed.
        assertEquals(0.2F, state.m_141951_(shown, mc.f_91073_, mc.f_91074_, 0));
        host.tick(10);
        assertEquals(0.0F, state.m_141951_(shown, mc.f_91073_, mc.f_91074_, 0), "cooled down, one egg left");
        EggCannonItem.setAmmo(cannon, 0);
        // An empty cannon reads 0.1.
        assertEquals(0.1F, state.m_141951_(shown, mc.f_91073_, mc.f_91074_, 0));

        // With explosive eggs in the inventory, a second use is held. Three ticks in, the value
        // lies between 0.4 and 0.47, above every idle value checked before.
        player.m_150109_().m_36054_(new ItemStack(ModItems.EXPLOSIVE_EGG.get(), 3));
        cannon.m_41720_().m_7203_(host.level(), player, InteractionHand.MAIN_HAND);
        host.tick(3);
        float using = state.m_141951_(shown, mc.f_91073_, mc.f_91074_, 0);
        assertTrue(using >= 0.4F && using <= 0.47F, "in use: " + using);
    }
}
