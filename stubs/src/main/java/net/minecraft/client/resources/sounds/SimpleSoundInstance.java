// Stand-in for Minecraft 1.21.1's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;
    private final SoundSource source;
    private final boolean relative;

    private SimpleSoundInstance(SoundEvent sound, SoundSource source, boolean relative) {
        this.location = sound.getLocation();
        this.source = source;
        this.relative = relative;
    }

    public static SimpleSoundInstance forMusic(SoundEvent sound) { return new SimpleSoundInstance(sound, SoundSource.MUSIC, true); }

    /**
     * Pitch and volume are dropped here, while Minecraft's instance keeps both for playback.
     */
    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch, float volume) { return new SimpleSoundInstance(sound, SoundSource.MASTER, true); }

    @Override public ResourceLocation getLocation() { return location; }

    @Override public SoundSource getSource() { return source; }

    @Override public boolean isRelative() { return relative; }
}
