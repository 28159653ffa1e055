// Stand-in for Forge's OreDictionary: item stacks registered under shared ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class OreDictionary {

	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	static Map<String, ArrayList<ItemStack>> ores = new HashMap<String, ArrayList<ItemStack>>();

	public static String[] getOreNames() {

		return ores.keySet().toArray(new String[0]);
	}

	public static ArrayList<ItemStack> getOres(String name) {

		ArrayList<ItemStack> list = ores.get(name);
		if (list == null) {
			list = new ArrayList<ItemStack>();
			ores.put(name, list);
		}
		return list;
	}

	public static void registerOre(String name, ItemStack ore) {

		// Stores a copy; unlike Forge, this stub posts no ore registration event.
		getOres(name).add(ore.copy());
	}
}
