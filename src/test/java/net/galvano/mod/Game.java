package net.galvano.mod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Starts the mod in the host stand-in as the start command does, once per test JVM, and runs
 * console lines through it.
 */
public final class Game {
    private static boolean started;

    public static ServerPlayer start() throws Exception {
        if (!started) {
            Main.start();
            started = true;
        }
        return Main.player;
    }

    /** Runs the lines as the start command would, and returns what they printed. */
    public static String run(String... lines) {
        return capture(() -> {
            for (String line : lines) Main.run(line);
        });
    }

    public static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return captured.toString();
    }

    public static void assertAt(ResourceKey<Level> dimension, double x, double y, double z) {
        ServerPlayer player = Main.player;
        assertEquals(dimension, player.level().dimension());
        assertEquals(x + " " + y + " " + z, player.getX() + " " + player.getY() + " " + player.getZ());
    }

    /** The entities of that type in the player's level. */
    public static <T extends Entity> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        Main.player.serverLevel().getAllEntities().forEach(e -> {
            if (type.isInstance(e)) found.add(type.cast(e));
        });
        return found;
    }

    /** How many of the item the player holds, crafting grid included. */
    public static int held(Item item) {
        ServerPlayer player = Main.player;
        int count = 0;
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            if (player.getInventory().getItem(slot).is(item)) count += player.getInventory().getItem(slot).getCount();
        }
        for (int slot = 0; slot < 4; slot++) {
            if (player.inventoryMenu.getCraftSlots().getItem(slot).is(item)) count += player.inventoryMenu.getCraftSlots().getItem(slot).getCount();
        }
        return count;
    }
}
