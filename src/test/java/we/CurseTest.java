/*
 * Fires the game's player-tick and living-attack events at entities wearing or holding cursed
 * stacks, and checks the two curses' effects on those stacks and the world. Stacks are compared by
 * identity or by their tags, so the tests keep references to the very objects they equipped.
 */
package we;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

class CurseTest {
	@Test
	void mysteryHidesTheTooltipOfCursedItemsInHandsAndArmorAtTheEndOfAPlayerTick() {
		World world = Host.world();
		ItemStack tool = Host.enchanted(Host.PICKAXE, "curse_of_mystery", 1);
		ServerPlayerEntity player = Host.player(world, 0, 0, tool);
		ItemStack helmet = Host.enchanted(new Item(100), "curse_of_mystery", 1);
		ItemStack book = Host.enchanted(Items.field_151134_bR, "curse_of_mystery", 1);
		ItemStack plain = new ItemStack(new Item(100));
		player.func_184201_a(EquipmentSlotType.HEAD, helmet);
		player.func_184611_a(Hand.OFF_HAND, book);
		player.func_184201_a(EquipmentSlotType.CHEST, plain);

		// Only the END phase acts. After START the tool still has no tag at all; after END both it
		// and the helmet carry HideFlags 3.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		assertNull(tool.func_77978_p());
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		assertEquals(3, tool.func_77978_p().func_74769_h("HideFlags"));
		assertEquals(3, helmet.func_77978_p().func_74769_h("HideFlags"));
		// The off-hand stack of Items.field_151134_bR and the uncursed chest item both stay
		// without a tag.
		assertNull(book.func_77978_p());
		assertNull(plain.func_77978_p());
	}

	@Test
	void clumsinessDropsTheCursedItemsOfAnAttackedPlayerAtItsFeet() {
		World world = Host.world();
		ItemStack tool = Host.enchanted(Host.PICKAXE, "curse_of_clumsiness", 1);
		ServerPlayerEntity player = Host.player(world, 0, 0, tool);
		ItemStack boots = Host.enchanted(new Item(100), "curse_of_clumsiness", 1);
		ItemStack helmet = new ItemStack(new Item(100));
		player.func_184201_a(EquipmentSlotType.FEET, boots);
		player.func_184201_a(EquipmentSlotType.HEAD, helmet);

		// One attack empties the cursed main hand and the slot at index 0 of field_70460_b, while
		// the uncursed helmet stays in place.
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, new DamageSource("generic"), 2));
		assertTrue(player.func_184614_ca().func_190926_b());
		assertTrue(player.field_71071_by.field_70460_b.get(0).func_190926_b());
		assertEquals(helmet, player.func_184582_a(EquipmentSlotType.HEAD));
		List<ItemEntity> dropped = Host.itemsIn(world, 0, 64, 0, 0, 64, 0);
		assertEquals(2, dropped.size());
		for (ItemEntity item : dropped) {
			// Identity comparison: the lying entities hold the very stacks taken from the player,
			// each with a pickup delay of 20.
			assertTrue(item.func_92059_d() == tool || item.func_92059_d() == boots);
			assertEquals(20, item.getPickupDelay());
		}
	}

	@Test
	void clumsinessEmptiesTheSlotsOfAnAttackedLivingEntityThatIsNoPlayer() {
		World world = Host.world();
		// An anonymous LivingEntity subclass gives a living entity that is no player. It is placed
		// at 3.5 64 3.5, so its dropped chestplate is looked for in cell 3 64 3.
		LivingEntity zombie = new LivingEntity(world) {
		};
		zombie.func_70107_b(3.5, 64, 3.5);
		ItemStack chestplate = Host.enchanted(new Item(100), "curse_of_clumsiness", 1);
		zombie.func_184201_a(EquipmentSlotType.CHEST, chestplate);

		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(zombie, new DamageSource("generic"), 2));
		assertTrue(zombie.func_184582_a(EquipmentSlotType.CHEST).func_190926_b());
		assertEquals(chestplate, Host.itemsIn(world, 3, 64, 3, 3, 64, 3).get(0).func_92059_d());
	}
}
