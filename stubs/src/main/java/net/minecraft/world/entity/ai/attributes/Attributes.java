// Stand-in for Minecraft 1.21.1's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = create(20.0D);
    public static final Holder<Attribute> MOVEMENT_SPEED = create(0.7D);
    public static final Holder<Attribute> ATTACK_DAMAGE = create(2.0D);
    public static final Holder<Attribute> FOLLOW_RANGE = create(32.0D);
    public static final Holder<Attribute> SCALE = create(1.0D);
    public static final Holder<Attribute> STEP_HEIGHT = create(0.6D);

    /**
     * Unnamed direct holders without Minecraft's registered ranges.
     */
    private static Holder<Attribute> create(double defaultValue) {
        return Holder.direct(new Attribute(defaultValue));
    }
}
