// Stand-in for Minecraft 1.21.1's ItemCooldowns.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) { return cooldowns.getOrDefault(item, 0) > tickCount; }

    public void addCooldown(Item item, int ticks) { cooldowns.put(item, tickCount + ticks); }

    public void tick() { tickCount++; }
}
