/*
 * Drives one server player through console lines passed to Game.run, and searches the returned
 * text for [chat] and [sound] lines. The tests check how the mod's dimensions, blocks, items and
 * mobs behave over ticks: maze and oak world generation around a moving player, stalker spawning
 * and digging, the noclip zone item, traps that move the player between dimensions, the flashing
 * red light and the leviathan's hunting. The player is created once for the class, so every test
 * shares it and its world, and every test begins with an /oak_land command before its own setup.
 */
package net.galvano.mod;

import static net.galvano.mod.Game.all;
import static net.galvano.mod.Game.assertAt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.galvano.mod.block.RedFlashingLightBlock;
import net.galvano.mod.entity.ErrorOakEntity;
import net.galvano.mod.entity.LeviathanEntity;
import net.galvano.mod.entity.OakStalkerEntity;
import net.galvano.mod.entity.RunAwayEntity;
import net.galvano.mod.registry.ModEntities;
import net.galvano.mod.world.DimensionKeys;

class WorldTickTest {
    /**
     * Set once in start() and shared by every test; the tests change its position, dimension, game
     * mode and inventory.
     */
    private static ServerPlayer player;

    @BeforeAll
    static void start() throws Exception {
        player = Game.start();
    }

    private static OakStalkerEntity stalkerAt(double z) {
        // Creates the stalker in whatever level the player is in now and adds it there, so it
        // ticks with that level from the next tick.
        OakStalkerEntity stalker = ModEntities.OAK_STALKER_ENTITY.get().create(player.level());
        stalker.moveTo(0.5, 64.0, z, 0.0F, 0.0F);
        player.level().addFreshEntity(stalker);
        return stalker;
    }

    /** Fills or clears the ring 16 to 32 blocks around 40 66 40, at the player's feet and head. */
    private static void walls(Block block) {
        // The 8 to 72 square bounds the ring, since 40 ± 32 gives 8 and 72, and no block outside
        // it can be within 32.
        for (int x = 8; x <= 72; x++) {
            for (int z = 8; z <= 72; z++) {
                // Measured from the block corner 40,40 in whole blocks: x 56, z 40 gives 16 and is
                // filled; x 57, z 57 gives about 24.04 and is filled; x 63, z 63 gives about 32.53
                // and is skipped.
                double distance = Math.hypot(x - 40, z - 40);
                if (distance >= 16 && distance <= 32) {
                    player.level().setBlock(new BlockPos(x, 66, z), block.defaultBlockState(), 2);
                    player.level().setBlock(new BlockPos(x, 67, z), block.defaultBlockState(), 2);
                }
            }
        }
    }

    @Test
    void theMazeIsBuiltAroundTheMovingPlayerAndSendsStalkersWhileFewAreNear() {
        Game.run("/oak_land dim1", "move 40 66 40");
        // The block 79 5 79 lies 39 blocks out on both axes and is still air before any tick, so
        // the next assertion shows that one tick builds the maze that far from the player.
        assertTrue(player.serverLevel().getBlockState(new BlockPos(79, 5, 79)).isAir());
        Game.run("tick");
        assertFalse(player.serverLevel().getBlockState(new BlockPos(79, 5, 79)).isAir());
        // Stalkers from that first tick are removed, so the counts below include only stalkers
        // spawned while the walls stand or after they go.
        all(OakStalkerEntity.class).forEach(Entity::discard);
        // The walls fill both feet and head height across the whole 16 to 32 ring, which leaves no
        // two free blocks there for a spawn.
        walls(Blocks.OAK_PLANKS);
        Game.run("tick 160");
        assertEquals(0, all(OakStalkerEntity.class).size(), "no spawn where the two blocks aren't free");
        walls(Blocks.AIR);
        // Polls in steps of 80 ticks, up to 40 times (3200 ticks), and stops as soon as three
        // stalkers exist.
        for (int check = 0; check < 40 && all(OakStalkerEntity.class).size() < 3; check++) Game.run("tick 80");
        List<OakStalkerEntity> spawned = all(OakStalkerEntity.class);
        // The poll can stop above three only if a single step spawns several, so asserting exactly
        // three also checks that spawning stops at that count.
        assertEquals(3, spawned.size());
        for (OakStalkerEntity stalker : spawned) {
            // Distance is taken from the block centre 40.5, 40.5, and the bounds are half a block
            // inside the 16 to 32 ring.
            double distance = Math.hypot(stalker.getX() - 40.5, stalker.getZ() - 40.5);
            assertTrue(distance > 16.5 && distance < 31.5, "spawned " + distance + " away");
            assertSame(player, stalker.getTarget());
        }
        // After 800 more ticks the count is still three, so no further stalker spawns while these
        // three are near.
        Game.run("tick 800");
        assertEquals(3, all(OakStalkerEntity.class).size());
    }

