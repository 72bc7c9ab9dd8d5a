// Stand-in for Minecraft 1.16.5's FlowingFluidBlock: a liquid block (water, lava).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class FlowingFluidBlock extends Block {
	public FlowingFluidBlock(Material material, float hardness, int lightValue) {
		super(material, hardness, lightValue, -1);
	}
}
