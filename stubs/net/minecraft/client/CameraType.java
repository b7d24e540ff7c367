// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.client;

/** Only the first-person view: the stand-in has no key that changes the view. */
public enum CameraType {
    FIRST_PERSON;

    public boolean m_90612_() { return this == FIRST_PERSON; } // isFirstPerson
}
