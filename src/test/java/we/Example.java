/*
 * Runs three scenes and prints what the mod did in each. The first is a Telekinesis, Smelting and
 * Blasting right-click on a wall with ores. The second is a direct blast with Ender Hopper
 * followed by a server tick. The third is a cursed player's tick and an attack on that player.
 */
package we;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

// The example: the mod loaded as the game loads it, a small world, and the game's events, printing what the mod changed
public class Example {
	public static void main(String[] args) {
		World world = Host.world();
		Host.fill(world, Host.STONE, -3, 62, -5, 3, 68, -3);
		// The four ores fill x 0 to 1, y 65 to 66 at z -3, all inside Blasting 1's 3 x 3 square
		// around 0 65 -3, so the nine broken blocks should give 4 ingots and 5 stone.
		Host.fill(world, Host.IRON_ORE, 0, 65, -3, 1, 66, -3);
		ItemStack pickaxe = Host.enchanted(Host.PICKAXE, "telekinesis", 2, "smelting", 1, "blasting", 1);
		// Damage one below getMaxDamage makes this right-click the one that wears the pickaxe out,
		// as TelekinesisTest expects, so the hand check prints false.
		pickaxe.func_196085_b(Host.PICKAXE.getMaxDamage() - 1);
		ServerPlayerEntity player = Host.player(world, 180, 0, pickaxe);
		System.out.println("Right-click, looking north at a stone wall with four iron ores, Telekinesis 2, Smelting and Blasting 1 on a pickaxe one use from breaking:");
		Host.rightClick(player);
		// Only the front layer z -3 is counted, since Blasting without Expansion reaches no
		// deeper.
		System.out.println("  blocks broken: " + Host.air(world, -3, 62, -3, 3, 68, -3));
		int ingots = 0;
		int stones = 0;
		for (ItemEntity item : Host.itemsIn(world, -3, 62, -5, 3, 68, -3)) {
			ingots += item.func_92059_d().func_77973_b() == Host.IRON_INGOT ? 1 : 0;
			stones += item.func_92059_d().func_77973_b() == Host.STONE.func_199767_j() ? 1 : 0;
		}
		System.out.println("  dropped: " + ingots + " iron ingots, " + stones + " stone");
		System.out.println("  pickaxe cooldown: " + player.func_184811_cZ().getCooldown(Host.PICKAXE) + " ticks; pickaxe left in hand: " + !player.func_184614_ca().func_190926_b());
		for (SoundEvent sound : world.playedSounds)
			System.out.println("  sound played: " + sound.getRegistryName());

		World quarry = Host.world();
		Host.fill(quarry, Host.STONE, -3, 62, -5, 3, 68, -3);
		ServerPlayerEntity miner = Host.player(quarry, 180, 0, Host.enchanted(Host.PICKAXE, "blasting", 1, "ender_hopper", 1));
		System.out.println("A blast for a pickaxe with Blasting 1 and Ender Hopper, then a server tick:");
		// Host.blast skips the right-click, so the first count shows the drops still lying before
		// the tick moves them.
		Host.blast(miner, 0, 65, -3);
		System.out.println("  items lying after the blast: " + Host.itemsIn(quarry, -3, 62, -5, 3, 68, -3).size());
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		System.out.println("  after the tick: " + Host.itemsIn(quarry, -3, 62, -5, 3, 68, -3).size() + " lying, " + Host.carried(miner, Host.STONE.func_199767_j()) + " stone in the inventory");

		ItemStack helmet = Host.enchanted(new Item(100), "curse_of_mystery", 1);
		ItemStack sword = Host.enchanted(new Item(100), "curse_of_clumsiness", 1);
		// The cursed player joins the first world and stands at 0.5 64 0.5; yaw and pitch play no
		// part in this scene.
		ServerPlayerEntity cursed = Host.player(world, 0, 0, sword);
		cursed.func_184201_a(EquipmentSlotType.HEAD, helmet);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, cursed));
		System.out.println("Player tick with a Curse of Mystery helmet: its HideFlags is " + helmet.func_196082_o().func_74769_h("HideFlags"));
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(cursed, new DamageSource("generic"), 2));
		System.out.println("Attack on a player holding a Curse of Clumsiness sword: hand empty " + cursed.func_184614_ca().func_190926_b() + ", items at the player's feet "
				+ Host.itemsIn(world, 0, 64, 0, 0, 64, 0).size());
	}
}
