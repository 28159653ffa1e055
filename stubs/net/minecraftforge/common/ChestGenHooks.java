// Stand-in for Forge's ChestGenHooks: the loot added to each kind of generated chest.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.WeightedRandomChestContent;

public class ChestGenHooks {

	public static final String PYRAMID_DESERT_CHEST = "pyramidDesertyChest";
	public static final String PYRAMID_JUNGLE_CHEST = "pyramidJungleChest";
	public static final String DUNGEON_CHEST = "dungeonChest";

	public static Map<String, List<WeightedRandomChestContent>> chestInfo = new HashMap<String, List<WeightedRandomChestContent>>();

	public static void addItem(String category, WeightedRandomChestContent item) {

		getItems(category).add(item);
	}

	public static List<WeightedRandomChestContent> getItems(String category) {

		// Categories start empty here, without the vanilla loot Forge preloads.
		List<WeightedRandomChestContent> items = chestInfo.get(category);
		if (items == null) {
			items = new ArrayList<WeightedRandomChestContent>();
			chestInfo.put(category, items);
		}
		return items;
	}
}
