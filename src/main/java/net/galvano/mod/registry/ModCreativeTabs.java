/*
 * Registers one creative tab titled "RUN AWAY Mod" with the radar as its icon, listing the mod's
 * items in four groups: tools, spawn eggs, horror blocks, then portal and decorations.
 */
package net.galvano.mod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "runaway");

    /**
     * The icon and item list are suppliers, evaluated when the tab is built after item
     * registration, so the ModItems holders are bound by then; items appear in the exact order of
     * the accept calls.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> RUNAWAY_TAB = CREATIVE_MODE_TABS.register("runaway_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.literal("RUN AWAY Mod"))
                    .icon(() -> new ItemStack(ModItems.RADAR_ITEM.get()))
                    .displayItems((parameters, output) -> {

                        // --- LOOT & OUTILS ---
                        output.accept(ModItems.NOCLIP_ZONE_ITEM.get());
                        // Each item is added once; vanilla throws while building the tab if the
                        // same stack is accepted twice.
                        output.accept(ModItems.RADAR_ITEM.get());
                        output.accept(ModItems.RUNAWAY_AXE_ITEM.get());
                        output.accept(ModItems.WAKE_UP_PILL_ITEM.get());

                        // --- ŒUFS D'APPARITION ---
                        output.accept(ModItems.RUNAWAY_SPAWN_EGG.get());
                        output.accept(ModItems.OAK_STALKER_SPAWN_EGG.get());
                        output.accept(ModItems.ERROR_OAK_SPAWN_EGG.get());
                        output.accept(ModItems.LEVIATHAN_SPAWN_EGG.get());

                        // --- BLOCS HORREURS ---
                        output.accept(ModItems.GLITCH_OAK_ITEM.get());
                        output.accept(ModItems.INDESTRUCTIBLE_OAK_PLANKS_ITEM.get());
                        output.accept(ModItems.ROTTEN_OAK_PLANKS_ITEM.get());
                        output.accept(ModItems.RED_FLASHING_LIGHT_ITEM.get());

                        // --- PORTAIL & DÉCORATIONS ---
                        output.accept(ModItems.EXIT_SPAWN_PORTAL_ITEM.get());
                        output.accept(ModItems.BLOOD_STAIN_ITEM.get());
                        // Fifteen accepts in all, one for every item ModItems registers, so a new
                        // item needs its own line here to appear in the tab.
                        output.accept(ModItems.URINE_STAIN_ITEM.get());

                    }).build());
}
