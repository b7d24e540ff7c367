// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/** A sound to play; the stand-in plays nothing, so volume, pitch and place are not kept. */
public class SimpleSoundInstance implements SoundInstance {
    private final SoundEvent sound;
    private final SoundSource source;

    public SimpleSoundInstance(SoundEvent sound, SoundSource source) {
        this.sound = sound;
        this.source = source;
    }

    /** A sound of the interface, not placed in the world: plays in MASTER. */
    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) { // forUI
        return new SimpleSoundInstance(sound, SoundSource.MASTER);
    }

    @Override
    public ResourceLocation m_7904_() { return sound.m_11660_(); }

    @Override
    public SoundSource m_8070_() { return source; }
}
