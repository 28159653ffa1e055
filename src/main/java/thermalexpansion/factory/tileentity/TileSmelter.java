/*
 * Powered machine with five slots that combines the inputs in slots 0 and 1, matched to a
 * SmelterManager recipe in either order, into a primary output in slot 2 or 3 and a secondary
 * output in slot 4. getInputCounts works out how many items each slot gives up, and both canStart
 * and processFinish rely on it.
 */
package thermalexpansion.factory.tileentity;

import net.minecraftforge.oredict.OreDictionary;

import thermalexpansion.factory.Machines;
import thermalexpansion.factory.crafting.SmelterManager;
import thermalexpansion.factory.crafting.MachineRecipe;

import net.minecraft.item.ItemStack;

/**
 * Slots 0-1 inputs (either order), slots 2-3 primary output, slot 4 secondary output.
 */
public class TileSmelter extends TileMachinePower {

	public static final int TYPE = Machines.Types.SMELTER.ordinal();

	public static boolean setGuiId(int id) {

		return setGuiId(TYPE, id);
	}

	public TileSmelter() {

		inventory = new ItemStack[5];
	}

	@Override
	public int getType() {

		return TYPE;
	}

	int[] getInputCounts(MachineRecipe recipe) {

		ItemStack primary = recipe.getPrimaryInput();
		int first = primary.stackSize;
		int second = recipe.getSecondaryInput().stackSize;

		// If slot 0 does not match the recipe's primary input by id, or by damage unless the
		// recipe uses the wildcard, the slots are taken as swapped and the counts exchanged.
		// Example: a recipe needing 2 primary and 1 secondary, with the secondary item in slot 0,
		// takes 1 from slot 0 and 2 from slot 1.
		if (primary.itemID != inventory[0].itemID || primary.getItemDamage() != inventory[0].getItemDamage() && primary.getItemDamage() != OreDictionary.WILDCARD_VALUE) {
			first = second;
			second = primary.stackSize;
		}
		// A null return means a slot holds too few items, which canStart treats as not ready.
		if (inventory[0].stackSize < first || inventory[1].stackSize < second) {
			return null;
		}
		return new int[] { first, second };
	}

	@Override
	protected boolean canStart() {

		MachineRecipe recipe = SmelterManager.getRecipe(inventory[0], inventory[1]);

		return recipe != null && getInputCounts(recipe) != null && getOutputSlot(2, 4, recipe.getPrimaryOutput()) >= 0 && canOutput(4, recipe.getSecondaryOutput());
	}

	@Override
	protected int getProcessEnergy() {

		return SmelterManager.getRecipe(inventory[0], inventory[1]).getEnergy();
	}

	@Override
	protected void processFinish() {

		MachineRecipe recipe = SmelterManager.getRecipe(inventory[0], inventory[1]);
		ItemStack output = recipe.getPrimaryOutput();
		int[] counts = getInputCounts(recipe);

		addToSlot(getOutputSlot(2, 4, output), output);

		addToSlot(4, recipe.getSecondaryOutput(), recipe.getSecondaryOutputChance());
		consume(0, counts[0]);
		consume(1, counts[1]);
	}

}
