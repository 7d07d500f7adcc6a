// Stand-in for Minecraft 1.21.1's CommandSourceStack: a player, or the server console when it has none.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, MinecraftServer server, int permissionLevel) {
        this.player = player;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() { return server; }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public ServerPlayer getPlayer() { return player; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        // allowLogging is ignored and nothing reaches chat, while Minecraft also relays the
        // message to operators when it is true.
        System.out.println("[command] " + ChatFormatting.stripFormatting(message.get().getString()));
    }

    public void sendFailure(Component message) {
        System.out.println("[command error] " + ChatFormatting.stripFormatting(message.getString()));
    }
}
