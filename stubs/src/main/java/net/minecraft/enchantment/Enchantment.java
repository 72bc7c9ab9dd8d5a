// Stand-in for Minecraft 1.16.5's Enchantment: rarity, type, slots, max level and curse flag; a Forge registry entry.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Enchantment extends ForgeRegistryEntry<Enchantment> {
	private final Enchantment.Rarity rarity;
	private final EnchantmentType type;
	private final EquipmentSlotType[] slots;

	protected Enchantment(Enchantment.Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots) {
		this.rarity = rarity;
		this.type = type;
		this.slots = slots;
	}

	public int func_77325_b() {
		return 1;
	}

	public boolean func_190936_d() {
		return false;
	}

	public enum Rarity {
		RARE
	}
}
