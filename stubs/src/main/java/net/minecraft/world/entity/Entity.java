// Stand-in for Minecraft 1.21.1's Entity: position, rotation, movement, air and custom name; no physics.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private UUID uuid = UUID.randomUUID();
    private Component customName;
    private boolean customNameVisible;
    private boolean removed;
    private int airSupply = getMaxAirSupply();
    public int tickCount;
    public boolean noPhysics;
    public boolean noCulling;
    public float fallDistance;
    protected final RandomSource random = RandomSource.create();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    protected void setLevel(Level level) { this.level = level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public int getBlockY() { return (int) Math.floor(y); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }

    public double distanceToSqr(Entity o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float distanceTo(Entity o) { return (float) Math.sqrt(distanceToSqr(o)); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    public void setDeltaMovement(double dx, double dy, double dz) { setDeltaMovement(new Vec3(dx, dy, dz)); }

    public UUID getUUID() { return uuid; }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public void setCustomName(Component name) { customName = name; }

    public Component getCustomName() { return customName; }

    public boolean hasCustomName() { return customName != null; }

    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }

    public boolean isCustomNameVisible() { return customNameVisible; }

    public boolean shouldShowName() { return isCustomNameVisible() && hasCustomName(); }

    public Component getDisplayName() {
        // Without a custom name this gives the registry key as plain text, where Minecraft shows
        // the type's translated name.
        return hasCustomName() ? customName : Component.literal(String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(type)));
    }

    public boolean isAlive() { return !removed; }

    public boolean isRemoved() { return removed; }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    public int getMaxAirSupply() { return 300; }

    public int getAirSupply() { return airSupply; }

    public void setAirSupply(int air) { airSupply = air; }

    public float getEyeHeight() { return type.getHeight() * 0.85F; }

    public double getEyeY() { return y + getEyeHeight(); }

    public boolean isEyeInFluid(TagKey<Fluid> fluid) {
        // Only the water tag can match, and only a water block at the eye counts; Minecraft
        // records the fluid at the eyes each tick, so waterlogged blocks count too.
        return fluid.equals(FluidTags.WATER) && level.getBlockState(BlockPos.containing(x, getEyeY(), z)).is(Blocks.WATER);
    }

    public void resetFallDistance() { fallDistance = 0.0F; }

    public RandomSource getRandom() { return random; }

    public boolean isPushedByFluid() { return true; }

    public boolean isSpectator() { return false; }

    public boolean hurt(DamageSource source, float amount) { return false; }

    public void tick() { baseTick(); }

    /**
     * Only counts ticks here, while Minecraft's base tick also handles fluids, fire and portals.
     */
    public void baseTick() { tickCount++; }

    /** Moves by the delta movement, then lets each block in the box act on the entity, as the host's move does. */
    protected void move() {
        setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z);
        Level from = level;
        for (BlockPos pos : BlockPos.betweenClosedStream(getBoundingBox().deflate(1.0E-7)).toList()) {
            if (level != from) break;
            level.getBlockState(pos).entityInside(level, pos, this);
        }
    }
}
