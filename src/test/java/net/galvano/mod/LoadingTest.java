/*
 * Loads the game through Game.start and checks what loading registered. It counts the entries in
 * the mod's namespace in five built-in registries against fixed totals. It then checks that each
 * of the four mod mob types has default attributes and a renderer in the client's render
 * dispatcher.
 */
package net.galvano.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.galvano.mod.registry.ModEntities;

class LoadingTest {

    /**
     * Counts only keys whose namespace is the mod id, so vanilla entries in the same registry
     * leave the totals unchanged.
     */
    private static long runaway(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(RunAwayMod.MOD_ID)).count();
    }

    @Test
    void loadingFillsTheRegistriesAndGivesEachMobAttributesAndARenderer() throws Exception {
        Game.start();
        assertEquals(7, runaway(BuiltInRegistries.BLOCK));
        assertEquals(15, runaway(BuiltInRegistries.ITEM));
        assertEquals(4, runaway(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(6, runaway(BuiltInRegistries.SOUND_EVENT));
        assertEquals(1, runaway(BuiltInRegistries.CREATIVE_MODE_TAB));
        for (EntityType<?> type : List.of(ModEntities.RUNAWAY_ENTITY.get(), ModEntities.OAK_STALKER_ENTITY.get(),
                ModEntities.ERROR_OAK_ENTITY.get(), ModEntities.LEVIATHAN_ENTITY.get())) {
            assertTrue(DefaultAttributes.hasSupplier(type), type + " has attributes");
            // The renderers map is read directly, so a null entry means nothing was registered to
            // draw that mob type.
            assertNotNull(Minecraft.getInstance().getEntityRenderDispatcher().renderers.get(type), type + " has a renderer");
        }
    }
}
