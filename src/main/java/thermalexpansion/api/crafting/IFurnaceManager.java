/*
 * Registers item-to-item recipes with an energy cost and returns all registered recipes as an
 * array.
 */
package thermalexpansion.api.crafting;

import net.minecraft.item.ItemStack;

public interface IFurnaceManager {

	public boolean addRecipe(int energy, ItemStack input, ItemStack output, boolean overwrite);

	@Deprecated
	public boolean addRecipe(int energy, ItemStack input, ItemStack output);

	public IFurnaceRecipe[] getRecipeList();

}
