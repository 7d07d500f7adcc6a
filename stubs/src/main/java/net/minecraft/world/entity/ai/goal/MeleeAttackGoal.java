// Stand-in for Minecraft 1.21.1's MeleeAttackGoal: hits a target in reach once a second; no pathfinding toward it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private int ticksUntilNextAttack;

    /**
     * Both the speed and unseen-target flags are ignored here; Minecraft uses them when chasing.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
    }

    @Override public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override public void tick() {
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        double reach = mob.getType().getWidth() * 2.0F * mob.getType().getWidth() * 2.0F + mob.getTarget().getType().getWidth();
        if (ticksUntilNextAttack == 0 && mob.distanceToSqr(mob.getTarget()) <= reach) {
            ticksUntilNextAttack = 20;
            mob.doHurtTarget(mob.getTarget());
        }
    }
}
