/*
 * Uses the pulverizer's slot layout, checks and processing unchanged, and differs only in taking
 * recipes from SawmillManager and reporting its own type.
 */
package thermalexpansion.factory.tileentity;

import thermalexpansion.factory.Machines;
import thermalexpansion.factory.crafting.MachineRecipe;
import thermalexpansion.factory.crafting.SawmillManager;

/**
 * Laid out as the pulverizer, with the sawmill's recipes.
 */
public class TileSawmill extends TilePulverizer {

	public static final int TYPE = Machines.Types.SAWMILL.ordinal();

	public static boolean setGuiId(int id) {

		return setGuiId(TYPE, id);
	}

	@Override
	public int getType() {

		return TYPE;
	}

	@Override
	MachineRecipe getRecipe() {

		// TilePulverizer's canStart, getProcessEnergy and processFinish all reach this override.
		return SawmillManager.getRecipe(inventory[0]);
	}

}
