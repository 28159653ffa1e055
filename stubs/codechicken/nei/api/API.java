// Stand-in for NEI's API: items hidden from NEI's item panel and the damage values listed per item.
package codechicken.nei.api;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class API {

	public static Set<Integer> hiddenItems = new LinkedHashSet<Integer>();
	public static Map<Integer, Collection<Integer>> itemDamageVariants = new HashMap<Integer, Collection<Integer>>();

	public static void hideItem(int itemID) {

		hiddenItems.add(itemID);
	}

	public static void setItemDamageVariants(int itemID, Collection<Integer> damages) {

		itemDamageVariants.put(itemID, damages);
	}
}
