package net.galvano.mod.world;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.galvano.mod.registry.ModBlocks;

public class FinalLevelGenerator {

    /**
     * Builds a long corridor with ceiling lights, a hidden room, wall segments,
     * loot chests and an exit portal at the far end.
     */
    public static void buildCorridorStructure(ServerLevel level, BlockPos origin) {
        BlockState floorState = Blocks.QUARTZ_BLOCK.defaultBlockState();
        BlockState wallState = Blocks.WHITE_CONCRETE.defaultBlockState();
        BlockState lightState = ModBlocks.RED_FLASHING_LIGHT.get().defaultBlockState();
        BlockState portalState = ModBlocks.EXIT_SPAWN_PORTAL.get().defaultBlockState();
        BlockState glitchState = ModBlocks.GLITCH_OAK.get().defaultBlockState();

        // The seed comes from the level seed, so every rebuild in the same world puts wall
        // segments and chests in the same places. The wall loop and the chest loop draw from this
        // one stream in order, so changing either loop moves the other's layout.
        Random random = new Random(level.getSeed() ^ 0x3ADE68B1L);

        int corridorLength = 600;
        
        // Rows run from z -30 to 600, 631 in all, each 11 wide. Every call rewrites the floor (y
        // -1), the interior (y 0..3) and the ceiling (y 4), undoing anything players changed.
        for (int z = -30; z <= corridorLength; z++) {
            for (int x = -5; x <= 5; x++) {
                // Make outer walls at x = -5 and x = 5
                boolean isOuterWall = (x == -5 || x == 5);
                
                // Always replace the original floor
                level.setBlock(origin.offset(x, -1, z), floorState, Block.UPDATE_ALL);
                
                // Flashing Lights in the ceiling (every 8 blocks)
                if (z % 8 == 0 && (x == -2 || x == 2 || x == 0)) {
                    // Java's remainder is 0 for negative multiples too, so lights also fall at z
                    // -24, -16 and -8.
                    level.setBlock(origin.offset(x, 4, z), lightState, Block.UPDATE_ALL);
                } else {
                    level.setBlock(origin.offset(x, 4, z), wallState, Block.UPDATE_ALL); // Ceiling
                }
                
                if (isOuterWall) {
                    // Create side walls 4 blocks high
                    for (int y = 0; y < 4; y++) {
                        level.setBlock(origin.offset(x, y, z), wallState, Block.UPDATE_ALL);
                    }
                } else {
                    // Clear out space inside the 11-block wide corridor
                    for (int y = 0; y < 4; y++) {
                        level.setBlock(origin.offset(x, y, z), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); // Clear interior
                    }
                }
            }
        }

        // --- Secret Hidden Room ---
        int secretDoorZ = 250;
        // The door replaces the lower two blocks of the left outer wall. The room behind it only
        // gets air and a floor; its walls and roof are whatever already surrounds it.
        BlockPos doorPos = origin.offset(-5, 0, secretDoorZ);
        BlockState doorState = Blocks.OAK_DOOR.defaultBlockState().setValue(DoorBlock.FACING, Direction.EAST);
        // Both halves need the same facing and hinge, or they do not form one door.
        BlockState lowerDoor = doorState.setValue(DoorBlock.HALF, DoubleBlockHalf.LOWER).setValue(DoorBlock.HINGE, DoorHingeSide.LEFT);
        BlockState upperDoor = doorState.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER).setValue(DoorBlock.HINGE, DoorHingeSide.LEFT);
        level.setBlock(doorPos, lowerDoor, Block.UPDATE_ALL);
        level.setBlock(doorPos.above(), upperDoor, Block.UPDATE_ALL);

