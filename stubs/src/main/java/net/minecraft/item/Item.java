// Stand-in for Minecraft 1.16.5's Item: an item kind, with its durability (0 = not damageable).
package net.minecraft.item;

public class Item {
	private final int maxDamage;

	public Item() {
		this(0);
	}

	public Item(int maxDamage) {
		this.maxDamage = maxDamage;
	}

	public int getMaxDamage() {
		return maxDamage;
	}
}
