// Stand-in for Minecraft 1.4.7's WeightedRandomChestContent: a chest loot entry.
package net.minecraft.util;

import net.minecraft.item.ItemStack;

public class WeightedRandomChestContent extends WeightedRandomItem {
	public ItemStack theItemId;
	public int theMinimumChanceToGenerateItem;
	public int theMaximumChanceToGenerateItem;

	public WeightedRandomChestContent(int id, int damage, int min, int max, int weight) {
		this(new ItemStack(id, 1, damage), min, max, weight);
	}

	public WeightedRandomChestContent(ItemStack stack, int min, int max, int weight) {
		super(weight);
		theItemId = stack;
		theMinimumChanceToGenerateItem = min;
		theMaximumChanceToGenerateItem = max;
	}
}
