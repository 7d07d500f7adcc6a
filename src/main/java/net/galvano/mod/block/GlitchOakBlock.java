package net.galvano.mod.block;

import net.minecraft.world.level.block.Block;

/**
 * Touching it is handled by NoclipEffectHandler, which sends the player to the Oak World, and
 * RadarItem searches for it.
 */
public class GlitchOakBlock extends Block {

    public GlitchOakBlock(Properties properties) {
        super(properties);
    }
}
