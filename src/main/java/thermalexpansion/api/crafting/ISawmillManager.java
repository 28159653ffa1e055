/*
 * Registers recipes with one input and a primary output, optionally with a secondary output given
 * at a percent chance, and lists them back.
 */
package thermalexpansion.api.crafting;

import net.minecraft.item.ItemStack;

public interface ISawmillManager {

	public boolean addRecipe(int energy, ItemStack input, ItemStack primaryOutput, boolean overwrite);

	/**
	 * secondaryChance is a percentage, 1 to 100.
	 */
	public boolean addRecipe(int energy, ItemStack input, ItemStack primaryOutput, ItemStack secondaryOutput, int secondaryChance, boolean overwrite);

	public ISawmillRecipe[] getRecipeList();

}
