// Stand-in for Minecraft 1.21.1's GoalSelector: each tick, every goal that can be used starts and ticks, by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.Map;
import java.util.TreeMap;
import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final Map<Integer, List<Goal>> goals = new TreeMap<>();

    public void addGoal(int priority, Goal goal) {
        goals.computeIfAbsent(priority, p -> new ArrayList<>()).add(goal);
    }

    public void tick() {
        goals.values().forEach(list -> list.stream().filter(Goal::canUse).forEach(goal -> {
            goal.start();
            goal.tick();
        }));
    }
}
