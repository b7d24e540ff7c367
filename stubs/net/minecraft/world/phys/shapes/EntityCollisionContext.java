// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.phys.shapes;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
    @Nullable
    private final Entity entity;

    protected EntityCollisionContext(@Nullable Entity entity) { this.entity = entity; }

    @Nullable
    public Entity m_193113_() { return entity; } // getEntity
}
