/*
 * Checks which blocks a Cluster Extraction right-click removes: ores of the target's kind anywhere
 * in the cube, the liquid as well when Liquid Absorption is added, and for a log a vertical run of
 * the tree.
 */
package we;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.world.World;

// The player at 0.5 64 0.5 looks north at the block at 0 65 -3; level 1 clears the 5 x 5 x 5 cube around it
class ClusterExtractionTest {
	@Test
	void everyOreOfTheKindInTheCubeBreaksAndDrops() {
		World world = Host.world();
		Host.fill(world, Host.STONE, -2, 63, -5, 2, 67, -3);
		// The cube spans x -2 to 2, y 63 to 67, z -5 to -1. The second and third ores sit on
		// opposite corners of it, while the one at z -6 lies one block past its edge and must
		// stay.
		Host.fill(world, Host.IRON_ORE, 0, 65, -3, 0, 65, -3);
		Host.fill(world, Host.IRON_ORE, 2, 67, -5, 2, 67, -5);
		Host.fill(world, Host.IRON_ORE, -2, 63, -1, -2, 63, -1);
		Host.fill(world, Host.IRON_ORE, 0, 65, -6, 0, 65, -6);
		Host.fill(world, Host.WATER, 1, 64, -2, 1, 64, -2);
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 1, "cluster_extraction", 1)));
		assertEquals(Blocks.field_150350_a, Host.block(world, 0, 65, -3));
		assertEquals(Blocks.field_150350_a, Host.block(world, 2, 67, -5));
		assertEquals(Blocks.field_150350_a, Host.block(world, -2, 63, -1));
		// Three drops, one per broken ore; the stone between them stays, so only matching ores go.
		assertEquals(3, Host.itemsIn(world, -2, 63, -5, 2, 67, -1).size());
		assertEquals(Host.STONE, Host.block(world, 0, 65, -4));
		assertEquals(Host.IRON_ORE, Host.block(world, 0, 65, -6));
		assertEquals(Host.WATER, Host.block(world, 1, 64, -2));
	}

	@Test
	void liquidAbsorptionTurnsLiquidInTheCubeToAir() {
		World world = Host.world();
		Host.fill(world, Host.IRON_ORE, 0, 65, -3, 0, 65, -3);
		Host.fill(world, Host.WATER, 1, 64, -2, 1, 64, -2);
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 1, "cluster_extraction", 1, "liquid_absorption", 1)));
		assertEquals(Blocks.field_150350_a, Host.block(world, 1, 64, -2));
	}

	@Test
	void aLogTakesTheWholeTreeColumn() {
		World world = Host.world();
		Host.fill(world, Host.OAK_LOG, 0, 65, -3, 0, 79, -3);
		// The log at 81 is cut off by an empty cell at 80, and at level 1 the column is 15 x 1 + 1
		// = 16 high.
		Host.fill(world, Host.OAK_LOG, 0, 81, -3, 0, 81, -3);
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 1, "cluster_extraction", 1)));
		for (int y = 65; y <= 79; y++)
			assertEquals(Blocks.field_150350_a, Host.block(world, 0, y, -3), "y " + y);
		assertEquals(Host.OAK_LOG, Host.block(world, 0, 81, -3));
	}
}
