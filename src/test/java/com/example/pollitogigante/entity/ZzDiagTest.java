package com.example.pollitogigante.entity;
import org.junit.jupiter.api.Test;
import com.example.pollitogigante.TestWorld;
import com.example.pollitogigante.registry.ModEntities;
import net.minecraftforge.fml.loading.StandInLoader;
class ZzDiagTest {
    @Test void diag() {
        StandInLoader host = TestWorld.boot();
        var level = host.level(); var player = host.player();
        GiantChickEntity boss = TestWorld.spawn(level, ModEntities.GIANT_CHICK.get(), 0.5, 64, 10.5);
        int lastA = -1;
        for (int i = 0; i < 1500; i++) {
            float h = player.m_21223_();
            host.tick(1);
            if (boss.getAction() != lastA) { System.out.println(i + " action " + boss.getAction() + " boss " + boss.m_20182_() + " ground " + boss.m_20096_()); lastA = boss.getAction(); }
            if (player.m_21223_() < h) System.out.println(i + " HURT " + (h - player.m_21223_()) + " action " + boss.getAction() + " player " + player.m_20182_());
            if (player.m_21223_() < 8) player.m_21153_(20);
        }
    }
}
