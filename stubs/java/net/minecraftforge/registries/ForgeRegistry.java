// Stand-in for Forge's class of this name (stubs/README.md).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    private final ResourceKey<Registry<V>> registryKey;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> registryKey) {
        this.registryKey = registryKey;
        ALL.add(this);
    }

    /** Every registry, in the order they fill. */
    public static List<ForgeRegistry<?>> all() {
        ForgeRegistries.init();
        return ALL;
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> registryKey) {
        return (ForgeRegistry<V>) all().stream().filter(r -> (Object) r.registryKey == registryKey).findFirst().orElseThrow();
    }

    public ResourceKey<Registry<V>> getRegistryKey() { return registryKey; }

    public void register(ResourceLocation key, V value) {
        if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("duplicate registration " + key);
        keys.put(value, key);
    }

    public V getValue(ResourceLocation key) { return entries.get(key); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    /**
     * Hands out the live map keyed by location, whereas Forge returns a set of entries keyed by
     * resource key.
     */
    public Map<ResourceLocation, V> getEntries() { return entries; }
}
