// Stand-in for Minecraft 1.21.1's TieredItem; the tier's uses set the durability, whatever the properties gave.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties.durability(tier.getUses()));
        this.tier = tier;
    }

    public Tier getTier() { return tier; }
}
