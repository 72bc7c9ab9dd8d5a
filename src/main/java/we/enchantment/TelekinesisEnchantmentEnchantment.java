package we.enchantment;

import net.minecraft.enchantment.Enchantment;

/**
 * Level 1 reaches 4 blocks and level 2 reaches 8, which a target 5.5 blocks off needs.
 */
public class TelekinesisEnchantmentEnchantment {
	// Levels 1 to 3: it reaches 4 x level blocks
	public static final Enchantment enchantment = new WeEnchantment(3, false).setRegistryName("we:telekinesis_enchantment");
}
