// Stand-in for Minecraft 1.21.1's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item TORCH = register("torch");
    public static final Item BREAD = register("bread");
    public static final Item COOKED_BEEF = register("cooked_beef");
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop");
    public static final Item GOLDEN_CARROT = register("golden_carrot");
    public static final Item GOLDEN_APPLE = register("golden_apple");
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple");
    public static final Item IRON_SWORD = register("iron_sword");
    public static final Item DIAMOND_SWORD = register("diamond_sword");
    public static final Item SHIELD = register("shield");
    public static final Item CROSSBOW = register("crossbow");
    public static final Item ARROW = register("arrow");
    public static final Item LEATHER_HELMET = register("leather_helmet");
    public static final Item LEATHER_CHESTPLATE = register("leather_chestplate");
    public static final Item POTION = register("potion");
    public static final Item WATER_BUCKET = register("water_bucket");
    public static final Item WRITTEN_BOOK = register("written_book");

    /**
     * Every item here is a plain Item that stacks to 64 and never wears out, unlike Minecraft,
     * where swords, the shield and the crossbow have durability and stack to 1.
     */
    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
