// Stand-in for Minecraft 1.16.5's Block: material, hardness (-1 = unbreakable), light value, harvest level (-1 = none) and its item.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
	final Material material;
	final float hardness;
	final int lightValue;
	final int harvestLevel;
	private final BlockState defaultState = new BlockState(this);
	private final BlockItem item;

	public Block(Material material, float hardness, int lightValue, int harvestLevel) {
		this.material = material;
		this.hardness = hardness;
		this.lightValue = lightValue;
		this.harvestLevel = harvestLevel;
		this.item = material == Material.field_151579_a ? null : new BlockItem(this);
	}

	public BlockState func_176223_P() {
		return defaultState;
	}

	public BlockItem func_199767_j() {
		return item;
	}

	/**
	 * Drops only the block's own item, unlike Minecraft, which rolls the block's loot table for
	 * its drops.
	 */
	public static void func_220075_c(BlockState state, World world, BlockPos pos) {
		BlockItem drop = state.func_177230_c().item;
		if (drop != null)
			world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, new ItemStack(drop)));
	}
}
