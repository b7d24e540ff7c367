// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE(0, 0xF9FFFE),
    ORANGE(1, 0xF9801D),
    MAGENTA(2, 0xC74EBD),
    LIGHT_BLUE(3, 0x3AB3DA),
    YELLOW(4, 0xFED83D),
    LIME(5, 0x80C71F),
    PINK(6, 0xF38BAA),
    GRAY(7, 0x474F52),
    LIGHT_GRAY(8, 0x9D9D97),
    CYAN(9, 0x169C9C),
    PURPLE(10, 0x8932B8),
    BLUE(11, 0x3C44AA),
    BROWN(12, 0x835432),
    GREEN(13, 0x5E7C16),
    RED(14, 0xB02E26),
    BLACK(15, 0x1D1D21);

    private final int id;
    private final float[] textureDiffuseColors;

    DyeColor(int id, int rgb) {
        this.id = id;
        this.textureDiffuseColors = new float[]{(rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F};
    }

    public int m_41060_() { return this.id; }                          // getId
    public float[] m_41068_() { return this.textureDiffuseColors; }    // getTextureDiffuseColors

    /** byId: out-of-range ids give WHITE. */
    public static DyeColor m_41053_(int id) {
        DyeColor[] values = values();
        return id < 0 || id >= values.length ? WHITE : values[id];
    }
}
