/*
 * Client-side checks that drive the game through Game's console lines and read back the draw,
 * sound and screen lines it prints: the alpha notice on joining, the screamer after a hunter's
 * hit, music per dimension, the creative tab's contents and how mobs are drawn. All tests share
 * one player and one Minecraft instance set up once in start, so state carries over between them.
 * Tests therefore move the player with /oak_land before relying on where it is, and remove the
 * mobs they spawn.
 */
package net.galvano.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.galvano.mod.client.AlphaNoticeScreen;
import net.galvano.mod.client.ScreamerScreen;
import net.galvano.mod.registry.ModCreativeTabs;
import net.galvano.mod.registry.ModEntities;
import net.galvano.mod.registry.ModItems;

class ClientTest {
    private static ServerPlayer player;
    private static Minecraft minecraft;

    @BeforeAll
    static void start() throws Exception {
        player = Game.start();
        minecraft = Minecraft.getInstance();
    }

    /**
     * Removes every entity other than the player within 8 blocks of its box, so spawned mobs can't
     * keep hitting it or appear in later frames.
     */
    private static void discardMobs() {
        player.level().getEntitiesOfClass(Entity.class, player.getBoundingBox().inflate(8)).stream().filter(e -> e != player).forEach(Entity::discard);
    }

    @Test
    void joiningOpensTheAlphaNoticeInOneOrTwoLinesAndOkClosesIt() {
        // Posting the login event opens the notice; one tick later the frame shows it over a full
        // 427 by 240 fill in mostly opaque black, with the text split over two centred lines, and
        // the game not paused.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(minecraft.player));
        String frame = Game.run("tick");
        assertInstanceOf(AlphaNoticeScreen.class, minecraft.screen);
        assertFalse(minecraft.isPaused());
        assertTrue(frame.contains("[draw] fill 0 0 to 427 240, #D0000000"));
        assertTrue(frame.contains("\"hello. this mod is still in alpha so there is no scremaer image\" at 24 90"));
        assertTrue(frame.contains("\"im still learing. but there is song\" at 108 110"));
        // At 800 wide both sentences fit together, so they are drawn as one string.
        // Re-initialising back to 427 restores the layout in which a click at 170 165 closes the
        // screen.
        minecraft.screen.init(minecraft, 800, 240);
        String wide = Game.capture(() -> minecraft.screen.render(new GuiGraphics(), 0, 0, 0.0F));
        assertTrue(wide.contains("\"hello. this mod is still in alpha so there is no scremaer image im still learing. but there is song\" at"));
        minecraft.screen.init(minecraft, 427, 240);
        Game.run("click 170 165");
        assertNull(minecraft.screen);
    }

    @Test
    void aHuntersHitScreamsAndShowsTheScreamerForFiftyTicksButOtherHitsDoNot() {
        Game.run("/oak_land exit", "use oak_stalker_spawn_egg");
        // The hit itself runs on the server and plays no client sound; the sound and screen only
        // come with the next client tick.
        assertFalse(Game.run("hit-by oak_stalker").contains("jakes_screamer (ui)"), "not on the server's side of the hit");
        // The stalker is removed before ticking so it can't land another hit and start the
        // screamer again.
        discardMobs();
        String frame = Game.run("tick");
        assertTrue(frame.contains("[sound] playing runaway:jakes_screamer (ui)"));
        assertInstanceOf(ScreamerScreen.class, minecraft.screen);
        // The overlay draws the image over the full 427 by 240 screen, and there is no gradient
        // because renderBackground is empty.
        assertTrue(frame.contains("[draw] blit runaway:textures/gui/screamer.png at 0 0, 427 x 240"));
        assertFalse(frame.contains("gradient"), "no background of its own");
        // One tick has run already, so 48 more make 49, one short of the 50 that close the screen;
        // the next tick is the 50th.
        Game.run("tick 48");
        assertInstanceOf(ScreamerScreen.class, minecraft.screen);
        Game.run("tick");
        assertNull(minecraft.screen);
        // The leviathan's hit brings neither the sound nor the screen.
        String other = Game.run("use ocean_leviathan_spawn_egg", "hit-by ocean_leviathan", "tick");
        assertFalse(other.contains("jakes_screamer"));
        assertNull(minecraft.screen);
        discardMobs();
    }

