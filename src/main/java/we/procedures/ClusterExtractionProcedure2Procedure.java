/*
 * Checks the same five dependencies as BlastingProcedure2, naming this procedure in its warnings,
 * then hands it the whole map unchanged.
 */
package we.procedures;

import java.util.Map;

import we.WeMod;

public class ClusterExtractionProcedure2Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// These checks repeat the ones in BlastingProcedure2. A missing key is therefore reported
		// here under this procedure's name and the delegate is never reached; a null value returns
		// without any warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				WeMod.LOGGER.warn("Failed to load dependency world for procedure ClusterExtractionProcedure2!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				WeMod.LOGGER.warn("Failed to load dependency x for procedure ClusterExtractionProcedure2!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				WeMod.LOGGER.warn("Failed to load dependency y for procedure ClusterExtractionProcedure2!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				WeMod.LOGGER.warn("Failed to load dependency z for procedure ClusterExtractionProcedure2!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				WeMod.LOGGER.warn("Failed to load dependency entity for procedure ClusterExtractionProcedure2!");
			return;
		}
		// One log of the tree breaks with its drops, as a blasted block does
		BlastingProcedure2Procedure.executeProcedure(dependencies);
	}
}
