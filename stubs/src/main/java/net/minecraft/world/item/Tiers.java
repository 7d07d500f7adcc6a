// Stand-in for Minecraft 1.21.1's Tiers.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    STONE(131);

    private final int uses;

    Tiers(int uses) {
        this.uses = uses;
    }

    @Override public int getUses() { return uses; }
}
