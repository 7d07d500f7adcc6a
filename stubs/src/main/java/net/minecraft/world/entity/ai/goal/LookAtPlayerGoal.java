// Stand-in for Minecraft 1.21.1's LookAtPlayerGoal; the stand-in draws no head, so it never runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
    }

    @Override public boolean canUse() { return false; }
}
