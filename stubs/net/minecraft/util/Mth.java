// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.util;

public class Mth {
    /**
     * Exact Math results here, while the game's sin and cos read a 65536-entry table, so values
     * can differ slightly.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); } // sin

    public static float m_14089_(float v) { return (float) Math.cos(v); } // cos

    public static int m_14107_(double v) { return (int) Math.floor(v); } // floor

    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); } // clamp

    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); } // clamp

    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); } // clamp

    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); } // lerp

    public static double m_14136_(double y, double x) { return Math.atan2(y, x); } // atan2

    public static float m_14177_(float deg) { // wrapDegrees
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static float m_14148_(float from, float to, float maxStep) { // approachDegrees
        float delta = m_14177_(to - from);
        return from + m_14036_(delta, -maxStep, maxStep);
    }
}
