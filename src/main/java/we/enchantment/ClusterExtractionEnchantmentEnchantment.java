package we.enchantment;

import net.minecraft.enchantment.Enchantment;

/**
 * Level 1 gives a 5 x 5 x 5 cube and a 16-high column.
 */
public class ClusterExtractionEnchantmentEnchantment {
	// Levels 1 to 3: a cube of side 4 x level + 1; a tree column 15 x level + 1 high
	public static final Enchantment enchantment = new WeEnchantment(3, false).setRegistryName("we:cluster_extraction_enchantment");
}
