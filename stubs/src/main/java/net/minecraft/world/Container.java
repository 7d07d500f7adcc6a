// Stand-in for Minecraft 1.21.1's Container.
package net.minecraft.world;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default boolean hasAnyMatching(Predicate<ItemStack> predicate) {
        for (int slot = 0; slot < getContainerSize(); slot++) {
            if (predicate.test(getItem(slot))) return true;
        }
        return false;
    }
}
