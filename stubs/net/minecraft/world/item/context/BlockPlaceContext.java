// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        this.relativePos = context.m_43718_().m_82425_().m_121945_(context.m_43718_().m_82434_());
        this.replaceClicked = context.m_43725_().m_8055_(context.m_43718_().m_82425_()).m_60795_();
    }

    @Override
    public BlockPos m_8083_() { return this.replaceClicked ? super.m_8083_() : this.relativePos; } // getClickedPos

    /** canPlace: the target spot holds nothing (air). */
    public boolean m_7059_() { return this.m_43725_().m_8055_(this.m_8083_()).m_60795_(); }
}
