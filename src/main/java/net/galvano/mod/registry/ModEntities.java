/*
 * Registers four monster entity types under the runaway namespace. Three share a 0.6 by 1.95
 * hitbox, while the Leviathan is 3 wide by 8 tall. Each builder is given the type's own namespaced
 * id as a string when built.
 */
package net.galvano.mod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.galvano.mod.entity.ErrorOakEntity;
import net.galvano.mod.entity.LeviathanEntity;
import net.galvano.mod.entity.OakStalkerEntity;
import net.galvano.mod.entity.RunAwayEntity;

/**
 * The MONSTER category counts all four against the hostile mob spawn cap, and the sized width
 * applies to both horizontal axes of the bounding box.
 */
public class ModEntities {
    /**
     * Types exist only after entity registration runs; ModItems hands these holders, not their
     * values, to its spawn eggs, and RadarItem finds two of these mobs by entity class rather than
     * through these types.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "runaway");

    // 1. Le Runaway
    public static final DeferredHolder<EntityType<?>, EntityType<RunAwayEntity>> RUNAWAY_ENTITY = ENTITY_TYPES.register("runaway_entity",
            () -> EntityType.Builder.of(RunAwayEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build(ResourceLocation.fromNamespaceAndPath("runaway", "runaway_entity").toString()));

    // 2. L'Oak Stalker
    public static final DeferredHolder<EntityType<?>, EntityType<OakStalkerEntity>> OAK_STALKER_ENTITY = ENTITY_TYPES.register("oak_stalker",
            () -> EntityType.Builder.of(OakStalkerEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build(ResourceLocation.fromNamespaceAndPath("runaway", "oak_stalker").toString()));

    // 3. L'Erreur de Chêne
    public static final DeferredHolder<EntityType<?>, EntityType<ErrorOakEntity>> ERROR_OAK_ENTITY = ENTITY_TYPES.register("error_oak",
            () -> EntityType.Builder.of(ErrorOakEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build(ResourceLocation.fromNamespaceAndPath("runaway", "error_oak").toString()));

    // 4. Le Léviathan
    public static final DeferredHolder<EntityType<?>, EntityType<LeviathanEntity>> LEVIATHAN_ENTITY = ENTITY_TYPES.register("ocean_leviathan",
            () -> EntityType.Builder.of(LeviathanEntity::new, MobCategory.MONSTER)
                    .sized(3.0F, 8.0F) // Trois blocs de large par huit blocs de haut
                    .build(ResourceLocation.fromNamespaceAndPath("runaway", "ocean_leviathan").toString()));
}
