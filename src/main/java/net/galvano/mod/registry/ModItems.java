/*
 * Registers fifteen items under the runaway namespace: four custom tools and consumables, four
 * spawn eggs bound to ModEntities, and seven BlockItems, one per block in ModBlocks. Block items
 * read their block with .get() inside the supplier, which works only because blocks register
 * before items.
 */
package net.galvano.mod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.galvano.mod.item.NoclipZoneItem;
import net.galvano.mod.item.RadarItem;
import net.galvano.mod.item.RunAwayAxeItem;
import net.galvano.mod.item.WakeUpPillItem;

public class ModItems {

    /**
     * Nothing here is usable until this register is attached to the mod event bus; ModCreativeTabs
     * reads every holder when building its tab.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "runaway");

    // ==========================================
    // 1. OBJETS, OUTILS & CONSOMMABLES
    // ==========================================
    public static final DeferredHolder<Item, Item> NOCLIP_ZONE_ITEM = ITEMS.register("noclip_zone",
            () -> new NoclipZoneItem(new Item.Properties().stacksTo(16)));

    /**
     * The radar stacks to 1, and its 2400-tick cooldown is kept per item, so it blocks every radar
     * the player holds, not just the stack used.
     */
    public static final DeferredHolder<Item, Item> RADAR_ITEM = ITEMS.register("radar",
            () -> new RadarItem(new Item.Properties().stacksTo(1)));

    /**
     * RunAwayAxeItem adds its own unbreakable and fire-resistant settings to these properties, so
     * only the stack size is set here.
     */
    public static final DeferredHolder<Item, Item> RUNAWAY_AXE_ITEM = ITEMS.register("runaway_axe",
            () -> new RunAwayAxeItem(new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Item, Item> WAKE_UP_PILL_ITEM = ITEMS.register("wake_up_pill",
            () -> new WakeUpPillItem(new Item.Properties().stacksTo(16)));

    // ==========================================
    // 2. ŒUFS D'APPARITION
    // ==========================================
    // Runaway (Noir/Rouge)
    /**
     * Egg colours are RGB, background first, then spots. Eggs take the entity holder, not
     * .get(), because entity types may not exist yet when items register.
     */
    public static final DeferredHolder<Item, Item> RUNAWAY_SPAWN_EGG = ITEMS.register("runaway_entity_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.RUNAWAY_ENTITY, 0x000000, 0xFF0000, new Item.Properties()));

    // Oak Stalker (Brun/Vert)
    public static final DeferredHolder<Item, Item> OAK_STALKER_SPAWN_EGG = ITEMS.register("oak_stalker_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.OAK_STALKER_ENTITY, 0x5C4033, 0x00FF00, new Item.Properties()));

    // Error Oak (Brun foncé/Magenta)
    public static final DeferredHolder<Item, Item> ERROR_OAK_SPAWN_EGG = ITEMS.register("error_oak_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.ERROR_OAK_ENTITY, 0x332211, 0xFF00FF, new Item.Properties()));

    // Léviathan (Bleu profond)
    public static final DeferredHolder<Item, Item> LEVIATHAN_SPAWN_EGG = ITEMS.register("ocean_leviathan_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.LEVIATHAN_ENTITY, 0x0A1E5A, 0x00BFFF, new Item.Properties()));

    // ==========================================
    // 3. BLOCS
    // ==========================================
    public static final DeferredHolder<Item, Item> GLITCH_OAK_ITEM = ITEMS.register("glitch_oak",
            () -> new BlockItem(ModBlocks.GLITCH_OAK.get(), new Item.Properties()));

    /**
     * These BlockItems use default properties, so they stack to 64.
     */
    public static final DeferredHolder<Item, Item> INDESTRUCTIBLE_OAK_PLANKS_ITEM = ITEMS.register("indestructible_oak_planks",
            () -> new BlockItem(ModBlocks.INDESTRUCTIBLE_OAK_PLANKS.get(), new Item.Properties()));

    public static final DeferredHolder<Item, Item> ROTTEN_OAK_PLANKS_ITEM = ITEMS.register("rotten_oak_planks",
            () -> new BlockItem(ModBlocks.ROTTEN_OAK_PLANKS.get(), new Item.Properties()));

    /**
     * The placed red flashing light emits level 15 light only in states where LIT is true.
     */
    public static final DeferredHolder<Item, Item> RED_FLASHING_LIGHT_ITEM = ITEMS.register("red_flashing_light",
            () -> new BlockItem(ModBlocks.RED_FLASHING_LIGHT.get(), new Item.Properties()));

    /**
     * Placing this item puts down an exit portal block, one of the two blocks RadarItem scans for.
     */
    public static final DeferredHolder<Item, Item> EXIT_SPAWN_PORTAL_ITEM = ITEMS.register("exit_spawn_portal",
            () -> new BlockItem(ModBlocks.EXIT_SPAWN_PORTAL.get(), new Item.Properties()));

    // Les taches
    public static final DeferredHolder<Item, Item> BLOOD_STAIN_ITEM = ITEMS.register("blood_stain",
            () -> new BlockItem(ModBlocks.BLOOD_STAIN.get(), new Item.Properties()));

    /**
     * Blood and urine stains both break at 0.1 strength and have no collision, so these items
     * place walk-through decorations.
     */
    public static final DeferredHolder<Item, Item> URINE_STAIN_ITEM = ITEMS.register("urine_stain",
            () -> new BlockItem(ModBlocks.URINE_STAIN.get(), new Item.Properties()));
}
