// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;

public class TradeWithPlayerGoal extends Goal {
    private final AbstractVillager mob;

    public TradeWithPlayerGoal(AbstractVillager mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The game also refuses while the villager is in water or off the ground; this stub skips
        // both checks.
        if (!mob.m_6084_() || mob.f_19864_) return false;
        Player player = mob.m_7962_();
        return player != null && mob.m_20280_(player) <= 16.0;
    }

    @Override
    public void m_8056_() { mob.m_21573_().m_26573_(); }

    @Override
    public void m_8041_() { mob.m_7189_(null); }
}
