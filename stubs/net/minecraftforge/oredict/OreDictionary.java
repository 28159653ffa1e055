// Stand-in for Forge's OreDictionary: item stacks registered under shared ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class OreDictionary {

	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	static int maxID = 0;
	static Map<String, Integer> oreIDs = new HashMap<String, Integer>();
	static Map<Integer, ArrayList<ItemStack>> oreStacks = new HashMap<Integer, ArrayList<ItemStack>>();

	public static int getOreID(String name) {

		Integer id = oreIDs.get(name);
		if (id == null) {
			id = maxID++;
			oreIDs.put(name, id);
			oreStacks.put(id, new ArrayList<ItemStack>());
		}
		return id;
	}

	public static String[] getOreNames() {

		return oreIDs.keySet().toArray(new String[0]);
	}

	public static ArrayList<ItemStack> getOres(String name) {

		return oreStacks.get(getOreID(name));
	}

	public static void registerOre(String name, ItemStack ore) {

		getOres(name).add(ore.copy());
	}
}
