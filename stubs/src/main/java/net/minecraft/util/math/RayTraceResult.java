// Stand-in for Minecraft 1.16.5's RayTraceResult: whether a ray hit something.
package net.minecraft.util.math;

public abstract class RayTraceResult {
	public enum Type {
		MISS, BLOCK
	}

	private final Type type;

	protected RayTraceResult(Type type) {
		this.type = type;
	}

	public Type func_216346_c() {
		return type;
	}
}
