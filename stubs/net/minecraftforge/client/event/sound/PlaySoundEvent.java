// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraftforge.client.event.sound;

import javax.annotation.Nullable;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.eventbus.api.Event;

/** Posted before a sound plays; setting the sound to null mutes it. */
public class PlaySoundEvent extends Event {
    @Nullable private SoundInstance sound;

    public PlaySoundEvent(SoundInstance sound) { this.sound = sound; }

    @Nullable
    public SoundInstance getSound() { return sound; }

    public void setSound(@Nullable SoundInstance sound) { this.sound = sound; }
}
