// Stand-in for Minecraft 1.21.1's DimensionType: only the height range that the stand-in lays flat layers in.
package net.minecraft.world.level.dimension;

public record DimensionType(int minY, int height) {
}
