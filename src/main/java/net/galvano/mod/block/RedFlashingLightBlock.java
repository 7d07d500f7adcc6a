package net.galvano.mod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Flashes on its own: once placed it schedules a tick, and each tick flips LIT and schedules the
 * next. ModBlocks reads LIT for the light level.
 */
public class RedFlashingLightBlock extends Block {
    public static final BooleanProperty LIT = BooleanProperty.create("lit");
    private static final int FLASH_INTERVAL = 10;

    public RedFlashingLightBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Flipping LIT places a new state too; only the first placement starts the schedule.
        if (!oldState.is(this)) {
            level.scheduleTick(pos, this, FLASH_INTERVAL);
        }
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.setBlock(pos, state.setValue(LIT, !state.getValue(LIT)), Block.UPDATE_ALL);
        level.scheduleTick(pos, this, FLASH_INTERVAL);
    }
}
