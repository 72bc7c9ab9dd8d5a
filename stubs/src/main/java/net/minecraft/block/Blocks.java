// Stand-in for Minecraft 1.16.5's Blocks: the air block; the host's other blocks are its data.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
	public static final Block field_150350_a = new Block(Material.field_151579_a, 0, 0, -1);
}
