// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

public class AnimationState {
    private long startTick = Long.MAX_VALUE; // MAX_VALUE = stopped
    private long elapsedMs;

    public void m_216977_(int tick) { // start
        startTick = tick;
        elapsedMs = 0;
    }

    public void m_216982_(int tick) { // startIfStopped
        if (!m_216984_()) m_216977_(tick);
    }

    public void m_246184_(boolean run, int tick) { // animateWhen
        if (run) m_216982_(tick); else m_216973_();
    }

    public void m_216973_() { // stop
        startTick = Long.MAX_VALUE;
    }

    public boolean m_216984_() { // isStarted
        return startTick != Long.MAX_VALUE;
    }

    public long m_216981_() { // getAccumulatedTime (ms)
        return elapsedMs;
    }

    public void m_216974_(float ageInTicks, float speed) { // updateTime
        if (m_216984_()) elapsedMs = (long) ((ageInTicks - startTick) * 50.0F * speed);
    }
}
