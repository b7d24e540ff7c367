/*
 * Applies Cold, Sticky, Deafness and Bounce to the booted server player and measures what they do
 * over ticks. It looks at position after sneezes, the movement speed attribute, jump height, and a
 * fall that ends in a bounce. The jump helper gives a one-tick rise, and the Sticky and Bounce
 * checks compare it with a jump taken before the effect.
 */
package com.example.pollitogigante.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.loading.StandInLoader;

/** Job 27: Cold, Sticky, Deafness and Bounce on the booted player. */
class StatusEffectsTest {

    /** Jumps from the ground and returns how high the player rose in that tick. */
    private static double jump(StandInLoader host, ServerPlayer player) {
        // Jump is held for exactly one tick and then released, so the returned rise covers only
        // the first tick of the jump.
        double y = player.m_20186_();
        player.m_6862_(true);
        host.tick(1);
        player.m_6862_(false);
        return player.m_20186_() - y;
    }

    @Test
    void coldMakesThePlayerSneezeBackwardsWithASound() {
        StandInLoader host = TestWorld.boot();
        ServerPlayer player = host.player();
        host.tick(5);
        // 30 chances of a sneeze at 40% each (none: 2e-7).
        player.m_7292_(new MobEffectInstance(ModEffects.COLD.get(), 300, 0));
        // The 301 ticks outlast the 300-tick effect. Thirty chances means one roll every 10 ticks,
        // and 0.6^30 is about 2e-7.
        host.tick(301);
        // Facing +z (yaw 0): each sneeze pushes toward -z and up, never sideways.
        assertTrue(player.m_20189_() < 0.2, "pushed back: z=" + player.m_20189_());
        assertEquals(0.5, player.m_20185_(), 1e-9);
        assertTrue(host.level().playedSounds.contains(SoundEvents.f_12178_));
    }

    @Test
    void stickyAndDeafnessSlowAndStickyDampsAJump() {
        StandInLoader host = TestWorld.boot();
        ServerPlayer player = host.player();
        host.tick(5);
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        double base = speed.m_22135_();
        double plainJump = jump(host, player);
        // Twenty ticks let the player land before the next effect is applied.
        host.tick(20);

        player.m_7292_(new MobEffectInstance(ModEffects.STICKY.get(), 30, 0));
        // Sticky cuts movement speed to 0.4 of base and the first tick of a jump to 0.35 of the
        // plain one.
        assertEquals(base * 0.4, speed.m_22135_(), 1e-9);
        assertEquals(plainJump * 0.35, jump(host, player), 1e-6);
        // Thirty ticks let Sticky's 30-tick duration lapse, so the 0.85 slow is measured with
        // Deafness alone.
        host.tick(30);

        player.m_7292_(new MobEffectInstance(ModEffects.DEAFNESS.get(), 20, 0));
        assertEquals(base * 0.85, speed.m_22135_(), 1e-9);
    }

    @Test
    void bounceRaisesJumpsCancelsFallDamageAndBouncesBackUp() {
        StandInLoader host = TestWorld.boot();
        ServerPlayer player = host.player();
        host.tick(5);
        double plainJump = jump(host, player);
        host.tick(20);
        player.m_7292_(new MobEffectInstance(ModEffects.BOUNCE.get(), 600, 0));
        // Bounce adds 0.10 to the first tick of a jump.
        assertEquals(plainJump + 0.10, jump(host, player), 1e-6);
        host.tick(20);

        // Dropped from y 70, six above the standing height of 64, so the fall distance must pass 5
        // before landing.
        player.m_6034_(0.5, 70.0, 0.5);
        host.tick(1);
        float fallen = 0;
        for (int i = 0; i < 60 && !player.m_20096_(); i++) {
            fallen = Math.max(fallen, player.f_19789_);
            host.tick(1);
        }
        assertTrue(player.m_20096_() && fallen > 5.0F, "landed after a fall of " + fallen);
        // Health is still full after landing, so the fall did no damage.
        assertEquals(player.m_21233_(), player.m_21223_());
        host.tick(1);
        // One tick after landing, the player is already above 64.5, half a block over the standing
        // height.
        assertTrue(player.m_20186_() > 64.5, "bounced up to " + player.m_20186_());
    }
}
