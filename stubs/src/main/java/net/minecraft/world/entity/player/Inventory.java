// Stand-in for Minecraft 1.21.1's Inventory: 36 main slots, 4 armour and the offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private final ItemStack[] slots = new ItemStack[41];
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(slots, ItemStack.EMPTY);
    }

    public ItemStack getSelected() { return slots[selected]; }

    @Override public int getContainerSize() { return slots.length; }

    @Override public ItemStack getItem(int slot) { return slots[slot]; }

    @Override public void setItem(int slot, ItemStack stack) { slots[slot] = stack; }

    /** Merges into a matching stack with room, else takes the first empty main slot; false when neither exists. */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < 36; slot++) {
            ItemStack held = slots[slot];
            if (!held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack) && held.getCount() + stack.getCount() <= held.getMaxStackSize()) {
                held.setCount(held.getCount() + stack.getCount());
                stack.setCount(0);
                return true;
            }
        }
        for (int slot = 0; slot < 36; slot++) {
            if (slots[slot].isEmpty()) {
                slots[slot] = stack.copy();
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }

    /** True when a stack of the same item with the same components is held. */
    public boolean contains(ItemStack stack) {
        return hasAnyMatching(held -> !held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack));
    }

    /** Removes up to maxCount matching items (all of them for -1) here and in craftSlots; returns how many. */
    public int clearOrCountMatchingItems(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
        return clear(this, predicate, maxCount) + clear(craftSlots, predicate, maxCount);
    }

    private static int clear(Container container, Predicate<ItemStack> predicate, int maxCount) {
        int removed = 0;
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            ItemStack stack = container.getItem(slot);
            if (stack.isEmpty() || !predicate.test(stack)) continue;
            int taken = maxCount < 0 ? stack.getCount() : Math.min(maxCount - removed, stack.getCount());
            removed += taken;
            stack.shrink(taken);
            if (stack.isEmpty()) container.setItem(slot, ItemStack.EMPTY);
        }
        return removed;
    }
}
