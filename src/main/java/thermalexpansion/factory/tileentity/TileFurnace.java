/*
 * Smelts the stack in slot 0 into slot 1 through FurnaceManager. canStart needs an output that
 * fits slot 1. getProcessEnergy falls back to DEFAULT_ENERGY when the manager reports zero or
 * less. processFinish adds the output and consumes the recipe's input count.
 */
package thermalexpansion.factory.tileentity;

import java.util.Arrays;

import thermalexpansion.api.crafting.IFurnaceRecipe;
import thermalexpansion.factory.Machines;
import thermalexpansion.factory.crafting.FurnaceManager;

import net.minecraft.item.ItemStack;

/**
 * Slot 0 input, slot 1 output. Items only in the standard smelting table take DEFAULT_ENERGY.
 */
public class TileFurnace extends TileMachinePower {

	public static final int TYPE = Machines.Types.FURNACE.ordinal();
	public static final int DEFAULT_ENERGY = 80;

	public static boolean setGuiId(int id) {

		return setGuiId(TYPE, id);
	}

	public TileFurnace() {

		inventory = new ItemStack[2];
	}

	@Override
	public int getType() {

		return TYPE;
	}

	@Override
	protected boolean canStart() {

		ItemStack output = FurnaceManager.getOutput(inventory[0]);
		return output != null && canOutput(1, output);
	}

	@Override
	protected int getProcessEnergy() {

		int energy = FurnaceManager.getProcessEnergy(inventory[0]);
		return energy > 0 ? energy : DEFAULT_ENERGY;
	}

	@Override
	protected void processFinish() {

		// Recipes are keyed by item ID and damage; with no entry, as for standard smelting items,
		// one item is consumed.
		IFurnaceRecipe recipe = (IFurnaceRecipe) FurnaceManager.getRecipeMap().get(Arrays.asList(inventory[0].itemID, inventory[0].getItemDamage()));

		addToSlot(1, FurnaceManager.getOutput(inventory[0]));
		consume(0, recipe == null ? 1 : recipe.getInput().stackSize);
	}

}
