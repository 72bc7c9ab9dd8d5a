// Stand-in for Minecraft 1.16.5's BlockTags: the block tags, which are the host's data.
package net.minecraft.tags;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class BlockTags {
	private static final Map<ResourceLocation, Set<Block>> tags = new HashMap<>();

	public static ITagCollection<Block> func_199896_a() {
		return id -> tags.getOrDefault(id, Collections.emptySet())::contains;
	}

	public static void add(ResourceLocation id, Block block) {
		tags.computeIfAbsent(id, key -> new HashSet<>()).add(block);
	}
}
