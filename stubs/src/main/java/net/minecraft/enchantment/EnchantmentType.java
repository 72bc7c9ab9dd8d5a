// Stand-in for Minecraft 1.16.5's EnchantmentType: the kinds of item an enchantment goes on.
package net.minecraft.enchantment;

public enum EnchantmentType {
	DIGGER, VANISHABLE
}
