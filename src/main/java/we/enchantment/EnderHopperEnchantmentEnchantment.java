/*
 * A single-level non-curse WeEnchantment, so it goes on diggers in the main hand only.
 */
package we.enchantment;

import net.minecraft.enchantment.Enchantment;

public class EnderHopperEnchantmentEnchantment {
	public static final Enchantment enchantment = new WeEnchantment(1, false).setRegistryName("we:ender_hopper_enchantment");
}
