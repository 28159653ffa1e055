/*
 * Registers recipes that turn one item into a liquid for an energy cost, and returns them all as
 * an array.
 */
package thermalexpansion.api.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.liquids.LiquidStack;

public interface ICrucibleManager {

	public boolean addRecipe(int energy, ItemStack input, LiquidStack output, boolean overwrite);

	@Deprecated
	public boolean addRecipe(int energy, ItemStack input, LiquidStack output);

	public ICrucibleRecipe[] getRecipeList();

}
