/*
 * Server-side checks of the mod's items and the hooks around them: loot tables, the radar's
 * readings and cooldown, the wake-up pill, the axe's properties, spawn eggs, and the screamer
 * sound and blindness from hunters' hits. The shared player is sent to the overworld spawn once
 * before all tests. Tests that place blocks or spawn mobs remove them afterwards so later readings
 * and hits aren't affected.
 */
package net.galvano.mod;

import static net.galvano.mod.Game.assertAt;
import static net.galvano.mod.Game.held;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.galvano.mod.entity.OakStalkerEntity;
import net.galvano.mod.registry.ModBlocks;
import net.galvano.mod.registry.ModEntities;
import net.galvano.mod.registry.ModItems;
import net.galvano.mod.world.DimensionKeys;

class ItemsTest {
    private static ServerPlayer player;

    @BeforeAll
    static void start() throws Exception {
        player = Game.start();
        Game.run("/oak_land exit");
    }

    /** Uses a radar straight through RadarItem, past the host's cooldown check. */
    private static String radar() {
        return Game.capture(() -> ModItems.RADAR_ITEM.get().use(player.level(), player, InteractionHand.MAIN_HAND));
    }

    /**
     * Flag 3 updates neighbours and clients; the block is set back to air after the single reading
     * so it can't influence other readings.
     */
    private static String radarWith(Block block, int dx, int dz) {
        BlockPos pos = player.blockPosition().offset(dx, 0, dz);
        player.level().setBlock(pos, block.defaultBlockState(), 3);
        String reading = radar();
        player.level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        return reading;
    }

    @Test
    void lootTablesOfTheFourStructuresGetOneNoclipZone() {
        for (String table : List.of("simple_dungeon", "abandoned_mineshaft", "stronghold_corridor", "ancient_city", "ancient_city_ice_box",
                "desert_pyramid", "village/village_weaponsmith")) {
            // A fixed seed of 7 makes the rolls repeatable; the four structures' five tables must
            // each give one stack, all noclip zones, and the desert pyramid and weaponsmith tables
            // none.
            List<ItemStack> loot = player.getServer().getLootTable(ResourceLocation.withDefaultNamespace("chests/" + table)).getRandomItems(RandomSource.create(7));
            boolean expected = !table.startsWith("desert") && !table.startsWith("village");
            assertEquals(expected ? 1 : 0, loot.size(), table);
            assertTrue(loot.stream().allMatch(stack -> stack.is(ModItems.NOCLIP_ZONE_ITEM.get())), table);
        }
    }

    @Test
    void radarMakesUpAReadingWhereNothingIsFoundThenCoolsDown() {
        Game.run("/oak_land dim2");
        // In the Final Level the first use still prints a reading, 25b Sud; the second, during the
        // cooldown, prints nothing.
        assertTrue(Game.run("use radar").contains("[action bar] Error.paortal = 25b (Sud)"));
        assertFalse(Game.run("use radar").contains("[action bar]"));
        assertTrue(player.getCooldowns().isOnCooldown(ModItems.RADAR_ITEM.get()));
        Game.run("/oak_land exit");
    }

