package thermalexpansion.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.liquids.LiquidStack;

public class LiquidRegistry {

	static Map<List<Integer>, LiquidProperties> liquids = new HashMap<List<Integer>, LiquidProperties>();

	public static class LiquidProperties {

		public final LiquidStack liquid;
		public final int luminosity;
		public final int opacity;
		public final boolean compressible;

		public LiquidProperties(LiquidStack liquid, int luminosity, int opacity, boolean compressible) {

			this.liquid = liquid;
			this.luminosity = luminosity;
			this.opacity = opacity;
			this.compressible = compressible;
		}
	}

	public static void registerLiquid(LiquidStack liquid, int luminosity, int opacity, boolean compressible) {

		liquids.put(Arrays.asList(liquid.itemID, liquid.itemMeta), new LiquidProperties(liquid.copy(), luminosity, opacity, compressible));
	}

	public static LiquidProperties getProperties(LiquidStack liquid) {

		return liquids.get(Arrays.asList(liquid.itemID, liquid.itemMeta));
	}

	public static boolean isLiquidCompressible(LiquidStack liquid) {

		LiquidProperties props = getProperties(liquid);
		return props != null && props.compressible;
	}

}
