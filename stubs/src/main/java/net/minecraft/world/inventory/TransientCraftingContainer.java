// Stand-in for Minecraft 1.21.1's TransientCraftingContainer.
package net.minecraft.world.inventory;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer implements CraftingContainer {
    private final ItemStack[] items;

    public TransientCraftingContainer(int width, int height) {
        items = new ItemStack[width * height];
        Arrays.fill(items, ItemStack.EMPTY);
    }

    @Override public int getContainerSize() { return items.length; }

    @Override public ItemStack getItem(int slot) { return items[slot]; }

    /**
     * Unlike Minecraft, setting a slot here tells no menu that the grid changed.
     */
    @Override public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
