// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Keeps only the stream opener, while Minecraft's Resource also keeps its source pack and
 * metadata.
 */
public class Resource {
    private final IoSupplier<InputStream> open;

    public Resource(IoSupplier<InputStream> open) { this.open = open; }

    public InputStream m_215507_() throws IOException { return open.get(); } // open

    public BufferedReader m_215508_() throws IOException { // openAsReader
        return new BufferedReader(new InputStreamReader(m_215507_(), StandardCharsets.UTF_8));
    }
}
