// Stand-in for Forge's ItemHandlerHelper: gives a stack to a player, into the first free slot, or at the player's feet when none is free.
package net.minecraftforge.items;

import java.util.List;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
	public static void giveItemToPlayer(PlayerEntity player, ItemStack stack) {
		List<ItemStack> slots = player.field_71071_by.field_70462_a;
		// Unlike Forge, never merges into a matching stack.
		for (int slot = 0; slot < slots.size(); slot++) {
			if (slots.get(slot).func_190926_b()) {
				slots.set(slot, stack);
				return;
			}
		}
		player.field_70170_p.func_217376_c(new ItemEntity(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), stack));
	}
}
