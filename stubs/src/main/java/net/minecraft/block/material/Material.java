// Stand-in for Minecraft 1.16.5's Material: the block materials that the mod compares and the host builds with.
package net.minecraft.block.material;

/**
 * These materials carry no properties, unlike Minecraft's, which say whether one is liquid, solid
 * or replaceable.
 */
public class Material {
	public static final Material field_151579_a = new Material();
	public static final Material field_151576_e = new Material();
	public static final Material field_151586_h = new Material();
	public static final Material field_151575_d = new Material();
	public static final Material field_151584_j = new Material();
	public static final Material field_151585_k = new Material();
	public static final Material field_151582_l = new Material();
	public static final Material field_151583_m = new Material();
	public static final Material field_151589_v = new Material();
	public static final Material field_204868_h = new Material();
	public static final Material field_203243_f = new Material();
	public static final Material field_151598_x = new Material();
	public static final Material field_151569_G = new Material();
}
