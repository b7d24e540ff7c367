/*
 * A short-lived slash projectile. On the server it damages every eligible entity it overlaps, at
 * most once each; on the client it only draws particles. Each server tick, m_8119_ scans a
 * slightly widened bounding box, filters candidates through m_5603_ and hands each one to m_5790_.
 * The shared hit set of UUIDs keeps repeats out, both in that filter and again in m_5790_. An
 * entity hit leaves the slash flying, while m_8060_ bursts and discards it on a block. The drawn
 * shape comes from the travel direction, the id-derived roll and openAmount applied to the age
 * counter.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.DustColorTransitionOptions;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/** Egg slash — a gravity-free projectile that damages each entity it passes
 *  through once, and breaks with a burst when it hits a block. Expires after
 *  MAX_AGE ticks. */
public class EggSlashEntity extends ThrowableItemProjectile {

    /**
     * Applied to each entity struck, once per entity over the slash's whole life.
     */
    private static final float DAMAGE = 10.0F;
    /**
     * m_8119_ discards the slash on the first server pass where the age counter exceeds this, so
     * age 15 is the first that removes it.
     */
    public static final int MAX_AGE = 14;
    /** Radius (blocks) of the drawn slash. */
    public static final float RADIUS = 1.9F;

    /**
     * Dust of size 1.6; RED marks entity impacts, and together with GREEN it colours the arc and
     * the block burst.
     */
    private static final DustParticleOptions RED =
            new DustParticleOptions(new Vector3f(0.95F, 0.15F, 0.12F), 1.6F);
    private static final DustParticleOptions GREEN =
            new DustParticleOptions(new Vector3f(0.25F, 0.9F, 0.3F), 1.6F);

    /**
     * UUIDs of entities already struck; it only ever grows, so an entity that stays inside the
     * slash for several ticks still takes DAMAGE once.
     */
    private final Set<UUID> hit = new HashSet<>();

