// Stand-in for Minecraft 1.16.5's ItemStack: an item with a count, damage, a tag and enchantments.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;

public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);
	private final Item item;
	/**
	 * Kept apart from the tag, whereas Minecraft stores enchantments inside it.
	 */
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();
	private int count;
	private int damage;
	private CompoundNBT tag;

	public ItemStack(Item item) {
		this.item = item;
		this.count = item == null ? 0 : 1;
	}

	public ItemStack(Block block) {
		this(block.func_199767_j());
	}

	public Item func_77973_b() {
		return item;
	}

	public boolean func_190926_b() {
		return item == null || count <= 0;
	}

	public int func_190916_E() {
		return count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public void func_190918_g(int amount) {
		count -= amount;
	}

	public int func_77958_k() {
		return item == null ? 0 : item.getMaxDamage();
	}

	public int func_77952_i() {
		return damage;
	}

	public void func_196085_b(int damage) {
		this.damage = damage;
	}

	// true when this use wears the stack out
	public boolean func_96631_a(int amount, Random random, ServerPlayerEntity player) {
		// Unbreaking is ignored here; Minecraft may, by chance, skip points of damage on an
		// enchanted stack.
		if (func_77958_k() <= 0)
			return false;
		damage += amount;
		return damage >= func_77958_k();
	}

	public CompoundNBT func_77978_p() {
		return tag;
	}

	public CompoundNBT func_196082_o() {
		if (tag == null)
			tag = new CompoundNBT();
		return tag;
	}

	public void func_77966_a(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}
}
