/*
 * Server-side checks of /oak_land and DimensionTeleporter. Each dim command must land the player
 * at a fixed spot in its own dimension, generate the terrain and mobs near it, and give the radar
 * and axe, while exit sends the player back and takes them away, crafting grid included. Running
 * dim1 and dim4 twice and still finding exactly one of each item shows a repeat visit gives no
 * more. Further tests build a second server to show each world generates its own dimensions, and
 * check the command's permission and argument errors and the chat message when a level is absent.
 */
package net.galvano.mod;

import static net.galvano.mod.Game.all;
import static net.galvano.mod.Game.assertAt;
import static net.galvano.mod.Game.held;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.galvano.mod.entity.ErrorOakEntity;
import net.galvano.mod.entity.LeviathanEntity;
import net.galvano.mod.entity.RunAwayEntity;
import net.galvano.mod.registry.ModBlocks;
import net.galvano.mod.registry.ModItems;
import net.galvano.mod.world.DimensionKeys;
import net.galvano.mod.world.DimensionTeleporter;

class DimensionsTest {
    private static ServerPlayer player;

    @BeforeAll
    static void start() throws Exception {
        player = Game.start();
    }

    /**
     * Beyond counting one radar and one axe, checks that inventory slot 1 holds the axe with its
     * formatted custom name and the unbreakable component.
     */
    private static void assertOnePairOfItems() {
        assertEquals(1, held(ModItems.RADAR_ITEM.get()));
        assertEquals(1, held(ModItems.RUNAWAY_AXE_ITEM.get()));
        ItemStack axe = player.getInventory().getItem(1);
        assertEquals("§c[RUN AWAY] Survival Axe", axe.get(DataComponents.CUSTOM_NAME).getString());
        assertTrue(axe.has(DataComponents.UNBREAKABLE));
    }

    @Test
    void dim1BuildsTheMazeAroundTheOriginAndGivesTheItemsOnce() {
        // Teleporting twice must still leave exactly one pair of items, checked at the end.
        String out = Game.run("/oak_land dim1", "/oak_land dim1");
        assertTrue(out.contains("[command] Teleported to Dimension 1: Oak Maze!"));
        assertAt(DimensionKeys.OAK_MAZE_LEVEL, 0.5, 66.0, 0.5);
        ServerLevel maze = player.serverLevel();
        // The probes sample generated chunks: x and z of -32 lie in chunk -2, 47 in chunk 2 and 48
        // in chunk 3, so the maze is built out to chunk 2 around the origin and no further at this
        // point.
        assertFalse(maze.getBlockState(new BlockPos(-32, 5, -32)).isAir(), "first floor, chunk -2");
        assertFalse(maze.getBlockState(new BlockPos(47, 82, 47)).isAir(), "13th ceiling, chunk 2");
        assertTrue(maze.getBlockState(new BlockPos(48, 5, 48)).isAir(), "chunk 3 is not built yet");
        // In chunk 1 0 the stair at 26 17 5 must have air beside it at 25 17 5, or the climb from
        // floor 2 would be blocked.
        assertSame(Blocks.OAK_STAIRS, maze.getBlockState(new BlockPos(26, 17, 5)).getBlock(), "chunk 1 0's top step up from floor 2");
        assertTrue(maze.getBlockState(new BlockPos(25, 17, 5)).isAir(), "with room to climb to it");
        assertOnePairOfItems();
    }

