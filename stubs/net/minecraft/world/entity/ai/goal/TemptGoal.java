// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

/** Follows the nearest player (within 10) holding a tempting item. */
public class TemptGoal extends Goal {
    protected final PathfinderMob f_25924_; // mob
    private final double speedModifier;
    @Nullable protected Player f_25925_; // player
    private int calmDown;
    private final Ingredient items;

    /**
     * canScare is ignored here; in the game, true ends the goal when the tempting player moves or
     * turns sharply while close.
     */
    public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean canScare) {
        this.f_25924_ = mob;
        this.speedModifier = speed;
        this.items = items;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (calmDown > 0) {
            --calmDown;
            return false;
        }
        f_25925_ = null;
        double best = 100.0;
        for (Player p : f_25924_.m_9236_().m_6443_(Player.class, f_25924_.m_20191_().m_82377_(10.0, 10.0, 10.0), p -> !p.m_5833_() && p.m_6084_())) {
            double d = p.m_20280_(f_25924_);
            if (d < best && m_148138_(p)) {
                best = d;
                f_25925_ = p;
            }
        }
        return f_25925_ != null;
    }

    private boolean m_148138_(Player p) { return items.test(p.m_21205_()) || items.test(p.m_21206_()); } // shouldFollow

    @Override
    public boolean m_8045_() { return m_8036_(); }

    @Override
    public void m_8041_() {
        f_25925_ = null;
        f_25924_.m_21573_().m_26573_();
        calmDown = 100;
    }

    @Override
    public void m_8037_() {
        f_25924_.m_21563_().m_24950_(f_25925_.m_20185_(), f_25925_.m_20188_(), f_25925_.m_20189_(), f_25924_.m_8085_() + 20, f_25924_.m_8132_());
        if (f_25924_.m_20280_(f_25925_) < 6.25) f_25924_.m_21573_().m_26573_();
        else f_25924_.m_21573_().m_5624_(f_25925_, speedModifier);
    }
}
