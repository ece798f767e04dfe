// Stand-in for Minecraft.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
    public final List<SimpleSoundInstance> playing = new ArrayList<>();
    public void play(SimpleSoundInstance sound) { playing.add(sound); }
    /**
     * Ignores source, unlike the game's stop, which matches it too.
     */
    public void stop(Identifier location, SoundSource source) { playing.removeIf(sound -> sound.location().equals(location)); }
}