    @Test
    void oakWorldIsBuiltAroundTheMovingPlayerAndItsMonstersHunt() {
        Game.run("/oak_land dim3", "move 100 66 100", "tick");
        // The block 143 0 64 lies 43 blocks east and 36 north of the moved player, so oak planks
        // there show that one tick built the world around the new position.
        assertSame(Blocks.OAK_PLANKS, player.serverLevel().getBlockState(new BlockPos(143, 0, 64)).getBlock());
        Game.run("/oak_land dim3", "tick");
        // Takes an error oak within 30 blocks of the player; orElseThrow fails the test if none is
        // that close.
        ErrorOakEntity oak = all(ErrorOakEntity.class).stream().filter(e -> e.distanceTo(player) < 30).findFirst().orElseThrow();
        assertSame(player, oak.getTarget());
        Game.run("/oak_land dim2");
        RunAwayEntity monster = all(RunAwayEntity.class).get(0);
        // The target is cleared so that the next tick has to pick the player again.
        monster.setTarget(null);
        Game.run("tick");
        assertSame(player, monster.getTarget());
        // The receiver Game.run is evaluated before the argument, so blockPosition() is read after
        // the 400 ticks.
        assertTrue(Game.run("tick 400").contains("[sound] runaway:pursuer_scream (hostile) at " + monster.blockPosition()), "its ambient scream");
    }

    @Test
    void noclipSinksThePlayerForSixtyTicksThenDropsThemInTheMaze() {
        Game.run("/oak_land exit");
        // The returned console text of the use is searched for the chat warning.
        String first = Game.run("use noclip_zone");
        assertTrue(first.contains("[chat] ERROR: NOCLIP ZONE ACTIVATED..."));
        assertNotNull(player.getEffect(MobEffects.DARKNESS));
        // The held noclip_zone stack must be consumed by the use.
        assertTrue(player.getInventory().getSelected().isEmpty(), "the zone is used up");
        Game.run("tick 30");
        // Halfway through the 60 ticks, a second use prints no activation line.
        assertFalse(Game.run("use noclip_zone").contains("NOCLIP"), "a second use while sinking changes nothing");
        Game.run("tick 30");
        // After 60 ticks the player has sunk 60 × 0.12 = 7.2 from y 65 to 57.8, and the tight
        // tolerance needs exactly 0.12 per tick.
        assertEquals(65.0 - 60 * 0.12, player.getY(), 1.0E-9);
        // After 60 ticks the player is still in the overworld; only the 61st tick moves them to
        // the maze at 0.5 66 0.5.
        assertEquals(Level.OVERWORLD, player.level().dimension());
        Game.run("tick");
        assertAt(DimensionKeys.OAK_MAZE_LEVEL, 0.5, 66.0, 0.5);
    }

    @Test
    void trapsSendThePlayerOn() {
        // A glitch_oak at 0 64 0, under the player, sends them to the oak world within one tick.
        Game.run("/oak_land exit", "setblock 0 64 0 glitch_oak", "tick");
        assertEquals(DimensionKeys.OAK_WORLD_LEVEL, player.level().dimension());
        // Going below the oak world's floor returns the player to the overworld at 0.5 65 0.5.
        Game.run("move 0 -1 0", "tick");
        assertAt(Level.OVERWORLD, 0.5, 65.0, 0.5);
        // Clears the trap, enters the maze and puts water at head height, 0 67 0. After 289 ticks
        // the player is still in the maze, and the 290th tick moves them to the ocean world.
        Game.run("setblock 0 64 0 minecraft:air", "/oak_land dim1", "setblock 0 67 0 minecraft:water", "tick 289");
        assertEquals(DimensionKeys.OAK_MAZE_LEVEL, player.level().dimension());
        Game.run("tick");
        assertEquals(DimensionKeys.OCEAN_WORLD_LEVEL, player.level().dimension());
        Game.run("/oak_land dim1");
        // A drowning hit in the ocean world must neither move the player nor leave their air below
        // the maximum.
        player.hurt(new DamageSource(DamageTypes.DROWN, null), 2.0F);
        assertEquals(DimensionKeys.OCEAN_WORLD_LEVEL, player.level().dimension());
        assertEquals(player.getMaxAirSupply(), player.getAirSupply());
        // Dropping below the maze floor leads to the final level, and an exit_spawn_portal at the
        // player's block there returns them to the overworld.
        Game.run("/oak_land dim1", "move 0 -1 0", "tick");
        assertAt(DimensionKeys.FINAL_LEVEL, 0.5, 66.0, 0.5);
        Game.run("setblock 0 66 0 exit_spawn_portal", "tick");
        assertAt(Level.OVERWORLD, 0.5, 65.0, 0.5);
    }

