// Stand-in for Forge's ForgeRegistries: the enchantment registry, and the sound registry with the sounds the mod plays.
package net.minecraftforge.registries;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>();
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();

	static {
		SOUND_EVENTS.registerAll(new SoundEvent().setRegistryName("entity.item.break"));
	}
}
