/*
 * Registers the command and drives per-player work in two custom dimensions after each player
 * tick. In the maze dimension it generates maze around the player every tick. Every 80 counts it
 * may spawn one stalker 18 to 30 blocks away, if fewer than three are nearby. In the oak world it
 * generates terrain around the player instead.
 */
package net.galvano.mod.event;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.galvano.mod.command.OakLandCommand;
import net.galvano.mod.entity.OakStalkerEntity;
import net.galvano.mod.registry.ModEntities;
import net.galvano.mod.world.DimensionKeys;
import net.galvano.mod.world.MazeGenerator;
import net.galvano.mod.world.OakWorldGenerator;

@EventBusSubscriber(modid = "runaway")
public class CommandEventHandler {
    /**
     * A single static counter is shared by all players. With two players in the maze it advances
     * twice per tick, and the check runs for whichever player pushes it to 80.
     */
    private static int mobSpawnTimer = 0;

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        OakLandCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ResourceKey<Level> dim = player.level().dimension();
            if (dim.equals(DimensionKeys.OAK_MAZE_LEVEL)) {
                MazeGenerator.generateAround(player.serverLevel(), player.blockPosition(), 2);

                // Stalker Mob Orchestration Logic
                mobSpawnTimer++;
                if (mobSpawnTimer >= 80) { // Check spawns every 80 ticks
                    mobSpawnTimer = 0;
                    // inflate(40.0) grows the box by 40 blocks on every side, so stalkers are
                    // counted in a box, not a sphere.
                    List<OakStalkerEntity> nearbyStalkers = player.level().getEntitiesOfClass(OakStalkerEntity.class, player.getBoundingBox().inflate(40.0));
                    if (nearbyStalkers.size() < 3) {
                        // A uniform angle and a distance from 18 up to 30 blocks place the spawn
                        // outside immediate reach but inside the 40-block counting box.
                        double angle = player.getRandom().nextDouble() * Math.PI * 2;
                        double distance = 18.0 + player.getRandom().nextDouble() * 12.0;
                        // The cast truncates toward zero, so a negative coordinate such as -3.7
                        // becomes -3, one block nearer the origin than flooring would give.
                        int spawnX = (int) (player.getX() + Math.cos(angle) * distance);
                        int spawnZ = (int) (player.getZ() + Math.sin(angle) * distance);
                        int spawnY = player.getBlockY();

                        BlockPos checkPos = new BlockPos(spawnX, spawnY, spawnZ);
                        ServerLevel level = player.serverLevel();
                        // A spawn happens only if the two-block space at the player's own Y is
                        // empty. Otherwise nothing spawns, and since the timer has already reset,
                        // the next try comes 80 counts later.
                        if (level.getBlockState(checkPos).isAir() && level.getBlockState(checkPos.above()).isAir()) {
                            OakStalkerEntity stalker = ModEntities.OAK_STALKER_ENTITY.get().create(level);
                            if (stalker != null) {
                                // Adding 0.5 centres the stalker on the block, with yaw and pitch
                                // set to 0.
                                stalker.moveTo(spawnX + 0.5D, spawnY, spawnZ + 0.5D, 0, 0);
                                // Setting the target here makes the new stalker hunt this player
                                // at once.
                                stalker.setTarget(player);
                                level.addFreshEntity(stalker);
                            }
                        }
                    }
                }
            } else if (dim.equals(DimensionKeys.OAK_WORLD_LEVEL)) {
                OakWorldGenerator.generateAround(player.serverLevel(), player.blockPosition(), 2);
            }
        }
    }
}
