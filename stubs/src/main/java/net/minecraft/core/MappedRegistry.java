// Stand-in for Minecraft 1.21.1's MappedRegistry.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    /**
     * Registration stays open for the whole run here, while Minecraft freezes built-in registries
     * after bootstrap and rejects later additions.
     */
    void put(ResourceLocation name, T value) {
        if (byName.putIfAbsent(name, value) != null) throw new IllegalStateException("Duplicate registration " + name);
        byValue.put(value, name);
    }

    @Override public T get(ResourceLocation name) { return byName.get(name); }

    @Override public ResourceLocation getKey(T value) { return byValue.get(value); }

    @Override public Set<ResourceLocation> keySet() { return byName.keySet(); }

    @Override public Iterator<T> iterator() { return byName.values().iterator(); }
}
