/*
 * A registered recipe; getSecondaryOutputChance is the percentage passed to the manager's add
 * call.
 */
package thermalexpansion.api.crafting;

import net.minecraft.item.ItemStack;

public interface ISawmillRecipe {

	public ItemStack getInput();

	public ItemStack getPrimaryOutput();

	public ItemStack getSecondaryOutput();

	public int getSecondaryOutputChance();

	public int getEnergy();

}
