/*
 * Runs a shadow-themed giant chick boss on top of GiantChickEntity, which calls its hooks for
 * choosing an attack, ticking custom actions, reacting to hits, and driving effects and
 * animations. chooseAttack picks an action id, and tickCustomAction sends each tick of that action
 * to a tickX method. That method counts actionTicks() and moves to the next action or calls
 * finishAttack() at fixed ticks. The sink, travel and emerge actions share travelStart and
 * travelEnd, and must run in that order. Minions are counted and capped through static helpers,
 * which other classes can also call.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Umbral: jefe de sombra. Añade tres ataques nuevos a los del padre:
 *  - Viaje de las Sombras: se hunde, viaja bajo tierra y emerge junto a su objetivo.
 *  - Descarga de Plumas de Sombra: abanicos de plumas lanzados hacia el objetivo.
 *  - Puesta Umbría: hace eclosionar un anillo de siervos de sombra.
 */
public class ShadowGiantChickEntity extends GiantChickEntity {

    /**
     * Custom action ids passed to setAction. tickCustomAction only recognises these five values,
     * so any new id must also be added to its switch.
     */
    public static final int ACT_SHADOW_SINK = 20;
    public static final int ACT_SHADOW_TRAVEL = 21;
    public static final int ACT_SHADOW_EMERGE = 22;
    public static final int ACT_FEATHER_VOLLEY = 23;
    public static final int ACT_BROOD = 24;

    /** Tope de seguridad de siervos vivos cerca del boss. */
    public static final int MAX_MINIONS = 10;

    /**
     * Each state runs only while getAction() matches its action, as set in updateActionAnimations,
     * and all four are stopped together in stopAllAnimations.
     */
    public final AnimationState sinkAnim = new AnimationState();
    public final AnimationState emergeAnim = new AnimationState();
    public final AnimationState featherAnim = new AnimationState();
    public final AnimationState broodAnim = new AnimationState();

    /**
     * Both start at the zero vector and are set when the sink ends. travelEnd keeps its last value
     * whenever the target is dead or missing during a travel tick.
     */
    private Vec3 travelStart = Vec3.f_82478_;
    private Vec3 travelEnd = Vec3.f_82478_;

    public ShadowGiantChickEntity(EntityType<? extends ShadowGiantChickEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 400; // 400 XP por el Umbral
    }

    /**
     * Starts from the parent's attribute builder and replaces four of its values, so any attribute
     * not listed keeps the parent's value.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return GiantChickEntity.createAttributes()
                .m_22268_(Attributes.f_22276_, 450.0)
                .m_22268_(Attributes.f_22281_, 14.0)
                .m_22268_(Attributes.f_22284_, 8.0)
                .m_22268_(Attributes.f_22279_, 0.31);
    }

    // ================================================================
    //   HELPERS ESTÁTICOS
    // ================================================================

    /** Coloca una zona de sombra (humo + efecto) duradera. */
    public static void spawnShadowPool(ServerLevel level, @Nullable LivingEntity owner,
                                        double x, double y, double z, float radius, int duration,
                                        MobEffect effect, int effectTicks) {
        // The cloud has a negative per-tick radius change of radius/(2·duration), so it has shrunk
        // to about half its size when the duration runs out. For example, radius 2.2 over 120
        // ticks loses about 0.0092 per tick and ends near 1.1.
        AreaEffectCloud pool = new AreaEffectCloud(level, x, y, z);
        if (owner != null) pool.m_19718_(owner);
        pool.m_19724_(ParticleTypes.f_123765_);
        pool.m_19712_(radius);
        pool.m_19734_(duration);
        pool.m_19740_(5);
        pool.m_19738_(-radius / (duration * 2.0f));
        pool.m_19716_(new MobEffectInstance(effect, effectTicks, 0));
        level.m_7967_(pool);
    }

