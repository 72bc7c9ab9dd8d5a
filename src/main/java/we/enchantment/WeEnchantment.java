package we.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * All nine enchantments are RARE and differ only in level cap and curse flag.
 */
public class WeEnchantment extends Enchantment {
	private final int maxLevel;
	private final boolean curse;

	// Tool enchantments go on diggers in the main hand; curses on any item that can be held or worn
	public WeEnchantment(int maxLevel, boolean curse) {
		super(Enchantment.Rarity.RARE, curse ? EnchantmentType.VANISHABLE : EnchantmentType.DIGGER,
				curse ? EquipmentSlotType.values() : new EquipmentSlotType[]{EquipmentSlotType.MAINHAND});
		this.maxLevel = maxLevel;
		this.curse = curse;
	}

	@Override
	public int func_77325_b() {
		return maxLevel;
	}

	@Override
	public boolean func_190936_d() {
		return curse;
	}
}
