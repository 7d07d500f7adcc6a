// Stand-in for Minecraft 1.21.1's FloatGoal; the stand-in has no physics to swim up with, so it never runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
    }

    @Override public boolean canUse() { return false; }
}
