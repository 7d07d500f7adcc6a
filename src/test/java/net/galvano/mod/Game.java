package net.galvano.mod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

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

    /** Runs the lines and returns what they printed. */
    public static String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            for (String line : lines) Main.run(line);
        } finally {
            System.setOut(out);
        }
        return captured.toString();
    }
}
