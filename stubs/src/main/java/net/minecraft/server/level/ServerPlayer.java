// Stand-in for Minecraft 1.21.1's ServerPlayer: what it is told, it prints.
package net.minecraft.server.level;

import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private GameType gameMode = GameType.SURVIVAL;
    private BlockPos respawnPosition;
    private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
    /** The stand-in's operator list: this player's permission level. */
    public int permissionLevel = 4;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, server, permissionLevel); }

    public boolean setGameMode(GameType mode) {
        // Always reports a change, even when the mode is already set, where Minecraft returns
        // false if the mode stays the same.
        gameMode = mode;
        return true;
    }

    @Override public boolean isCreative() { return gameMode == GameType.CREATIVE; }

    @Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

    public BlockPos getRespawnPosition() { return respawnPosition; }

    public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }

    /** A null position clears the respawn point, and its dimension goes back to the overworld. */
    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        // angle and forced are not kept and no message is sent for sendMessage, unlike Minecraft,
        // which stores both and can tell the player.
        respawnPosition = pos;
        respawnDimension = pos == null ? Level.OVERWORLD : dimension;
    }

    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relative, float yRot, float xRot) {
        if (level != level()) {
            level().removeEntity(this);
            setLevel(level);
            level.addFreshEntity(this);
        }
        moveTo(x, y, z, yRot, xRot);
        return true;
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[chat] " + ChatFormatting.stripFormatting(message.getString()));
    }

    @Override public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + ChatFormatting.stripFormatting(message.getString()));
    }

    @Override public boolean addEffect(MobEffectInstance effect) {
        System.out.println("[effect] " + effect);
        return super.addEffect(effect);
    }
}
