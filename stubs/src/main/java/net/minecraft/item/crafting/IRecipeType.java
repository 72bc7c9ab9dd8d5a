// Stand-in for Minecraft 1.16.5's IRecipeType: the smelting recipe type.
package net.minecraft.item.crafting;

public interface IRecipeType<T extends IRecipe<?>> {
	IRecipeType<FurnaceRecipe> field_222150_b = new IRecipeType<FurnaceRecipe>() {
	};
}
