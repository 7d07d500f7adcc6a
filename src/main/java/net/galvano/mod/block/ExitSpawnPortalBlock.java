package net.galvano.mod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.galvano.mod.world.DimensionTeleporter;

/**
 * Lines the far end of the Final Level. A player who steps into it goes back to the spawn point
 * and loses the horror items.
 */
public class ExitSpawnPortalBlock extends Block {

    public ExitSpawnPortalBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!level.isClientSide() && entity instanceof ServerPlayer player) {
            DimensionTeleporter.teleportToSpawnPoint(player);
        }
    }
}
