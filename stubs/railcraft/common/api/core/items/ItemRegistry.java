// Stand-in for Railcraft's ItemRegistry: Railcraft's items by tag.
package railcraft.common.api.core.items;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class ItemRegistry {

	static Map<String, ItemStack> registry = new HashMap<String, ItemStack>();

	public static ItemStack getItem(String tag, int qty) {

		ItemStack stack = registry.get(tag);
		if (stack == null) {
			return null;
		}
		stack = stack.copy();
		stack.stackSize = qty;
		return stack;
	}

	public static void registerItem(String tag, ItemStack item) {

		registry.put(tag, item.copy());
	}
}
