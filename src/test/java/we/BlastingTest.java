/*
 * Drives blasting through a right-click or a direct procedure call against a stone wall and floor,
 * then counts air cells and lying items to check how many blocks broke. With the player's eyes at
 * 65.62 looking north, the ray meets the wall block at 0 65 -3. Blasting 1 has a side of 2 x 1 + 1
 * = 3, which gives the 9 cells at x -1 to 1, y 64 to 66.
 */
package we;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

// The player stands at 0.5 64 0.5 before a stone wall from x -3 to 3, y 62 to 68, z -5 to -3, over a stone floor at y 63
class BlastingTest {
	private static World wall() {
		World world = Host.world();
		Host.fill(world, Host.STONE, -3, 62, -5, 3, 68, -3);
		Host.fill(world, Host.STONE, -3, 63, -2, 3, 63, 3);
		return world;
	}

	@Test
	void blastingBreaksTheSquareAroundTheHitBlockInTheFacingDirection() {
		World world = wall();
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 1, "blasting", 1)));
		assertEquals(9, Host.air(world, -1, 64, -3, 1, 66, -3));
		// The count over the whole wall shows that nothing beyond the square broke, and the item
		// count shows one drop per broken block.
		assertEquals(9, Host.air(world, -3, 62, -5, 3, 68, -3));
		assertEquals(9, Host.itemsIn(world, -3, 62, -5, 3, 68, -3).size());
	}

	@Test
	void blastingExpansionAddsALayer() {
		World world = wall();
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 1, "blasting", 1, "blasting_expansion", 1)));
		// Blasting Expansion 1 means 1 + 1 = 2 layers, z -3 and -4, so 2 x 9 = 18 cells.
		assertEquals(18, Host.air(world, -1, 64, -4, 1, 66, -3));
		assertEquals(18, Host.air(world, -3, 62, -5, 3, 68, -3));
	}

	@Test
	void lookingDownBlastsAHorizontalSquareAndLeavesBlocksWithoutHarvestLevel() {
		World world = wall();
		Host.fill(world, Host.BEDROCK, 1, 63, 1, 1, 63, 1);
		Host.rightClick(Host.player(world, 180, 90, Host.enchanted(Host.PICKAXE, "telekinesis", 1, "blasting", 1)));
		// Looking straight down hits the floor block 0 63 0. Of the 9 cells around it the bedrock
		// one survives, leaving 8, and the wall stays whole.
		assertEquals(8, Host.air(world, -1, 63, -1, 1, 63, 1));
		assertEquals(Host.BEDROCK, Host.block(world, 1, 63, 1));
		assertEquals(8, Host.air(world, -3, 63, -2, 3, 63, 3));
		assertEquals(0, Host.air(world, -3, 62, -5, 3, 68, -3));
	}

	@Test
	void enderHopperMovesTheBlastsDropsIntoTheInventoryOneServerTickLaterButNotInCreative() {
		World world = wall();
		ServerPlayerEntity player = Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "blasting", 1, "ender_hopper", 1));
		Host.blast(player, 0, 65, -3);
		// The END phase of this tick is what moves the drops into the inventory; in creative the
		// same tick leaves all 9 lying.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		assertEquals(9, Host.air(world, -1, 64, -3, 1, 66, -3));
		assertEquals(0, Host.itemsIn(world, -3, 62, -5, 3, 68, -3).size());
		assertEquals(9, Host.carried(player, Host.STONE.func_199767_j()));

		World creativeWorld = wall();
		ServerPlayerEntity creative = Host.player(creativeWorld, 180, 0, Host.enchanted(Host.PICKAXE, "blasting", 1, "ender_hopper", 1));
		creative.field_71134_c.setGameType(GameType.CREATIVE);
		Host.blast(creative, 0, 65, -3);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		assertEquals(9, Host.itemsIn(creativeWorld, -3, 62, -5, 3, 68, -3).size());
	}

	@Test
	void clusterExtractionFallsBackToBlastingProcedure3ForABlockThatIsNoCluster() {
		World world = wall();
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 1, "cluster_extraction", 1, "blasting", 1)));
		assertEquals(9, Host.air(world, -1, 64, -3, 1, 66, -3));
		assertEquals(9, Host.air(world, -3, 62, -5, 3, 68, -3));
	}
}
