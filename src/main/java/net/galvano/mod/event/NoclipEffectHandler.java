/*
 * Runs a timed noclip sequence and several position checks for each player after every tick.
 * triggerNoclip records a player with 60 ticks left. Each later tick sinks them 0.12 blocks with
 * physics off and counts down, and at zero they are sent to the Oak Maze. Separately, every tick
 * checks for touching a glitch oak block, for drowning in the maze, and for falling below Y 0 in
 * either custom dimension.
 */
package net.galvano.mod.event;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.galvano.mod.registry.ModBlocks;
import net.galvano.mod.world.DimensionKeys;
import net.galvano.mod.world.DimensionTeleporter;

@EventBusSubscriber(modid = "runaway")
public class NoclipEffectHandler {
    /**
     * Maps each player's UUID to their remaining noclip ticks. The map lives only in memory, and
     * an entry stays while its player is offline because their ticks stop.
     */
    private static final Map<UUID, Integer> activeNoclipPlayers = new HashMap<>();

    public static void triggerNoclip(ServerPlayer player) {
        // A player already in the map is ignored, so repeated triggers neither restart the
        // countdown nor stack the effects.
        if (!activeNoclipPlayers.containsKey(player.getUUID())) {
            activeNoclipPlayers.put(player.getUUID(), 60); // 3 seconds of noclip
            // Darkness lasts 100 ticks, so it outlasts the 61-tick sequence and is still active on
            // arrival in the maze.
            player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 1, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 60, 1, false, false));
            player.sendSystemMessage(Component.literal("§cERROR: NOCLIP ZONE ACTIVATED..."));
        }
    }

    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent.Post event) {
        // Covers drowning damage that actually lands in the maze: air is refilled and the player
        // is moved to the Ocean World.
        if (event.getEntity() instanceof ServerPlayer player) {
            if (player.level().dimension().equals(DimensionKeys.OAK_MAZE_LEVEL) &&
                event.getSource().is(DamageTypes.DROWN)) {
                player.setAirSupply(player.getMaxAirSupply());
                DimensionTeleporter.teleportToOceanWorld(player);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            UUID uuid = player.getUUID();
            if (activeNoclipPlayers.containsKey(uuid)) {
                int remainingTicks = activeNoclipPlayers.get(uuid);
                // 60 ticks at 0.12 blocks each sink the player 7.2 blocks. The teleport happens on
                // the following tick, once the count has reached 0.
                if (remainingTicks > 0) {
                    // Phase through matter and sink downward
                    player.noPhysics = true;
                    player.teleportTo(player.getX(), player.getY() - 0.12D, player.getZ()); 
                    activeNoclipPlayers.put(uuid, remainingTicks - 1);
                } else {
                    // Noclip ended: restore physics and drop the player into the Oak Maze
                    activeNoclipPlayers.remove(uuid);
                    player.noPhysics = false;
                    // This clears any fall distance built up during the sink, so none carries into
                    // the maze.
                    player.resetFallDistance();
                    DimensionTeleporter.teleportToOakMaze(player);
                }
            }
            
            // Touching a Glitch Oak block teleports to the Oak World
            Level level = player.level();
            // Inflating by 0.15 catches blocks the player is touching as well as blocks they
            // overlap. The stream visits each block position in the box and stops at the first
            // glitch oak.
            AABB bb = player.getBoundingBox().inflate(0.15D);
            Optional<BlockPos> hitGlitch = BlockPos.betweenClosedStream(bb)
                    .filter(pos -> level.getBlockState(pos).is(ModBlocks.GLITCH_OAK.get()))
                    .findFirst();
            
            if (hitGlitch.isPresent()) {
                // This check is not limited to one dimension, so touching the block anywhere, even
                // mid-noclip, sends the player to the Oak World.
                DimensionTeleporter.teleportToOakWorld(player);
            }
            
            // Drown trap: if air runs low while submerged in maze water, send the player to the Ocean World
            if (player.level().dimension().equals(DimensionKeys.OAK_MAZE_LEVEL) && 
                player.isEyeInFluid(FluidTags.WATER)) {
                // At 10 air or less, out of the player's usual 300, the player is moved before
                // drowning damage begins. onPlayerDamage covers the cases where damage lands
                // anyway.
                if (player.getAirSupply() <= 10) {
                    player.setAirSupply(player.getMaxAirSupply());
                    DimensionTeleporter.teleportToOceanWorld(player);
                }
            }
            
            // Safety fall detection: if player falls below Y 0 in the maze, bounce them to the Final Level!
            if (player.level().dimension().equals(DimensionKeys.OAK_MAZE_LEVEL) && player.getY() < 0) {
                player.resetFallDistance();
                DimensionTeleporter.teleportToFinalLevel(player);
            }
            
            // Safety fall detection: if player falls below Y 0 in the Oak World, bounce them to Spawn!
            if (player.level().dimension().equals(DimensionKeys.OAK_WORLD_LEVEL) && player.getY() < 0) {
                player.resetFallDistance();
                DimensionTeleporter.teleportToSpawnPoint(player);
            }
        }
    }
}
