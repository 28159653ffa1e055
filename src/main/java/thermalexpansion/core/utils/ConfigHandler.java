/*
 * Assigns block and item ids and reads other settings through one Forge Configuration kept in
 * static state. Modules register named entries with a priority. init then keeps each valid stored
 * id and gives the rest free ids counted up from a start, highest priority first, writing them
 * back. addModule and removeModule count the modules using the config, and it is saved when the
 * count falls to zero.
 */
package thermalexpansion.core.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

public class ConfigHandler {

	public static final int BLOCK_ID_START = 2000;
	public static final int ITEM_ID_START = 19000;

	static Configuration config;
	static int modules = 0;

	static List<Object[]> blockEntries = new ArrayList<Object[]>();
	static List<Object[]> itemEntries = new ArrayList<Object[]>();
	static Map<String, Integer> blockIds = new HashMap<String, Integer>();
	static Map<String, Integer> itemIds = new HashMap<String, Integer>();

	/* MODULES */
	public static void addModule() {

		modules++;
	}

	public static void removeModule() {

		// Saving waits until the count drops to zero, so each module should call addModule before
		// its removeModule.
		if (--modules <= 0 && config != null) {
			config.save();
		}
	}

	public static void setConfiguration(Configuration configuration) {

		config = configuration;
	}

	/* ENTRIES */
	public static void addBlockEntry(String name) {

		addBlockEntry(name, 0);
	}

	public static void addBlockEntry(String name, int priority) {

		blockEntries.add(new Object[] { name, priority });
	}

	public static void addItemEntry(String name) {

		addItemEntry(name, 0);
	}

	public static void addItemEntry(String name, int priority) {

		itemEntries.add(new Object[] { name, priority });
	}

	public static boolean renameEntry(String oldCategory, String oldKey, String newCategory, String newKey, boolean forceValue) {

		if (config == null || !config.hasKey(oldCategory, oldKey)) {
			return false;
		}
		// The old key goes even when the new one exists and forceValue is false; its value is then
		// dropped, yet true is returned.
		Property prop = config.getCategory(oldCategory).remove(oldKey);

		if (forceValue || !config.hasKey(newCategory, newKey)) {
			prop.setName(newKey);
			config.getCategory(newCategory).put(newKey, prop);
		}
		return true;
	}

	public static void removeEntry(String category, String key) {

		if (config != null && config.hasKey(category, key)) {
			config.getCategory(category).remove(key);
		}
	}

	/* IDS */
	public static void init() {

		assignIds("block", blockEntries, blockIds, BLOCK_ID_START);
		assignIds("item", itemEntries, itemIds, ITEM_ID_START);
	}

	static void assignIds(String category, List<Object[]> entries, Map<String, Integer> ids, int start) {

		Set<Integer> used = new HashSet<Integer>();
		List<Object[]> fresh = new ArrayList<Object[]>();

		for (Object[] entry : entries) {
			String name = (String) entry[0];
			// Names given ids by an earlier init keep them, which lets init run again for late
			// names.
			if (ids.containsKey(name)) {
				used.add(ids.get(name));
			} else if (config != null && config.hasKey(category, name) && config.get(category, name, 0).getInt(-1) >= 0) {
				int id = config.get(category, name, 0).getInt(0);
				ids.put(name, id);
				used.add(id);
			} else {
				// no usable id stored (missing, not a number): written back below with a free one
				removeEntry(category, name);
				fresh.add(entry);
			}
		}
		Collections.sort(fresh, new Comparator<Object[]>() {

			@Override
			public int compare(Object[] a, Object[] b) {

				// Descending priority: an entry at 5 is placed before one at 0 and takes the lower
				// id.
				return (Integer) b[1] - (Integer) a[1];
			}
		});
		int id = start;

		for (Object[] entry : fresh) {
			// Example: with start 2000, 2000 reserved by a stored entry and 2001 taken by a
			// registered block, the first fresh entry gets 2002.
			while (used.contains(id) || !isIdFree(category, id)) {
				id++;
			}
			used.add(id);
			ids.put((String) entry[0], id);
			get(category, (String) entry[0], id);
		}
	}

	static boolean isIdFree(String category, int id) {

		if (category.equals("block")) {
			return Block.blocksList[id] == null;
		}
		// Item ids sit 256 above their config value in itemsList, hence the offset.
		return Item.itemsList[id + 256] == null;
	}

	// Names that preInit did not add (its config failed to load) are added here.
	public static int getBlockId(String name) {

		// An unknown name triggers a full init that re-runs both categories; known names keep
		// their ids.
		if (!blockIds.containsKey(name)) {
			addBlockEntry(name);
			init();
		}
		return blockIds.get(name);
	}

	public static int getItemId(String name) {

		if (!itemIds.containsKey(name)) {
			addItemEntry(name);
			init();
		}
		return itemIds.get(name);
	}

	/* VALUES */
	public static boolean get(String category, String key, boolean defaultValue) {

		if (config == null) {
			return defaultValue;
		}
		return config.get(category, key, defaultValue).getBoolean(defaultValue);
	}

	public static int get(String category, String key, int defaultValue) {

		if (config == null) {
			return defaultValue;
		}
		// Configuration.get adds the key with the default when it is absent, so reading a value
		// also records it.
		return config.get(category, key, defaultValue).getInt(defaultValue);
	}

	public static String get(String category, String key, String defaultValue) {

		if (config == null) {
			return defaultValue;
		}
		return config.get(category, key, defaultValue).value;
	}

}
