/*
 * A non-curse WeEnchantment of maximum level 3, built once at class load; level 3 means 4 layers.
 */
package we.enchantment;

import net.minecraft.enchantment.Enchantment;

public class BlastingExpansionEnchantmentEnchantment {
	// Levels 1 to 3: level + 1 layers deep
	public static final Enchantment enchantment = new WeEnchantment(3, false).setRegistryName("we:blasting_expansion_enchantment");
}
