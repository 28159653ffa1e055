package thermalexpansion.api.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.liquids.LiquidStack;

public interface ITransposerManager {

	public boolean addFillRecipe(int energy, ItemStack input, ItemStack output, LiquidStack liquid, boolean overwrite);

	/**
	 * chance is the percentage of extractions that also give the output item.
	 */
	public boolean addExtractionRecipe(int energy, ItemStack input, ItemStack output, LiquidStack liquid, int chance, boolean overwrite);

	public ITransposerRecipe[] getFillRecipeList();

	public ITransposerRecipe[] getExtractionRecipeList();

}
