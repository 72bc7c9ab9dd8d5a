// Stand-in for Minecraft 1.16.5's Entity: world, position, pitch and yaw, sneaking, removal.
package net.minecraft.entity;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	public float field_70125_A;
	public float field_70177_z;
	protected float eyeHeight;
	private double posX;
	private double posY;
	private double posZ;
	private boolean sneaking;
	private boolean removed;

	public Entity(World world) {
		this.field_70170_p = world;
	}

	public double func_226277_ct_() {
		return posX;
	}

	public double func_226278_cu_() {
		return posY;
	}

	public double func_226281_cx_() {
		return posZ;
	}

	public void func_70107_b(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
	}

	// yaw 0 faces south (+z), 90 west, 180 north, 270 east
	public Direction func_174811_aO() {
		int quarter = (int) Math.floor(field_70177_z / 90.0 + 0.5) & 3;
		return new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[quarter];
	}

	/**
	 * partialTicks is ignored here; Minecraft interpolates from the previous tick's position
	 * unless it is 1.
	 */
	public Vector3d func_174824_e(float partialTicks) {
		return new Vector3d(posX, posY + eyeHeight, posZ);
	}

	// a positive pitch looks down
	public Vector3d func_70676_i(float partialTicks) {
		// Here too partialTicks is ignored; Minecraft interpolates pitch and yaw.
		double pitch = Math.toRadians(field_70125_A);
		double yaw = Math.toRadians(field_70177_z);
		return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public boolean func_225608_bj_() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public double func_70092_e(double x, double y, double z) {
		return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
	}

	public void func_70106_y() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}
}
