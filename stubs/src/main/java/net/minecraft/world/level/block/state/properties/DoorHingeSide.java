// Stand-in for Minecraft 1.21.1's DoorHingeSide.
package net.minecraft.world.level.block.state.properties;

public enum DoorHingeSide { LEFT, RIGHT }
