// Stand-in for Minecraft 1.16.5's RayTraceContext: a segment to trace; blocks are hit by their collider, fluids are passed through.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
	public final Vector3d start;
	public final Vector3d end;

	public RayTraceContext(Vector3d start, Vector3d end, RayTraceContext.BlockMode blockMode, RayTraceContext.FluidMode fluidMode, Entity entity) {
		this.start = start;
		this.end = end;
	}

	public enum BlockMode {
		COLLIDER
	}

	public enum FluidMode {
		NONE
	}
}