    @Test
    void dim2BuildsTheCorridorWithTheMonsterBehindThePlayer() {
        assertTrue(Game.run("/oak_land dim2").contains("[command] Teleported to Dimension 2: Final Level!"));
        assertAt(DimensionKeys.FINAL_LEVEL, 0.5, 66.0, 0.5);
        // Yaw 0 faces positive z, down the corridor toward the door at z 250, the glitch oak at
        // 150 and the exit portal at 600, with the quartz wall at z -30 behind.
        assertEquals(0.0F, player.getYRot());
        assertNotNull(player.getEffect(MobEffects.SLOW_FALLING));
        ServerLevel level = player.serverLevel();
        assertSame(Blocks.QUARTZ_BLOCK, level.getBlockState(new BlockPos(0, 64, -30)).getBlock());
        assertSame(ModBlocks.RED_FLASHING_LIGHT.get(), level.getBlockState(new BlockPos(0, 69, 8)).getBlock());
        assertSame(Blocks.OAK_DOOR, level.getBlockState(new BlockPos(-5, 65, 250)).getBlock());
        assertSame(ModBlocks.GLITCH_OAK.get(), level.getBlockState(new BlockPos(4, 65, 150)).getBlock());
        assertSame(ModBlocks.EXIT_SPAWN_PORTAL.get(), level.getBlockState(new BlockPos(0, 64, 600)).getBlock());
        RunAwayEntity monster = all(RunAwayEntity.class).get(0);
        // The monster sits 21 blocks behind the player on z: 0.5 minus 21 gives -20.5, and its
        // target is already the player.
        assertEquals("0.5 65.0 -20.5", monster.getX() + " " + monster.getY() + " " + monster.getZ());
        assertSame(player, monster.getTarget());
        assertOnePairOfItems();
    }

    @Test
    void dim3BuildsOakWorldWithErrorOaks() {
        assertTrue(Game.run("/oak_land dim3").contains("[command] Teleported to Dimension 3: Oak World!"));
        // Oak World lands the player at y 68, not the 66 of the other dimensions.
        assertAt(DimensionKeys.OAK_WORLD_LEVEL, 0.5, 68.0, 0.5);
        assertSame(Blocks.OAK_PLANKS, player.serverLevel().getBlockState(new BlockPos(-32, 0, 47)).getBlock());
        assertFalse(all(ErrorOakEntity.class).isEmpty());
        assertOnePairOfItems();
    }

    @Test
    void dim4PutsRaftsWithAPillOnTheOceanAndOneLeviathan() {
        // Two visits must still leave exactly one leviathan, at 50.5 0.0 50.5.
        assertTrue(Game.run("/oak_land dim4", "/oak_land dim4").contains("[command] Teleported to Dimension 4: Ocean World!"));
        assertAt(DimensionKeys.OCEAN_WORLD_LEVEL, 0.5, 66.0, 0.5);
        assertNotNull(player.getEffect(MobEffects.WATER_BREATHING));
        List<LeviathanEntity> leviathans = all(LeviathanEntity.class);
        assertEquals(1, leviathans.size());
        assertEquals("50.5 0.0 50.5", leviathans.get(0).getX() + " " + leviathans.get(0).getY() + " " + leviathans.get(0).getZ());
        int rafts = 0;
        // Scans the 5 by 5 chunks around the origin; a raft is recognised by a chest one block
        // east of and one above the post at the chunk's x and z plus 8, y 64. Not every chunk
        // needs one, but each raft found must have the pill in chest slot 13, a fence 4 above the
        // post and a light 5 above.
        for (int chunkX = -2; chunkX <= 2; chunkX++) {
            for (int chunkZ = -2; chunkZ <= 2; chunkZ++) {
                BlockPos post = new BlockPos(chunkX * 16 + 8, 64, chunkZ * 16 + 8);
                if (player.serverLevel().getBlockEntity(post.offset(1, 1, 0)) instanceof ChestBlockEntity chest) {
                    rafts++;
                    assertTrue(chest.getItem(13).is(ModItems.WAKE_UP_PILL_ITEM.get()));
                    assertSame(Blocks.OAK_FENCE, player.serverLevel().getBlockState(post.above(4)).getBlock());
                    assertSame(ModBlocks.RED_FLASHING_LIGHT.get(), player.serverLevel().getBlockState(post.above(5)).getBlock());
                }
            }
        }
        assertTrue(rafts > 0);
        assertOnePairOfItems();
    }

