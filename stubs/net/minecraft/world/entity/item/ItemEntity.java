// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack: falls and slides; after its pickup delay, a player touching it takes what fits; it despawns after 6000 ticks. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    public ItemStack m_32055_() { return item; } // getItem
    public void m_32010_(int ticks) { this.pickupDelay = ticks; } // setPickUpDelay
    public void m_32060_() { this.pickupDelay = 10; } // setDefaultPickUpDelay

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || m_213877_()) return;
        if (item.m_41619_() || f_19797_ >= 6000) {
            m_146870_();
            return;
        }
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0.0, -0.04, 0.0));
        m_6478_(MoverType.SELF, m_20184_());
        // The game scales ground motion by the friction of the block below times 0.98 and merges
        // nearby stacks; this stub uses a flat 0.5 and merges nothing.
        m_20256_(m_20184_().m_82490_(m_20096_() ? 0.5 : 0.98));
        if (pickupDelay > 0) {
            pickupDelay--;
            return;
        }
        for (Player p : m_9236_().m_45976_(Player.class, m_20191_().m_82377_(1.0, 0.5, 1.0))) {
            if (!p.m_6084_() || p.m_5833_()) continue;
            p.m_150109_().m_36054_(item);
            if (item.m_41619_()) {
                m_146870_();
                return;
            }
        }
    }
}
