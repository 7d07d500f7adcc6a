/*
 * Builds a stacked wooden maze straight into the level with setBlock, one 16x16 chunk column at a
 * time. generateAround maps a block position to a square of chunk coordinates, skips those already
 * in the level's set in the shared static map, records the rest and hands each to generateChunk;
 * buildMazeStructure is that call with radius 2. generateChunk works upward floor by floor, and
 * its steps must keep their order because later ones overwrite or read blocks that earlier ones
 * placed.
 */
package net.galvano.mod.world;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.galvano.mod.entity.OakStalkerEntity;
import net.galvano.mod.registry.ModBlocks;
import net.galvano.mod.registry.ModEntities;

/**
 * Builds 13 stacked plank maze floors chunk by chunk, with stains, stairwells, doors, chests and
 * stalkers. Each chunk is built at most once per level.
 */
public class MazeGenerator {
    /**
     * The built chunks' coordinates for each level, so a second world's level gets its own maze;
     * a level's set goes with the level.
     */
    private static final Map<ServerLevel, Set<Long>> generatedMazeChunks = new WeakHashMap<>();

    /**
     * Covers (2*chunkRadius+1)^2 chunks, 25 for radius 2; the shift floors, so block x=-1 is in
     * chunk -1. A key is recorded before its chunk is built, so a chunk whose build throws is not
     * retried by later calls.
     */
    public static void generateAround(ServerLevel level, BlockPos pos, int chunkRadius) {
        int centerChunkX = pos.getX() >> 4;
        int centerChunkZ = pos.getZ() >> 4;
        Set<Long> generatedChunks = generatedMazeChunks.computeIfAbsent(level, key -> new HashSet<>());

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

    public static void buildMazeStructure(ServerLevel level, BlockPos origin) {
        generateAround(level, origin, 2);
    }

    /**
     * Every setBlock here uses UPDATE_CLIENTS, which sends the change to clients without neighbour
     * updates.
     */
    private static void generateChunk(ServerLevel level, int chunkX, int chunkZ) {
        BlockState oakPlanks = Blocks.OAK_PLANKS.defaultBlockState();
        BlockState rottenPlanks = ModBlocks.ROTTEN_OAK_PLANKS.get().defaultBlockState();
        BlockState doorState = Blocks.OAK_DOOR.defaultBlockState();
        BlockState bloodState = ModBlocks.BLOOD_STAIN.get().defaultBlockState();
        BlockState urineState = ModBlocks.URINE_STAIN.get().defaultBlockState();

        // Seeded from the world seed and the chunk key, so a chunk's draws repeat for a given
        // world; every later choice consumes this one stream in order, so adding or moving a draw
        // shifts all the choices after it in the chunk.
        Random random = new Random(level.getSeed() ^ ChunkPos.asLong(chunkX, chunkZ));

        int minX = chunkX * 16;
        int maxX = minX + 15;
        int minZ = chunkZ * 16;
        int maxZ = minZ + 15;

        // Generate 13 stacked floors spaced 6 blocks apart from Y=6 to Y=78
        for (int floorY = 6; floorY <= 78; floorY += 6) {
            // floorIndex runs 1 to 13. A floor uses floorY-1 as its base, floorY..floorY+3 as
            // walking space and floorY+4 as its ceiling, so two plank layers separate floors, e.g.
            // y 10 and 11 between the floors at 6 and 12.
            int floorIndex = floorY / 6;
            // Whether the floor below cut a stairwell (step 2), whose shaft reaches this floor's base.
            boolean stairwellBelow = floorIndex > 1 && (floorIndex - 1) % 2 == 0 && floorY - 6 < 70;

            // 1. Generate 3D Interconnected Maze walls/air for this floor
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    // One draw per column gives rotten planks about 12% of the time, and the same
                    // state serves that column's base, ceiling and wall blocks.
                    BlockState currentPlankState = random.nextFloat() < 0.12f ? rottenPlanks : oakPlanks;
                    
                    // Floor and ceiling layers; the base is left open over the shaft of the
                    // stairwell below, so its stairs climb through.
                    if (!stairwellBelow || x < minX + 5 || x > minX + 12 || Math.abs(z - (minZ + 5)) > 1) {
                        // Skipped over local x 5..12 and z 4..6, the shaft that step 2 cut one
                        // floor down, because this base layer is where that staircase's top stair
                        // sits; this happens on floorIndex 3, 5, 7, 9 and 11.
                        level.setBlock(new BlockPos(x, floorY - 1, z), currentPlankState, Block.UPDATE_CLIENTS);
                    }
                    level.setBlock(new BlockPos(x, floorY + 4, z), currentPlankState, Block.UPDATE_CLIENTS);

                    boolean isWall = false;

                    // Deterministic 3D interconnected grid hash
                    int cellX = Math.floorDiv(x, 4);
                    int cellZ = Math.floorDiv(z, 4);
                    long cellHash = (cellX * 3129871L) ^ (cellZ * 116129781L) ^ (floorIndex * 713L) ^ level.getSeed();

                    int localX = Math.floorMod(x, 4);
                    int localZ = Math.floorMod(z, 4);

                    // Separate walls based on hash
                    if (localX == 0 && (Math.abs(cellHash) % 3) != 0) {
                        isWall = true;
                    }
                    if (localZ == 0 && (Math.abs(cellHash) % 4) != 0) {
                        isWall = true;
                    }

                    // Leave gaps so adjacent cells stay connected
                    if (isWall && (localX == 1 || localX == 2 || localZ == 1 || localZ == 2)) {
                        isWall = false;
                    }

                    if (isWall) {
                        for (int y = 0; y < 4; y++) {
                            level.setBlock(new BlockPos(x, floorY + y, z), currentPlankState, Block.UPDATE_CLIENTS);
                        }
                    } else {
                        // Air pocket
                        for (int y = 0; y < 4; y++) {
                            level.setBlock(new BlockPos(x, floorY + y, z), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                        }

                        // Randomly spawn stains on floor
                        if (random.nextFloat() < 0.03f) {
                            level.setBlock(new BlockPos(x, floorY, z), bloodState, Block.UPDATE_CLIENTS);
                        } else if (random.nextFloat() < 0.02f) {
                            level.setBlock(new BlockPos(x, floorY, z), urineState, Block.UPDATE_CLIENTS);
                        }
                    }
                }
            }

            // 2. Clear a stairwell on every other floor to connect it to the floor above
            if (floorIndex % 2 == 0 && floorY < 70) {
                // Runs for floorIndex 2, 4, 6, 8 and 10 (y 12 to 60), after step 1 so its air
                // overrides this floor's walls and ceiling; floor 12 at y=72 gets none.
                int stairX = minX + 5;
                int stairZ = minZ + 5;

                // Clear shaft airway
                for (int sx = 0; sx <= 7; sx++) {
                    for (int sz = -1; sz <= 1; sz++) {
                        for (int sy = 0; sy <= 6; sy++) {
                            level.setBlock(new BlockPos(stairX + sx, floorY + sy, stairZ + sz), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                        }
                    }
                }

                // Construct staircase to next floor
                for (int s = 0; s < 6; s++) {
                    // Six east-facing stairs climb from local x 5 at floorY to local x 10 at
                    // floorY+5, level with the next floor's base, each set on a plank with three
                    // air blocks above it.
                    BlockPos sPos = new BlockPos(stairX + s, floorY + s, stairZ);
                    BlockState stairsState = Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST);
                    level.setBlock(sPos, stairsState, Block.UPDATE_CLIENTS);
                    level.setBlock(sPos.below(), oakPlanks, Block.UPDATE_CLIENTS);
                    level.setBlock(sPos.above(), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    level.setBlock(sPos.above(2), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    level.setBlock(sPos.above(3), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }

            // 3. Doors (Spawn doors sparingly)
            // minX and minZ are always multiples of 16, so this holds for every chunk, negative
            // ones included.
            if (minX % 16 == 0 && minZ % 16 == 0) {
                // Local (8,8) is a cell corner, so the door appears only where step 1 left that
                // corner open and unstained; step 1 makes each column wall or air over all four
                // layers, so the block for the upper half is air too.
                if (random.nextFloat() < 0.35f) {
                    BlockPos doorPos = new BlockPos(minX + 8, floorY, minZ + 8);
                    if (level.getBlockState(doorPos).isAir()) {
                        placeDoor(level, doorPos, doorState.setValue(DoorBlock.FACING, Direction.NORTH));
                    }
                }
            }

            // 4. Survivor loot containers
            if (random.nextFloat() < 0.12f) {
                // Local 2..13 on each axis; the chest replaces whatever is there, wall included.
                int cX = minX + 2 + random.nextInt(12);
                int cZ = minZ + 2 + random.nextInt(12);
                BlockPos chestPos = new BlockPos(cX, floorY, cZ);
                level.setBlock(chestPos, Blocks.CHEST.defaultBlockState(), Block.UPDATE_CLIENTS);
                if (level.getBlockEntity(chestPos) instanceof ChestBlockEntity chest) {
                    // Fill with survivor supplies
                    Item[] survivorLoot = {
                            Items.TORCH,
                            Items.BREAD,
                            Items.COOKED_BEEF,
                            Items.GOLDEN_CARROT,
                            Items.IRON_SWORD,
                            Items.GOLDEN_APPLE,
                            Items.LEATHER_HELMET,
                            Items.LEATHER_CHESTPLATE,
                            Items.POTION,
                            Items.WATER_BUCKET
                    };

                    // Three random slots out of 27 with counts 1 to 4; a repeated slot keeps the
                    // last stack, and slots 1 and 13 are then overwritten, 13 being the middle of
                    // three rows of nine.
                    for (int l = 0; l < 3; l++) {
                        chest.setItem(random.nextInt(27), new ItemStack(survivorLoot[random.nextInt(survivorLoot.length)], 1 + random.nextInt(4)));
                    }

                    // Water bucket and survivor log
                    chest.setItem(1, new ItemStack(Items.WATER_BUCKET, 1));
                    ItemStack bookStack = new ItemStack(Items.WRITTEN_BOOK);
                    bookStack.set(DataComponents.WRITTEN_BOOK_CONTENT, new WrittenBookContent(
                            Filterable.passThrough("Missing Survivor Log"),
                            "Unknown Explorer",
                            0,
                            List.of(Filterable.passThrough(Component.literal(
                                    "Log Entry #42:\n\n" +
                                    "My companion couldn't take it anymore. He jumped into the flooded section and submerged himself under the water...\n\n" +
                                    "He never surfaced, but his body vanished entirely. It's as if drowning carried him somewhere else..."
                            ))),
                            false
                    ));
                    chest.setItem(13, bookStack);
                }
            }

            // 5. Spawn Oak Stalkers
            double distFromSpawn = Math.sqrt(minX * minX + minZ * minZ);
            // The distance runs from the chunk's minimum corner to x=0, z=0, so chunks (0,0),
            // (±1,0) and (0,±1), at 0 or exactly 16, never get stalkers; chunk (1,1), at about
            // 22.6, can.
            if (distFromSpawn > 16.0f && random.nextFloat() < 0.45f) {
                int stalkerX = minX + 2 + random.nextInt(12);
                int stalkerZ = minZ + 2 + random.nextInt(12);
                BlockPos stalkerPos = new BlockPos(stalkerX, floorY, stalkerZ);

                // Needs air for body and head over a non-air block, normally the base at floorY-1;
                // a chest from step 4 or a door on that spot makes it fail.
                if (level.getBlockState(stalkerPos).isAir() && level.getBlockState(stalkerPos.above()).isAir() && !level.getBlockState(stalkerPos.below()).isAir()) {
                    OakStalkerEntity stalker = ModEntities.OAK_STALKER_ENTITY.get().create(level);
                    if (stalker != null) {
                        stalker.moveTo(stalkerPos.getX() + 0.5, stalkerPos.getY(), stalkerPos.getZ() + 0.5, 0, 0);
                        level.addFreshEntity(stalker);
                    }
                }
            }
        }

        // Carve a vertical shaft from y=0 to y=82 in some chunks to connect all floors
        if (Math.abs(chunkX * 17 + chunkZ * 31) % 4 == 0) {
            int sX = minX + 5;
            int sZ = minZ + 5;
            for (int dx = 0; dx < 6; dx++) {
                for (int dz = 0; dz < 6; dz++) {
                    for (int y = 0; y <= 82; y++) {
                        level.setBlock(new BlockPos(sX + dx, y, sZ + dz), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
    }

    /**
     * setBlock places just the given state, so both halves are written here with the same facing
     * and a left hinge.
     */
    private static void placeDoor(ServerLevel level, BlockPos pos, BlockState doorState) {
        BlockState lower = doorState.setValue(DoorBlock.HALF, DoubleBlockHalf.LOWER).setValue(DoorBlock.HINGE, DoorHingeSide.LEFT);
        BlockState upper = doorState.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER).setValue(DoorBlock.HINGE, DoorHingeSide.LEFT);
        level.setBlock(pos, lower, Block.UPDATE_CLIENTS);
        level.setBlock(pos.above(), upper, Block.UPDATE_CLIENTS);
    }
}