        // Create a small hidden room behind the door
        for (int dx = -10; dx < -5; dx++) {
            for (int dz = secretDoorZ - 2; dz <= secretDoorZ + 2; dz++) {
                level.setBlock(origin.offset(dx, -1, dz), Blocks.OAK_PLANKS.defaultBlockState(), Block.UPDATE_ALL); // Floor
                for (int dy = 0; dy < 4; dy++) {
                    level.setBlock(origin.offset(dx, dy, dz), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                }
            }
        }

        // --- Glitch Oak Blocks ---
        // 1. Place some inside the hidden room
        level.setBlock(origin.offset(-8, 0, secretDoorZ), glitchState, Block.UPDATE_ALL);
        // This must come after the room loop, or the plank floor would overwrite it.
        level.setBlock(origin.offset(-8, -1, secretDoorZ), glitchState, Block.UPDATE_ALL);
        // 2. Place one in the corridor
        level.setBlock(origin.offset(4, 0, 150), glitchState, Block.UPDATE_ALL);

        // --- Wall Segments ---
        // Every 25-44 blocks, place a 2-3 block wall segment jutting in from a random side
        for (int z = 40; z < corridorLength - 40; z += 25 + random.nextInt(20)) {
            // Don't overlap with the tight door room
            if (Math.abs(z - secretDoorZ) < 10) continue;
            
            int side = random.nextBoolean() ? 1 : -1; // 1 for right, -1 for left
            int width = 2 + random.nextInt(2); // 2-3 blocks deep
            
            for (int x = 1; x <= width; x++) {
                for (int y = 0; y < 4; y++) {
                    level.setBlock(origin.offset(x * side, y, z), wallState, Block.UPDATE_ALL);
                }
            }
        }

        // --- Random Loot (Chests) ---
        // Place chests along the sides filled with random assortments of items
        Item[] possibleLootItems = {
                Items.IRON_SWORD, Items.DIAMOND_SWORD, Items.GOLDEN_APPLE, Items.ENCHANTED_GOLDEN_APPLE,
                Items.COOKED_BEEF, Items.COOKED_PORKCHOP, Items.TORCH, Items.SHIELD, Items.POTION,
                Items.CROSSBOW, Items.ARROW, Items.BREAD
        };

        for (int z = 30; z < corridorLength - 30; z += 35 + random.nextInt(30)) {
            if (Math.abs(z - secretDoorZ) < 10) continue;
            int chestSide = random.nextBoolean() ? 4 : -4;
            BlockPos chestPos = origin.offset(chestSide, 0, z);
            level.setBlock(chestPos, Blocks.CHEST.defaultBlockState(), Block.UPDATE_ALL);
            
            BlockEntity be = level.getBlockEntity(chestPos);
            if (be instanceof ChestBlockEntity cbe) {
                // Add 2-5 random items to the chest
                int lootCount = 2 + random.nextInt(4);
                for (int i = 0; i < lootCount; i++) {
                    Item randomItem = possibleLootItems[random.nextInt(possibleLootItems.length)];
                    // Some items like torches or arrows come in stacks
                    int count = (randomItem == Items.TORCH || randomItem == Items.BREAD || randomItem == Items.ARROW) ? (8 + random.nextInt(16)) : 1;
                    // Slots are picked from a single chest's 27 at random, so a repeated slot
                    // overwrites an earlier item. Stacked items get 8 to 23 each.
                    cbe.setItem(random.nextInt(27), new ItemStack(randomItem, count));
                }
            }
        }

        // --- Layered Exit Spawn Portal Setup ---
        // Place a 9-block wide, 6-deep sequence of Exit Spawn Portal blocks at the end
        // The portal floor covers x -4..4 and z 595..600, and the back wall at z 600 rises from y
        // 0 to 3. This must run after the corridor loop, which cleared that space.
        for (int z = corridorLength - 5; z <= corridorLength; z++) {
            for (int x = -4; x <= 4; x++) {
                level.setBlock(origin.offset(x, -1, z), portalState, Block.UPDATE_ALL);
                // Cover the final back wall with portal too
                if (z == corridorLength) {
                    for (int y = 0; y < 4; y++) {
                        level.setBlock(origin.offset(x, y, z), portalState, Block.UPDATE_ALL);
                    }
                }
            }
        }
    }
}
