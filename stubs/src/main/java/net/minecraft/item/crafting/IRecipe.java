// Stand-in for Minecraft 1.16.5's IRecipe: a recipe's type, whether an inventory fits it, and its output.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe<C extends IInventory> {
	boolean func_77569_a(C inventory, World world);

	ItemStack func_77571_b();

	IRecipeType<?> func_222127_g();
}
