/*
 * Places rafts on existing water, one per selected chunk, and one Leviathan per level.
 * generateAround records each chunk coordinate in the level's set before calling generateChunk, so
 * a chunk is considered once even if it gets no raft; buildOceanWorldStructure generates a
 * radius-2 square and then spawns a Leviathan only if none is among the level's entities.
 */
package net.galvano.mod.world;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.galvano.mod.entity.LeviathanEntity;
import net.galvano.mod.registry.ModBlocks;
import net.galvano.mod.registry.ModEntities;
import net.galvano.mod.registry.ModItems;

public class OceanWorldGenerator {
    /**
     * Same per-level sets of chunk coordinates as the other generators, kept in its own map.
     */
    private static final Map<ServerLevel, Set<Long>> generatedOceanWorldChunks = new WeakHashMap<>();

    public static void generateAround(ServerLevel level, BlockPos pos, int chunkRadius) {
        int centerChunkX = pos.getX() >> 4;
        int centerChunkZ = pos.getZ() >> 4;
        Set<Long> generatedChunks = generatedOceanWorldChunks.computeIfAbsent(level, key -> new HashSet<>());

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

    public static void buildOceanWorldStructure(ServerLevel level, BlockPos origin) {
        generateAround(level, origin, 2);

        // Spawn a Leviathan if none is present yet
        boolean hasLeviathan = false;
        // Scans every entity getAllEntities yields, stopping at the first Leviathan, so each call
        // costs time in proportion to the entities it yields.
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof LeviathanEntity) {
                hasLeviathan = true;
                break;
            }
        }

        if (!hasLeviathan) {
            LeviathanEntity leviathan = ModEntities.LEVIATHAN_ENTITY.get().create(level);
            if (leviathan != null) {
                // Placed 50.5 blocks east and south of origin, the block centre offset by 50, at
                // y=0.
                leviathan.moveTo(origin.getX() + 50.5, 0, origin.getZ() + 50.5, 0, 0);
                level.addFreshEntity(leviathan);
            }
        }
    }

    private static void generateChunk(ServerLevel level, int chunkX, int chunkZ) {
        int minX = chunkX * 16;
        int minZ = chunkZ * 16;

        // Deterministically spawn a raft in some chunks (spaced out)
        boolean hasRaft = (Math.abs(chunkX * 31L ^ chunkZ * 17L) % 12) == 3;

        // The flag comes from a fixed formula on chunk coordinates with no random draws: chunk
        // (9,0) gives 279 mod 12 = 3, a raft, and (-9,0) does too since the absolute value is
        // taken; (0,0) gives 0, none.
        if (hasRaft) {
            int raftX = minX + 8;
            int raftZ = minZ + 8;

            // Find the topmost water block, scanning down from y=64; with none, no raft is built
            int surfaceY = Integer.MIN_VALUE;
            // Scans downward, so the raft goes at the highest water block between y=64 and y=-64
            // in the centre column; water above 64 is never seen.
            for (int checkY = 64; checkY >= -64; checkY--) {
                BlockPos p = new BlockPos(raftX, checkY, raftZ);
                if (level.getBlockState(p).is(Blocks.WATER)) {
                    surfaceY = checkY;
                    break;
                }
            }
            // With no water found the method returns, and the chunk, already recorded, is never
            // tried again.
            if (surfaceY == Integer.MIN_VALUE) return;

            // Construct 5x5 raft made of oak planks
            for (int rx = -2; rx <= 2; rx++) {
                for (int rz = -2; rz <= 2; rz++) {
                    // The deck replaces the top water layer itself, and the two layers above are
                    // cleared for standing room.
                    level.setBlock(new BlockPos(raftX + rx, surfaceY, raftZ + rz), Blocks.OAK_PLANKS.defaultBlockState(), Block.UPDATE_CLIENTS);
                    // Clear air above
                    level.setBlock(new BlockPos(raftX + rx, surfaceY + 1, raftZ + rz), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    level.setBlock(new BlockPos(raftX + rx, surfaceY + 2, raftZ + rz), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }

            // Central fence post with a red flashing light on top
            for (int y = 1; y <= 4; y++) {
                level.setBlock(new BlockPos(raftX, surfaceY + y, raftZ), Blocks.OAK_FENCE.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
            level.setBlock(new BlockPos(raftX, surfaceY + 5, raftZ), ModBlocks.RED_FLASHING_LIGHT.get().defaultBlockState(), Block.UPDATE_CLIENTS);

            // Survival chest next to the post
            BlockPos chestPos = new BlockPos(raftX + 1, surfaceY + 1, raftZ);
            // The chest stands on the deck east of the post, in the cleared layer; slot 13 is the
            // middle of its three rows of nine.
            level.setBlock(chestPos, Blocks.CHEST.defaultBlockState(), Block.UPDATE_CLIENTS);
            if (level.getBlockEntity(chestPos) instanceof ChestBlockEntity chest) {
                chest.setItem(13, new ItemStack(ModItems.WAKE_UP_PILL_ITEM.get(), 1));
            }
        }
    }
}
