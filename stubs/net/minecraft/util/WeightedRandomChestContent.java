// Stand-in for Minecraft 1.4.7's WeightedRandomChestContent: a chest loot entry.
package net.minecraft.util;

import net.minecraft.item.ItemStack;

public class WeightedRandomChestContent {
	public ItemStack theItemId;

	public WeightedRandomChestContent(ItemStack stack, int min, int max, int weight) {
		theItemId = stack;
	}
}
