// Stand-in for Forestry's ItemInterface: Forestry's items by name (none unless a run puts some in).
package forestry.api.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class ItemInterface {

	public static Map<String, ItemStack> items = new HashMap<String, ItemStack>();

	public static ItemStack getItem(String ident) {

		return items.get(ident);
	}
}
