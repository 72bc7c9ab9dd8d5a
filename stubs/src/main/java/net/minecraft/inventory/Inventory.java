// Stand-in for Minecraft 1.16.5's Inventory: a plain inventory of the given stacks.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Inventory implements IInventory {
	private final ItemStack[] stacks;

	public Inventory(ItemStack... stacks) {
		this.stacks = stacks;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return stacks[index];
	}
}
