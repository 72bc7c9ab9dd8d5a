// Stand-in for Minecraft 1.16.5's Items: the vanilla item the mod compares with.
package net.minecraft.item;

public class Items {
	public static final Item field_151134_bR = new Item();
}
