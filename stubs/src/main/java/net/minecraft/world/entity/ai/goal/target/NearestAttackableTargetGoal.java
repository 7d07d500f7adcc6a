// Stand-in for Minecraft 1.21.1's NearestAttackableTargetGoal: targets the nearest living entity of the type within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private T target;

    /**
     * mustSee is ignored in this stub, so targets behind walls count; Minecraft requires line of
     * sight when it is true.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
    }

    @Override public boolean canUse() {
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range)).stream()
                .filter(e -> e.isAlive() && mob.distanceTo(e) <= range && !(e instanceof Player p && (p.isCreative() || p.isSpectator())))
                .min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return target != null;
    }

    @Override public void start() { mob.setTarget(target); }
}
