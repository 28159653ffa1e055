// Stand-in for Minecraft 1.4.7's WeightedRandomItem: an entry with a weight.
package net.minecraft.util;

public class WeightedRandomItem {
	public int itemWeight;

	public WeightedRandomItem(int weight) {
		itemWeight = weight;
	}
}
