// Stand-in for Minecraft.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(Identifier location) {
    /**
     * Pitch and volume are dropped, where the game's sound instance keeps both.
     */
    public static SimpleSoundInstance forLocalAmbience(SoundEvent sound, float pitch, float volume) { return new SimpleSoundInstance(sound.location()); }
}
