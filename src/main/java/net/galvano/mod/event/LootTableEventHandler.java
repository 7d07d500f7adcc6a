/*
 * Adds one extra pool to chest loot tables whose names contain any of four paths. The pool has a
 * single roll and a single entry, the noclip zone item, so those chests always hold one of it in
 * addition to their usual loot.
 */
package net.galvano.mod.event;

import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.galvano.mod.registry.ModItems;

@EventBusSubscriber(modid = "runaway")
public class LootTableEventHandler {
    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // Matching on substrings of the full id means tables with these paths from any namespace
        // also get the pool.
        String name = event.getName().toString();
        // Add a Noclip Zone pool to common dungeon chests
        if (name.contains("chests/simple_dungeon") || 
            name.contains("chests/abandoned_mineshaft") || 
            name.contains("chests/stronghold_corridor") || 
            name.contains("chests/ancient_city")) {
            
            LootPool pool = LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0f))
                .add(LootItem.lootTableItem(ModItems.NOCLIP_ZONE_ITEM.get()).setWeight(1))
                .build();
            event.getTable().addPool(pool);
        }
    }
}
