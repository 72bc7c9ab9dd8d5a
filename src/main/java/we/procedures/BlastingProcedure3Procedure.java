/*
 * Takes a dependency map, walks a box of block positions next to an entity and hands each eligible
 * position to BlastingProcedure2Procedure, then may sweep nearby item entities to the player one
 * tick later. The box size comes from two func_77506_a readings on the entity's func_184614_ca
 * stack: the Blasting value B sets a square of 2B + 1 by 2B + 1 cells, and the Blasting Expansion
 * value E sets E + 1 layers. One of six branches is chosen from field_70125_A and func_174811_aO.
 * Each branch first forwards every position whose block has a harvest level from 0 to 7. It may
 * then register a one-shot Forge event-bus listener, which on the next server tick end collects
 * item entities in a box around the farthest layer, gives their stacks to the player and
 * unregisters itself.
 */
package we.procedures;

import java.util.AbstractMap;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.ItemHandlerHelper;

import we.WeMod;
import we.enchantment.BlastingEnchantmentEnchantment;
import we.enchantment.BlastingExpansionEnchantmentEnchantment;
import we.enchantment.EnderHopperEnchantmentEnchantment;
import we.enchantment.TelekinesisEnchantmentEnchantment;

/**
 * Has no fields and only the static entry point, so each call depends only on the map it is passed
 * and on world state.
 */
