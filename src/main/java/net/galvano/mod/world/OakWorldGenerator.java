package net.galvano.mod.world;

import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.galvano.mod.entity.ErrorOakEntity;
import net.galvano.mod.registry.ModEntities;

/**
 * Fills chunks with solid oak plank ground, hills, caves, plank trees and Error Oak mobs. Each
 * chunk is built at most once per level.
 */
public class OakWorldGenerator {
    /**
     * Kept separate from the maze's, with the same per-level sets of chunk coordinates.
     */
    private static final Map<ServerLevel, Set<Long>> generatedOakWorldChunks = new WeakHashMap<>();

    public static void generateAround(ServerLevel level, BlockPos pos, int chunkRadius) {
        int centerChunkX = pos.getX() >> 4;
        int centerChunkZ = pos.getZ() >> 4;
        Set<Long> generatedChunks = generatedOakWorldChunks.computeIfAbsent(level, key -> new HashSet<>());

        for (int cx = centerChunkX - chunkRadius; cx <= centerChunkX + chunkRadius; cx++) {
            for (int cz = centerChunkZ - chunkRadius; cz <= centerChunkZ + chunkRadius; cz++) {
                long chunkKey = ChunkPos.asLong(cx, cz);
                if (!generatedChunks.contains(chunkKey)) {
                    generatedChunks.add(chunkKey);
                    generateChunk(level, cx, cz);
                }
            }
        }
    }

    public static void buildOakWorldStructure(ServerLevel level, BlockPos origin) {
        generateAround(level, origin, 2);
    }

    private static void generateChunk(ServerLevel level, int chunkX, int chunkZ) {
        BlockState oakPlanks = Blocks.OAK_PLANKS.defaultBlockState();

        Random random = new Random(level.getSeed() ^ ChunkPos.asLong(chunkX, chunkZ));

        int minX = chunkX * 16;
        int maxX = minX + 15;
        int minZ = chunkZ * 16;
        int maxZ = minZ + 15;

        // Determine chunk type: 40% plain flat chunks, 60% rolling hills chunks
        boolean isPlain = (Math.abs(chunkX * 13 + chunkZ * 7) % 5) < 2;

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                int heightOffset;
                if (isPlain) {
                    heightOffset = 0;
                } else {
                    // Rolling hills
                    double nx = x * 0.04;
                    double nz = z * 0.04;
                    // World coordinates keep hills continuous across hill chunks. The sum lies
                    // within -6..6 and the cast truncates toward zero, so surfaceY stays within
                    // 58..70. A plain chunk next to a hill chunk leaves a step at the border.
                    heightOffset = (int)((Math.sin(nx) * 3.0 + Math.cos(nz) * 3.0));
                }

                int surfaceY = 64 + heightOffset;

                // Fill ground from y=0 to the surface
                for (int y = 0; y <= surfaceY; y++) {
                    level.setBlock(new BlockPos(x, y, z), oakPlanks, Block.UPDATE_CLIENTS);
                }

                // Carve sprawling cave systems underground
                double caveNoise = Math.sin(x * 0.08) * Math.cos(z * 0.08) + Math.sin(x * 0.05 + z * 0.05);
                // caveBottom stays within 18..26 and caveTop within 44..52. Both sit below the
                // lowest surface at 58, so caves never break the surface.
                if (caveNoise > 0.3) {
                    // Carve out a tall cavity between roughly y=18 and y=52
                    int caveBottom = 22 + (int)(Math.sin(x * 0.1) * 4.0);
                    int caveTop = 48 + (int)(Math.cos(z * 0.1) * 4.0);
                    for (int cy = caveBottom; cy <= caveTop; cy++) {
                        level.setBlock(new BlockPos(x, cy, z), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        int mobY = 70;

        // Generate decorative plank trees / monoliths on hills chunks
        if (!isPlain && random.nextFloat() < 0.5f) {
            int treeX = minX + 8;
            int treeZ = minZ + 8;
            double nx = treeX * 0.04;
            double nz = treeZ * 0.04;
            // This must match the terrain formula above so the trunk starts one block above the
            // ground at this column.
            int heightOffset = (int)((Math.sin(nx) * 3.0 + Math.cos(nz) * 3.0));
            int surfaceY = 64 + heightOffset;

            buildOakPlankTree(level, new BlockPos(treeX, surfaceY + 1, treeZ));
            // The mob shares the tree's column, so it starts on the canopy, whose top is at
            // surfaceY+8, rather than inside the tree.
            mobY = Math.max(mobY, surfaceY + 9);
        }

        // Spawn Error Oak mobs
        if (random.nextFloat() < 0.25f) {
            int mobX = minX + 8;
            int mobZ = minZ + 8;
            
            ErrorOakEntity mob = ModEntities.ERROR_OAK_ENTITY.get().create(level);
            if (mob != null) {
                // Off the tree, at y=70, the highest possible surface, so on lower columns the mob
                // starts above ground.
                mob.moveTo(mobX + 0.5, mobY, mobZ + 0.5, 0, 0);
                level.addFreshEntity(mob);
            }
        }
    }

    private static void buildOakPlankTree(ServerLevel level, BlockPos base) {
        BlockState oakPlanks = Blocks.OAK_PLANKS.defaultBlockState();
        
        // Stick trunk
        int trunkHeight = 5;
        for (int y = 0; y < trunkHeight; y++) {
            level.setBlock(base.above(y), oakPlanks, Block.UPDATE_CLIENTS);
        }

        // Tapering canopy of oak plank blocks
        BlockPos canopyCenter = base.above(trunkHeight);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                for (int y = 0; y <= 2; y++) {
                    // Layer 0 fills the whole 5x5, since corners sum to 4. Layer 1 drops the
                    // corners, and layer 2 keeps only |x|+|z| ≤ 2. With the tree at +8, the ±2
                    // spread stays inside the chunk.
                    if (Math.abs(x) + Math.abs(z) + y <= 4) {
                        level.setBlock(canopyCenter.offset(x, y, z), oakPlanks, Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
    }
}
