/*
 * Names four custom dimensions as registry keys, giving each a Level key in the dimension registry
 * and a DimensionType key in the dimension-type registry, both under the runaway namespace with
 * the same path. DimensionTeleporter passes the Level keys to the server to find each target
 * ServerLevel. A key only names an entry, so that lookup returns null when no such dimension is
 * loaded.
 */
package net.galvano.mod.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class DimensionKeys {
    /**
     * The two keys of a pair share one location but sit in separate registries, so they name
     * different entries and never clash.
     */
    public static final ResourceKey<Level> OAK_MAZE_LEVEL = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("runaway", "oak_maze"));
    public static final ResourceKey<DimensionType> OAK_MAZE_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE, ResourceLocation.fromNamespaceAndPath("runaway", "oak_maze"));
    public static final ResourceKey<Level> FINAL_LEVEL = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("runaway", "final_level"));
    public static final ResourceKey<DimensionType> FINAL_LEVEL_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE, ResourceLocation.fromNamespaceAndPath("runaway", "final_level"));
    public static final ResourceKey<Level> OAK_WORLD_LEVEL = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("runaway", "oak_world"));
    public static final ResourceKey<DimensionType> OAK_WORLD_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE, ResourceLocation.fromNamespaceAndPath("runaway", "oak_world"));
    public static final ResourceKey<Level> OCEAN_WORLD_LEVEL = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("runaway", "ocean_world"));
    public static final ResourceKey<DimensionType> OCEAN_WORLD_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE, ResourceLocation.fromNamespaceAndPath("runaway", "ocean_world"));
}
