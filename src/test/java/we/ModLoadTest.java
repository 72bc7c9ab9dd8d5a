/*
 * Looks up each of the nine registry names through Host, which loads the mod. It checks that
 * func_190936_d is false for the seven tool enchantments and true for the two curses.
 */
package we;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

class ModLoadTest {
	@Test
	void theLoaderRegistersTheNineEnchantmentsAndOnlyTheTwoCursesAreCurses() {
		String[] tools = {"telekinesis", "smelting", "blasting", "blasting_expansion", "ender_hopper", "cluster_extraction", "liquid_absorption"};
		for (String name : tools)
			assertEquals(false, Host.enchantment(name).func_190936_d(), name);
		for (String name : new String[]{"curse_of_clumsiness", "curse_of_mystery"}) {
			assertNotNull(Host.enchantment(name), name);
			assertEquals(true, Host.enchantment(name).func_190936_d(), name);
		}
	}
}
