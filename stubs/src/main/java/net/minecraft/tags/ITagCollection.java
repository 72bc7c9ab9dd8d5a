// Stand-in for Minecraft 1.16.5's ITagCollection: tags by id, an empty tag for an unknown id.
package net.minecraft.tags;

import net.minecraft.util.ResourceLocation;

public interface ITagCollection<T> {
	ITag<T> func_241834_b(ResourceLocation id);
}
