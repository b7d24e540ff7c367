// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    static CollisionContext m_82749_() { return new EntityCollisionContext(null); } // empty

    static CollisionContext m_82750_(Entity e) { return new EntityCollisionContext(e); } // of
}
