// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {

    private final Map<ResourceLocation, V> entries = new HashMap<>();
    private final ResourceLocation fallback;

    IForgeRegistry(ResourceLocation fallback) {
        this.fallback = fallback;
    }

    public V getValue(ResourceLocation id) {
        return entries.getOrDefault(id, entries.get(fallback));
    }

    public void register(ResourceLocation id, V value) {
        entries.put(id, value);
    }
}
