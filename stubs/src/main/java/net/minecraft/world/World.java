// Stand-in for Minecraft 1.16.5's World: blocks by position (none stored = air), entities, recipes and the sounds played, in memory.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;

public class World implements IWorld {
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final RecipeManager recipeManager = new RecipeManager();
	private final boolean isRemote;

	public World(boolean isRemote) {
		this.isRemote = isRemote;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
	}

	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored; Minecraft uses them to decide on neighbour updates and client sync.
		if (state.func_177230_c() == Blocks.field_150350_a)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		return true;
	}

	@Override
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		BlockState state = func_180495_p(pos);
		if (state.func_177230_c() == Blocks.field_150350_a)
			return false;
		if (dropBlock)
			Block.func_220075_c(state, this, pos);
		// Always leaves air; Minecraft leaves the block's fluid and plays the break effect.
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	@Override
	public boolean func_217376_c(Entity entity) {
		return entities.add(entity);
	}

	@Override
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
		// Only the entity's position is tested; Minecraft checks whether its bounding box
		// intersects the box.
		return entities.stream().filter(entity -> entity.isAlive() && type.isInstance(entity))
				.filter(entity -> box.contains(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
				.map(entity -> (T) type.cast(entity)).filter(entity -> filter == null || filter.test(entity)).collect(Collectors.toList());
	}

	// The first block along the segment that is neither air nor a fluid, in steps of 1/64 block; on a miss, the block at its end
	public BlockRayTraceResult func_217299_a(RayTraceContext context) {
		Vector3d start = context.start;
		Vector3d end = context.end;
		double dx = end.field_72450_a - start.field_72450_a;
		double dy = end.field_72448_b - start.field_72448_b;
		double dz = end.field_72449_c - start.field_72449_c;
		// Samples points, unlike Minecraft's exact trace through each crossed block, so a corner
		// thinner than a step can be missed.
		int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 64);
		for (int step = 0; step <= steps; step++) {
			double along = steps == 0 ? 0 : (double) step / steps;
			BlockPos pos = new BlockPos(start.field_72450_a + dx * along, start.field_72448_b + dy * along, start.field_72449_c + dz * along);
			Block block = func_180495_p(pos).func_177230_c();
			if (block != Blocks.field_150350_a && !(block instanceof FlowingFluidBlock))
				return new BlockRayTraceResult(BlockRayTraceResult.Type.BLOCK, pos);
		}
		return new BlockRayTraceResult(BlockRayTraceResult.Type.MISS, new BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c));
	}

	@Override
	public boolean func_201670_d() {
		return isRemote;
	}

	public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		playedSounds.add(sound);
	}

	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
		playedSounds.add(sound);
	}

	public RecipeManager func_199532_z() {
		return recipeManager;
	}
}
