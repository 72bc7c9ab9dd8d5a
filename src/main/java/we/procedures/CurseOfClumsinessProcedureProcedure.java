/*
 * Takes away every held or worn item that carries the clumsiness curse from a living entity when
 * it is attacked, and drops those items on the ground. A Forge event subscriber packs the attack's
 * position, world, entities, damage amount and event into a string-keyed map. It passes the map to
 * executeProcedure, which reads back only the world, the position and the entity. The procedure
 * checks six slots in a fixed order: main hand, off hand, feet, legs, chest, head. Each cursed
 * slot is emptied first, and the removed stack is then spawned as an item entity at the attacked
 * entity's coordinates, but only on the server.
 */
package we.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import we.WeMod;
import we.enchantment.CurseOfClumsinessEnchantmentEnchantment;

/**
 * Holds no state: the subscriber and executeProcedure are both static, so nothing carries over
 * from one attack to the next.
 */
public class CurseOfClumsinessProcedureProcedure {
	/**
	 * The annotation registers this nested class on the Forge event bus, so onEntityAttacked runs
	 * without any explicit registration.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onEntityAttacked(LivingAttackEvent event) {
			// Only the event and its target entity are null-checked before use.
			if (event != null && event.getEntity() != null) {
				Entity entity = event.getEntity();
				// The attacker and the direct source can be null, for example for fall damage;
				// HashMap accepts null values.
				Entity sourceentity = event.getSource().func_76346_g();
				Entity immediatesourceentity = event.getSource().func_76364_f();
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				double amount = event.getAmount();
				World world = entity.field_70170_p;
				// These keys must match the names executeProcedure looks up; a misspelled key
				// counts as missing and is logged.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("amount", amount);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("sourceentity", sourceentity);
				dependencies.put("immediatesourceentity", immediatesourceentity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Requires world, x, y, z and entity in the map. A missing key logs a warning and returns. A
	 * key that is present with a null value returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				WeMod.LOGGER.warn("Failed to load dependency world for procedure CurseOfClumsinessProcedure!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				WeMod.LOGGER.warn("Failed to load dependency x for procedure CurseOfClumsinessProcedure!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				WeMod.LOGGER.warn("Failed to load dependency y for procedure CurseOfClumsinessProcedure!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				WeMod.LOGGER.warn("Failed to load dependency z for procedure CurseOfClumsinessProcedure!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				WeMod.LOGGER.warn("Failed to load dependency entity for procedure CurseOfClumsinessProcedure!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// An Integer 5 is unboxed and widened to 5.0, and a Double 5.5 is used as is; any other
		// boxed type, such as Float, throws ClassCastException in the cast.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// Starts as the empty stack and is overwritten with each cursed stack just before that
		// stack is dropped.
		ItemStack item = ItemStack.field_190927_a;
		// A non-zero curse level on the main-hand stack triggers removal; a non-living entity is
		// checked against the empty stack, so it never matches.
		if (EnchantmentHelper.func_77506_a(CurseOfClumsinessEnchantmentEnchantment.enchantment,
				(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) != 0) {
			// The reference is captured before the hand is replaced, so the drop below gets the
			// original stack, not the new air stack.
			item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
			if (entity instanceof LivingEntity) {
				// Clears the hand by putting in a stack of air with its count set to 1.
				ItemStack _setstack = new ItemStack(Blocks.field_150350_a);
				_setstack.func_190920_e(1);
				((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
				// Marks a server player's inventory as changed after the direct slot write.
				if (entity instanceof ServerPlayerEntity)
					((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			}
			// Spawning happens only when the world is not client-side; on a client the slot is
			// still cleared, but nothing is dropped.
			if (world instanceof World && !((World) world).func_201670_d()) {
				// The item entity appears at the victim's position with a pickup delay of 20
				// before anyone can collect it.
				ItemEntity entityToSpawn = new ItemEntity((World) world, x, y, z, item);
				entityToSpawn.func_174867_a(20);
				world.func_217376_c(entityToSpawn);
			}
		}
		// The off hand goes through the same steps; it is checked independently of the main hand,
		// so one attack can empty both hands.
		if (EnchantmentHelper.func_77506_a(CurseOfClumsinessEnchantmentEnchantment.enchantment,
				(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)) != 0) {
			item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a);
			if (entity instanceof LivingEntity) {
				ItemStack _setstack = new ItemStack(Blocks.field_150350_a);
				_setstack.func_190920_e(1);
				((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
				if (entity instanceof ServerPlayerEntity)
					((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			}
			if (world instanceof World && !((World) world).func_201670_d()) {
				ItemEntity entityToSpawn = new ItemEntity((World) world, x, y, z, item);
				entityToSpawn.func_174867_a(20);
				world.func_217376_c(entityToSpawn);
			}
		}
		// For players, the armor list is written directly by index, from 0 for feet to 3 for head;
		// other living entities go through the equipment-slot setter.
		if (EnchantmentHelper.func_77506_a(CurseOfClumsinessEnchantmentEnchantment.enchantment,
				(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.FEET) : ItemStack.field_190927_a)) != 0) {
			item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.FEET) : ItemStack.field_190927_a);
			if (entity instanceof LivingEntity) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Blocks.field_150350_a));
				else
					((LivingEntity) entity).func_184201_a(EquipmentSlotType.FEET, new ItemStack(Blocks.field_150350_a));
				if (entity instanceof ServerPlayerEntity)
					((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			}
			if (world instanceof World && !((World) world).func_201670_d()) {
				ItemEntity entityToSpawn = new ItemEntity((World) world, x, y, z, item);
				entityToSpawn.func_174867_a(20);
				world.func_217376_c(entityToSpawn);
			}
		}
		// Legs use armor index 1 for players.
		if (EnchantmentHelper.func_77506_a(CurseOfClumsinessEnchantmentEnchantment.enchantment,
				(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.LEGS) : ItemStack.field_190927_a)) != 0) {
			item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.LEGS) : ItemStack.field_190927_a);
			if (entity instanceof LivingEntity) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Blocks.field_150350_a));
				else
					((LivingEntity) entity).func_184201_a(EquipmentSlotType.LEGS, new ItemStack(Blocks.field_150350_a));
				if (entity instanceof ServerPlayerEntity)
					((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			}
			if (world instanceof World && !((World) world).func_201670_d()) {
				ItemEntity entityToSpawn = new ItemEntity((World) world, x, y, z, item);
				entityToSpawn.func_174867_a(20);
				world.func_217376_c(entityToSpawn);
			}
		}
		// Chest uses armor index 2 for players.
		if (EnchantmentHelper.func_77506_a(CurseOfClumsinessEnchantmentEnchantment.enchantment,
				(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a)) != 0) {
			item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a);
			if (entity instanceof LivingEntity) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Blocks.field_150350_a));
				else
					((LivingEntity) entity).func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Blocks.field_150350_a));
				if (entity instanceof ServerPlayerEntity)
					((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			}
			if (world instanceof World && !((World) world).func_201670_d()) {
				ItemEntity entityToSpawn = new ItemEntity((World) world, x, y, z, item);
				entityToSpawn.func_174867_a(20);
				world.func_217376_c(entityToSpawn);
			}
		}
		// Head uses armor index 3 for players. Since all six checks are independent, a single
		// attack can drop several items, each as its own entity at the same point.
		if (EnchantmentHelper.func_77506_a(CurseOfClumsinessEnchantmentEnchantment.enchantment,
				(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.HEAD) : ItemStack.field_190927_a)) != 0) {
			item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.HEAD) : ItemStack.field_190927_a);
			if (entity instanceof LivingEntity) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Blocks.field_150350_a));
				else
					((LivingEntity) entity).func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Blocks.field_150350_a));
				if (entity instanceof ServerPlayerEntity)
					((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			}
			if (world instanceof World && !((World) world).func_201670_d()) {
				ItemEntity entityToSpawn = new ItemEntity((World) world, x, y, z, item);
				entityToSpawn.func_174867_a(20);
				world.func_217376_c(entityToSpawn);
			}
		}
	}
}
