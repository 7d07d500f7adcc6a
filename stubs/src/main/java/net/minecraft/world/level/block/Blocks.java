// Stand-in for Minecraft 1.21.1's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1.0F, 3600000.0F)));
    public static final Block WATER = register("water", new Block(Properties.of().noCollission().strength(100.0F)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    public static final Block OAK_STAIRS = register("oak_stairs", new StairBlock(Properties.ofFullCopy(OAK_PLANKS)));
    /**
     * A plain Block here, as are the water, lamp, portal and carpets; Minecraft gives each of
     * these its own block class.
     */
    public static final Block OAK_FENCE = register("oak_fence", new Block(Properties.ofFullCopy(OAK_PLANKS)));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.of().strength(3.0F).sound(SoundType.WOOD)));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.of().strength(2.5F).sound(SoundType.WOOD)));
    public static final Block REDSTONE_LAMP = register("redstone_lamp", new Block(Properties.of().strength(0.3F)));
    public static final Block NETHER_PORTAL = register("nether_portal", new Block(Properties.of().noCollission().strength(-1.0F)));
    public static final Block RED_CARPET = register("red_carpet", new Block(Properties.of().strength(0.1F)));
    public static final Block YELLOW_CARPET = register("yellow_carpet", new Block(Properties.of().strength(0.1F)));
    public static final Block QUARTZ_BLOCK = register("quartz_block", new Block(Properties.of().strength(0.8F)));
    public static final Block WHITE_CONCRETE = register("white_concrete", new Block(Properties.of().strength(1.8F)));

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
