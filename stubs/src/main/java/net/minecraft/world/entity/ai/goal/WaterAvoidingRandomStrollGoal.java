// Stand-in for Minecraft 1.21.1's WaterAvoidingRandomStrollGoal; the stand-in has no pathfinding, so it never runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
    }

    @Override public boolean canUse() { return false; }
}
