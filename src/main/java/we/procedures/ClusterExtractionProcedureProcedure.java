/*
 * Handles a mining action at one block position for an entity, sizing the affected area by the
 * cluster-extraction enchantment level on the entity's main-hand item. It reads the world,
 * coordinates and entity from a dependency map, then classifies the block at the target. It then
 * walks either a cube around the target or a tall column rising from just below it. Each visited
 * position whose block matches the target's block is handed to another procedure with its own
 * dependency map. Blocks that fail the classification are passed whole to a blasting procedure,
 * but only when a blasting enchantment is present.
 */
package we.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

import we.WeMod;
import we.enchantment.BlastingEnchantmentEnchantment;
import we.enchantment.BlastingExpansionEnchantmentEnchantment;
import we.enchantment.ClusterExtractionEnchantmentEnchantment;
import we.enchantment.LiquidAbsorptionEnchantmentEnchantment;

/**
 * Holds a single static entry point and keeps no state between calls; everything it works with
 * comes from the dependency map passed in.
 */
public class ClusterExtractionProcedureProcedure {
	/**
	 * Expects the keys world (an IWorld), x, y, z (each an Integer or a Double) and entity (an
	 * Entity); nothing is changed unless all five are non-null.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but mapped to null makes the method return silently; only an
		// absent key logs a warning before returning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				WeMod.LOGGER.warn("Failed to load dependency world for procedure ClusterExtractionProcedure!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				WeMod.LOGGER.warn("Failed to load dependency x for procedure ClusterExtractionProcedure!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				WeMod.LOGGER.warn("Failed to load dependency y for procedure ClusterExtractionProcedure!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				WeMod.LOGGER.warn("Failed to load dependency z for procedure ClusterExtractionProcedure!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				WeMod.LOGGER.warn("Failed to load dependency entity for procedure ClusterExtractionProcedure!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// An Integer is widened to double, and any other value is unboxed as a Double, so a Long
		// or Float here throws ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// These are offsets from the scan's starting corner, kept as doubles in step with the int
		// loop indices and reset to 0 at the start of each loop level.
		double dx = 0;
		double dz = 0;
		double dy = 0;
		// Stays empty unless the target passes the classification below; it then holds the
		// target's block as an item stack for every later comparison.
		ItemStack block = ItemStack.field_190927_a;
		// Ores, logs, bright blocks and the listed materials are mined as a cluster; anything else is blasted
		if (((BlockTags.func_199896_a().func_241834_b(new ResourceLocation("forge:ores"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x, y, z)).func_177230_c())
				|| BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:logs"))
						.func_230235_a_(world.func_180495_p(new BlockPos(x, y, z)).func_177230_c())
				|| (world.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == Material.field_151585_k
						|| world.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == Material.field_151582_l
						|| world.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == Material.field_151584_j))
				|| world.func_180495_p(new BlockPos(x, y, z)).func_185906_d() >= 14
				? true
				: (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("forge:crops"))
						.func_230235_a_(world.func_180495_p(new BlockPos(x, y, z)).func_177230_c())
						|| world.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == Material.field_151583_m
						|| (world.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == Material.field_151589_v
								|| world.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == Material.field_204868_h
								|| world.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == Material.field_203243_f)
						|| world.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == Material.field_151598_x
						|| world.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == Material.field_151569_G ? true : false))) {
			// The target's block is captured once before any neighbour is processed, so later
			// matches compare against the block as it was at the start.
			block = new ItemStack(world.func_180495_p(new BlockPos(x, y, z)).func_177230_c());
			// Turns the stack back into its block's default state, or air when the item is not a
			// BlockItem, and checks that state's material against Material.field_151575_d. Any
			// other material selects the cube scan; that material selects the column scan.
			if (new Object() {
				public BlockState toBlock(ItemStack _stk) {
					if (_stk.func_77973_b() instanceof BlockItem)
						return ((BlockItem) _stk.func_77973_b()).func_179223_d().func_176223_P();
					return Blocks.field_150350_a.func_176223_P();
				}
			}.toBlock(block).func_185904_a() != Material.field_151575_d) {
				dy = 0;
				// Each axis runs level*4+1 steps, where the level is read afresh from the
				// main-hand stack on every check (an empty stack when the entity is not a
				// LivingEntity). Level 1 gives 5 steps, and level 0 gives 1 step, so only the
				// target itself is visited.
				for (int index0 = 0; index0 < EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
						entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 4 + 1; index0++) {
					dz = 0;
					for (int index1 = 0; index1 < EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
							entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 4 + 1; index1++) {
						dx = 0;
						for (int index2 = 0; index2 < EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
								entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 4 + 1; index2++) {
							// Positions start at each coordinate minus level*2, so the cube is
							// centred on the target: at level 1, dx runs 0 to 4 and covers x-2 to
							// x+2, and likewise for y and z. Only positions whose Block equals the
							// target's Block match; state properties are ignored.
							if (world
									.func_180495_p(new BlockPos(
											x - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + dx,
											y - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2
													+ dy,
											z - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + dz))
									.func_177230_c() == new Object() {
										public BlockState toBlock(ItemStack _stk) {
											if (_stk.func_77973_b() instanceof BlockItem)
												return ((BlockItem) _stk.func_77973_b()).func_179223_d().func_176223_P();
											return Blocks.field_150350_a.func_176223_P();
										}
									}.toBlock(block).func_177230_c()) {
								{
									// Each match gets a fresh map carrying the shifted coordinates
									// as doubles, with the world and entity passed through
									// unchanged.
									HashMap<String, Object> $_dependencies = new HashMap<>();
									$_dependencies.put("world", world);
									$_dependencies.put("entity", entity);
									$_dependencies.put("x",
											x - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + dx);
									$_dependencies.put("y",
											y - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + dy);
									$_dependencies.put("z",
											z - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + dz);
									BlastingProcedure2Procedure.executeProcedure($_dependencies);
								}
							}
							// Runs for every position in the cube, matching or not, and reads the
							// block again after any blasting call, so it sees whatever that call
							// left behind. A flowing fluid there is removed only when the held
							// item has a non-zero liquid-absorption level.
							if (((world.func_180495_p(
									new BlockPos(x - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
											entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + dx,
											y - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + dy,
											z - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2
													+ dz)))
									.func_177230_c() instanceof FlowingFluidBlock)
									&& EnchantmentHelper.func_77506_a(LiquidAbsorptionEnchantmentEnchantment.enchantment,
											entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) != 0) {
								// Flag 3 both notifies neighbours and sends the change to clients.
								world.func_180501_a(new BlockPos(
										x - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
												entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + dx,
										y - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
												entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + dy,
										z - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
												entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + dz),
										Blocks.field_150350_a.func_176223_P(), 3);
							}
							// Each offset grows with its own loop index, and the inner offsets
							// restart at 0 whenever an enclosing loop steps.
							dx = dx + 1;
						}
						dz = dz + 1;
					}
					dy = dy + 1;
				}
			} else {
				dy = 0;
				// The column uses level*15+1 layers but only level*2+1 steps in x and z. At level
				// 1 that is 16 layers, from y-1 to y+14, over a 3 by 3 footprint from x-1 to x+1;
				// at level 0 only the target is visited.
				for (int index3 = 0; index3 < EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
						entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 15 + 1; index3++) {
					dz = 0;
					for (int index4 = 0; index4 < EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
							entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + 1; index4++) {
						dx = 0;
						for (int index5 = 0; index5 < EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
								entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 2 + 1; index5++) {
							// Offsets subtract level*1 to match the narrower footprint. The column
							// is centred in x and z but starts only one level-step below the
							// target, so almost all of it lies above.
							if (world.func_180495_p(
									new BlockPos(x - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
											entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 1 + dx,
											y - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 1 + dy,
											z - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 1 + dz))
									.func_177230_c() == new Object() {
										public BlockState toBlock(ItemStack _stk) {
											if (_stk.func_77973_b() instanceof BlockItem)
												return ((BlockItem) _stk.func_77973_b()).func_179223_d().func_176223_P();
											return Blocks.field_150350_a.func_176223_P();
										}
									}.toBlock(block).func_177230_c()) {
								{
									// As in the cube scan, each match gets its own map of shifted
									// coordinates, but no fluid check follows in this branch.
									HashMap<String, Object> $_dependencies = new HashMap<>();
									$_dependencies.put("world", world);
									$_dependencies.put("entity", entity);
									$_dependencies.put("x",
											x - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 1 + dx);
									$_dependencies.put("y",
											y - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 1 + dy);
									$_dependencies.put("z",
											z - EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
													entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 1 + dz);
									// Column matches go to a different procedure than cube
									// matches.
									ClusterExtractionProcedure2Procedure.executeProcedure($_dependencies);
								}
							}
							dx = dx + 1;
						}
						dz = dz + 1;
					}
					dy = dy + 1;
				}
			}
		} else {
			// Blocks that fail the classification are passed on only when either blasting
			// enchantment has a non-zero level on the main-hand item; otherwise the method does
			// nothing.
			if (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
					entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) != 0
					|| EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
							entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) != 0) {
				{
					HashMap<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("world", world);
					$_dependencies.put("entity", entity);
					// The original coordinates are forwarded unchanged, with no area scan in this
					// branch, so the called procedure alone decides what area is affected.
					$_dependencies.put("x", x);
					$_dependencies.put("y", y);
					$_dependencies.put("z", z);
					BlastingProcedure3Procedure.executeProcedure($_dependencies);
				}
			}
		}
	}
}
