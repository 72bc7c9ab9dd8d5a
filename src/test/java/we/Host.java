/*
 * Loads the mod once when the class initializes, tags the iron ore as forge:ores and the oak log
 * as minecraft:logs, and offers builders and probes shared by the tests and the example. Each
 * world call gives a new world with one furnace recipe, ore to ingot. The player method places a
 * player in a world. fill, block, air, itemsIn and carried write or read the world over inclusive
 * block boxes, and rightClick and blast start the mod's actions.
 */
package we;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import we.procedures.BlastingProcedureProcedure;

// The host's part for the tests and the example: the mod loaded once, the game's blocks, items, tags and recipes, a world, players
public class Host {
	public static final Block STONE = new Block(Material.field_151576_e, 1.5F, 0, 0);
	public static final Block IRON_ORE = new Block(Material.field_151576_e, 3, 0, 1);
	public static final Block BEDROCK = new Block(Material.field_151576_e, -1, 0, -1);
	public static final Block OAK_LOG = new Block(Material.field_151575_d, 2, 0, 0);
	public static final Block WATER = new FlowingFluidBlock(Material.field_151586_h, 100, 0);
	public static final Item IRON_INGOT = new Item();
	public static final Item PICKAXE = new Item(250);

	static {
		// A failure in loadMods becomes ExceptionInInitializerError, so any test touching Host
		// fails instead of running against an unloaded mod.
		try {
			ModLoader.loadMods();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
		BlockTags.add(new ResourceLocation("forge:ores"), IRON_ORE);
		BlockTags.add(new ResourceLocation("minecraft:logs"), OAK_LOG);
	}

	/**
	 * Maps a short name to its registry name; for example, blasting gives we:blasting_enchantment.
	 */
	public static Enchantment enchantment(String name) {
		return ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("we:" + name + "_enchantment"));
	}

	// pairs of a we: enchantment's name (or a vanilla Enchantment) and its level
	public static ItemStack enchanted(Item item, Object... enchantmentsAndLevels) {
		ItemStack stack = new ItemStack(item);
		// Arguments go in pairs. An odd count throws ArrayIndexOutOfBoundsException on the missing
		// level, and each level must be an Integer for the cast.
		for (int i = 0; i < enchantmentsAndLevels.length; i += 2) {
			Object enchantment = enchantmentsAndLevels[i];
			stack.func_77966_a(enchantment instanceof Enchantment ? (Enchantment) enchantment : enchantment((String) enchantment), (int) enchantmentsAndLevels[i + 1]);
		}
		return stack;
	}

	public static World world() {
		World world = new World(false);
		world.func_199532_z().addRecipe(new FurnaceRecipe(IRON_ORE.func_199767_j(), new ItemStack(IRON_INGOT)));
		return world;
	}

	// stands at 0.5 64 0.5, its eyes at 65.62; yaw 180 faces north (-z), pitch 90 looks straight down
	public static ServerPlayerEntity player(World world, float yaw, float pitch, ItemStack mainHand) {
		// Every player gets the same UUID and name, so several players in one world are told apart
		// by the reference returned here.
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(new UUID(0, 1), "player"));
		player.func_70107_b(0.5, 64, 0.5);
		player.field_70177_z = yaw;
		player.field_70125_A = pitch;
		player.func_184611_a(Hand.MAIN_HAND, mainHand);
		world.func_217376_c(player);
		return player;
	}

	public static void fill(World world, Block block, int x1, int y1, int z1, int x2, int y2, int z2) {
		// Bounds are inclusive and the loops count upward, so each minimum must not exceed its
		// maximum, or nothing is placed.
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				for (int z = z1; z <= z2; z++)
					world.func_180501_a(new BlockPos(x, y, z), block.func_176223_P(), 3);
	}

	public static Block block(World world, int x, int y, int z) {
		return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	public static int air(World world, int x1, int y1, int z1, int x2, int y2, int z2) {
		int air = 0;
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				for (int z = z1; z <= z2; z++)
					air += block(world, x, y, z) == Blocks.field_150350_a ? 1 : 0;
		return air;
	}

	public static int carried(ServerPlayerEntity player, Item item) {
		int count = 0;
		for (ItemStack stack : player.field_71071_by.field_70462_a)
			count += stack.func_77973_b() == item ? stack.func_190916_E() : 0;
		return count;
	}

	public static List<ItemEntity> itemsIn(World world, int x1, int y1, int z1, int x2, int y2, int z2) {
		// The maximum corner gets + 1 so the box covers whole cells. For example, 0 65 -6 to 0 65
		// -6 becomes the unit box 0 65 -6 to 1 66 -5, the same cell SmeltingProcedure scans.
		return world.func_175647_a(ItemEntity.class, new AxisAlignedBB(x1, y1, z1, x2 + 1, y2 + 1, z2 + 1), null);
	}

	// Ender Hopper only works on a tool without Telekinesis, so the blast is a direct call of the procedure, as another mod would make
	public static void blast(ServerPlayerEntity player, int x, int y, int z) {
		// Coordinates go in as Integer, which BlastingProcedure2 and SmeltingProcedure widen to
		// double before building a BlockPos.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("world", player.field_70170_p);
		dependencies.put("entity", player);
		dependencies.put("x", x);
		dependencies.put("y", y);
		dependencies.put("z", z);
		BlastingProcedureProcedure.executeProcedure(dependencies);
	}

	public static void rightClick(ServerPlayerEntity player) {
		// Always the main hand; TelekinesisTest posts its own event for the off hand.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND));
	}
}
