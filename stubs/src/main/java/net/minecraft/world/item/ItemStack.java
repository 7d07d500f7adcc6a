// Stand-in for Minecraft 1.21.1's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components());
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean is(Item other) { return getItem() == other; }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void shrink(int amount) { count -= amount; }

    public int getMaxStackSize() { return (Integer) components.getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

    public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }

    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    /** A stack wears out only with a max damage above 0 and no unbreakable component. */
    public boolean isDamageableItem() {
        return (Integer) components.getOrDefault(DataComponents.MAX_DAMAGE, 0) > 0 && !has(DataComponents.UNBREAKABLE);
    }

    /**
     * An empty stack copies to a new stack here; Minecraft returns ItemStack.EMPTY for it.
     */
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /**
     * Two empty stacks still differ here when their components differ; Minecraft counts any two
     * empty stacks as equal.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
