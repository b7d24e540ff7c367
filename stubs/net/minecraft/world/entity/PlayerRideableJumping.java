// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity;

public interface PlayerRideableJumping {
    void m_7888_(int jumpPower); // onPlayerJump

    boolean m_7132_(); // canJump

    void m_7199_(int jumpPower); // handleStartJump

    void m_8012_(); // handleStopJump
}
