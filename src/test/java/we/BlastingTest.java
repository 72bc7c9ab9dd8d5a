package we;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import we.procedures.BlastingProcedureProcedure;

// The player stands at 0.5 64 0.5 before a stone wall from x -3 to 3, y 62 to 68, z -5 to -3, over a stone floor at y 63
class BlastingTest {
	private static World wall() {
		World world = Host.world();
		Host.fill(world, Host.STONE, -3, 62, -5, 3, 68, -3);
		Host.fill(world, Host.STONE, -3, 63, -2, 3, 63, 3);
		return world;
	}

	private static int air(World world, int x1, int y1, int z1, int x2, int y2, int z2) {
		int air = 0;
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				for (int z = z1; z <= z2; z++)
					air += Host.block(world, x, y, z) == Blocks.field_150350_a ? 1 : 0;
		return air;
	}

	@Test
	void blastingBreaksTheSquareAroundTheHitBlockInTheFacingDirection() {
		World world = wall();
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 1, "blasting", 1)));
		assertEquals(9, air(world, -1, 64, -3, 1, 66, -3));
		assertEquals(9, air(world, -3, 62, -5, 3, 68, -3));
		assertEquals(9, Host.itemsIn(world, -3, 62, -5, 3, 68, -3).size());
	}

	@Test
	void blastingExpansionAddsALayer() {
		World world = wall();
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 1, "blasting", 1, "blasting_expansion", 1)));
		assertEquals(18, air(world, -1, 64, -4, 1, 66, -3));
		assertEquals(18, air(world, -3, 62, -5, 3, 68, -3));
	}

	@Test
	void lookingDownBlastsAHorizontalSquareAndLeavesBlocksWithoutHarvestLevel() {
		World world = wall();
		Host.fill(world, Host.BEDROCK, 1, 63, 1, 1, 63, 1);
		Host.rightClick(Host.player(world, 180, 90, Host.enchanted(Host.PICKAXE, "telekinesis", 1, "blasting", 1)));
		assertEquals(8, air(world, -1, 63, -1, 1, 63, 1));
		assertEquals(Host.BEDROCK, Host.block(world, 1, 63, 1));
		assertEquals(8, air(world, -3, 63, -2, 3, 63, 3));
		assertEquals(0, air(world, -3, 62, -5, 3, 68, -3));
	}

	private static void blastWithEnderHopper(ServerPlayerEntity player) {
		BlastingProcedureProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", player.field_70170_p),
				new AbstractMap.SimpleEntry<>("entity", player), new AbstractMap.SimpleEntry<>("x", 0), new AbstractMap.SimpleEntry<>("y", 65),
				new AbstractMap.SimpleEntry<>("z", -3)).collect(HashMap::new, (map, entry) -> map.put(entry.getKey(), entry.getValue()), Map::putAll));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	@Test
	void enderHopperMovesTheBlastsDropsIntoTheInventoryOneServerTickLaterButNotInCreative() {
		World world = wall();
		ServerPlayerEntity player = Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "blasting", 1, "ender_hopper", 1));
		blastWithEnderHopper(player);
		assertEquals(9, air(world, -1, 64, -3, 1, 66, -3));
		assertEquals(0, Host.itemsIn(world, -3, 62, -5, 3, 68, -3).size());
		int stone = 0;
		for (ItemStack stack : player.field_71071_by.field_70462_a)
			stone += stack.func_77973_b() == Host.STONE.func_199767_j() ? stack.func_190916_E() : 0;
		assertEquals(9, stone);

		World creativeWorld = wall();
		ServerPlayerEntity creative = Host.player(creativeWorld, 180, 0, Host.enchanted(Host.PICKAXE, "blasting", 1, "ender_hopper", 1));
		creative.field_71134_c.setGameType(GameType.CREATIVE);
		blastWithEnderHopper(creative);
		assertEquals(9, Host.itemsIn(creativeWorld, -3, 62, -5, 3, 68, -3).size());
	}

	@Test
	void clusterExtractionFallsBackToBlastingProcedure3ForABlockThatIsNoCluster() {
		World world = wall();
		Host.rightClick(Host.player(world, 180, 0, Host.enchanted(Host.PICKAXE, "telekinesis", 1, "cluster_extraction", 1, "blasting", 1)));
		assertEquals(9, air(world, -1, 64, -3, 1, 66, -3));
		assertEquals(9, air(world, -3, 62, -5, 3, 68, -3));
	}
}