    @Test
    void exitReturnsToTheSpawnWithoutTheItemsCraftingGridIncluded() {
        Game.run("/oak_land dim1");
        // A radar in the crafting grid checks that exit removes items there too, since held counts
        // the four grid slots.
        player.inventoryMenu.getCraftSlots().setItem(0, new ItemStack(ModItems.RADAR_ITEM.get()));
        assertTrue(Game.run("/oak_land exit").contains("[command] Returned to Overworld Spawn!"));
        assertAt(Level.OVERWORLD, 0.5, 65.0, 0.5);
        assertEquals(0, held(ModItems.RADAR_ITEM.get()));
        assertEquals(0, held(ModItems.RUNAWAY_AXE_ITEM.get()));
        // With a respawn point set in another dimension, exit uses it: block 10 70 -4 puts the
        // player at 10.5 71.0 -3.5, the block's centre one above.
        player.setRespawnPosition(DimensionKeys.OAK_WORLD_LEVEL, new BlockPos(10, 70, -4), 0.0F, true, false);
        Game.run("/oak_land exit");
        assertAt(DimensionKeys.OAK_WORLD_LEVEL, 10.5, 71.0, -3.5);
        // Clears the respawn position so later exits go back to the overworld spawn.
        player.setRespawnPosition(Level.OVERWORLD, null, 0.0F, true, false);
    }

    @Test
    void aSecondWorldGetsItsOwnGeneratedDimensions() throws Exception {
        // The first world's dimensions exist before the second server is made, so finding a maze,
        // trees and a raft on the second server shows they are built for it rather than shared.
        Game.run("/oak_land dim1", "/oak_land dim3", "/oak_land dim4");
        MinecraftServer second = new MinecraftServer();
        ServerPlayer visitor = new ServerPlayer(second, second.overworld());
        DimensionTeleporter.teleportToOakMaze(visitor);
        assertFalse(visitor.serverLevel().getBlockState(new BlockPos(-32, 5, -32)).isAir(), "its own maze");
        DimensionTeleporter.teleportToOakWorld(visitor);
        ServerLevel oakWorld = visitor.serverLevel();
        assertSame(Blocks.OAK_PLANKS, oakWorld.getBlockState(new BlockPos(-32, 0, 47)).getBlock());
        // Every error oak in the second Oak World must stand in air, not inside a tree.
        oakWorld.getAllEntities().forEach(oak -> assertTrue(!(oak instanceof ErrorOakEntity) || oakWorld.getBlockState(oak.blockPosition()).isAir(), "clear of the trees"));
        DimensionTeleporter.teleportToOceanWorld(visitor);
        // The chest at 25 65 -24 belongs to the raft in chunk 1 -2: post at 16 plus 8 equals 24
        // and -32 plus 8 equals -24, then one east and one up.
        assertInstanceOf(ChestBlockEntity.class, visitor.serverLevel().getBlockEntity(new BlockPos(25, 65, -24)), "its own raft");
    }

    @Test
    void oakLandIsRefusedToTheConsoleAndToNonOperators() {
        Game.run("/oak_land exit");
        MinecraftServer server = player.getServer();
        // The console source has no player, so the command is refused.
        String console = Game.capture(() -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "oak_land dim1"));
        assertTrue(console.contains("[command error] A player is required to run this command here"));
        // At permission level 1 the command isn't known at all; back at level 4 an unknown
        // destination fails as a bad argument, and the player stays at the overworld spawn.
        player.permissionLevel = 1;
        assertTrue(Game.run("/oak_land dim1").contains("[command error] Unknown or incomplete command"));
        player.permissionLevel = 4;
        assertTrue(Game.run("/oak_land nowhere").contains("[command error] Incorrect argument for command"));
        assertAt(Level.OVERWORLD, 0.5, 65.0, 0.5);
    }

    @Test
    void aServerWithoutTheLevelSaysTheDimensionIsNotFound() throws Exception {
        // This server returns null for every level except the overworld, so teleporting prints the
        // chat error and leaves the player where it was.
        MinecraftServer bare = new MinecraftServer() {
            @Override public ServerLevel getLevel(ResourceKey<Level> key) {
                return key == Level.OVERWORLD ? super.getLevel(key) : null;
            }
        };
        ServerPlayer stranded = new ServerPlayer(bare, bare.overworld());
        String chat = Game.capture(() -> DimensionTeleporter.teleportToOakMaze(stranded));
        assertTrue(chat.contains("[chat] [ERROR] Oak Maze Dimension not found!"));
        assertSame(bare.overworld(), stranded.level());
    }
}
