// Stand-in for Minecraft 1.21.1's ClientLevel: follows the level the server player is in.
package net.minecraft.client.multiplayer;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Supplier<ServerLevel> serverLevel;

    /**
     * Dimension and entities are read from the supplied server level here, not from a client-side
     * copy as in Minecraft.
     */
    public ClientLevel(Supplier<ServerLevel> serverLevel) {
        super(Level.OVERWORLD, true, 0, new BlockState[0]);
        this.serverLevel = serverLevel;
    }

    @Override public ResourceKey<Level> dimension() { return serverLevel.get().dimension(); }

    public Iterable<Entity> entitiesForRendering() { return serverLevel.get().getAllEntities(); }
}
