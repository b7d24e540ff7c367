// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
    public final float f_20377_; // width
    public final float f_20378_; // height

    private EntityDimensions(float width, float height) {
        this.f_20377_ = width;
        this.f_20378_ = height;
    }

    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height); } // scalable

    /**
     * Unlike the game, no size here is marked fixed and exempt from scaling.
     */
    public EntityDimensions m_20388_(float scale) { return scale == 1.0F ? this : m_20395_(f_20377_ * scale, f_20378_ * scale); } // scale

    public AABB m_20393_(double x, double y, double z) { // makeBoundingBox
        double h = f_20377_ / 2.0;
        return new AABB(x - h, y, z - h, x + h, y + f_20378_, z + h);
    }
}
