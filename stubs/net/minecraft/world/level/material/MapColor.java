// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.material;

/** A block's colour on maps; maps are not drawn in the stand-in. */
public class MapColor {
    public static final MapColor f_283748_ = new MapColor(), f_283750_ = new MapColor(), f_283811_ = new MapColor(),
            f_283825_ = new MapColor(), f_283869_ = new MapColor(), f_283906_ = new MapColor(), f_283919_ = new MapColor(),
            f_283927_ = new MapColor();

    private MapColor() { }
}
