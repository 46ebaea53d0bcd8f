// Stand-in for Minecraft 1.20.1 (not the game's code): a registry of ids to entries, in registration order.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    public Registry(String name) {
        this.key = key(name);
    }

    public static <T> ResourceKey<Registry<T>> key(String name) {
        return new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation(name));
    }

    public <V extends T> V register(String id, V value) {
        byId.put(new ResourceLocation(id), value);
        ids.put(value, new ResourceLocation(id));
        return value;
    }

    /** getKey */
    public ResourceLocation m_7981_(T value) {
        // An unregistered value gives null here; the game's block, item and entity type registries
        // give their default id instead.
        return ids.get(value);
    }

    /** key */
    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key;
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
