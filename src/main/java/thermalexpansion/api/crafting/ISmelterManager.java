/*
 * Registers recipes that take two input items and give a primary output, optionally a secondary
 * output at a chance, and lists them back.
 */
package thermalexpansion.api.crafting;

import net.minecraft.item.ItemStack;

public interface ISmelterManager {

	public boolean addRecipe(int energy, ItemStack primaryInput, ItemStack secondaryInput, ItemStack primaryOutput, boolean overwrite);

	public boolean addRecipe(int energy, ItemStack primaryInput, ItemStack secondaryInput, ItemStack primaryOutput, ItemStack secondaryOutput, int secondaryChance, boolean overwrite);

	public ISmelterRecipe[] getRecipeList();

}
