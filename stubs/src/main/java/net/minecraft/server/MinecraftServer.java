// Stand-in for Minecraft 1.21.1's MinecraftServer: its levels from the data packs, loot tables, commands and tick.
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    private static final List<String> CHEST_TABLES = List.of("simple_dungeon", "abandoned_mineshaft", "stronghold_corridor",
            "ancient_city", "ancient_city_ice_box", "desert_pyramid", "village/village_weaponsmith");
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Map<ResourceLocation, LootTable> lootTables = new LinkedHashMap<>();
    private final Commands commands = new Commands();

    /** Starts the server: the empty overworld, a level for each data/NS/dimension/PATH.json, the loot tables and the commands. */
    public MinecraftServer() throws IOException, URISyntaxException {
        // The overworld here holds no blocks whatever the data packs say, while Minecraft
        // generates it from the world's settings.
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, -64, new BlockState[0]));
        // Only data folders on the file system are read here, so any resources packed inside a jar
        // are passed over.
        for (URL url : Collections.list(getClass().getClassLoader().getResources("data"))) {
            if (!url.getProtocol().equals("file")) continue;
            Path data = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : files.filter(f -> f.getNameCount() - data.getNameCount() == 3 && f.getParent().endsWith("dimension")).toList()) {
                    String namespace = file.getParent().getParent().getFileName().toString();
                    String path = file.getFileName().toString().replaceFirst("\\.json$", "");
                    ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath(namespace, path));
                    levels.put(key, createLevel(key, data, read(file)));
                }
            }
        }
        // Only these seven chest tables exist here, each starting empty, while Minecraft loads
        // every loot table from the data packs and posts the load event for each one.
        for (String name : CHEST_TABLES) {
            ResourceLocation id = ResourceLocation.withDefaultNamespace("chests/" + name);
            lootTables.put(id, NeoForge.EVENT_BUS.post(new LootTableLoadEvent(id, new LootTable())).getTable());
        }
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** A minecraft:flat generator lays its layers from the dimension type's min_y up; any other leaves the level empty. */
    private ServerLevel createLevel(ResourceKey<Level> key, Path data, JsonObject dimension) throws IOException {
        ResourceLocation type = ResourceLocation.parse(dimension.get("type").getAsString());
        int minY = read(data.resolve(type.getNamespace()).resolve("dimension_type").resolve(type.getPath() + ".json")).get("min_y").getAsInt();
        JsonObject generator = dimension.getAsJsonObject("generator");
        List<BlockState> layers = new ArrayList<>();
        if (generator.get("type").getAsString().equals("minecraft:flat")) {
            for (JsonElement layer : generator.getAsJsonObject("settings").getAsJsonArray("layers")) {
                BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(layer.getAsJsonObject().get("block").getAsString())).defaultBlockState();
                layers.addAll(Collections.nCopies(layer.getAsJsonObject().get("height").getAsInt(), state));
            }
        }
        return new ServerLevel(this, key, minY, layers.toArray(new BlockState[0]));
    }

    public long getWorldSeed() { return 8645173L; }

    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }

    public LootTable getLootTable(ResourceLocation id) { return lootTables.get(id); }

    public Commands getCommands() { return commands; }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(null, this, 4); }

    /** One game tick: each level's block ticks, then every entity once, wherever it was when the tick began. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        // Minecraft ticks a level's entities inside that level's own tick, while here the levels
        // tick their blocks first and the entities are gathered and ticked together afterwards.
        List<Entity> entities = new ArrayList<>();
        for (ServerLevel level : levels.values()) {
            level.tick(hasTimeLeft);
            level.getAllEntities().forEach(entities::add);
        }
        entities.stream().filter(e -> !e.isRemoved()).forEach(Entity::tick);
    }
}
