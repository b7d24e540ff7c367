// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE(0, 0xF9FFFE), BLUE(11, 0x3C44AA), RED(14, 0xB02E26);

    private final int id;
    private final float[] textureDiffuseColors;

    DyeColor(int id, int rgb) {
        this.id = id;
        this.textureDiffuseColors = new float[]{(rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F};
    }

    public int m_41060_() { return id; } // getId

    public float[] m_41068_() { return textureDiffuseColors; } // getTextureDiffuseColors

    public static DyeColor m_41053_(int id) { // byId: unknown ids give WHITE
        for (DyeColor c : values()) if (c.id == id) return c;
        return WHITE;
    }
}
