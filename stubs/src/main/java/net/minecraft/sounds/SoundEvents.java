// Stand-in for Minecraft 1.21.1's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent WOOD_PLACE = create("block.wood.place");
    public static final SoundEvent ELDER_GUARDIAN_CURSE = create("entity.elder_guardian.curse");

    private static SoundEvent create(String name) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
