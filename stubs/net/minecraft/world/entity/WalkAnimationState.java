// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld, speed, position;

    public void m_267566_(float movement, float factor) { // update
        this.speedOld = speed;
        this.speed += (movement - speed) * factor;
        this.position += speed;
    }

    public float m_267711_(float partial) { return speedOld + (speed - speedOld) * partial; } // speed(partial)

    public float m_267590_(float partial) { return position - speed * (1.0F - partial); } // position(partial)
}
