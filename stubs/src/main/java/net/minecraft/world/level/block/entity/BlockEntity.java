// Stand-in for Minecraft 1.21.1's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos worldPosition;

    public BlockEntity(BlockPos pos, BlockState state) {
        // Drops state; the game keeps it.
        this.worldPosition = pos;
    }

    public BlockPos getBlockPos() { return worldPosition; }
}
