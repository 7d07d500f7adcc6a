// Stand-in for Minecraft 1.21.1's BlockPos.
package net.minecraft.core;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.world.phys.AABB;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos relative(Direction d) { return offset(d.getStepX(), d.getStepY(), d.getStepZ()); }

    public BlockPos above() { return above(1); }

    public BlockPos above(int n) { return offset(0, n, 0); }

    public BlockPos below() { return offset(0, -1, 0); }

    public double distSqr(BlockPos o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public long asLong() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
    }

    public static Stream<BlockPos> betweenClosedStream(AABB box) {
        BlockPos min = containing(box.minX, box.minY, box.minZ), max = containing(box.maxX, box.maxY, box.maxZ);
        // Each position here is a new object, whereas Minecraft streams one mutable position that
        // it moves, so keeping the positions works here but not there.
        return IntStream.rangeClosed(min.x, max.x).boxed().flatMap(px -> IntStream.rangeClosed(min.y, max.y).boxed()
                .flatMap(py -> IntStream.rangeClosed(min.z, max.z).mapToObj(pz -> new BlockPos(px, py, pz))));
    }

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    @Override public int hashCode() { return Long.hashCode(asLong()); }

    @Override public String toString() { return x + " " + y + " " + z; }
}
