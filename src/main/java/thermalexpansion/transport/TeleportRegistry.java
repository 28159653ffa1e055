/*
 * Keeps a static, in-memory index of teleporter tiles, grouped by a key built from type, scope and
 * frequency, so that a teleporter can find its partners. add first removes the tile from every
 * list and then files it under its current key, which means re-adding a retuned tile moves it.
 * getLinked returns that key's list, with the caller included, or null when no tile has ever used
 * the key. A separate Configuration maps each scope and frequency to a display name; setName
 * writes to it and saves it at once.
 */
package thermalexpansion.transport;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

import thermalexpansion.transport.tileentity.TileTeleportRoot;

/**
 * Output teleporters by kind, scope and frequency. Public teleporters share one frequency space;
 * friends and private ones use their owner's. Frequency names are kept per scope in telenames.cfg.
 */
public class TeleportRegistry {

	/**
	 * Holds one category per scope; within a category the keys are frequency numbers written as
	 * strings, and the values are names.
	 */
	public static Configuration	teleportNames;

	/**
	 * Maps each key from getKey to a LinkedList of tiles. Once created, a list stays in the map
	 * even after it empties.
	 */
	static Map					linkedTeleports	= new HashMap();

	public static String getScope(TileTeleportRoot tile) {

		// The owner name is lowercased, so owners whose names differ only in letter case share one
		// scope.
		return tile.isPublic() ? "public" : tile.owner.toLowerCase();
	}

	static String getKey(TileTeleportRoot tile) {

		// For example, a public teleporter on frequency 5 gets the key "<type>.public.5".
		return tile.type + "." + getScope(tile) + "." + tile.frequency;
	}

	public static void add(TileTeleportRoot tile) {

		// Removing first prevents a retuned tile from staying listed under its old key, and
		// prevents a tile from being listed twice.
		remove(tile);

		List theList = (List) linkedTeleports.get(getKey(tile));

		if (theList == null) {
			theList = new LinkedList();
			linkedTeleports.put(getKey(tile), theList);
		}
		theList.add(tile);
	}

	public static void remove(TileTeleportRoot tile) {

		// Scans every list, because the old key may no longer be derivable once the tile's fields
		// have changed.
		for (Object theList : linkedTeleports.values()) {
			((List) theList).remove(tile);
		}
	}

	public static List getLinked(TileTeleportRoot tile) {

		return (List) linkedTeleports.get(getKey(tile));
	}

	/* NAMES */
	public static void setName(TileTeleportRoot tile, String name) {

		// The get call creates the property with the name as its default when it is absent; the
		// assignment covers a property that already existed.
		teleportNames.get(getScope(tile), String.valueOf(tile.frequency), name).value = name;
		teleportNames.save();
	}

	public static String getName(TileTeleportRoot tile) {

		if (!teleportNames.hasCategory(getScope(tile))) {
			return "";
		}
		Property prop = teleportNames.getCategory(getScope(tile)).get(String.valueOf(tile.frequency));
		return prop == null ? "" : prop.value;
	}

	/**
	 * One line per named frequency of the tile's scope, "frequency name", in frequency order.
	 */
	public static List getNameList(TileTeleportRoot tile) {

		List lines = new LinkedList();

		if (!teleportNames.hasCategory(getScope(tile))) {
			return lines;
		}
		Map<String, Property> category = teleportNames.getCategory(getScope(tile));
		TreeMap sorted = new TreeMap();

		for (String key : category.keySet()) {
			try {
				// Integer keys make the TreeMap sort numerically, so "10" comes after "9". Keys
				// that are not numbers are skipped.
				sorted.put(Integer.valueOf(key), category.get(key).value);
			} catch (NumberFormatException e) {
			}
		}
		for (Object key : sorted.keySet()) {
			lines.add(key + " " + sorted.get(key));
		}
		return lines;
	}

}