    /** Cuenta siervos vivos cerca de una posición. */
    public static int countMinions(ServerLevel level, double x, double y, double z) {
        // Counts minions in a box 96 wide and 48 tall around the given point, not around the boss.
        // Minions farther away than that do not count toward the cap.
        return level.m_45976_(ShadowChickMinionEntity.class,
                new AABB(x - 48, y - 24, z - 48, x + 48, y + 24, z + 48)).size();
    }

    /** Invoca un siervo de sombra respetando el tope. */
    public static void spawnMinion(ServerLevel level, @Nullable LivingEntity owner,
                                    double x, double y, double z) {
        // The cap is checked separately for each minion, so a ring of several spawns can stop
        // partway once the count reaches MAX_MINIONS.
        if (countMinions(level, x, y, z) >= MAX_MINIONS) return;
        ShadowChickMinionEntity minion = ModEntities.SHADOW_CHICK_MINION.get().m_20615_(level);
        // The entity type's create call can return null, and in that case nothing is spawned.
        if (minion == null) return;
        minion.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360f, 0f);
        // Runs the normal spawn setup with the local difficulty at the minion's block before the
        // minion is added to the world.
        minion.m_6518_(level, level.m_6436_(minion.m_20183_()),
                MobSpawnType.MOB_SUMMONED, null, null);
        // A minion only inherits a target when its owner is a Mob that currently has one.
        // Otherwise it starts without a target.
        if (owner instanceof Mob mob && mob.m_5448_() != null) {
            minion.m_6710_(mob.m_5448_());
        }
        level.m_7967_(minion);
        level.m_8767_(ParticleTypes.f_123765_, x, y + 0.4, z, 10, 0.3, 0.3, 0.3, 0.05);
        level.m_8767_(ParticleTypes.f_235898_, x, y + 0.4, z, 3, 0.2, 0.2, 0.2, 0.02);
    }

    /**
     * Spreads count minions evenly around the boss at the given distance, 0.5 above its feet, and
     * shifts each angle by a random amount of up to 0.4 radians. For example, count 4 gives base
     * angles of 0, 90, 180 and 270 degrees.
     */
    private void summonRing(ServerLevel level, int count, double distance) {
        for (int i = 0; i < count; i++) {
            double angle = (Math.PI * 2 * i) / count + this.f_19796_.m_188500_() * 0.4;
            spawnMinion(level, this, this.m_20185_() + Math.cos(angle) * distance, this.m_20186_() + 0.5,
                    this.m_20189_() + Math.sin(angle) * distance);
        }
    }

    // ================================================================
    //   HOOKS DE PERSONALIDAD
    // ================================================================

    @Override
    protected BossEvent.BossBarColor calmBarColor() {
        return BossEvent.BossBarColor.PURPLE;
    }

    @Override
    protected BossEvent.BossBarColor angryBarColor() {
        return BossEvent.BossBarColor.RED;
    }

    @Override
    protected void chooseAttack(LivingEntity target, double distance) {
        ServerLevel level = (ServerLevel) this.m_9236_();
        // Brood is allowed only while fewer than 8 minions are nearby. When it is not allowed, the
        // last slot of the roll falls back to another attack.
        boolean canBrood = countMinions(level, this.m_20185_(), this.m_20186_(), this.m_20189_()) < MAX_MINIONS - 2;
        float roll = f_19796_.m_188501_();
        // At close range the roll splits 28% stomp, 20% sink, 20% feather volley, 16% eggs and 16%
        // brood or volley.
        if (distance < 10.0) {
            if (roll < 0.28f) setAction(ACT_STOMP_WINDUP);
            else if (roll < 0.48f) setAction(ACT_SHADOW_SINK);
            else if (roll < 0.68f) setAction(ACT_FEATHER_VOLLEY);
            else if (roll < 0.84f) setAction(ACT_EGGS);
            else setAction(canBrood ? ACT_BROOD : ACT_FEATHER_VOLLEY);
        } else {
            // At range the roll splits 22% charge, 25% sink, 25% feather volley, 15% eggs and 13%
            // brood or sink.
            if (roll < 0.22f) setAction(ACT_CHARGE_WINDUP);
            else if (roll < 0.47f) setAction(ACT_SHADOW_SINK);
            else if (roll < 0.72f) setAction(ACT_FEATHER_VOLLEY);
            else if (roll < 0.87f) setAction(ACT_EGGS);
            else setAction(canBrood ? ACT_BROOD : ACT_SHADOW_SINK);
        }
    }

    @Override
    protected void tickCustomAction(ServerLevel level, int action) {
        switch (action) {
            case ACT_SHADOW_SINK -> tickSink(level);
            case ACT_SHADOW_TRAVEL -> tickTravel(level);
            case ACT_SHADOW_EMERGE -> tickEmerge(level);
            case ACT_FEATHER_VOLLEY -> tickFeatherVolley(level);
            case ACT_BROOD -> tickBrood(level);
            // An unknown action id clears the action so the boss does not get stuck.
            default -> setAction(ACT_NONE);
        }
    }

    @Override
    protected boolean isInvulnerableDuring(int action) {
        // The boss cannot be damaged while it is travelling underground, on top of whatever
        // actions the parent already protects.
        return super.isInvulnerableDuring(action) || action == ACT_SHADOW_TRAVEL;
    }

    // --- Viaje de las Sombras -----------------------------------------

    private void tickSink(ServerLevel level) {
        freeze();
        int t = actionTicks();
        LivingEntity target = this.m_5448_();
        if (target != null) faceTowards(target, 8f);
        if (t == 1) {
            this.m_5496_(SoundEvents.f_11852_, 4.0f, 0.5f);
            this.m_5496_(SoundEvents.f_12404_, 4.0f, 0.6f);
        }
        // Anillo de sombras que se expande a sus pies
        double r = 1.0 + t * 0.15;
        for (int i = 0; i < 16; i++) {
            double a = (Math.PI * 2 * i) / 16.0;
            level.m_8767_(ParticleTypes.f_123765_, this.m_20185_() + Math.cos(a) * r, this.m_20186_() + 0.1,
                    this.m_20189_() + Math.sin(a) * r, 1, 0.05, 0.0, 0.05, 0.0);
        }
        // The endpoints are captured only here. If the target is gone, the attack ends before the
        // boss is hidden, so it never starts travelling without a destination.
        if (t >= 20) {
            // Se "desvanece" y viaja bajo tierra hasta la posición actual del objetivo
            if (target == null || !target.m_6084_()) {
                finishAttack();
                return;
            }
            travelStart = this.m_20182_();
            travelEnd = target.m_20182_();
            // The boss becomes invisible at this point, and only the end of the travel or loading
            // from a save makes it visible again.
            this.m_6842_(true);
            setAction(ACT_SHADOW_TRAVEL);
        }
    }

    private void tickTravel(ServerLevel level) {
        freeze();
        int t = actionTicks();
        // With 30 ticks, tick 15 gives progress 0.5, which is the midpoint between start and the
        // target's latest position. Progress is capped at 1.0, so later ticks stay at the end
        // point.
        int duration = isEnraged() ? 20 : 30;
        // El destino se va actualizando al objetivo mientras viaja (más rápido en enfado)
        LivingEntity target = this.m_5448_();
        // travelEnd follows the living target on every tick. Because travelStart is fixed, the
        // trail can slide sideways as the target moves.
        if (target != null && target.m_6084_()) travelEnd = target.m_20182_();

        double progress = Math.min(1.0, t / (double) duration);
        Vec3 p = travelStart.m_165921_(travelEnd, progress);
        // Rastro de la sombra viajando bajo tierra
        level.m_8767_(ParticleTypes.f_123765_, p.f_82479_, p.f_82480_ + 0.1, p.f_82481_, 12, 1.2, 0.05, 1.2, 0.01);
        level.m_8767_(ParticleTypes.f_123762_, p.f_82479_, p.f_82480_ + 0.2, p.f_82481_, 6, 1.0, 0.1, 1.0, 0.01);
        // The travel sound plays every 5 ticks at the trail's current position rather than at the
        // hidden boss.
        if (t % 5 == 0) {
            level.m_6263_(null, p.f_82479_, p.f_82480_, p.f_82481_, SoundEvents.f_215753_, this.m_5720_(), 3.0f, 0.6f);
        }

        // Telegrafía la emersión justo antes: anillo en el destino
        if (t > duration - 12) {
            for (int i = 0; i < 20; i++) {
                double a = (Math.PI * 2 * i) / 20.0;
                level.m_8767_(ParticleTypes.f_123789_, travelEnd.f_82479_ + Math.cos(a) * 3.0,
                        travelEnd.f_82480_ + 0.1, travelEnd.f_82481_ + Math.sin(a) * 3.0, 1, 0, 0, 0, 0);
            }
        }

        if (t >= duration) {
            // Emerge junto al objetivo; si no cabe, vuelve al punto de partida
            boolean placed = false;
            // Tries the destination and up to three blocks above it, keeping the first height the
            // level check accepts for the boss's box.
            for (int dy = 0; dy <= 3 && !placed; dy++) {
                this.m_7678_(travelEnd.f_82479_, travelEnd.f_82480_ + dy, travelEnd.f_82481_, this.m_146908_(), 0f);
                placed = level.m_45786_(this);
            }
            // If none of the four heights fits, the boss goes back to where it sank.
            if (!placed) this.m_7678_(travelStart.f_82479_, travelStart.f_82480_, travelStart.f_82481_, this.m_146908_(), 0f);
            this.m_6842_(false);
            this.m_5496_(SoundEvents.f_215781_, 4.0f, 1.4f);
            setAction(ACT_SHADOW_EMERGE);
        }
    }

    private void tickEmerge(ServerLevel level) {
        freeze();
        int t = actionTicks();
        // The hit and the minion spawn happen once, on tick 3. The action then holds until tick 24
        // so the emerge animation can play.
        if (t == 3) {
            float damage = isEnraged() ? 20.0f : 16.0f;
            // The hit area is the boss's box grown 2.5 blocks sideways and 1 block up and down. It
            // skips the boss itself, dead entities and allies.
            for (LivingEntity victim : level.m_6443_(LivingEntity.class,
                    this.m_20191_().m_82377_(2.5, 1.0, 2.5),
                    e -> e != this && e.m_6084_() && !isAlly(e))) {
                victim.m_6469_(this.m_269291_().m_269333_(this), damage);
                // Adds 1.3 upward to the victim's current motion and marks it as changed, so the
                // knock-up reaches the client.
                victim.m_20256_(victim.m_20184_().m_82520_(0, 1.3, 0));
                victim.f_19864_ = true;
                victim.m_147207_(new MobEffectInstance(MobEffects.f_216964_, 80, 0), this);
            }
            this.m_5496_(SoundEvents.f_11753_, 6.0f, 0.3f);
            this.m_5496_(SoundEvents.f_11913_, 3.0f, 0.7f);
            level.m_8767_(ParticleTypes.f_123765_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 80, 3.0, 1.5, 3.0, 0.15);
            level.m_8767_(ParticleTypes.f_235898_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 20, 2.5, 1.0, 2.5, 0.05);
            summonRing(level, isEnraged() ? 3 : 2, 4.0); // emergen los vigías de sombra
        }
        if (t >= 24) finishAttack();
    }

    // --- Descarga de Plumas de Sombra ----------------------------------

    private void tickFeatherVolley(ServerLevel level) {
        freeze();
        LivingEntity target = this.m_5448_();
        if (target == null || !target.m_6084_()) {
            finishAttack();
            return;
        }
        faceTowards(target, 15f);
        int t = actionTicks();
        boolean enraged = isEnraged();
        int volleys = enraged ? 3 : 2;
        // Una tanda por ciclo de 12 ticks, disparada en el tick 10 de cada ciclo
        if (t % 12 == 10 && t / 12 < volleys) {
            fireFeatherFan(level, target, enraged ? 11 : 7);
        }
        if (t >= volleys * 12 + 4) finishAttack();
    }

    private void fireFeatherFan(ServerLevel level, LivingEntity target, int count) {
        // Feathers start 2.8 blocks ahead of the boss along its yaw and 4.2 above its feet.
        Vec3 forward = Vec3.m_82498_(0, this.m_146908_());
        double sx = this.m_20185_() + forward.f_82479_ * 2.8;
        double sy = this.m_20186_() + 4.2;
        double sz = this.m_20189_() + forward.f_82481_ * 2.8;
        double dy = target.m_20227_(0.5) - sy;
        double dxz = Math.sqrt(Math.pow(target.m_20185_() - sx, 2) + Math.pow(target.m_20189_() - sz, 2));
        // Pitch comes from the height difference to the target's mid-height over the horizontal
        // distance, with the sign flipped. All feathers share this pitch and differ only in yaw.
        float pitch = (float) -(Math.atan2(dy, dxz) * (180.0 / Math.PI));
        float spread = 70f;
        for (int i = 0; i < count; i++) {
            // The feathers spread evenly over 70 degrees centred on the boss's yaw. For example, 7
            // feathers get offsets of −35, about −23.3, −11.7, 0, 11.7, 23.3 and 35. A count of 1
            // uses 0 so the division by count − 1 never happens.
            float yawOffset = count == 1 ? 0f : (-spread / 2f + (spread * i / (count - 1)));
            Vec3 dir = Vec3.m_82498_(pitch, this.m_146908_() + yawOffset);
            ShadowFeatherEntity feather = new ShadowFeatherEntity(level, this);
            feather.m_6034_(sx, sy, sz);
            // Each feather leaves at speed 1.7 with 0.5 random inaccuracy.
            feather.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1.7f, 0.5f);
            level.m_7967_(feather);
        }
        this.m_5496_(SoundEvents.f_12230_, 4.0f, 0.6f);
        this.m_5496_(SoundEvents.f_11893_, 3.0f, 1.4f);
        level.m_8767_(ParticleTypes.f_123765_, sx, sy, sz, 15, 1.5, 0.5, 1.5, 0.05);
    }

    // --- Puesta Umbría --------------------------------------------------

    private void tickBrood(ServerLevel level) {
        freeze();
        int t = actionTicks();
        if (t == 1) {
            this.m_5496_(SoundEvents.f_11868_, 4.0f, 0.6f);
            messageBossPlayers(Component.m_237115_("message.pollitogigante.brood"));
        }
        // Espiral de partículas que asciende alrededor del jefe
        if (t < 28) {
            double a = t * 0.5;
            for (int i = 0; i < 3; i++) {
                double ang = a + i * (Math.PI * 2 / 3);
                level.m_8767_(ParticleTypes.f_235898_, this.m_20185_() + Math.cos(ang) * 4.0,
                        this.m_20186_() + t * 0.25, this.m_20189_() + Math.sin(ang) * 4.0, 1, 0, 0, 0, 0);
            }
            level.m_8767_(ParticleTypes.f_123771_, this.m_20185_(), this.m_20186_() + 4.0, this.m_20189_(), 4, 2.5, 2.0, 2.5, 0);
        }
        // Tick 28 hatches 4 minions, or 6 when enraged, at radius 5. Each spawn is still limited
        // by MAX_MINIONS. The action then holds until tick 40.
        if (t == 28) {
            // Explosión de sombra y eclosión de siervos
            this.m_5496_(SoundEvents.f_11862_, 4.0f, 0.6f);
            this.m_5496_(SoundEvents.f_11752_, 5.0f, 0.4f);
            level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(ModItems.SHADOW_EGG.get())),
                    this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 40, 4.0, 0.5, 4.0, 0.1);
            summonRing(level, isEnraged() ? 6 : 4, 5.0);
        }
        if (t >= 40) finishAttack();
    }

    // ================================================================
    //   DAÑO
    // ================================================================

    /** El picotazo aplica dos efectos de sombra. */
    @Override
    protected void onPeckHit(LivingEntity target) {
        target.m_147207_(new MobEffectInstance(MobEffects.f_216964_, 80, 0), this);
        target.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 60, 0), this);
    }

    /** El pisotón deja un anillo de zonas de sombra. */
    @Override
    protected void onStompLanded(ServerLevel level) {
        // Places 6 pools, or 8 when enraged, evenly on a circle of radius 6.5. Each pool has
        // radius 2.2, lasts 120 ticks and applies its effect for 60 ticks.
        int pools = isEnraged() ? 8 : 6;
        for (int i = 0; i < pools; i++) {
            double a = (Math.PI * 2 * i) / pools;
            spawnShadowPool(level, this, this.m_20185_() + Math.cos(a) * 6.5, this.m_20186_(),
                    this.m_20189_() + Math.sin(a) * 6.5, 2.2f, 120, MobEffects.f_19615_, 60);
        }
        level.m_8767_(ParticleTypes.f_123765_, this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_(), 60, 6.0, 0.2, 6.0, 0.05);
    }

    /** La embestida deja un rastro de zonas de sombra. */
    @Override
    protected void onChargeTick(ServerLevel level) {
        // One pool every 4 action ticks, so a charge leaves a dotted trail rather than a pool on
        // every tick.
        if (actionTicks() % 4 == 0) {
            spawnShadowPool(level, this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.5f, 100, MobEffects.f_19597_, 60);
        }
        level.m_8767_(ParticleTypes.f_123765_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 6, 2.0, 1.0, 2.0, 0.02);
    }

    @Override
    protected void onChargeCrash(ServerLevel level) {
        // A crash summons two minions at radius 4, still subject to the minion cap.
        summonRing(level, 2, 4.0);
    }

    @Override
    protected EggBombEntity createEgg(ServerLevel level) {
        // Eggs from the parent's egg attack are created as the shadow variant.
        return new ShadowEggBombEntity(level, this);
    }

    /** Rugido: eclipse sobre los jugadores cercanos y su comitiva de siervos. */
    @Override
    protected void onRoarPeak(ServerLevel level) {
        // The parent's roar effects run first. Then every server player within 48 blocks of the
        // boss's box gets the effect for 200 ticks and the message.
        super.onRoarPeak(level);
        for (ServerPlayer player : level.m_45976_(ServerPlayer.class,
                this.m_20191_().m_82400_(48.0))) {
            player.m_147207_(new MobEffectInstance(MobEffects.f_216964_, 200, 0), this);
            player.m_5661_(Component.m_237115_("message.pollitogigante.eclipse"), false);
        }
        this.m_5496_(SoundEvents.f_12554_, 5.0f, 0.5f);
        summonRing(level, 4, 6.0);
    }

    @Override
    protected void roarParticles(ServerLevel level) {
        level.m_8767_(ParticleTypes.f_123765_, this.m_20185_(), this.m_20186_() + 4.0, this.m_20189_(), 20, 3.0, 3.0, 3.0, 0.1);
        level.m_8767_(ParticleTypes.f_235898_, this.m_20185_(), this.m_20186_() + 8.0, this.m_20189_(), 6, 2.0, 0.5, 2.0, 0.05);
        level.m_8767_(ParticleTypes.f_123789_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 20, 3.0, 0.5, 3.0, 0.1);
    }

    /** Entrada: un remolino de sombras crece alrededor del jefe. */
    @Override
    protected void introEffects(ServerLevel level, int tick) {
        if (tick == 1) this.m_5496_(SoundEvents.f_12563_, 3.0f, 1.2f);
        if (tick < 60) {
            // The swirl radius grows 0.1 per tick until it caps at 5.0 on tick 40, and the whole
            // ring turns by 0.1 radians per tick.
            double r = Math.min(5.0, 1.0 + tick * 0.1);
            for (int i = 0; i < 12; i++) {
                double a = (Math.PI * 2 * i) / 12.0 + tick * 0.1;
                level.m_8767_(ParticleTypes.f_123765_, this.m_20185_() + Math.cos(a) * r, this.m_20186_() + 0.1,
                        this.m_20189_() + Math.sin(a) * r, 1, 0.05, 0.0, 0.05, 0.0);
            }
            if (tick > 20) {
                level.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                        6, 2.0, 1.0, 2.0, 0.02);
            }
        }
        if (tick == 20 || tick == 35 || tick == 50) {
            this.m_5496_(SoundEvents.f_215750_, 4.0f, 0.6f);
        }
        if (tick == 60) {
            this.m_5496_(SoundEvents.f_11750_, 6.0f, 0.3f);
            this.m_5496_(SoundEvents.f_11894_, 3.0f, 0.8f);
            level.m_8767_(ParticleTypes.f_235898_, this.m_20185_(), this.m_20186_() + 4.0, this.m_20189_(), 30, 3.0, 3.0, 3.0, 0.05);
        }
    }

    @Override
    protected void deathBurst(ServerLevel level) {
        level.m_8767_(ParticleTypes.f_123765_, this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(), 80, 2.5, 2.0, 2.5, 0.1);
        level.m_8767_(ParticleTypes.f_235898_, this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(), 40, 2.5, 2.0, 2.5, 0.05);
        level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(ModItems.SHADOW_FEATHER.get())),
                this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(), 80, 2.5, 2.0, 2.5, 0.2);
        this.m_5496_(SoundEvents.f_12556_, 2.0f, 1.5f);
        // Every minion within 48 blocks is removed through vanish() when the boss dies, including
        // minions that other bosses spawned.
        for (ShadowChickMinionEntity minion : level.m_45976_(ShadowChickMinionEntity.class,
                this.m_20191_().m_82400_(48.0))) {
            minion.vanish(); // la oscuridad del Umbral se desvanece con él
        }
    }

    /** Inmune a los efectos que él mismo reparte. */
    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        // Returning false rejects these three effects before the parent's check. This keeps the
        // boss from being hit by its own pools, pecks and roar.
        if (effect.m_19544_() == MobEffects.f_19615_ || effect.m_19544_() == MobEffects.f_216964_
                || effect.m_19544_() == MobEffects.f_19597_) return false;
        return super.m_7301_(effect);
    }

    @Override
    protected void clientTick() {
        super.clientTick();
        // Ambient particles appear on about half the client ticks, only while the boss is visible
        // and not dying, at a random height of up to 7 blocks.
        if (!this.m_20145_() && !this.m_21224_() && f_19796_.m_188503_(2) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123762_,
                    this.m_20208_(0.6), this.m_20186_() + f_19796_.m_188500_() * 7.0,
                    this.m_20262_(0.6), 0.0, 0.02, 0.0);
        }
    }

    // ================================================================
    //   ANIMACIONES
    // ================================================================

    @Override
    protected void updateActionAnimations() {
        super.updateActionAnimations();
        int a = getAction();
        // The entity's tick count is given as the start time, so each animation starts on the tick
        // its action begins.
        int t = this.f_19797_;
        sinkAnim.m_246184_(a == ACT_SHADOW_SINK, t);
        emergeAnim.m_246184_(a == ACT_SHADOW_EMERGE, t);
        featherAnim.m_246184_(a == ACT_FEATHER_VOLLEY, t);
        broodAnim.m_246184_(a == ACT_BROOD, t);
    }

    @Override
    protected void stopAllAnimations() {
        super.stopAllAnimations();
        sinkAnim.m_216973_();
        emergeAnim.m_216973_();
        featherAnim.m_216973_();
        broodAnim.m_216973_();
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Loading always clears invisibility, because only the end of the travel would otherwise
        // make the boss visible again.
        this.m_6842_(false); // nunca cargar invisible
    }
}
