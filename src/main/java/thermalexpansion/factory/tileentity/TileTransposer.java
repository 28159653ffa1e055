/*
 * Two-slot machine that in mode 0 fills the item in slot 0 with liquid from the tank and in mode 1
 * extracts liquid from it into the tank, putting the result in slot 1. getRecipe picks
 * TransposerManager's fill or extraction recipe by mode, and canStart, getProcessEnergy and
 * processFinish all follow that choice.
 */
package thermalexpansion.factory.tileentity;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.factory.Machines;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.factory.crafting.MachineRecipe;

import net.minecraft.item.ItemStack;

/**
 * Slot 0 input, slot 1 output. Mode 0 fills the input from the tank; mode 1 extracts its liquid
 * into the tank, which then leaves through the liquid output sides. Its tank is kept as the
 * crucible's.
 */
public class TileTransposer extends TileCrucible {

	public static final int TYPE = Machines.Types.TRANSPOSER.ordinal();

	public static boolean setGuiId(int id) {

		return setGuiId(TYPE, id);
	}

	public static boolean setModePacketId(int id) {

		return setModePacketId(TYPE, id);
	}

	public TileTransposer() {

		inventory = new ItemStack[2];
	}

	@Override
	public int getType() {

		return TYPE;
	}

	@Override
	protected int getNumModes() {

		return 2;
	}

	@Override
	boolean canPush() {

		// Only extraction mode lets the inherited code push tank liquid out; filling mode keeps
		// the liquid for its own recipes.
		return mode == 1;
	}

	MachineRecipe getRecipe() {

		return mode == 0 ? TransposerManager.getFillRecipe(inventory[0], myTank.getLiquid()) : TransposerManager.getExtractionRecipe(inventory[0]);
	}

	@Override
	protected boolean canStart() {

		MachineRecipe recipe = getRecipe();

		if (recipe == null || inventory[0].stackSize < recipe.getInput().stackSize || !canOutput(1, recipe.getOutput())) {
			return false;
		}
		if (mode == 0) {
			// Filling needs the full recipe amount already in the tank.
			return myTank.getLiquid().amount >= recipe.getLiquid().amount;
		}
		// Extraction simulates the fill and starts only if the tank would take all of it: 1000 mB
		// offered to a tank with 600 mB free returns 600 and refuses.
		return myTank.fill(recipe.getLiquid(), false) == recipe.getLiquid().amount;
	}

	@Override
	protected int getProcessEnergy() {

		return getRecipe().getEnergy();
	}

	@Override
	protected void processFinish() {

		MachineRecipe recipe = getRecipe();

		if (mode == 0) {
			myTank.drain(recipe.getLiquid().amount, true);
		} else {
			myTank.fill(recipe.getLiquid(), true);
		}
		// The liquid is moved first, then the output is added with the recipe's chance and the
		// input consumed.
		addToSlot(1, recipe.getOutput(), recipe.getChance());
		consume(0, recipe.getInput().stackSize);
	}

	/* ITankContainer */
	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		return myTank.fill(resource, doFill);
	}

}
