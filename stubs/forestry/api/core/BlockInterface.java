// Stand-in for Forestry's BlockInterface: Forestry's blocks by name (none unless a run puts some in).
package forestry.api.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class BlockInterface {

	public static Map<String, ItemStack> blocks = new HashMap<String, ItemStack>();

	public static ItemStack getBlock(String ident) {

		return blocks.get(ident);
	}
}
