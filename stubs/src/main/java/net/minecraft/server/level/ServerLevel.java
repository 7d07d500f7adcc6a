// Stand-in for Minecraft 1.21.1's ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minY, BlockState[] layers) {
        super(dimension, false, minY, layers);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public long getSeed() { return server.getWorldSeed(); }

    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }

    @Override public List<ServerPlayer> players() {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    /** Advances the level's time and runs the block ticks that are due; the server ticks the entities. */
    public void tick(BooleanSupplier hasTimeLeft) {
        // hasTimeLeft goes unused here, and only game time and block ticks move on; Minecraft
        // passes it to the chunk source's tick and also advances day time and weather.
        gameTime++;
        for (ScheduledTick due : scheduledTicks.stream().filter(t -> t.due() <= gameTime).toList()) {
            scheduledTicks.remove(due);
            BlockState state = getBlockState(due.pos());
            if (state.is(due.block())) state.tick(this, due.pos(), random);
        }
    }
}
