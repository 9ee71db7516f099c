// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.resources;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;

/** Keys are interned, so equal keys are the same instance. */
public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new HashMap<>();
    /**
     * Only the location is kept here, while Minecraft's keys also hold the registry name.
     */
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) { this.location = location; }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return intern(registry.location, location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        return intern(new ResourceLocation("root"), location);
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(ResourceLocation registryName, ResourceLocation location) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(registryName + " " + location, k -> new ResourceKey<>(location));
    }

    public ResourceLocation location() { return location; }
}
