// Stand-in for Forge's ForgeRegistry: a registry kept in memory.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new HashMap<>();

	@Override
	@SafeVarargs
	public final void registerAll(V... entries) {
		// Unnamed entries are kept here; Forge rejects them.
		for (V entry : entries)
			this.entries.put(entry.getRegistryName(), entry);
	}

	@Override
	public V getValue(ResourceLocation key) {
		return entries.get(key);
	}
}
