// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return new Impl(new Random()); } // create

    static RandomSource m_216335_(long seed) { return new Impl(new Random(seed)); } // create(seed)

    int m_188503_(int bound); // nextInt(bound)

    boolean m_188499_(); // nextBoolean

    float m_188501_(); // nextFloat

    double m_188500_(); // nextDouble

    double m_188583_(); // nextGaussian

    final class Impl implements RandomSource {
        private final Random random;

        Impl(Random random) { this.random = random; }

        public int m_188503_(int bound) { return random.nextInt(bound); }

        public boolean m_188499_() { return random.nextBoolean(); }

        public float m_188501_() { return random.nextFloat(); }

        public double m_188500_() { return random.nextDouble(); }

        public double m_188583_() { return random.nextGaussian(); }
    }
}
