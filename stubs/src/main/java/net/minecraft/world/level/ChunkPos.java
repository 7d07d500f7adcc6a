// Stand-in for Minecraft 1.21.1's ChunkPos.
package net.minecraft.world.level;

public class ChunkPos {
    public static long asLong(int x, int z) {
        return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
    }
}
