/*
 * Handles a right-click with a held item that carries the Telekinesis enchantment by acting on a
 * block some distance away. GlobalTrigger receives the Forge click event, packs it into a
 * string-keyed dependency map and passes that map to executeProcedure. executeProcedure checks the
 * map, traces a ray from the entity's eyes and, if it hits a block with a non-negative
 * func_185887_b value, either hands the hit coordinates to the cluster-extraction or blasting
 * procedure or breaks the block itself, with optional smelting. It then sets a tick duration on
 * the player's func_184811_cZ tracker for the held item and, outside creative mode, may apply one
 * point of damage to the held stack.
 */
package we.procedures;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import we.WeMod;
import we.enchantment.BlastingEnchantmentEnchantment;
import we.enchantment.BlastingExpansionEnchantmentEnchantment;
import we.enchantment.ClusterExtractionEnchantmentEnchantment;
import we.enchantment.SmeltingEnchantmentEnchantment;
import we.enchantment.TelekinesisEnchantmentEnchantment;

/**
 * Holds no state: all data moves through the dependency map, so executeProcedure can also be
 * called directly by other procedures that build the same keys.
 */
public class TelekinesisProcedureProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		/**
		 * Converts the click event into the map format that executeProcedure expects.
		 */
		@SubscribeEvent
		public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
			// The event's player becomes the "entity" dependency, so the procedure always gets a
			// PlayerEntity when it is reached from here.
			PlayerEntity entity = event.getPlayer();
			// Events whose hand differs from the value of entity.func_184600_cs() stop here. This
			// keeps events for any other hand from reaching the procedure.
			if (event.getHand() != entity.func_184600_cs()) {
				return;
			}
			// These coordinates come from the event's own position and are stored as doubles.
			// Later they serve only as the position of the item-break sound. The block that is
			// acted on comes from the ray trace instead.
			double x = event.getPos().func_177958_n();
			double y = event.getPos().func_177956_o();
			double z = event.getPos().func_177952_p();
			World world = event.getWorld();
			// Keys must match the strings that executeProcedure looks up exactly. A misspelled key
			// is reported there as a missing dependency.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			// The event itself is stored, but executeProcedure never reads the "event" key, so it
			// has no effect on the result.
			dependencies.put("event", event);
			// Runs on whichever side fires the event. The procedure does its own client/server
			// checks where sound and damage depend on them.
			executeProcedure(dependencies);
		}
	}

	/**
	 * Reads world, x, y, z and entity from the map and returns early if any is null. It then runs
	 * the telekinesis guard and dispatches to one of three block-handling paths. After that it
	 * applies the tick duration and the durability cost. It returns nothing and reports failure
	 * only through log warnings.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but maps to null returns silently. Only a key that is absent logs
		// a warning. The checks run in the fixed order world, x, y, z, entity, so at most one
		// warning is logged per call.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				WeMod.LOGGER.warn("Failed to load dependency world for procedure TelekinesisProcedure!");
			return;
		}
		// The same presence check used for world, applied to each coordinate in turn.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				WeMod.LOGGER.warn("Failed to load dependency x for procedure TelekinesisProcedure!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				WeMod.LOGGER.warn("Failed to load dependency y for procedure TelekinesisProcedure!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				WeMod.LOGGER.warn("Failed to load dependency z for procedure TelekinesisProcedure!");
			return;
		}
		// Entity is checked last. If it were null, the guard below would throw when it
		// dereferences the entity.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				WeMod.LOGGER.warn("Failed to load dependency entity for procedure TelekinesisProcedure!");
			return;
		}
		// The cast requires the "world" value to implement IWorld. Any other type throws
		// ClassCastException instead of logging.
		IWorld world = (IWorld) dependencies.get("world");
		// Integer values are unboxed and widened to double, and everything else is cast to Double.
		// A Long, a Float or a String would throw here. For example, Integer 5 becomes 5.0, while
		// Long 5L fails.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// The condition below needs three things, each re-evaluated inline. The entity must not
		// return true from func_225608_bj_. The main-hand stack from func_184614_ca (or
		// ItemStack.field_190927_a for non-living entities) must have a non-zero Telekinesis
		// level. The ray from the eye position must end on a BLOCK whose state gives func_185887_b
		// >= 0. A level of 2, for example, makes the ray 8 blocks long, and the ray ignores fluids
		// (FluidMode.NONE).
		Entity entity = (Entity) dependencies.get("entity");
		// The target is the block hit by a ray from the eyes, 4 blocks long per Telekinesis level
		if (!entity.func_225608_bj_() && EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
				(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) != 0
				&& entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
						entity.func_174824_e(1f).func_72441_c(
								entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
								entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
								entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
						RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216346_c() == RayTraceResult.Type.BLOCK && (world
				.func_180495_p(new BlockPos(
						entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
								entity.func_174824_e(1f).func_72441_c(
										entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
								RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n(),
						entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
								entity.func_174824_e(1f).func_72441_c(
										entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
								RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o(),
						entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
								entity.func_174824_e(1f).func_72441_c(
										entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
								RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p()))
				.func_185887_b(world, new BlockPos(
						entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
								entity.func_174824_e(1f).func_72441_c(
										entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
								RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n(),
						entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
								entity.func_174824_e(1f).func_72441_c(
										entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
								RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o(),
						entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
								entity.func_174824_e(1f).func_72441_c(
										entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
										entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
								RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p())) >= 0)) {
			// The three handling paths are exclusive and tried in order. Cluster extraction wins
			// whenever its level is non-zero, even if blasting enchantments are also present. The
			// built-in break runs only when both blasting levels are zero. Every other case falls
			// through to the blasting procedure.
			if (EnchantmentHelper.func_77506_a(ClusterExtractionEnchantmentEnchantment.enchantment,
					(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) != 0) {
				// The hit coordinates are passed as boxed Integers from the hit position's block
				// coordinates. The receiving procedure's own x/y/z checks accept them through the
				// Integer branch. Each coordinate re-runs the same trace from the same eye
				// position and look vector within this call, so all three describe one block.
				ClusterExtractionProcedureProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("entity", entity),
						new AbstractMap.SimpleEntry<>("x",
								(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_72441_c(
												entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
										RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n())),
						new AbstractMap.SimpleEntry<>("y",
								(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_72441_c(
												entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
										RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o())),
						new AbstractMap.SimpleEntry<>("z",
								(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_72441_c(
												entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
										RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p())))
						.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
			} else if (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
					(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) == 0
					&& EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
							(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) == 0) {
				// Block.func_220075_c takes a World, so the drop step is skipped when the IWorld
				// is not a World. The removal below still runs in that case.
				if (world instanceof World) {
					// The state is read at the traced position before anything removes the block.
					// If removal came first, this call would see the replaced state and not the
					// block that was hit.
					Block.func_220075_c(
							world.func_180495_p(new BlockPos(
									entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(
													entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
											RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n(),
									entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(
													entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
											RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o(),
									entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(
													entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
											RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p())),
							(World) world,
							new BlockPos(
									entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(
													entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
											RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n(),
									entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(
													entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
											RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o(),
									entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(
													entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
											RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p()));
				}
				// Smelting runs after the drops step but before removal, so the smelting procedure
				// still finds the original block at the coordinates it receives.
				if (EnchantmentHelper.func_77506_a(SmeltingEnchantmentEnchantment.enchantment,
						(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) != 0) {
					// Receives the same world, entity and Integer block coordinates as the
					// cluster-extraction call, built by the same stream-into-HashMap collector.
					SmeltingProcedureProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("entity", entity),
							new AbstractMap.SimpleEntry<>("x",
									(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(
													entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
											RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n())),
							new AbstractMap.SimpleEntry<>("y",
									(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(
													entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
											RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o())),
							new AbstractMap.SimpleEntry<>("z",
									(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(
													entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
													entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
															(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
											RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p())))
							.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
				}
				// Removes the block at the traced position with the flag false. This is the last
				// step of the plain path and follows both the drops step and the optional smelting
				// call.
				world.func_175655_b(
						new BlockPos(
								entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_72441_c(
												entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
										RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n(),
								entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_72441_c(
												entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
										RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o(),
								entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_72441_c(
												entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
										RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p()),
						false);
			} else {
				// Reached when cluster extraction is absent and either blasting enchantment is
				// non-zero. Only the coordinates are handed over, and no block removal happens in
				// this method on this path.
				BlastingProcedureProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("entity", entity),
						new AbstractMap.SimpleEntry<>("x",
								(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_72441_c(
												entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
										RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n())),
						new AbstractMap.SimpleEntry<>("y",
								(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_72441_c(
												entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
										RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o())),
						new AbstractMap.SimpleEntry<>("z",
								(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_72441_c(
												entity.func_70676_i(1f).field_72450_a * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72448_b * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)),
												entity.func_70676_i(1f).field_72449_c * (4 * EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))),
										RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p())))
						.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
			}
			// Every successful trigger sets a tick duration on the held item, whichever path ran
			// above. The enchantment in Enchantments.field_185305_q shortens it.
			if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q,
					(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) != 0) {
				// The duration is 20 * (6 - level). Level 1 gives 100, level 3 gives 60 and level
				// 5 gives 20. A level of 6 would give 0 and anything higher a negative value. The
				// non-PlayerEntity case does nothing, since only players have the tracker used
				// here.
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_184811_cZ().func_185145_a(
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b(),
							20 * (6 - EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)));
			} else {
				// Without that enchantment the fixed value 120 is used, equal to what a level of 0
				// would give in the formula above.
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_184811_cZ().func_185145_a(
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b(), 120);
			}
			// The anonymous class only packages the creative-mode test as a method. Its result
			// gates all durability loss below, so creative players never lose durability here.
			if (!new Object() {
				public boolean checkGamemode(Entity _ent) {
					// On the server the game type comes straight from the player's field_71134_c
					// object.
					if (_ent instanceof ServerPlayerEntity) {
						return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
					} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.func_201670_d()) {
						// On the client the game type comes from the network player-info entry
						// keyed by the profile's UUID. The cast to AbstractClientPlayerEntity
						// assumes any client-side PlayerEntity is a client player.
						NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u().func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
						// A missing player-info entry counts as not creative, so durability is
						// still taken.
						return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
					} else {
						// Entities that are neither server players nor client-side players are
						// treated as not creative.
						return false;
					}
				}
			}.checkGamemode(entity))
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) != 0) {
					// With the enchantment in Enchantments.field_185307_s, damage applies only
					// when a random value in [0,1) exceeds level * 0.25. Level 1 gives a 75%
					// chance, level 2 gives 50% and level 3 gives 25%. Level 4 or higher never
					// applies damage, because Math.random() is always below 1.0.
					if (Math.random() > EnchantmentHelper.func_77506_a(Enchantments.field_185307_s,
							(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * 0.25) {
						// The break sound plays only for damageable stacks (func_77958_k > 0) that
						// are one point from breaking. With a maximum of 250, for example, a
						// current func_77952_i of 249 satisfies 250 <= 250 and plays the sound,
						// while 248 does not.
						if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77958_k() > 0 && (entity instanceof LivingEntity
								? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77958_k() <= ((entity instanceof LivingEntity
										? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77952_i() + 1)) {
							// The server plays the sound with no excluded player at the event's
							// coordinates, so nearby clients receive it. The other branch plays it
							// locally with the last argument false.
							if (world instanceof World && !world.func_201670_d()) {
								((World) world).func_184133_a(null, new BlockPos(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundCategory.NEUTRAL, 1, 1);
							} else {
								((World) world).func_184134_a(x, y, z,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundCategory.NEUTRAL, 1, 1, false);
							}
						}
						{
							// The stack is read again after the sound check. The damage attempt
							// runs whether or not the sound played.
							ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
							// The attempt is made with amount 1, a fresh Random and no player. A
							// true result means the stack has used up its durability.
							if (_ist.func_96631_a(1, new Random(), null)) {
								// On that result the stack count is reduced by one and its damage
								// is reset to 0. The next item in a multi-item stack therefore
								// starts undamaged.
								_ist.func_190918_g(1);
								_ist.func_196085_b(0);
							}
						}
					}
				} else {
					// Without the enchantment in Enchantments.field_185307_s, the damage step
					// always runs, using the same break-sound test as the enchanted branch.
					if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77958_k() > 0 && (entity instanceof LivingEntity
							? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77958_k() <= ((entity instanceof LivingEntity
									? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77952_i() + 1)) {
						// The same server/client split as the enchanted branch: a broadcast sound
						// on the server, a local one otherwise.
						if (world instanceof World && !world.func_201670_d()) {
							((World) world).func_184133_a(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundCategory.NEUTRAL, 1, 1);
						} else {
							((World) world).func_184134_a(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundCategory.NEUTRAL, 1, 1, false);
						}
					}
					{
						// The held stack is damaged by one with no random roll. A stack at its
						// maximum damage therefore loses one item and resets to damage 0 on this
						// click.
						ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
						// func_96631_a receives the same arguments as in the enchanted branch.
						// Only the random roll that precedes it differs between the two branches.
						if (_ist.func_96631_a(1, new Random(), null)) {
							// The count reduction and damage reset mirror the enchanted branch, so
							// both paths leave a used-up stack in the same state.
							_ist.func_190918_g(1);
							_ist.func_196085_b(0);
						}
					}
				}
		}
	}
}
