// Stand-in for Minecraft 1.21.1's TieredItem; it keeps the properties' durability as given.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public Tier getTier() { return tier; }
}
