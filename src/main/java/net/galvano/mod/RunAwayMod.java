/*
 * Entry point of the mod: the constructor hands every deferred register to the mod event bus, and
 * two nested subscribers then fill in what the entity types need once they exist. Attributes are
 * supplied on both sides, while renderers are bound only on the client, so a server never loads
 * rendering classes. The four entity types, their attribute builders and their renderers must stay
 * matched one to one.
 */
package net.galvano.mod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.galvano.mod.client.ErrorOakEntityRenderer;
import net.galvano.mod.client.LeviathanRenderer;
import net.galvano.mod.client.OakStalkerEntityRenderer;
import net.galvano.mod.client.RunAwayEntityRenderer;
import net.galvano.mod.entity.ErrorOakEntity;
import net.galvano.mod.entity.LeviathanEntity;
import net.galvano.mod.entity.OakStalkerEntity;
import net.galvano.mod.entity.RunAwayEntity;
import net.galvano.mod.registry.ModBlocks;
import net.galvano.mod.registry.ModCreativeTabs;
import net.galvano.mod.registry.ModEntities;
import net.galvano.mod.registry.ModItems;
import net.galvano.mod.registry.ModSounds;

/**
 * Główna klasa moda RunAway.
 */
@Mod(RunAwayMod.MOD_ID)
public class RunAwayMod {
    /**
     * Namespace used by the annotation, the event subscribers and the resource locations built
     * from it.
     */
    public static final String MOD_ID = "runaway";

    /**
     * Runs when the mod loads; the registers only queue their entries here, and the objects are
     * created later when the registry events fire on this bus.
     */
    public RunAwayMod(IEventBus modEventBus) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
    }

    @EventBusSubscriber(modid = MOD_ID, bus = EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            // Each living entity type needs its attribute map supplied here, so a new creature
            // must be added to this list as well. Calling get works at this point because the
            // entity types are registered before this event fires.
            event.put(ModEntities.RUNAWAY_ENTITY.get(), RunAwayEntity.createAttributes().build());
            event.put(ModEntities.OAK_STALKER_ENTITY.get(), OakStalkerEntity.createAttributes().build());
            event.put(ModEntities.ERROR_OAK_ENTITY.get(), ErrorOakEntity.createAttributes().build());
            event.put(ModEntities.LEVIATHAN_ENTITY.get(), LeviathanEntity.createAttributes().build());
        }
    }

    @EventBusSubscriber(modid = MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.RUNAWAY_ENTITY.get(), RunAwayEntityRenderer::new);
            event.registerEntityRenderer(ModEntities.OAK_STALKER_ENTITY.get(), OakStalkerEntityRenderer::new);
            event.registerEntityRenderer(ModEntities.ERROR_OAK_ENTITY.get(), ErrorOakEntityRenderer::new);
            event.registerEntityRenderer(ModEntities.LEVIATHAN_ENTITY.get(), LeviathanRenderer::new);
        }
    }
}
