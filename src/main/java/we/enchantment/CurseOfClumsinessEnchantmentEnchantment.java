/*
 * A single-level curse WeEnchantment, built at class load and registered by WeMod's enchantment
 * handler.
 */
package we.enchantment;

import net.minecraft.enchantment.Enchantment;

public class CurseOfClumsinessEnchantmentEnchantment {
	public static final Enchantment enchantment = new WeEnchantment(1, true).setRegistryName("we:curse_of_clumsiness_enchantment");
}
