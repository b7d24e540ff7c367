// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.level.material;

/** The stand-in has no fluids: every block holds the empty fluid. */
public final class FluidState {
    public static final FluidState EMPTY = new FluidState();

    private FluidState() { }

    public boolean m_76178_() { return true; } // isEmpty
}
