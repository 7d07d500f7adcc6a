// Stand-in for Minecraft 1.21.1's Registry.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    T get(ResourceLocation name);

    ResourceLocation getKey(T value);

    Set<ResourceLocation> keySet();

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation name, T value) {
        ((MappedRegistry<V>) registry).put(name, value);
        return value;
    }
}
