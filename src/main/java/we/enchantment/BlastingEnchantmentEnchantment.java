package we.enchantment;

import net.minecraft.enchantment.Enchantment;

/**
 * Level 1 gives 3 x 3 = 9 blocks and level 3 gives 7 x 7 = 49.
 */
public class BlastingEnchantmentEnchantment {
	// Levels 1 to 3: a square of side 2 x level + 1
	public static final Enchantment enchantment = new WeEnchantment(3, false).setRegistryName("we:blasting_enchantment");
}
