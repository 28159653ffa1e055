/*
 * Powered machine with four slots that turns the input in slot 0 into a primary output placed in
 * slot 1 or 2 and a secondary output in slot 3, using PulverizerManager recipes; processFinish
 * adds both outputs before it consumes the input.
 */
package thermalexpansion.factory.tileentity;

import thermalexpansion.factory.Machines;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.crafting.MachineRecipe;

import net.minecraft.item.ItemStack;

/**
 * Slot 0 input, slots 1-2 primary output, slot 3 secondary output.
 */
public class TilePulverizer extends TileMachinePower {

	public static final int TYPE = Machines.Types.PULVERIZER.ordinal();

	public static boolean setGuiId(int id) {

		return setGuiId(TYPE, id);
	}

	public TilePulverizer() {

		inventory = new ItemStack[4];
	}

	@Override
	public int getType() {

		return TYPE;
	}

	/**
	 * Package-private so TileSawmill can swap in its own recipe source; canStart, getProcessEnergy
	 * and processFinish all go through it.
	 */
	MachineRecipe getRecipe() {

		return PulverizerManager.getRecipe(inventory[0]);
	}

	@Override
	protected boolean canStart() {

		MachineRecipe recipe = getRecipe();

		// Starts only with a recipe, enough input for it, a usable slot for the primary output (a
		// negative slot means none) and room in slot 3 for the secondary.
		return recipe != null && inventory[0].stackSize >= recipe.getInput().stackSize && getOutputSlot(1, 3, recipe.getPrimaryOutput()) >= 0
				&& canOutput(3, recipe.getSecondaryOutput());
	}

	@Override
	protected int getProcessEnergy() {

		return getRecipe().getEnergy();
	}

	@Override
	protected void processFinish() {

		MachineRecipe recipe = getRecipe();
		ItemStack output = recipe.getPrimaryOutput();

		addToSlot(getOutputSlot(1, 3, output), output);

		addToSlot(3, recipe.getSecondaryOutput(), recipe.getSecondaryOutputChance());
		consume(0, recipe.getInput().stackSize);
	}

}
