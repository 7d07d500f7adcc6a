// Stand-in for Minecraft 1.21.1's StairBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class StairBlock extends Block {
    public static final DirectionProperty FACING = DoorBlock.FACING;

    public StairBlock(Properties properties) {
        super(properties);
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Only facing; the game adds half, shape and waterlogged.
        builder.add(FACING);
    }
}