    @Test
    void theRedLightFlashesOncePlacedAndInTheCorridor() {
        BlockPos light = new BlockPos(3, 64, 3);
        Game.run("/oak_land exit", "setblock 3 64 3 red_flashing_light");
        // Just after being placed the light emits 0; it reads 15 after 10 ticks and 0 after 10
        // more, so it switches every 10 ticks.
        assertEquals(0, player.serverLevel().getBlockState(light).getLightEmission());
        Game.run("tick 10");
        assertEquals(15, player.serverLevel().getBlockState(light).getLightEmission());
        Game.run("tick 10");
        assertEquals(0, player.serverLevel().getBlockState(light).getLightEmission());
        Game.run("/oak_land dim2", "tick 10");
        // In dim2, the light at 0 69 8 is already lit after 10 ticks.
        assertTrue(player.serverLevel().getBlockState(new BlockPos(0, 69, 8)).getValue(RedFlashingLightBlock.LIT));
    }

    @Test
    void theStalkerStepsAndDigsFasterWithin20ButNeverThroughBedrock() {
        // Two planks stacked at z 11 stand in front of the stalker placed at z 10.5, at feet and
        // head height.
        Game.run("/oak_land exit", "setblock 0 64 11 minecraft:oak_planks", "setblock 0 65 11 minecraft:oak_planks");
        OakStalkerEntity stalker = stalkerAt(10.5);
        // Within 10 ticks the stalker plays a wood placing sound at its own block, 0 64 10.
        assertTrue(Game.run("tick 10").contains("[sound] minecraft:block.wood.place (hostile) at 0 64 10"));
        // This speed of 0.27 near the player, against 0.22 at z 24.5 below, places the 20-block
        // line between the two spots.
        assertEquals(0.27, stalker.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue());
        ServerLevel level = player.serverLevel();
        // Both planks in its way have been dug out.
        assertTrue(level.getBlockState(new BlockPos(0, 64, 11)).isAir() && level.getBlockState(new BlockPos(0, 65, 11)).isAir());
        // With bedrock at feet height, neither block is removed, not even the plank above it.
        Game.run("setblock 0 64 11 minecraft:bedrock", "setblock 0 65 11 minecraft:oak_planks", "tick");
        assertSame(Blocks.BEDROCK, level.getBlockState(new BlockPos(0, 64, 11)).getBlock());
        assertSame(Blocks.OAK_PLANKS, level.getBlockState(new BlockPos(0, 65, 11)).getBlock());
        // With bedrock at head height, the plank below is still dug out but the bedrock stays.
        Game.run("setblock 0 64 11 minecraft:oak_planks", "setblock 0 65 11 minecraft:bedrock", "tick");
        assertTrue(level.getBlockState(new BlockPos(0, 64, 11)).isAir());
        assertSame(Blocks.BEDROCK, level.getBlockState(new BlockPos(0, 65, 11)).getBlock(), "nor bedrock above");
        stalker.moveTo(0.5, 64.0, 24.5, 0.0F, 0.0F);
        Game.run("setblock 0 64 25 minecraft:oak_planks", "tick");
        assertEquals(0.22, stalker.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue());
        // At this distance a plank in front of the stalker is still there after one tick.
        assertSame(Blocks.OAK_PLANKS, level.getBlockState(new BlockPos(0, 64, 25)).getBlock());
        assertFalse(Game.run("tick 400").contains("pursuer_scream (hostile) at " + stalker.blockPosition()), "a stalker has no ambient sound");
        // Removed because the level is shared with the other tests.
        stalker.discard();
    }

    @Test
    void theLeviathanHuntsTheFirstSurvivalPlayerAndNeverDrowns() {
        Game.run("/oak_land dim4");
        LeviathanEntity leviathan = all(LeviathanEntity.class).get(0);
        player.setGameMode(GameType.CREATIVE);
        Game.run("tick 20");
        // While the player is in creative mode, the leviathan takes no target within 20 ticks.
        assertNull(leviathan.getTarget());
        player.setGameMode(GameType.SURVIVAL);
        // Back in survival mode, within 80 ticks it plays the elder guardian curse sound and
        // targets the player.
        assertTrue(Game.run("tick 80").contains("[sound] minecraft:entity.elder_guardian.curse"));
        assertSame(player, leviathan.getTarget());
        // Checks the signs of the velocity only: upward and toward negative x.
        assertTrue(leviathan.getDeltaMovement().y > 0 && leviathan.getDeltaMovement().x < 0, "swims toward the player");
        // Air supply stays at its maximum after all these ticks.
        assertEquals(leviathan.getMaxAirSupply(), leviathan.getAirSupply());
    }
}