public class BlastingProcedure3Procedure {
	/**
	 * Expects the keys world (an IWorld), x, y and z (Integer or Double) and entity (an Entity).
	 * It returns nothing, and its only effects are the calls to BlastingProcedure2Procedure and
	 * the delayed listener.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning and returns, while a key that is present but mapped to null
		// returns without logging, because the warning depends on containsKey. The checks stop at
		// the first failure, so a call logs at most one warning even when several keys are absent.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				WeMod.LOGGER.warn("Failed to load dependency world for procedure BlastingProcedure3!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				WeMod.LOGGER.warn("Failed to load dependency x for procedure BlastingProcedure3!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				WeMod.LOGGER.warn("Failed to load dependency y for procedure BlastingProcedure3!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				WeMod.LOGGER.warn("Failed to load dependency z for procedure BlastingProcedure3!");
			return;
		}
		// Checked last, so an absent entity is reported only after world and all three coordinates
		// have passed.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				WeMod.LOGGER.warn("Failed to load dependency entity for procedure BlastingProcedure3!");
			return;
		}
		// The value is cast without a type check, so anything other than an IWorld under this key
		// fails here with ClassCastException.
		IWorld world = (IWorld) dependencies.get("world");
		// An Integer is unboxed and widened to double, and every other value is cast to Double. A
		// coordinate stored as Long or Float therefore fails the cast instead of being converted.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// The direction branches read field_70125_A and func_174811_aO from this entity, and the
		// enchantment readings use its func_184614_ca stack when it is a LivingEntity.
		Entity entity = (Entity) dependencies.get("entity");
		// These cursors are shared by all six branches. stepInner and stepOuter are reset at the
		// start of each row and layer. depth is never reset, which works because the branch
		// conditions are mutually exclusive, so depth counts 0..E in at most one branch per call.
		double radiusPlusOne = 0;
		double stepInner = 0;
		double stepOuter = 0;
		double depth = 0;
		double radius = 0;
		// radius holds B, the func_77506_a value for BlastingEnchantmentEnchantment.enchantment. A
		// non-living entity is read against ItemStack.field_190927_a instead of a func_184614_ca
		// stack.
		radius = EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
				(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a));
		// radiusPlusOne is B + 1, so every loop bound B + radiusPlusOne equals 2B + 1. For
		// example, B = 2 gives 5 cells per row at offsets +2, +1, 0, -1, -2 from the centre.
		radiusPlusOne = EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
				(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + 1;
		// Looking roughly level: blast vertical layers in the facing direction; otherwise horizontal layers up or down
		if (!(entity.field_70125_A > 40) && !(entity.field_70125_A < -40)) {
			// East and West go to the else branch, and North and South are tested inside this one.
			// Any other func_174811_aO result enters here, matches neither inner test and does
			// nothing.
			if ((entity.func_174811_aO() != Direction.WEST) && (entity.func_174811_aO() != Direction.EAST)) {
				if ((entity.func_174811_aO() == Direction.NORTH) || (entity.func_174811_aO() == Direction.SOUTH)) {
					// North layers move toward negative z: depth 0 is the plane through z and the
					// last layer is z - E.
					if (entity.func_174811_aO() == Direction.NORTH) {
						// Runs E + 1 times, with the bound re-read on each pass. E = 0 still
						// processes the single layer at the starting plane.
						for (int index0 = 0; index0
								< EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
								(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + 1; index0++) {
							// Reset for each layer so every layer starts again at its top row, y +
							// B.
							stepOuter = 0;
							// Rows: y + radius - stepOuter runs from y + B down to y - B across
							// the 2B + 1 passes.
							for (int index1 = 0; index1
									< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
									(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index1++) {
								// Reset for each row so every row starts again at x + B.
								stepInner = 0;
								// Columns: x + radius - stepInner runs from x + B down to x - B.
								// With B = 1 and E = 1, the three loops visit 3 x 3 x 2 = 18
								// positions.
								for (int index2 = 0; index2
										< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index2++) {
									// The double coordinates are floored into a BlockPos. A
									// position is forwarded only when its block's getHarvestLevel
									// is between 0 and 7 inclusive, so a negative level skips it.
									// The state is read twice, once for each bound.
									if (((world.func_180495_p(new BlockPos(x + radius - stepInner, y + radius - stepOuter, z - depth)).getHarvestLevel() >= 0)
											&& (world.func_180495_p(new BlockPos(x + radius - stepInner, y + radius - stepOuter, z - depth)).getHarvestLevel()
											<= 7))) {
										// Each position gets a new HashMap with the same five keys
										// this method reads, and the coordinates are boxed as
										// Double. The world and entity passed on are the same
										// objects this call received.
										BlastingProcedure2Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world),
												new AbstractMap.SimpleEntry<>("entity", entity), new AbstractMap.SimpleEntry<>("x", x + radius - stepInner),
												new AbstractMap.SimpleEntry<>("y", y + radius - stepOuter),
												new AbstractMap.SimpleEntry<>("z", z - depth))
												.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
									}
									stepInner = stepInner + 1;
								}
								stepOuter = stepOuter + 1;
							}
							// Only the block positions use depth. The delayed listener works from
							// E directly, so the sweep box does not depend on how far this loop
							// got.
							depth = depth + 1;
						}
						// Ender Hopper without Telekinesis: move the dropped items to the player one tick later
						if (((EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
								(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
								&& (!(EnchantmentHelper.func_77506_a(EnderHopperEnchantmentEnchantment.enchantment,
								(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
								&& !new Object() {
							// A ServerPlayerEntity is judged by field_71134_c. A PlayerEntity
							// whose world reports func_201670_d true is looked up in the client's
							// player list by the id from func_146103_bH. Any other entity counts
							// as not creative.
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayerEntity) {
									return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
								} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.func_201670_d()) {
									NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
											.func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
									// A player missing from the list yields null, which counts as
									// not creative.
									return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entity)))) {
							{
								// One-shot listener. start registers it on the bus, tick counts
								// END phases, and run performs the sweep and then unregisters. The
								// outer x, y, z and entity are captured from the enclosing method,
								// so they keep this call's values.
								new Object() {
									// Counts the END phases seen since registration.
									private int ticks = 0;
									// Stored as a float but only compared with the int ticks. It
									// is set once from start's argument.
									private float waitTicks;
									// This field holds the world passed to start. Inside the
									// listener it shadows the enclosing local of the same name, so
									// run queries this field.
									private IWorld world;

									// Called once with waitTicks 1. Registering on
									// MinecraftForge.EVENT_BUS is what routes ServerTickEvent to
									// tick.
									public void start(IWorld world, int waitTicks) {
										this.waitTicks = waitTicks;
										MinecraftForge.EVENT_BUS.register(this);
										this.world = world;
									}

									@SubscribeEvent
									public void tick(TickEvent.ServerTickEvent event) {
										// Only the END phase counts, so each server tick adds
										// exactly one. With waitTicks 1, run fires on the first
										// END phase seen after start.
										if (event.phase == TickEvent.Phase.END) {
											this.ticks += 1;
											if (this.ticks >= this.waitTicks)
												run();
										}
									}

									private void run() {
										// The search box is centred on (x, y, z - E), the last
										// north layer, with half-width (2 + 4B) / 2 = 1 + 2B on
										// every axis. For example, B = 1 and E = 2 give x-3..x+3,
										// y-3..y+3 and z-5..z+1. The null argument passes no
										// filter, so every Entity in the box is returned.
										List<Entity> _entfound = world.func_175647_a(Entity.class,
												new AxisAlignedBB(x - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
														y - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
														z - EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
																- ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
														x + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
														y + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
														z - EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
																+ ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d)),
														null)
												.stream()
												.sorted(new Object() {
													// Sorts by func_70092_e measured from the box
													// centre, lowest first, so items are handed over in
													// that order.
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparing((Entity _entcnd) -> {
															return _entcnd.func_70092_e(_x, _y, _z);
														});
													}
												}.compareDistOf(x, y, z - EnchantmentHelper.func_77506_a(
														BlastingExpansionEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))))
												.collect(Collectors.toList());
										// Only ItemEntity instances are handled. Every other
										// entity in the box, the player included, is left alone.
										for (Entity entityiterator : _entfound) {
											if (entityiterator instanceof ItemEntity) {
												// Stacks are given only when the entity is a
												// PlayerEntity. For any other entity the item entity
												// is still subject to removal below.
												if (entity instanceof PlayerEntity) {
													// _setstack is the stack func_92059_d returns for
													// this item entity. The ItemStack.field_190927_a
													// fallback in entityToItem cannot be reached here,
													// because of the instanceof check above.
													ItemStack _setstack = (new Object() {
														public ItemStack entityToItem(Entity _ent) {
															if (_ent instanceof ItemEntity) {
																return ((ItemEntity) _ent).func_92059_d();
															}
															return ItemStack.field_190927_a;
														}
													}.entityToItem(entityiterator));
													// func_190920_e receives the func_190916_E value of
													// the same stack, fetched through a second
													// entityToItem call on the same entity.
													_setstack.func_190920_e(new Object() {
														public ItemStack entityToItem(Entity _ent) {
															if (_ent instanceof ItemEntity) {
																return ((ItemEntity) _ent).func_92059_d();
															}
															return ItemStack.field_190927_a;
														}
													}.entityToItem(entityiterator).func_190916_E());
													// Forge's ItemHandlerHelper.giveItemToPlayer
													// delivers the stack to the player.
													ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, _setstack);
												}
												// func_70106_y runs only when func_201670_d on the
												// item entity's field_70170_p is false. Otherwise
												// the item entity is left in place after its stack
												// was given.
												if (!entityiterator.field_70170_p.func_201670_d()) {
													entityiterator.func_70106_y();
												}
											}
										}
										// Reached only after the whole list has been processed.
										// Unregistering here is what keeps the listener from
										// firing on later ticks.
										MinecraftForge.EVENT_BUS.unregister(this);
									}
								}.start(world, 1);
							}
						}
					}
					// Tested separately from North, but func_174811_aO returns a single value, so
					// at most one of the two blocks runs. South layers move toward positive z,
					// from z to z + E.
					if (entity.func_174811_aO() == Direction.SOUTH) {
						// E + 1 layers, exactly as in the north branch.
						for (int index3 = 0; index3
								< EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
								(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + 1; index3++) {
							// Restarts each layer at the top row y + B.
							stepOuter = 0;
							// Rows run y + B down to y - B, 2B + 1 of them.
							for (int index4 = 0; index4
									< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
									(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index4++) {
								stepInner = 0;
								// Columns run x + B down to x - B. For B = 0 the grid is the
								// single column x, so only (x, y, z + depth) is visited per layer.
								for (int index5 = 0; index5
										< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index5++) {
									// Same 0..7 harvest-level filter. Only the z term differs from
									// north: it is z + depth here.
									if (((world.func_180495_p(new BlockPos(x + radius - stepInner, y + radius - stepOuter, z + depth)).getHarvestLevel() >= 0)
											&& (world.func_180495_p(new BlockPos(x + radius - stepInner, y + radius - stepOuter, z + depth)).getHarvestLevel()
											<= 7))) {
										// Forwards the position in the same five-key map shape as
										// every other branch.
										BlastingProcedure2Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world),
												new AbstractMap.SimpleEntry<>("entity", entity), new AbstractMap.SimpleEntry<>("x", x + radius - stepInner),
												new AbstractMap.SimpleEntry<>("y", y + radius - stepOuter),
												new AbstractMap.SimpleEntry<>("z", z + depth))
												.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
									}
									stepInner = stepInner + 1;
								}
								stepOuter = stepOuter + 1;
							}
							// Advances to the next plane in positive z.
							depth = depth + 1;
						}
						// Same gate as north: Telekinesis reading 0, Ender Hopper reading
						// non-zero, and not creative.
						if (((EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
								(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
								&& (!(EnchantmentHelper.func_77506_a(EnderHopperEnchantmentEnchantment.enchantment,
								(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
								&& !new Object() {
							// Same game-mode test as in the north branch, done through a separate
							// anonymous instance.
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayerEntity) {
									return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
								} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.func_201670_d()) {
									NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
											.func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
									// A null list entry again counts as not creative.
									return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entity)))) {
							{
								// A separate listener instance with its own tick counter,
								// registered once per qualifying call.
								new Object() {
									private int ticks = 0;
									private float waitTicks;
									private IWorld world;

									public void start(IWorld world, int waitTicks) {
										this.waitTicks = waitTicks;
										MinecraftForge.EVENT_BUS.register(this);
										this.world = world;
									}

									@SubscribeEvent
									public void tick(TickEvent.ServerTickEvent event) {
										if (event.phase == TickEvent.Phase.END) {
											this.ticks += 1;
											if (this.ticks >= this.waitTicks)
												run();
										}
									}

									private void run() {
										// The box is centred on (x, y, z + E), the last south
										// layer, with half-width 1 + 2B. For example, B = 0 and E
										// = 3 give x-1..x+1, y-1..y+1 and z+2..z+4.
										List<Entity> _entfound = world.func_175647_a(Entity.class,
												new AxisAlignedBB(x - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
														y - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
														z + EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
																- ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
														x + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
														y + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
														z + EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
																+ ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
												(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d)),
														null)
												.stream()
												.sorted(new Object() {
													// Orders the found entities by func_70092_e from (x,
													// y, z + E), lowest first.
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparing((Entity _entcnd) -> {
															return _entcnd.func_70092_e(_x, _y, _z);
														});
													}
												}.compareDistOf(x, y, z + EnchantmentHelper.func_77506_a(
														BlastingExpansionEnchantmentEnchantment.enchantment,
														(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))))
												.collect(Collectors.toList());
										// Non-item entities are skipped, and the remaining steps
										// match the north sweep.
										for (Entity entityiterator : _entfound) {
											if (entityiterator instanceof ItemEntity) {
												if (entity instanceof PlayerEntity) {
													ItemStack _setstack = (new Object() {
														public ItemStack entityToItem(Entity _ent) {
															if (_ent instanceof ItemEntity) {
																return ((ItemEntity) _ent).func_92059_d();
															}
															return ItemStack.field_190927_a;
														}
													}.entityToItem(entityiterator));
													_setstack.func_190920_e(new Object() {
														public ItemStack entityToItem(Entity _ent) {
															if (_ent instanceof ItemEntity) {
																return ((ItemEntity) _ent).func_92059_d();
															}
															return ItemStack.field_190927_a;
														}
													}.entityToItem(entityiterator).func_190916_E());
													// Hands the stack to the PlayerEntity through
													// ItemHandlerHelper.
													ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, _setstack);
												}
												// Removal again depends on func_201670_d being false
												// for the item entity's world.
												if (!entityiterator.field_70170_p.func_201670_d()) {
													entityiterator.func_70106_y();
												}
											}
										}
										// One-shot: the listener leaves the bus after its first
										// run.
										MinecraftForge.EVENT_BUS.unregister(this);
									}
								}.start(world, 1);
							}
						}
					}
				}
			} else {
				// West layers move toward negative x, from x to x - E. Here the square lies in the
				// y-z plane: stepInner walks y and stepOuter walks z, the reverse of the roles in
				// the north and south branches.
				if (entity.func_174811_aO() == Direction.WEST) {
					// E + 1 layers along x.
					for (int index6 = 0; index6
							< EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + 1; index6++) {
						stepOuter = 0;
						// Outer passes step z from z + B down to z - B.
						for (int index7 = 0; index7
								< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
								(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index7++) {
							stepInner = 0;
							// Inner passes step y from y + B down to y - B.
							for (int index8 = 0; index8
									< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
									(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index8++) {
								// Same 0..7 filter on the floored position (x - depth, y + B -
								// stepInner, z + B - stepOuter).
								if (((world.func_180495_p(new BlockPos(x - depth, y + radius - stepInner, z + radius - stepOuter)).getHarvestLevel() >= 0)
										&& (world.func_180495_p(new BlockPos(x - depth, y + radius - stepInner, z + radius - stepOuter)).getHarvestLevel()
										<= 7))) {
									// x comes from depth, while y and z come from the two grid
									// cursors.
									BlastingProcedure2Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world),
											new AbstractMap.SimpleEntry<>("entity", entity), new AbstractMap.SimpleEntry<>("x", x - depth),
											new AbstractMap.SimpleEntry<>("y", y + radius - stepInner),
											new AbstractMap.SimpleEntry<>("z", z + radius - stepOuter))
											.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
								}
								stepInner = stepInner + 1;
							}
							stepOuter = stepOuter + 1;
						}
						// Moves the next layer one block further west in x.
						depth = depth + 1;
					}
					// Same three-part gate for the delayed sweep.
					if (((EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
							&& (!(EnchantmentHelper.func_77506_a(EnderHopperEnchantmentEnchantment.enchantment,
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
							&& !new Object() {
						// Same game-mode test, repeated for this branch.
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayerEntity) {
								return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
							} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.func_201670_d()) {
								NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
										.func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
								return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entity)))) {
						{
							// Listener for the west branch, with its box centred on the last layer
							// along x.
							new Object() {
								private int ticks = 0;
								private float waitTicks;
								private IWorld world;

								public void start(IWorld world, int waitTicks) {
									this.waitTicks = waitTicks;
									MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									// One END phase per server tick, so run fires after one.
									if (event.phase == TickEvent.Phase.END) {
										this.ticks += 1;
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								private void run() {
									// The box is centred on (x - E, y, z) with half-width 1 + 2B.
									// For example, B = 1 and E = 1 give x-4..x+2, y-3..y+3 and
									// z-3..z+3.
									List<Entity> _entfound = world.func_175647_a(Entity.class,
											new AxisAlignedBB(x - EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
															- ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
													y - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
													z - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
													x - EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
															+ ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
													y + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
													z + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d)),
													null)
											.stream()
											.sorted(new Object() {
												// Sorts by func_70092_e from (x - E, y, z).
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparing((Entity _entcnd) -> {
														return _entcnd.func_70092_e(_x, _y, _z);
													});
												}
											}.compareDistOf(x - EnchantmentHelper.func_77506_a(
													BlastingExpansionEnchantmentEnchantment.enchantment,
													(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)), y, z))
											.collect(Collectors.toList());
									// Each ItemEntity found is handed over and possibly removed,
									// and everything else is skipped.
									for (Entity entityiterator : _entfound) {
										if (entityiterator instanceof ItemEntity) {
											if (entity instanceof PlayerEntity) {
												ItemStack _setstack = (new Object() {
													public ItemStack entityToItem(Entity _ent) {
														if (_ent instanceof ItemEntity) {
															return ((ItemEntity) _ent).func_92059_d();
														}
														return ItemStack.field_190927_a;
													}
												}.entityToItem(entityiterator));
												_setstack.func_190920_e(new Object() {
													public ItemStack entityToItem(Entity _ent) {
														if (_ent instanceof ItemEntity) {
															return ((ItemEntity) _ent).func_92059_d();
														}
														return ItemStack.field_190927_a;
													}
												}.entityToItem(entityiterator).func_190916_E());
												// Gives the stack to the PlayerEntity.
												ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, _setstack);
											}
											if (!entityiterator.field_70170_p.func_201670_d()) {
												entityiterator.func_70106_y();
											}
										}
									}
									// Removes the listener after this single run.
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
				}
				// East layers move toward positive x, from x to x + E, using the same y-z square
				// as west.
				if (entity.func_174811_aO() == Direction.EAST) {
					// E + 1 layers along positive x.
					for (int index9 = 0; index9
							< EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + 1; index9++) {
						stepOuter = 0;
						// z from z + B down to z - B.
						for (int index10 = 0; index10
								< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
								(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index10++) {
							stepInner = 0;
							// y from y + B down to y - B.
							for (int index11 = 0; index11
									< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
									(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index11++) {
								// Same harvest-level window. Only the x term differs from west: it
								// is x + depth here.
								if (((world.func_180495_p(new BlockPos(x + depth, y + radius - stepInner, z + radius - stepOuter)).getHarvestLevel() >= 0)
										&& (world.func_180495_p(new BlockPos(x + depth, y + radius - stepInner, z + radius - stepOuter)).getHarvestLevel()
										<= 7))) {
									// Forwards (x + depth, y + B - stepInner, z + B - stepOuter).
									BlastingProcedure2Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world),
											new AbstractMap.SimpleEntry<>("entity", entity), new AbstractMap.SimpleEntry<>("x", x + depth),
											new AbstractMap.SimpleEntry<>("y", y + radius - stepInner),
											new AbstractMap.SimpleEntry<>("z", z + radius - stepOuter))
											.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
								}
								stepInner = stepInner + 1;
							}
							stepOuter = stepOuter + 1;
						}
						// Next plane east.
						depth = depth + 1;
					}
					// Same gate as the other branches.
					if (((EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
							&& (!(EnchantmentHelper.func_77506_a(EnderHopperEnchantmentEnchantment.enchantment,
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
							&& !new Object() {
						// Same game-mode test.
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayerEntity) {
								return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
							} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.func_201670_d()) {
								NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
										.func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
								return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entity)))) {
						{
							// Listener for the east branch.
							new Object() {
								private int ticks = 0;
								private float waitTicks;
								private IWorld world;

								public void start(IWorld world, int waitTicks) {
									this.waitTicks = waitTicks;
									MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									// Counts END phases only.
									if (event.phase == TickEvent.Phase.END) {
										this.ticks += 1;
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								private void run() {
									// The box is centred on (x + E, y, z) with half-width 1 + 2B.
									// For example, B = 2 and E = 0 give x-5..x+5 on every axis,
									// around the start position itself.
									List<Entity> _entfound = world.func_175647_a(Entity.class,
											new AxisAlignedBB(x + EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
															- ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
													y - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
													z - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
													x + EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
															+ ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
													y + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
													z + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
											(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d)),
													null)
											.stream()
											.sorted(new Object() {
												// Sorts by func_70092_e from (x + E, y, z).
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparing((Entity _entcnd) -> {
														return _entcnd.func_70092_e(_x, _y, _z);
													});
												}
											}.compareDistOf(x + EnchantmentHelper.func_77506_a(
													BlastingExpansionEnchantmentEnchantment.enchantment,
													(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)), y, z))
											.collect(Collectors.toList());
									// Only item entities are processed, in the sorted order.
									for (Entity entityiterator : _entfound) {
										if (entityiterator instanceof ItemEntity) {
											if (entity instanceof PlayerEntity) {
												ItemStack _setstack = (new Object() {
													public ItemStack entityToItem(Entity _ent) {
														if (_ent instanceof ItemEntity) {
															return ((ItemEntity) _ent).func_92059_d();
														}
														return ItemStack.field_190927_a;
													}
												}.entityToItem(entityiterator));
												_setstack.func_190920_e(new Object() {
													public ItemStack entityToItem(Entity _ent) {
														if (_ent instanceof ItemEntity) {
															return ((ItemEntity) _ent).func_92059_d();
														}
														return ItemStack.field_190927_a;
													}
												}.entityToItem(entityiterator).func_190916_E());
												// Gives the stack to the PlayerEntity.
												ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, _setstack);
											}
											if (!entityiterator.field_70170_p.func_201670_d()) {
												entityiterator.func_70106_y();
											}
										}
									}
									// Unregisters after the single run.
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
				}
			}
		} else {
			// Reached only when field_70125_A is above 40 or below -40. A value above 40 stacks
			// horizontal layers downward, from y to y - E.
			if (entity.field_70125_A > 40) {
				// E + 1 layers along negative y.
				for (int index12 = 0; index12
						< EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + 1; index12++) {
					stepOuter = 0;
					// stepOuter drives z from z + B down to z - B.
					for (int index13 = 0; index13
							< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index13++) {
						stepInner = 0;
						// stepInner drives x upward, from x - B to x + B. This is the opposite
						// order from the other branches, but it covers the same 2B + 1 cells.
						for (int index14 = 0; index14
								< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
								(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index14++) {
							// Same 0..7 filter on (x - B + stepInner, y - depth, z + B -
							// stepOuter).
							if (((world.func_180495_p(
									new BlockPos(x - radius + stepInner, y - depth, z + radius - stepOuter)).getHarvestLevel() >= 0)
									&& (world.func_180495_p(new BlockPos(x - radius + stepInner, y - depth, z + radius - stepOuter)).getHarvestLevel()
									<= 7))) {
								// Forwards the position in the shared five-key map.
								BlastingProcedure2Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world),
										new AbstractMap.SimpleEntry<>("entity", entity), new AbstractMap.SimpleEntry<>("x", x - radius + stepInner),
										new AbstractMap.SimpleEntry<>("y", y - depth), new AbstractMap.SimpleEntry<>("z", z + radius - stepOuter))
										.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
							}
							stepInner = stepInner + 1;
						}
						stepOuter = stepOuter + 1;
					}
					// Next layer one block lower.
					depth = depth + 1;
				}
				// Same gate as the horizontal branches.
				if (((EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
						&& (!(EnchantmentHelper.func_77506_a(EnderHopperEnchantmentEnchantment.enchantment,
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
						&& !new Object() {
					// Same game-mode test.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayerEntity) {
							return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
						} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.func_201670_d()) {
							// Looks up the client player-list entry by the id from func_146103_bH,
							// and a missing entry gives null.
							NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u().func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
							return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
						}
						return false;
					}
				}.checkGamemode(entity)))) {
					{
						// Listener for the downward branch.
						new Object() {
							private int ticks = 0;
							private float waitTicks;
							private IWorld world;

							public void start(IWorld world, int waitTicks) {
								this.waitTicks = waitTicks;
								MinecraftForge.EVENT_BUS.register(this);
								this.world = world;
							}

							@SubscribeEvent
							public void tick(TickEvent.ServerTickEvent event) {
								// Counts END phases.
								if (event.phase == TickEvent.Phase.END) {
									this.ticks += 1;
									if (this.ticks >= this.waitTicks)
										run();
								}
							}

							private void run() {
								// The box is centred on (x, y - E, z) with half-width 1 + 2B. For
								// example, B = 1 and E = 2 give x-3..x+3, y-5..y+1 and z-3..z+3.
								List<Entity> _entfound = world.func_175647_a(Entity.class,
										new AxisAlignedBB(x - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
												y - EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
														- ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
												z - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
												x + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
												y - EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
														+ ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
												z + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d)),
												null)
										.stream().sorted(new Object() {
									// Sorts by func_70092_e from (x, y - E, z).
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparing((Entity _entcnd) -> {
											return _entcnd.func_70092_e(_x, _y, _z);
										});
									}
								}.compareDistOf(x, y - EnchantmentHelper.func_77506_a(
										BlastingExpansionEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)), z)).collect(Collectors.toList());
								// Handles item entities only.
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof ItemEntity) {
										if (entity instanceof PlayerEntity) {
											ItemStack _setstack = (new Object() {
												public ItemStack entityToItem(Entity _ent) {
													if (_ent instanceof ItemEntity) {
														return ((ItemEntity) _ent).func_92059_d();
													}
													return ItemStack.field_190927_a;
												}
											}.entityToItem(entityiterator));
											_setstack.func_190920_e(new Object() {
												public ItemStack entityToItem(Entity _ent) {
													if (_ent instanceof ItemEntity) {
														return ((ItemEntity) _ent).func_92059_d();
													}
													return ItemStack.field_190927_a;
												}
											}.entityToItem(entityiterator).func_190916_E());
											// Gives the stack to the PlayerEntity.
											ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, _setstack);
										}
										if (!entityiterator.field_70170_p.func_201670_d()) {
											entityiterator.func_70106_y();
										}
									}
								}
								// Leaves the bus after one run.
								MinecraftForge.EVENT_BUS.unregister(this);
							}
						}.start(world, 1);
					}
				}
			}
			// Excluded from the branch above, so a single call never runs both. A value below -40
			// stacks layers upward, from y to y + E.
			if (entity.field_70125_A < -40) {
				// E + 1 layers along positive y.
				for (int index15 = 0; index15
						< EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + 1; index15++) {
					stepOuter = 0;
					// z from z + B down to z - B.
					for (int index16 = 0; index16
							< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index16++) {
						stepInner = 0;
						// x from x - B up to x + B.
						for (int index17 = 0; index17
								< (int) (EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
								(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) + radiusPlusOne); index17++) {
							// Same 0..7 filter. Only the y term differs from the branch above: it
							// is y + depth here.
							if (((world.func_180495_p(
									new BlockPos(x - radius + stepInner, y + depth, z + radius - stepOuter)).getHarvestLevel() >= 0)
									&& (world.func_180495_p(new BlockPos(x - radius + stepInner, y + depth, z + radius - stepOuter)).getHarvestLevel()
									<= 7))) {
								// Forwards (x - B + stepInner, y + depth, z + B - stepOuter).
								BlastingProcedure2Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world),
										new AbstractMap.SimpleEntry<>("entity", entity), new AbstractMap.SimpleEntry<>("x", x - radius + stepInner),
										new AbstractMap.SimpleEntry<>("y", y + depth), new AbstractMap.SimpleEntry<>("z", z + radius - stepOuter))
										.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
							}
							stepInner = stepInner + 1;
						}
						stepOuter = stepOuter + 1;
					}
					// Next layer one block higher.
					depth = depth + 1;
				}
				// Same gate as every other branch.
				if (((EnchantmentHelper.func_77506_a(TelekinesisEnchantmentEnchantment.enchantment,
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
						&& (!(EnchantmentHelper.func_77506_a(EnderHopperEnchantmentEnchantment.enchantment,
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) == 0)
						&& !new Object() {
					// Same game-mode test.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayerEntity) {
							return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
						} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.func_201670_d()) {
							NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u().func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
							return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
						}
						return false;
					}
				}.checkGamemode(entity)))) {
					{
						// Listener for the upward branch.
						new Object() {
							private int ticks = 0;
							private float waitTicks;
							private IWorld world;

							public void start(IWorld world, int waitTicks) {
								this.waitTicks = waitTicks;
								MinecraftForge.EVENT_BUS.register(this);
								this.world = world;
							}

							@SubscribeEvent
							public void tick(TickEvent.ServerTickEvent event) {
								// Counts END phases.
								if (event.phase == TickEvent.Phase.END) {
									this.ticks += 1;
									if (this.ticks >= this.waitTicks)
										run();
								}
							}

							private void run() {
								// The box is centred on (x, y + E, z) with half-width 1 + 2B. For
								// example, B = 0 and E = 1 give x-1..x+1, y..y+2 and z-1..z+1.
								List<Entity> _entfound = world.func_175647_a(Entity.class,
										new AxisAlignedBB(x - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
												y + EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
														- ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
												z - ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
												x + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
												y + EnchantmentHelper.func_77506_a(BlastingExpansionEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
														+ ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d),
												z + ((2 + EnchantmentHelper.func_77506_a(BlastingEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) * 4) / 2d)),
												null)
										.stream().sorted(new Object() {
									// Sorts by func_70092_e from (x, y + E, z).
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparing((Entity _entcnd) -> {
											return _entcnd.func_70092_e(_x, _y, _z);
										});
									}
								}.compareDistOf(x, y + EnchantmentHelper.func_77506_a(
										BlastingExpansionEnchantmentEnchantment.enchantment,
										(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)), z)).collect(Collectors.toList());
								// Handles item entities only, in sorted order.
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof ItemEntity) {
										if (entity instanceof PlayerEntity) {
											ItemStack _setstack = (new Object() {
												public ItemStack entityToItem(Entity _ent) {
													if (_ent instanceof ItemEntity) {
														return ((ItemEntity) _ent).func_92059_d();
													}
													return ItemStack.field_190927_a;
												}
											}.entityToItem(entityiterator));
											_setstack.func_190920_e(new Object() {
												public ItemStack entityToItem(Entity _ent) {
													if (_ent instanceof ItemEntity) {
														return ((ItemEntity) _ent).func_92059_d();
													}
													return ItemStack.field_190927_a;
												}
											}.entityToItem(entityiterator).func_190916_E());
											// Gives the stack to the PlayerEntity.
											ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, _setstack);
										}
										// Removal depends on func_201670_d being false.
										if (!entityiterator.field_70170_p.func_201670_d()) {
											entityiterator.func_70106_y();
										}
									}
								}
								// Unregisters after this single run.
								MinecraftForge.EVENT_BUS.unregister(this);
							}
						}.start(world, 1);
					}
				}
			}
		}
	}
}
