/*
 * Registers the mod's seven blocks under the runaway namespace through a deferred register whose
 * suppliers run only during block registration. Each block starts from a full copy of a vanilla
 * block's properties (oak planks, redstone lamp, nether portal or a carpet) and overrides only
 * what differs. GLITCH_OAK and EXIT_SPAWN_PORTAL are the blocks RadarItem scans for.
 */
package net.galvano.mod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.galvano.mod.block.ExitSpawnPortalBlock;
import net.galvano.mod.block.GlitchOakBlock;
import net.galvano.mod.block.RedFlashingLightBlock;

/**
 * Hardness −1 makes a block unbreakable by mining, as for the indestructible planks and the exit
 * portal; the planks also get 3600000 blast resistance so explosions leave them standing, while
 * the portal and both stains have no collision so entities pass through them.
 */
public class ModBlocks {

    /**
     * Holders below stay empty until this register is attached to the mod event bus and block
     * registration runs; ModItems calls .get() on them inside item suppliers, which run later. The
     * red flashing light gives light level 15 while LIT is true and 0 otherwise.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "runaway");

    // ==========================================
    // 1. CHÊNE GLITCH
    // ==========================================
    public static final DeferredHolder<Block, Block> GLITCH_OAK = BLOCKS.register("glitch_oak",
            () -> new GlitchOakBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));

    // ==========================================
    // 2. PLANCHES INDESTRUCTIBLES
    // ==========================================
    public static final DeferredHolder<Block, Block> INDESTRUCTIBLE_OAK_PLANKS = BLOCKS.register("indestructible_oak_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(-1.0F, 3600000.0F)));

    // ==========================================
    // 3. PLANCHES POURRIES
    // ==========================================
    public static final DeferredHolder<Block, Block> ROTTEN_OAK_PLANKS = BLOCKS.register("rotten_oak_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).sound(SoundType.WOOD).strength(1.5f)));

    // ==========================================
    // 4. BALISE STROBOSCOPIQUE
    // ==========================================
    /**
     * RED_FLASHING_LIGHT reads LIT for its light level, so that block's state definition must
     * declare LIT or getValue throws.
     */
    public static final DeferredHolder<Block, Block> RED_FLASHING_LIGHT = BLOCKS.register("red_flashing_light",
            () -> new RedFlashingLightBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.REDSTONE_LAMP)
                    .lightLevel((state) -> state.getValue(RedFlashingLightBlock.LIT) ? 15 : 0)));

    // ==========================================
    // 5. PORTAIL DE TÉLÉPORTATION
    // ==========================================
    public static final DeferredHolder<Block, Block> EXIT_SPAWN_PORTAL = BLOCKS.register("exit_spawn_portal",
            () -> new ExitSpawnPortalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_PORTAL)
                    .noCollission()
                    .strength(-1.0F)));

    // ==========================================
    // 6. DÉCORATIONS ATMOSPHÉRIQUES
    // ==========================================
    public static final DeferredHolder<Block, Block> BLOOD_STAIN = BLOCKS.register("blood_stain",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.RED_CARPET).noCollission().strength(0.1f)));

    /**
     * Like blood stain, this has no collision and 0.1 strength, so it breaks almost instantly.
     */
    public static final DeferredHolder<Block, Block> URINE_STAIN = BLOCKS.register("urine_stain",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.YELLOW_CARPET).noCollission().strength(0.1f)));
}
