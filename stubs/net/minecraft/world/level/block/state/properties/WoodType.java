// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.block.state.properties;

public class WoodType {
    public static final WoodType f_61830_ = new WoodType(); // OAK
}
