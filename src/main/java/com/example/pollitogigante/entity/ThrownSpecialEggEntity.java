/*
 * A thrown egg projectile whose item defaults to SHADOW_EGG, while the item stack it carries
 * decides between light and shadow variants when it lands. On an entity hit, m_5790_ first runs
 * the inherited handler and then applies a zero-amount damage call to the struck entity. m_6532_
 * also defers to the inherited handler first, and only then runs its local work. On the server
 * side that work is particles, a possible hatch of one or four chickens, a byte 3 event and
 * m_146870_.
 */
package com.example.pollitogigante.entity;

import com.example.pollitogigante.registry.ModEntities;
import com.example.pollitogigante.registry.ModItems;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrownSpecialEggEntity extends ThrowableItemProjectile {

    public ThrownSpecialEggEntity(EntityType<? extends ThrownSpecialEggEntity> type, Level level) {
        super(type, level);
    }

    public ThrownSpecialEggEntity(Level level, LivingEntity thrower) {
        super(ModEntities.THROWN_SPECIAL_EGG.get(), thrower, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.SHADOW_EGG.get();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // The amount is 0.0f, so the only thing this call carries is the damage source, which is
        // built from this projectile and m_19749_().
        result.m_82443_().m_6469_(m_269291_().m_269390_(this, m_19749_()), 0.0f);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // When the level's f_46443_ flag is set the handler stops here, so the ServerLevel cast
        // below runs only on the other branch.
        if (m_9236_().f_46443_) return;
        ServerLevel server = (ServerLevel) m_9236_();
        // light is true only when the carried stack's item is LIGHT_EGG. Any other stack,
        // including the SHADOW_EGG default, picks the shadow particle type and SHADOW_CHICKEN.
        boolean light = m_7846_().m_150930_(ModItems.LIGHT_EGG.get());

        server.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, m_7846_()), m_20185_(), m_20186_(), m_20189_(),
                8, 0.1, 0.1, 0.1, 0.08);
        server.m_8767_(light ? ParticleTypes.f_123810_ : ParticleTypes.f_123765_, m_20185_(), m_20186_(), m_20189_(),
                6, 0.2, 0.2, 0.2, 0.03);

        // ~8% de eclosionar
        if (f_19796_.m_188503_(12) == 0) {
            // A hatch needs m_188503_(12) to return 0, which is 1 in 12 (about 8.3%). A further 1
            // in 4 turns that into four chicks, so a four-chick hatch is 1 in 48 overall.
            int count = f_19796_.m_188503_(4) == 0 ? 4 : 1; // 25% de cuadruple
            EntityType<? extends Chicken> type = light ? ModEntities.LIGHT_CHICKEN.get() : ModEntities.SHADOW_CHICKEN.get();
            for (int i = 0; i < count; i++) {
                Chicken baby = type.m_20615_(server);
                // A null from the entity type's factory skips that chick without ending the loop,
                // so fewer than count chickens can appear.
                if (baby == null) continue;
                baby.m_146762_(-24000);
                // Each chick takes the projectile's current x, y and z and its m_146908_() value,
                // with 0.0f in the last slot, before being added to the level.
                baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0.0f);
                server.m_7967_(baby);
            }
        }

        // Byte 3 is sent and m_146870_ is called on every server-side impact, whether or not
        // anything hatched.
        server.m_7605_(this, (byte) 3);
        m_146870_();
    }
}
