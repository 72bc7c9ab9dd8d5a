/*
 * Breaks the single block at the given coordinates for the acting entity. When that entity's held
 * stack carries Smelting, it passes the same dependency map to SmeltingProcedure so the fresh
 * drops are smelted. The map needs five entries: world, x, y, z and entity.
 * ClusterExtractionProcedure2 reaches this code with its map unchanged.
 */
package we.procedures;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

import we.WeMod;
import we.enchantment.SmeltingEnchantmentEnchantment;

public class BlastingProcedure2Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null ends the call silently; only a key that is absent altogether logs a
		// warning first. Either way nothing is broken.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				WeMod.LOGGER.warn("Failed to load dependency world for procedure BlastingProcedure2!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				WeMod.LOGGER.warn("Failed to load dependency x for procedure BlastingProcedure2!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				WeMod.LOGGER.warn("Failed to load dependency y for procedure BlastingProcedure2!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				WeMod.LOGGER.warn("Failed to load dependency z for procedure BlastingProcedure2!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				WeMod.LOGGER.warn("Failed to load dependency entity for procedure BlastingProcedure2!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Coordinates may arrive as Integer or Double. An Integer is widened; any other type
		// throws ClassCastException at the cast. BlockPos then floors them, so -0.5 lands in block
		// -1.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// Breaks the one block with its drops, as Telekinesis breaks its target
		if (world instanceof World) {
			Block.func_220075_c(world.func_180495_p(new BlockPos(x, y, z)), (World) world, new BlockPos(x, y, z));
			world.func_175655_b(new BlockPos(x, y, z), false);
		}
		// This must run after the break: the smelting pass only looks at items lying in this
		// block's cell, so the drops have to be there first. An entity that is no LivingEntity is
		// tested with ItemStack.field_190927_a.
		if (EnchantmentHelper.func_77506_a(SmeltingEnchantmentEnchantment.enchantment,
				(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) != 0) {
			SmeltingProcedureProcedure.executeProcedure(dependencies);
		}
	}
}
