/*
 * Replaces each item entity lying in the one-block cell at x, y, z with the result of its furnace
 * recipe, keeping the stack count. It needs world and the three coordinates but no entity.
 * BlastingProcedure2 calls it right after breaking a block, so the drops are already in the cell.
 */
package we.procedures;

import java.util.Map;
import java.util.Optional;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

import we.WeMod;

public class SmeltingProcedureProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				WeMod.LOGGER.warn("Failed to load dependency world for procedure SmeltingProcedure!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				WeMod.LOGGER.warn("Failed to load dependency x for procedure SmeltingProcedure!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				WeMod.LOGGER.warn("Failed to load dependency y for procedure SmeltingProcedure!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				WeMod.LOGGER.warn("Failed to load dependency z for procedure SmeltingProcedure!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// Each item lying in the block becomes its smelting result, same count; the others stay
		if (world instanceof World) {
			// The box spans exactly one block, from x, y, z to x + 1, y + 1, z + 1. An item whose
			// position lies outside that box is not converted.
			for (ItemEntity entityiterator : world.func_175647_a(ItemEntity.class, new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1), null)) {
				Optional<FurnaceRecipe> recipe = ((World) world).func_199532_z().func_215371_a(IRecipeType.field_222150_b,
						new Inventory(entityiterator.func_92059_d()), (World) world);
				if (recipe.isPresent()) {
					// Only the result's item is copied, and the count is then set from the input.
					// Under the recipe that Host.world adds, a stack of 3 iron ore becomes 3 iron
					// ingots, whatever count the recipe's own result holds.
					ItemStack _setstack = new ItemStack(recipe.get().func_77571_b().func_77973_b());
					_setstack.func_190920_e(entityiterator.func_92059_d().func_190916_E());
					entityiterator.func_92058_a(_setstack);
				}
			}
		}
	}
}
