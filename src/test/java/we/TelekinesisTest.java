/*
 * Exercises the Telekinesis right-click on a stone, ore or bedrock block at 0 65 -6. It checks the
 * break and the drop, the pickaxe's cooldown and wear, the cases where nothing happens, the tool
 * breaking, and the Smelting pass.
 */
package we;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;

// The player looks north from 0.5 65.62 0.5 at a block 6 ahead, at 0 65 -6
class TelekinesisTest {
	@Test
	void theBlockInReachBreaksAndDropsTheToolCoolsDownAndWears() {
		World world = Host.world();
		Host.fill(world, Host.STONE, 0, 65, -6, 0, 65, -6);
		ItemStack tool = Host.enchanted(Host.PICKAXE, "telekinesis", 2);
		ServerPlayerEntity player = Host.player(world, 180, 0, tool);

		// Level 2 reaches 4 x 2 = 8 blocks, enough for the block's face at z -5, 5.5 blocks from
		// the eyes. The use then sets a 120-tick cooldown and 1 point of damage.
		Host.rightClick(player);
		assertEquals(Blocks.field_150350_a, Host.block(world, 0, 65, -6));
		assertEquals(Host.STONE.func_199767_j(), Host.itemsIn(world, 0, 65, -6, 0, 65, -6).get(0).func_92059_d().func_77973_b());
		assertEquals(120, player.func_184811_cZ().getCooldown(Host.PICKAXE));
		assertEquals(1, tool.func_77952_i());
	}

	@Test
	void efficiencyShortensTheCooldownAndACreativePlayerDoesNotWearTheTool() {
		World world = Host.world();
		Host.fill(world, Host.STONE, 0, 65, -6, 0, 65, -6);
		ItemStack tool = Host.enchanted(Host.PICKAXE, "telekinesis", 2, Enchantments.field_185305_q, 2);
		ServerPlayerEntity player = Host.player(world, 180, 0, tool);
		player.field_71134_c.setGameType(GameType.CREATIVE);

		Host.rightClick(player);
		assertEquals(Blocks.field_150350_a, Host.block(world, 0, 65, -6));
		// Level 2 of Enchantments.field_185305_q cuts the cooldown from 120 to 80 ticks, and
		// creative mode leaves the damage at 0.
		assertEquals(80, player.func_184811_cZ().getCooldown(Host.PICKAXE));
		assertEquals(0, tool.func_77952_i());
	}

	@Test
	void nothingBreaksOrWearsOutOfReachWhileSneakingForAnUnbreakableBlockWithoutTelekinesisOrFromTheOffHand() {
		World world = Host.world();
		Host.fill(world, Host.STONE, 0, 65, -6, 0, 65, -6);
		ItemStack shortReach = Host.enchanted(Host.PICKAXE, "telekinesis", 1);
		ServerPlayerEntity lookingAtAir = Host.player(world, 180, 0, shortReach);
		// Level 1 reaches only 4 blocks, short of 5.5, so there is neither cooldown nor wear.
		Host.rightClick(lookingAtAir);
		assertEquals(0, lookingAtAir.func_184811_cZ().getCooldown(Host.PICKAXE));
		assertEquals(0, shortReach.func_77952_i());
		Host.rightClick(Host.player(world, 180, 0, new ItemStack(Host.PICKAXE)));
		ServerPlayerEntity sneaking = Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 2));
		sneaking.setSneaking(true);
		Host.rightClick(sneaking);
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 2)), Hand.OFF_HAND));
		// The stone survives a plain pickaxe, a sneaking player and an off-hand event, each with a
		// fresh player.
		assertEquals(Host.STONE, Host.block(world, 0, 65, -6));

		Host.fill(world, Host.BEDROCK, 0, 65, -6, 0, 65, -6);
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 2)));
		assertEquals(Host.BEDROCK, Host.block(world, 0, 65, -6));
		// Bedrock neither breaks nor drops anything in a 17 x 11 x 17 box around the player.
		assertTrue(Host.itemsIn(world, -8, 60, -8, 8, 70, 8).isEmpty());
	}

	@Test
	void theUseThatWearsTheToolOutBreaksItWithItsSound() {
		World world = Host.world();
		Host.fill(world, Host.STONE, 0, 65, -6, 0, 65, -6);
		ItemStack tool = Host.enchanted(Host.PICKAXE, "telekinesis", 2);
		// Damage 249 puts the pickaxe one use from breaking. The right-click empties the hand, and
		// the first sound played is entity.item.break.
		tool.func_196085_b(249);
		ServerPlayerEntity player = Host.player(world, 180, 0, tool);

		Host.rightClick(player);
		assertTrue(player.func_184614_ca().func_190926_b());
		assertEquals(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), world.playedSounds.get(0));
	}

	@Test
	void smeltingTurnsTheDropsOfTheTargetAndOfABlastIntoTheirSmeltingResultAndLeavesOtherDropsAlone() {
		World world = Host.world();
		Host.fill(world, Host.IRON_ORE, 0, 65, -6, 0, 65, -6);
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 2, "smelting", 1)));
		assertEquals(Host.IRON_INGOT, Host.itemsIn(world, 0, 65, -6, 0, 65, -6).get(0).func_92059_d().func_77973_b());

		Host.fill(world, Host.STONE, 0, 65, -6, 0, 65, -6);
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 2, "smelting", 1)));
		// The ingot from the first click still lies at index 0, so the stone drop is the second
		// entity in the cell. It stays stone because it has no furnace recipe.
		assertEquals(Host.STONE.func_199767_j(), Host.itemsIn(world, 0, 65, -6, 0, 65, -6).get(1).func_92059_d().func_77973_b());

		World quarry = Host.world();
		Host.fill(quarry, Host.IRON_ORE, 0, 65, -6, 1, 65, -6);
		// With Blasting the neighbour at 1 65 -6 breaks too, and its ore also comes out as an
		// ingot.
		Host.rightClick(Host.player(quarry, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 2, "smelting", 1, "blasting", 1)));
		assertEquals(Host.IRON_INGOT, Host.itemsIn(quarry, 1, 65, -6, 1, 65, -6).get(0).func_92059_d().func_77973_b());
	}
}
