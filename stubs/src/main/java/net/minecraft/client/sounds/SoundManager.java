// Stand-in for Minecraft 1.21.1's SoundManager: a sound plays until stopped; events missing from sounds.json don't play.
package net.minecraft.client.sounds;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();
    private final Map<String, JsonObject> soundsJson = new HashMap<>();

    public void play(SoundInstance sound) {
        ResourceLocation location = sound.getLocation();
        if (!sounds(location.getNamespace()).has(location.getPath())) {
            System.out.println("[sound] Unable to play unknown soundEvent: " + location);
            return;
        }
        playing.add(sound);
        System.out.println("[sound] playing " + location + " (" + (sound.getSource() == SoundSource.MUSIC ? "music" : "ui") + ")");
    }

    public void stop(SoundInstance sound) {
        if (playing.remove(sound)) System.out.println("[sound] stopped " + sound.getLocation());
    }

    public void stop() { List.copyOf(playing).forEach(this::stop); }

    public boolean isActive(SoundInstance sound) { return playing.contains(sound); }

    private JsonObject sounds(String namespace) {
        // Each namespace's file is read once and cached, so a missing file counts as empty for the
        // rest of the run; Minecraft merges every resource pack's sounds.json and reloads it on a
        // resource reload.
        return soundsJson.computeIfAbsent(namespace, ns -> {
            try (InputStream in = SoundManager.class.getClassLoader().getResourceAsStream("assets/" + ns + "/sounds.json")) {
                return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
