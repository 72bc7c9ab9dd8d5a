// Stand-in for Minecraft 1.16.5's BlockRayTraceResult: the block a ray ends at.
package net.minecraft.util.math;

public class BlockRayTraceResult extends RayTraceResult {
	private final BlockPos pos;

	public BlockRayTraceResult(Type type, BlockPos pos) {
		super(type);
		this.pos = pos;
	}

	public BlockPos func_216350_a() {
		return pos;
	}
}
