// Stand-in for Minecraft 1.16.5's FurnaceRecipe: one input item smelts into an output stack.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class FurnaceRecipe implements IRecipe<IInventory> {
	private final Item input;
	private final ItemStack output;

	public FurnaceRecipe(Item input, ItemStack output) {
		this.input = input;
		this.output = output;
	}

	@Override
	public boolean func_77569_a(IInventory inventory, World world) {
		// Matches one item by identity; Minecraft's ingredient may accept several.
		return inventory.func_70301_a(0).func_77973_b() == input;
	}

	@Override
	public ItemStack func_77571_b() {
		return output;
	}

	@Override
	public IRecipeType<?> func_222127_g() {
		return IRecipeType.field_222150_b;
	}
}
