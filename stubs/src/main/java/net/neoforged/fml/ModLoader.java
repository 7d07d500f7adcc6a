// Stand-in for NeoForge's ModLoader: finds the mod, constructs it, registers its subscribers and posts the loading events.
package net.neoforged.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    /** Loads every mod whose META-INF/neoforge.mods.toml lies in a classpath folder, as a client; returns the last mod bus. */
    public static IEventBus load() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        IEventBus modBus = BusBuilder.builder().build();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            // Jar-packed mods are skipped; NeoForge also loads mods from jars.
            if (!url.getProtocol().equals("file")) continue;
            Path toml = Path.of(url.toURI());
            // Only the first modId counts; NeoForge reads every mods entry.
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
            if (!modId.find()) continue;
            Path root = toml.getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                // Needs a constructor taking just the bus; NeoForge can also inject ModContainer
                // or Dist.
                if (mod != null && mod.value().equals(modId.group(1))) type.getConstructor(IEventBus.class).newInstance(modBus);
            }
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // Ignores modid and takes only client subscribers, as on a client.
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                }
            }
        }
        // Posts RegisterEvent for just these five registries; NeoForge fires it for every
        // registry.
        for (var key : List.of(Registries.SOUND_EVENT, Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM, Registries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(key, BuiltInRegistries.REGISTRY.get(key.location())));
        }
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(Minecraft.getInstance().getEntityRenderDispatcher().renderers));
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        return modBus;
    }
}
