/*
 * One fill or extraction recipe: item in, item out, the liquid involved, its chance and energy.
 */
package thermalexpansion.api.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.liquids.LiquidStack;

public interface ITransposerRecipe {

	public ItemStack getInput();

	public ItemStack getOutput();

	public LiquidStack getLiquid();

	public int getChance();

	public int getEnergy();

}
