/*
 * Remembers which liquids, keyed by item id and meta, were registered as compressible, and answers
 * that question later by the same key.
 */
package thermalexpansion.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.liquids.LiquidStack;

public class LiquidRegistry {

	/**
	 * Keys are two-element lists of id and meta; list equality makes lookups match by value.
	 */
	static Set<List<Integer>> compressible = new HashSet<List<Integer>>();

	public static void registerLiquid(LiquidStack liquid, int luminosity, int opacity, boolean isCompressible) {

		if (isCompressible) {
			compressible.add(Arrays.asList(liquid.itemID, liquid.itemMeta));
		}
	}

	public static boolean isLiquidCompressible(LiquidStack liquid) {

		// Amount is ignored, so any stack of the same id and meta matches.
		return compressible.contains(Arrays.asList(liquid.itemID, liquid.itemMeta));
	}

}
