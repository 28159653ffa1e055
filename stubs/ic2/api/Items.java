// Stand-in for IC2's Items: IC2's items by name (none unless a run puts some in).
package ic2.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public final class Items {

	public static Map<String, ItemStack> items = new HashMap<String, ItemStack>();

	public static ItemStack getItem(String name) {

		return items.get(name);
	}
}