    @Test
    void radarPointsAtBlocksOnItsLatticeBeforeMobsInEightDirections() {
        // A glitch oak at dx 3, dz 9 reads 9b Sud, so positive z is Sud; the eight offsets of 3
        // then fix Nord at negative z, Est at positive x and the diagonals between.
        assertTrue(radarWith(ModBlocks.GLITCH_OAK.get(), 3, 9).contains("Error.paortal = 9b (Sud)"));
        Map<String, int[]> directions = Map.of("Sud", new int[]{0, 3}, "Sud-Ouest", new int[]{-3, 3}, "Ouest", new int[]{-3, 0},
                "Nord-Ouest", new int[]{-3, -3}, "Nord", new int[]{0, -3}, "Nord-Est", new int[]{3, -3}, "Est", new int[]{3, 0}, "Sud-Est", new int[]{3, 3});
        directions.forEach((name, offset) -> assertTrue(radarWith(ModBlocks.EXIT_SPAWN_PORTAL.get(), offset[0], offset[1]).contains("b (" + name + ")"), name));
        OakStalkerEntity stalker = ModEntities.OAK_STALKER_ENTITY.get().create(player.level());
        stalker.moveTo(player.getX() - 5, player.getY(), player.getZ(), 0.0F, 0.0F);
        player.level().addFreshEntity(stalker);
        // The stalker stands 5 blocks west; a block 12 away at dx 0 is still reported first, but
        // moved to dx 1 it is off the lattice, so the reading falls back to the stalker at 5b
        // Ouest.
        assertTrue(radarWith(ModBlocks.GLITCH_OAK.get(), 0, 12).contains("Error.paortal = 12b (Sud)"), "a block wins over a nearer mob");
        assertTrue(radarWith(ModBlocks.GLITCH_OAK.get(), 1, 12).contains("Error.paortal = 5b (Ouest)"), "off the lattice, the mob is found");
        stalker.discard();
    }

    @Test
    void wakeUpPillSendsThePlayerHomeWithoutTheItems() {
        Game.run("/oak_land dim4", "use wake_up_pill");
        assertAt(Level.OVERWORLD, 0.5, 65.0, 0.5);
        // The sum of all three counts being zero shows the pill is removed along with the radar
        // and axe.
        assertEquals(0, held(ModItems.RADAR_ITEM.get()) + held(ModItems.RUNAWAY_AXE_ITEM.get()) + held(ModItems.WAKE_UP_PILL_ITEM.get()));
    }

    @Test
    void axeIsStoneTierNeverWearsOutAndSurvivesFire() {
        ItemStack axe = new ItemStack(ModItems.RUNAWAY_AXE_ITEM.get());
        // Stone tier, yet not damageable at all, so it never loses durability.
        assertSame(Tiers.STONE, ((TieredItem) axe.getItem()).getTier());
        assertFalse(axe.isDamageableItem());
        assertTrue(axe.has(DataComponents.FIRE_RESISTANT));
    }

    @Test
    void eachSpawnEggSpawnsItsMobAtThePlayer() {
        for (EntityType<?> type : List.of(ModEntities.RUNAWAY_ENTITY.get(), ModEntities.OAK_STALKER_ENTITY.get(),
                ModEntities.ERROR_OAK_ENTITY.get(), ModEntities.LEVIATHAN_ENTITY.get())) {
            Game.run("use " + type + "_spawn_egg");
            Entity spawned = player.level().getEntitiesOfClass(Entity.class, player.getBoundingBox()).stream()
                    .filter(e -> e.getType() == type).findFirst().orElseThrow();
            // A distance of 0 means the egg spawned the mob exactly at the player's position; each
            // mob is removed before the next egg.
            assertEquals(0.0F, spawned.distanceTo(player));
            spawned.discard();
        }
    }

    @Test
    void hitsFromTheHuntersScreamAndBlindButOtherHitsDoNot() {
        // A stalker's hit plays the screamer in the hostile category and gives blindness and
        // darkness for 50 ticks each, matching the screen's 50 ticks; a leviathan's hit gives
        // neither sound nor effect.
        String hunted = Game.run("use oak_stalker_spawn_egg", "hit-by oak_stalker");
        assertTrue(hunted.contains("[sound] runaway:jakes_screamer (hostile)"));
        assertEquals(50, player.getEffect(MobEffects.BLINDNESS).getDuration());
        assertEquals(50, player.getEffect(MobEffects.DARKNESS).getDuration());
        String other = Game.run("use ocean_leviathan_spawn_egg", "hit-by ocean_leviathan");
        assertFalse(other.contains("jakes_screamer") || other.contains("[effect]"));
        // Removes the spawned mobs so they can't keep hitting the player in later tests.
        player.level().getEntitiesOfClass(Entity.class, player.getBoundingBox()).stream().filter(e -> e != player).forEach(Entity::discard);
    }
}
