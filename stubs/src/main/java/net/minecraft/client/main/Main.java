// Stand-in for Minecraft 1.21.1's client Main: singleplayer with its integrated server, driven by console lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Main {
    public static MinecraftServer server;
    public static ServerPlayer player;

    /**
     * args are ignored here. The real client entry point parses launch options and opens the game
     * window; this one reads console lines until input ends.
     */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) run(line.trim());
        }
    }

    /** Loads the mod as a client, starts the server and logs one operator in at the world spawn. */
    public static void start() throws Exception {
        Minecraft minecraft = new Minecraft();
        ModLoader.load();
        server = new MinecraftServer();
        player = new ServerPlayer(server, server.overworld());
        BlockPos spawn = server.overworld().getSharedSpawnPos();
        player.moveTo(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, 0.0F, 0.0F);
        server.overworld().addFreshEntity(player);
        minecraft.level = new ClientLevel(() -> player.serverLevel());
        minecraft.player = new LocalPlayer(minecraft.level);
        minecraft.player.setUUID(player.getUUID());
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(minecraft.player));
        minecraft.tick();
        printFrame();
    }

    /** One console line; then what one frame draws, and the player's dimension and position. */
    public static void run(String line) {
        Minecraft minecraft = Minecraft.getInstance();
        String[] words = line.split(" +");
        switch (words[0]) {
            case "tick" -> {
                // Each step ticks the server unless an open screen pauses the game, then ticks the
                // client, then renders a frame with printing off. "tick" alone runs one step, and
                // "tick 160" runs 160.
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    if (!minecraft.isPaused()) server.tickServer(() -> true);
                    minecraft.tick();
                    minecraft.renderFrame(false);
                }
            }
            case "use" -> {
                Item item = BuiltInRegistries.ITEM.get(id(words[1]));
                player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
                if (!player.getCooldowns().isOnCooldown(item)) item.use(player.level(), player, InteractionHand.MAIN_HAND);
            }
            case "move" -> player.teleportTo(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "setblock" -> player.level().setBlock(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])),
                    BuiltInRegistries.BLOCK.get(id(words[4])).defaultBlockState(), 3);
            case "hit-by" -> hitBy(id(words[1]));
            case "click" -> {
                if (minecraft.screen != null) minecraft.screen.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            }
            default -> {
                if (line.startsWith("/")) server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
                else System.out.println("Unknown line: " + line);
            }
        }
        printFrame();
    }

    private static void hitBy(ResourceLocation type) {
        List<Entity> all = new ArrayList<>();
        player.serverLevel().getAllEntities().forEach(all::add);
        all.stream().filter(e -> e instanceof Mob && type.equals(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType())))
                .min(Comparator.comparingDouble(player::distanceToSqr))
                .ifPresentOrElse(mob -> ((Mob) mob).doHurtTarget(player), () -> System.out.println("No " + type + " here"));
    }

    private static ResourceLocation id(String id) {
        return id.contains(":") ? ResourceLocation.parse(id) : ResourceLocation.fromNamespaceAndPath("runaway", id);
    }

    private static void printFrame() {
        Minecraft.getInstance().renderFrame(true);
        System.out.printf("[player] %s %.2f %.2f %.2f%n", player.level().dimension().location(), player.getX(), player.getY(), player.getZ());
    }
}
