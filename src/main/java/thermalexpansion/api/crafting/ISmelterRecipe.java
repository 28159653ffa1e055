/*
 * A registered two-input recipe: both inputs, both outputs, the secondary output's chance and the
 * energy cost.
 */
package thermalexpansion.api.crafting;

import net.minecraft.item.ItemStack;

public interface ISmelterRecipe {

	public ItemStack getPrimaryInput();

	public ItemStack getSecondaryInput();

	public ItemStack getPrimaryOutput();

	public ItemStack getSecondaryOutput();

	public int getSecondaryOutputChance();

	public int getEnergy();

}
