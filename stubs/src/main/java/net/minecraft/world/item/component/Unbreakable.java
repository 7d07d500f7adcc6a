// Stand-in for Minecraft 1.21.1's Unbreakable.
package net.minecraft.world.item.component;

public record Unbreakable(boolean showInTooltip) {
}
