/*
 * Moves a server player into one of the custom dimensions, or back to their respawn point, and
 * hands out or takes back the items for the trip. Each teleportTo method looks up its level by key
 * and has a generator build the structure around block (0, 65, 0). It then moves the player above
 * that structure and gives the radar and axe, so the blocks are in place before the player
 * arrives. teleportToSpawnPoint removes both items again. Fall distance is reset both before and
 * after every move. When a level is missing, the player only gets an error message and stays put.
 */
package net.galvano.mod.world;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Unbreakable;
import net.galvano.mod.entity.RunAwayEntity;
import net.galvano.mod.registry.ModEntities;
import net.galvano.mod.registry.ModItems;

public class DimensionTeleporter {

    /**
     * Grants the radar and the named unbreakable axe, each only when the player holds none, so
     * repeated trips don't pile up copies. The result of Inventory.add is not checked, so with no
     * free room the item is simply not given.
     */
    private static void giveHorrorItems(ServerPlayer player) {
        boolean hasRadar = player.getInventory().contains(new ItemStack(ModItems.RADAR_ITEM.get()));
        if (!hasRadar) {
            player.getInventory().add(new ItemStack(ModItems.RADAR_ITEM.get()));
        }

        // The given axe carries a name and the unbreakable component, so it is looked for by item
        // alone: contains would only match a plain axe.
        boolean hasAxe = player.getInventory().hasAnyMatching(stack -> stack.is(ModItems.RUNAWAY_AXE_ITEM.get()));
        if (!hasAxe) {
            ItemStack axeStack = new ItemStack(ModItems.RUNAWAY_AXE_ITEM.get());
            axeStack.set(DataComponents.CUSTOM_NAME, Component.literal("§c[RUN AWAY] Survival Axe"));
            // Unbreakable(true) stops durability loss and keeps the unbreakable line visible in
            // the tooltip.
            axeStack.set(DataComponents.UNBREAKABLE, new Unbreakable(true));
            player.getInventory().add(axeStack);
        }
    }

    /**
     * Matching is by item type only, so any radar or axe goes, whether named or not. A count of -1
     * means no limit, so every matching stack is cleared from the inventory and from the crafting
     * grid slots passed in.
     */
    public static void removeHorrorItems(ServerPlayer player) {
        player.getInventory().clearOrCountMatchingItems(
                stack -> stack.is(ModItems.RUNAWAY_AXE_ITEM.get()),
                -1,
                player.inventoryMenu.getCraftSlots()
        );
        player.getInventory().clearOrCountMatchingItems(
                stack -> stack.is(ModItems.RADAR_ITEM.get()),
                -1,
                player.inventoryMenu.getCraftSlots()
        );
    }

    public static void teleportToOakMaze(ServerPlayer player) {
        ServerLevel mazeLevel = player.getServer().getLevel(DimensionKeys.OAK_MAZE_LEVEL);
        if (mazeLevel != null) {
            player.resetFallDistance();
            BlockPos targetPos = new BlockPos(0, 65, 0);
            MazeGenerator.buildMazeStructure(mazeLevel, targetPos);
            // The player stands at the centre of the block one above the origin. The empty flag
            // set makes all coordinates and rotations absolute, and the player's current facing is
            // kept.
            player.teleportTo(mazeLevel, 0.5D, 66.0D, 0.5D, Collections.emptySet(), player.getYRot(), player.getXRot());
            player.resetFallDistance();
            giveHorrorItems(player);
        } else {
            player.sendSystemMessage(Component.literal("§c[ERROR] Oak Maze Dimension not found!"));
        }
    }

