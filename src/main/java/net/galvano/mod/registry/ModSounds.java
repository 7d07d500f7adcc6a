/*
 * Registers six sound events under the runaway namespace, each with a variable range, so the
 * distance at which it is heard scales with the volume it is played at.
 */
package net.galvano.mod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    /**
     * Each event's id repeats its registry name, and the client looks up that id in the runaway
     * namespace's sounds.json to find the audio.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "runaway");

    /**
     * Holders resolve only after sound registration, so code that plays them must call .get() from
     * then on.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> HORROR_LV1 = SOUND_EVENTS.register(
             "horror_lv1", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("runaway", "horror_lv1")));

    public static final DeferredHolder<SoundEvent, SoundEvent> FINAL_LEVEL = SOUND_EVENTS.register(
            "final_level", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("runaway", "final_level")));

    public static final DeferredHolder<SoundEvent, SoundEvent> SIREN = SOUND_EVENTS.register(
             "siren", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("runaway", "siren")));

    public static final DeferredHolder<SoundEvent, SoundEvent> PURSUER_SCREAM = SOUND_EVENTS.register(
             "pursuer_scream", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("runaway", "pursuer_scream")));
    public static final DeferredHolder<SoundEvent, SoundEvent> SCREAMER = SOUND_EVENTS.register(
            "screamer", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("runaway", "screamer")));

    public static final DeferredHolder<SoundEvent, SoundEvent> JAKES_SCREAMER = SOUND_EVENTS.register(
            "jakes_screamer", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("runaway", "jakes_screamer")));
}
