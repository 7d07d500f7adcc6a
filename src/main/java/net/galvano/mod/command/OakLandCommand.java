/*
 * Registers an operator-only "oak_land" command with five subcommands, each of which moves the
 * calling player through one DimensionTeleporter method and then reports success. Every branch
 * runs in the same order: resolve the player, teleport, send feedback, return 1.
 */
package net.galvano.mod.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.galvano.mod.world.DimensionTeleporter;

public class OakLandCommand {
    /**
     * This must be given the server's dispatcher when commands are registered. The permission
     * check sits on the root literal, so it gates all five subcommands at once and no branch
     * repeats it.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("oak_land")
                .requires(source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS)) // Requires OP permission level 2
                .then(Commands.literal("dim1").executes(context -> {
                    // getPlayerOrException fails the command when the source is not a player, such
                    // as the console or a command block, so the teleport and the message are both
                    // skipped.
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    DimensionTeleporter.teleportToOakMaze(player);
                    // Passing true also broadcasts the feedback to other operators, and the
                    // message is built lazily by the supplier.
                    context.getSource().sendSuccess(() -> Component.literal("§aTeleported to Dimension 1: Oak Maze!"), true);
                    // Returning 1 reports one successful execution to Brigadier.
                    return 1;
                }))
                .then(Commands.literal("dim2").executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    DimensionTeleporter.teleportToFinalLevel(player);
                    context.getSource().sendSuccess(() -> Component.literal("§aTeleported to Dimension 2: Final Level!"), true);
                    return 1;
                }))
                .then(Commands.literal("dim3").executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    DimensionTeleporter.teleportToOakWorld(player);
                    context.getSource().sendSuccess(() -> Component.literal("§aTeleported to Dimension 3: Oak World!"), true);
                    return 1;
                }))
                .then(Commands.literal("dim4").executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    DimensionTeleporter.teleportToOceanWorld(player);
                    context.getSource().sendSuccess(() -> Component.literal("§aTeleported to Dimension 4: Ocean World!"), true);
                    return 1;
                }))
                .then(Commands.literal("exit").executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    // "exit" is the only branch that leaves the custom dimensions, using the
                    // spawn-point teleport.
                    DimensionTeleporter.teleportToSpawnPoint(player);
                    context.getSource().sendSuccess(() -> Component.literal("§aReturned to Overworld Spawn!"), true);
                    return 1;
                }))
        );
    }
}
