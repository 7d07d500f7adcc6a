// Stand-in for Minecraft 1.21.1's Level: blocks, block entities, entities and scheduled ticks of one dimension.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final int minY;
    private final BlockState[] layers;
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long gameTime;

    protected record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    /** layers are the generated blocks from minY upward; anything not set since reads as those. */
    protected Level(ResourceKey<Level> dimension, boolean isClientSide, int minY, BlockState[] layers) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
        this.minY = minY;
        this.layers = layers;
    }

    public ResourceKey<Level> dimension() { return dimension; }

    public boolean isClientSide() { return isClientSide; }

    public long getGameTime() { return gameTime; }

    /**
     * Fixed at 0, 64, 0 in this stub; Minecraft reads the spawn point from the level data.
     */
    public BlockPos getSharedSpawnPos() { return new BlockPos(0, 64, 0); }

    private BlockState generated(int y) {
        int index = y - minY;
        return index >= 0 && index < layers.length ? layers[index] : Blocks.AIR.defaultBlockState();
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos.asLong());
        return state != null ? state : generated(pos.getY());
    }

    /**
     * flags are ignored in this stub; Minecraft uses them to choose neighbour and client updates.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        long key = pos.asLong();
        if (state.equals(generated(pos.getY()))) blocks.remove(key);
        else blocks.put(key, state);
        blockEntities.remove(key);
        if (state.getBlock() instanceof EntityBlock entityBlock) blockEntities.put(key, entityBlock.newBlockEntity(pos, state));
        if (!isClientSide) state.onPlace(this, pos, old, false);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        // dropBlock is ignored here, so nothing drops; Minecraft drops the block's items when it
        // is true and plays break effects.
        return !getBlockState(pos).isAir() && setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos.asLong()); }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        if (scheduledTicks.stream().noneMatch(t -> t.pos().equals(pos) && t.block() == block)) {
            scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
        }
    }

    public boolean addFreshEntity(Entity entity) {
        // Always adds here; Minecraft can refuse an entity, for example one whose UUID is already
        // present.
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public List<? extends Player> players() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    public Player getNearestPlayer(Entity entity, double distance) {
        return players().stream().filter(p -> !p.isSpectator() && (distance < 0 || p.distanceTo(entity) < distance))
                .min(Comparator.comparingDouble(p -> p.distanceTo(entity))).orElse(null);
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (!isClientSide) {
            // Prints the sound to standard output instead of sending it to nearby players as
            // Minecraft does.
            System.out.printf("[sound] %s (%s) at %s, volume %.2f, pitch %.2f%n", sound.getLocation(), source.name().toLowerCase(), pos, volume, pitch);
        }
    }
}