    @Test
    void musicFollowsTheDimensionRestartsWhenItEndsAndStopsOnLeaving() {
        assertTrue(Game.run("/oak_land dim1", "tick").contains("[sound] playing runaway:horror_lv1 (music)"));
        // Stopping all sounds acts as if the track had ended; a server tick alone doesn't restart
        // it, but the next client tick does.
        minecraft.getSoundManager().stop();
        assertFalse(Game.capture(() -> Main.server.tickServer(() -> true)).contains("horror_lv1"), "not from the server's tick");
        assertTrue(Game.run("tick").contains("[sound] playing runaway:horror_lv1 (music)"));
        assertTrue(Game.run("/oak_land exit", "tick").contains("[sound] stopped runaway:horror_lv1"));
        String finalLevel = Game.run("/oak_land dim2", "tick");
        // The Final Level plays two music tracks at once, and leaving stops both.
        assertTrue(finalLevel.contains("[sound] playing runaway:final_level (music)") && finalLevel.contains("[sound] playing runaway:siren (music)"));
        String left = Game.run("/oak_land exit", "tick");
        assertTrue(left.contains("[sound] stopped runaway:final_level") && left.contains("[sound] stopped runaway:siren"));
    }

    @Test
    void theCreativeTabListsTheFifteenItemsUnderTheRadarIcon() {
        CreativeModeTab tab = ModCreativeTabs.RUNAWAY_TAB.get();
        assertEquals("RUN AWAY Mod", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(ModItems.RADAR_ITEM.get()));
        // The list order is the order the tab displays its items in.
        assertEquals(List.of("noclip_zone", "radar", "runaway_axe", "wake_up_pill", "runaway_entity_spawn_egg", "oak_stalker_spawn_egg",
                "error_oak_spawn_egg", "ocean_leviathan_spawn_egg", "glitch_oak", "indestructible_oak_planks", "rotten_oak_planks",
                "red_flashing_light", "exit_spawn_portal", "blood_stain", "urine_stain"),
                tab.getDisplayItems().stream().map(ItemStack::getItem).map(item -> BuiltInRegistries.ITEM.getKey(item).getPath()).toList());
    }

    @Test
    void eachMobIsDrawnWithItsTextureAndNoNameTagEvenWhenNamed() {
        Game.run("/oak_land exit");
        for (EntityType<?> type : List.of(ModEntities.RUNAWAY_ENTITY.get(), ModEntities.OAK_STALKER_ENTITY.get(),
                ModEntities.ERROR_OAK_ENTITY.get(), ModEntities.LEVIATHAN_ENTITY.get())) {
            Entity mob = type.create(player.level());
            mob.moveTo(3.5, 65.0, 3.5, 0.0F, 0.0F);
            mob.setCustomName(Component.literal("Named"));
            // Three mobs get a visible custom name and the leviathan a hidden one, so both flag
            // values are checked to draw no name tag.
            mob.setCustomNameVisible(type != ModEntities.LEVIATHAN_ENTITY.get());
            player.level().addFreshEntity(mob);
        }
        // Each texture line ends in a newline, so the match is on the full texture path.
        String frame = Game.capture(() -> minecraft.renderFrame(true));
        for (String texture : List.of("runaway", "oak_stalker", "error_oak", "ocean_leviathan")) {
            assertTrue(frame.contains("with runaway:textures/entity/" + texture + ".png\n"), texture);
        }
        assertFalse(frame.contains("name tag"));
        discardMobs();
    }
}
