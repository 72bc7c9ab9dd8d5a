/*
 * A one-level tool enchantment created when the class loads; WeMod registers its static instance.
 */
package we.enchantment;

import net.minecraft.enchantment.Enchantment;

public class LiquidAbsorptionEnchantmentEnchantment {
	public static final Enchantment enchantment = new WeEnchantment(1, false).setRegistryName("we:liquid_absorption_enchantment");
}
