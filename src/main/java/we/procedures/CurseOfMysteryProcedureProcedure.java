/*
 * Writes a HideFlags value of 3 into the tag of every item a player holds or wears that carries
 * the mystery curse, except enchanted books. A Forge subscriber runs at the end phase of each
 * player tick. It builds a dependency map holding position, world, entity and event, and calls
 * executeProcedure, which uses only the entity. Each call checks main hand, off hand, feet, legs,
 * chest and head, in that order.
 */
package we.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import we.WeMod;
import we.enchantment.CurseOfMysteryEnchantmentEnchantment;

public class CurseOfMysteryProcedureProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Player ticks fire in START and END phases; filtering to END runs the procedure once
			// per tick for each player.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Only entity is required: a missing key logs a warning and returns, and a key present with a
	 * null value returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				WeMod.LOGGER.warn("Failed to load dependency entity for procedure CurseOfMysteryProcedure!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// A non-living entity yields the empty stack, which has no enchantment, so it is skipped.
		ItemStack item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
		// Any other item with a non-zero curse level gets its tag created if absent and HideFlags
		// set again every tick; because the value is always 3, the repeated writes leave the tag
		// unchanged.
		if (item.func_77973_b() != Items.field_151134_bR && EnchantmentHelper.func_77506_a(CurseOfMysteryEnchantmentEnchantment.enchantment, item) != 0) {
			(item).func_196082_o().func_74780_a("HideFlags", 3);
		}
		// One variable is reused for every slot; the tag is changed on the stack object the getter
		// returns, with no write back to the slot.
		item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a);
		if (item.func_77973_b() != Items.field_151134_bR && EnchantmentHelper.func_77506_a(CurseOfMysteryEnchantmentEnchantment.enchantment, item) != 0) {
			(item).func_196082_o().func_74780_a("HideFlags", 3);
		}
		// Armor is read through the equipment-slot getter for players and other living entities
		// alike, so no armor-index mapping is needed here.
		item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.FEET) : ItemStack.field_190927_a);
		if (item.func_77973_b() != Items.field_151134_bR && EnchantmentHelper.func_77506_a(CurseOfMysteryEnchantmentEnchantment.enchantment, item) != 0) {
			(item).func_196082_o().func_74780_a("HideFlags", 3);
		}
		item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.LEGS) : ItemStack.field_190927_a);
		if (item.func_77973_b() != Items.field_151134_bR && EnchantmentHelper.func_77506_a(CurseOfMysteryEnchantmentEnchantment.enchantment, item) != 0) {
			(item).func_196082_o().func_74780_a("HideFlags", 3);
		}
		item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a);
		if (item.func_77973_b() != Items.field_151134_bR && EnchantmentHelper.func_77506_a(CurseOfMysteryEnchantmentEnchantment.enchantment, item) != 0) {
			(item).func_196082_o().func_74780_a("HideFlags", 3);
		}
		item = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.HEAD) : ItemStack.field_190927_a);
		if (item.func_77973_b() != Items.field_151134_bR && EnchantmentHelper.func_77506_a(CurseOfMysteryEnchantmentEnchantment.enchantment, item) != 0) {
			(item).func_196082_o().func_74780_a("HideFlags", 3);
		}
	}
}
