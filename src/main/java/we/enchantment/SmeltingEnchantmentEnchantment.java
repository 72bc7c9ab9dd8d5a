/*
 * A one-level tool enchantment; when the held stack carries it, BlastingProcedure2 runs the
 * smelting pass.
 */
package we.enchantment;

import net.minecraft.enchantment.Enchantment;

public class SmeltingEnchantmentEnchantment {
	public static final Enchantment enchantment = new WeEnchantment(1, false).setRegistryName("we:smelting_enchantment");
}
