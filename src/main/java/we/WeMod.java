/*
 * Registers the mod's nine enchantments when Forge fires the Enchantment registry event on the mod
 * bus, and provides the logger that the procedures use for missing-dependency warnings. Each
 * enchantment is a static field built when its holder class first loads, so reading the fields
 * here is what creates them.
 */
package we;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.enchantment.Enchantment;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import we.enchantment.BlastingEnchantmentEnchantment;
import we.enchantment.BlastingExpansionEnchantmentEnchantment;
import we.enchantment.ClusterExtractionEnchantmentEnchantment;
import we.enchantment.CurseOfClumsinessEnchantmentEnchantment;
import we.enchantment.CurseOfMysteryEnchantmentEnchantment;
import we.enchantment.EnderHopperEnchantmentEnchantment;
import we.enchantment.LiquidAbsorptionEnchantmentEnchantment;
import we.enchantment.SmeltingEnchantmentEnchantment;
import we.enchantment.TelekinesisEnchantmentEnchantment;

@Mod("we")
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WeMod {
	public static final Logger LOGGER = LogManager.getLogger(WeMod.class);

	@SubscribeEvent
	public static void registerEnchantments(RegistryEvent.Register<Enchantment> event) {
		// All nine go in one registerAll call. The tests look them up again through
		// ForgeRegistries by these same we:..._enchantment names, so renaming one here breaks
		// those lookups.
		event.getRegistry().registerAll(TelekinesisEnchantmentEnchantment.enchantment, SmeltingEnchantmentEnchantment.enchantment,
				BlastingEnchantmentEnchantment.enchantment, BlastingExpansionEnchantmentEnchantment.enchantment, EnderHopperEnchantmentEnchantment.enchantment,
				ClusterExtractionEnchantmentEnchantment.enchantment, LiquidAbsorptionEnchantmentEnchantment.enchantment,
				CurseOfClumsinessEnchantmentEnchantment.enchantment, CurseOfMysteryEnchantmentEnchantment.enchantment);
	}
}