    public EggSlashEntity(EntityType<? extends EggSlashEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Binds the EGG_SLASH type and the given owner, which m_5603_ and m_5790_ read back through
     * m_19749_.
     */
    public EggSlashEntity(Level level, LivingEntity owner) {
        super(ModEntities.EGG_SLASH.get(), owner, level);
    }

    @Override protected Item m_7881_() { return ModItems.EGG_SLASH.get(); }
    @Override protected float m_7139_() { return 0.0F; }

    /** Per-entity in-plane roll, derived from the entity id. */
    public float getRoll() { return (this.m_19879_() * 53) % 70 - 35.0F; }

    /** Ease-out opening of the slash over the first 4 ticks.
     *  0 = shut, 1 = fully open. */
    public static float openAmount(float age) {
        // t runs linearly from 0 at age 0 to 1 at age 4 and stays clamped at 1 after that.
        float t = Math.min(1.0F, age / 4.0F);
        // Cubic ease-out: age 2 gives t = 0.5 and 1 − 0.5³ = 0.875, so most of the opening happens
        // in the first two ticks.
        return 1.0F - (1.0F - t) * (1.0F - t) * (1.0F - t);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // When f_46443_ is set, the trail is drawn and the method returns, so scanning, damage and
        // expiry only run when it is clear.
        if (this.m_9236_().f_46443_) { clientTrail(); return; }

        // Scans the bounding box grown by 0.3 on each side and keeps only what m_5603_ accepts.
        // Several entities can be struck in one tick, and the slash passes through them.
        for (Entity e : this.m_9236_().m_6249_(this,
                this.m_20191_().m_82400_(0.3), this::m_5603_)) {
            this.m_5790_(new EntityHitResult(e));
        }
        if (this.f_19797_ > MAX_AGE) this.m_146870_();                    // expires
    }

    /** Client-side trail: dust at the two ends of the slash, red and green
     *  dust scattered along its arc, and a spark at the apex every other tick. */
    private void clientTrail() {
        // Forward is the normalised velocity; a squared speed at or below 1.0E-4 falls back to +X
        // so normalising never works on a near-zero vector.
        Vec3 fwd = this.m_20184_().m_82556_() > 1.0E-4
                ? this.m_20184_().m_82541_() : new Vec3(1, 0, 0);
        Vec3 side = fwd.m_82537_(new Vec3(0, 1, 0));
        // Travel straight up or down makes the side vector nearly zero, so +X is used instead.
        if (side.m_82556_() < 1.0E-4) side = new Vec3(1, 0, 0);
        side = side.m_82541_();
        // perp completes a frame with side and fwd; turning side toward perp by the roll angle
        // gives s, the direction the slash's ends spread along.
        Vec3 perp = side.m_82537_(fwd).m_82541_();
        double roll = Math.toRadians(this.getRoll());
        Vec3 s = side.m_82490_(Math.cos(roll)).m_82549_(perp.m_82490_(Math.sin(roll)));

        // Slash size grows as it opens.
        float r = RADIUS * (0.55F + 0.45F * openAmount(this.f_19797_));
        // r grows from 1.045 at age 0 (0.55 × 1.9) to the full 1.9. tipBack and tipSide put each
        // end at 75° on the arc used below: r·cos75° − 0.6r ≈ −0.34r back and r·sin75° ≈ 0.97r
        // aside.
        double tipBack = r * 0.34;
        double tipSide = r * Math.sin(Math.toRadians(75));

        // Colour-shifting dust at both ends of the slash.
        for (int sg = -1; sg <= 1; sg += 2) {
            // sg takes −1 then +1, putting one TIP puff on each side of the centre.
            Vec3 tip = this.m_20182_().m_82549_(fwd.m_82490_(-tipBack))
                    .m_82549_(s.m_82490_(sg * tipSide));
            this.m_9236_().m_7106_(TIP, tip.f_82479_, tip.f_82480_, tip.f_82481_, 0, 0, 0);
        }

        // Red and green dust scattered along the arc.
        for (int i = 0; i < 4; i++) {
            // Angles are uniform in [−70°, 70°), so the scattered dust stays just inside the two
            // end puffs at ±75°.
            double a = Math.toRadians(-70 + this.f_19796_.m_188500_() * 140);
            // da is the offset along travel and ds the offset across it; at a = 0 the point lies
            // 0.4r ahead at the apex, and at ±70° about 0.26r behind.
            double da = r * Math.cos(a) - r * 0.6, ds = r * Math.sin(a);
            Vec3 p = this.m_20182_().m_82549_(fwd.m_82490_(da)).m_82549_(s.m_82490_(ds));
            // Each point is red or green with even odds.
            this.m_9236_().m_7106_(this.f_19796_.m_188499_() ? RED : GREEN,
                    p.f_82479_, p.f_82480_, p.f_82481_, 0, 0, 0);
        }
        // Only even ages spawn the spark, halving its rate; it sits at the apex 0.4r ahead and
        // drifts along the unit travel direction scaled by 0.2.
        if (this.f_19797_ % 2 == 0) {
            Vec3 c = this.m_20182_().m_82549_(fwd.m_82490_(r * 0.4));
            this.m_9236_().m_7106_(ParticleTypes.f_175830_, c.f_82479_, c.f_82480_, c.f_82481_,
                    fwd.f_82479_ * 0.2, fwd.f_82480_ * 0.2, fwd.f_82481_ * 0.2);
        }
    }

    /** Gold-to-green dust marking the slash ends. */
    private static final DustColorTransitionOptions TIP = new DustColorTransitionOptions(
            new Vector3f(1.0F, 0.85F, 0.3F), new Vector3f(0.25F, 0.9F, 0.3F), 1.2F);

    @Override
    protected boolean m_5603_(Entity entity) {
        // Rejecting already-struck entities here keeps the scan in m_8119_ from returning them
        // again.
        if (hit.contains(entity.m_20148_())) return false;
        Entity owner = this.m_19749_();
        // Tamed animals for which m_21830_ holds with the living owner are never hit; an owner
        // that is not a LivingEntity skips this check.
        if (entity instanceof TamableAnimal pet && owner instanceof LivingEntity l && pet.m_21830_(l)) return false;
        return super.m_5603_(entity);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        // add returns false for a UUID already present, which stops a second hit if the same
        // entity arrives here twice.
        if (!hit.add(target.m_20148_())) return;

        Entity owner = this.m_19749_();
        // A missing or non-living owner leaves the damage source without an attacker.
        LivingEntity livingOwner = owner instanceof LivingEntity l ? l : null;
        target.m_6469_(this.m_269291_().m_269299_(this, livingOwner), DAMAGE);

        // Impact particles and sound on the struck entity.
        if (this.m_9236_() instanceof ServerLevel server) {
            // All three effects centre on the target at half its height: one single particle, ten
            // spread particles and eight RED dust.
            server.m_8767_(ParticleTypes.f_123766_,
                    target.m_20185_(), target.m_20227_(0.5), target.m_20189_(), 1, 0, 0, 0, 0);
            server.m_8767_(ParticleTypes.f_123797_,
                    target.m_20185_(), target.m_20227_(0.5), target.m_20189_(), 10, 0.3, 0.4, 0.3, 0.3);
            server.m_8767_(RED, target.m_20185_(), target.m_20227_(0.5), target.m_20189_(),
                    8, 0.3, 0.4, 0.3, 0);
            this.m_5496_(SoundEvents.f_12313_, 0.8F, 1.3F);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // The parent handling runs first; on the server the slash then bursts and is discarded, so
        // a block stops it while entities do not.
        super.m_8060_(result);
        if (this.m_9236_() instanceof ServerLevel server) {
            // Hits a block — red and green burst, then it breaks.
            server.m_8767_(RED, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    20, 0.8, 0.3, 0.8, 0);
            server.m_8767_(GREEN, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    20, 0.8, 0.3, 0.8, 0);
            server.m_8767_(ParticleTypes.f_175830_, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    12, 0.5, 0.3, 0.5, 0.3);
            this.m_5496_(SoundEvents.f_12515_, 0.9F, 1.4F);
            this.m_146870_();
        }
    }
}