    public static void teleportToFinalLevel(ServerPlayer player) {
        ServerLevel finalLevel = player.getServer().getLevel(DimensionKeys.FINAL_LEVEL);
        if (finalLevel != null) {
            player.resetFallDistance();
            BlockPos targetPos = new BlockPos(0, 65, 0);
            FinalLevelGenerator.buildCorridorStructure(finalLevel, targetPos);
            // Yaw 0 faces +z, down the corridor built from z -30 to 600 with the exit at the far
            // end, and pitch 0 looks level.
            player.teleportTo(finalLevel, 0.5D, 66.0D, 0.5D, Collections.emptySet(), 0f, 0f);
            player.resetFallDistance();
            // 60 ticks is three seconds at 20 ticks a second. Amplifier 1 is level II, and the
            // three false flags make it non-ambient with no particles and no icon.
            player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 60, 1, false, false, false));
            giveHorrorItems(player);
            
            // Spawn the RunAwayEntity monster behind the player and have it hunt them
            RunAwayEntity monster = ModEntities.RUNAWAY_ENTITY.get().create(finalLevel);
            // create may return null, and then the level gets no monster.
            if (monster != null) {
                // Floor height at z -20.5 puts it 21 blocks behind a player who stands at z 0.5
                // facing +z.
                monster.moveTo(0.5, 65.0, -20.5, 0f, 0f); // Spawn far back
                monster.setTarget(player); // Set target immediately
                finalLevel.addFreshEntity(monster);
            }
        } else {
            player.sendSystemMessage(Component.literal("§c[ERROR] Final Level Dimension not found!"));
        }
    }

    public static void teleportToOakWorld(ServerPlayer player) {
        ServerLevel oakWorld = player.getServer().getLevel(DimensionKeys.OAK_WORLD_LEVEL);
        if (oakWorld != null) {
            player.resetFallDistance();
            BlockPos targetPos = new BlockPos(0, 65, 0);
            OakWorldGenerator.buildOakWorldStructure(oakWorld, targetPos);
            // Unlike the other worlds, the player arrives at y 68, three blocks above the origin
            // rather than one.
            player.teleportTo(oakWorld, 0.5D, 68.0D, 0.5D, Collections.emptySet(), player.getYRot(), player.getXRot());
            player.resetFallDistance();
            giveHorrorItems(player);
        } else {
            player.sendSystemMessage(Component.literal("§c[ERROR] Oak World Dimension not found!"));
        }
    }

    public static void teleportToOceanWorld(ServerPlayer player) {
        ServerLevel oceanWorld = player.getServer().getLevel(DimensionKeys.OCEAN_WORLD_LEVEL);
        if (oceanWorld != null) {
            player.resetFallDistance();
            BlockPos targetPos = new BlockPos(0, 65, 0);
            OceanWorldGenerator.buildOceanWorldStructure(oceanWorld, targetPos);
            player.teleportTo(oceanWorld, 0.5D, 66.0D, 0.5D, Collections.emptySet(), player.getYRot(), player.getXRot());
            player.resetFallDistance();
            // 1200 ticks is one minute of water breathing at level II, shown with no particles or
            // icon.
            player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 1200, 1, false, false, false));
            giveHorrorItems(player);
        } else {
            player.sendSystemMessage(Component.literal("§c[ERROR] Ocean World Dimension not found!"));
        }
    }

    public static void teleportToSpawnPoint(ServerPlayer player) {
        ServerLevel overworld = player.getServer().overworld();
        
        // This is null when the player has no bed or anchor spawn set.
        BlockPos respawnPos = player.getRespawnPosition();
        // The respawn point may lie in another dimension, as a respawn anchor's does.
        ServerLevel respawnLevel = player.getServer().getLevel(player.getRespawnDimension());
        // With no personal respawn point, or its dimension gone, the world spawn is used instead.
        // The player then lands one block above it, centred.
        if (respawnPos == null || respawnLevel == null) {
            respawnPos = overworld.getSharedSpawnPos();
            respawnLevel = overworld;
        }
        
        player.resetFallDistance();
        removeHorrorItems(player);
        // For example, a world spawn at (10, 70, -4) puts the player at (10.5, 71.0, -3.5),
        // keeping their facing.
        player.teleportTo(respawnLevel, respawnPos.getX() + 0.5D, respawnPos.getY() + 1.0D, respawnPos.getZ() + 0.5D, Collections.emptySet(), player.getYRot(), player.getXRot());
        player.resetFallDistance();
    }
}
