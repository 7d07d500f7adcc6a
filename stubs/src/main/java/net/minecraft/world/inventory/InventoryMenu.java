// Stand-in for Minecraft 1.21.1's InventoryMenu: only its 2x2 crafting grid.
package net.minecraft.world.inventory;

public class InventoryMenu {
    private final CraftingContainer craftSlots = new TransientCraftingContainer(2, 2);

    public CraftingContainer getCraftSlots() { return craftSlots; }
}
