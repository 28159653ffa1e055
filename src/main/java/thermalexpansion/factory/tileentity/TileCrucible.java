/*
 * Melts the item in its single slot into liquid, paid for with MJ through TileMachinePower's
 * process loop. canStart looks up the recipe for slot 0 and allows a run only when the stack is
 * large enough and the tank can take the whole output. processFinish then fills the tank and
 * consumes the input. Every machine tick it also pushes up to 100 mB to neighbouring tanks through
 * outputLiquid and drains exactly the amount that was sent.
 */
package thermalexpansion.factory.tileentity;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import thermalexpansion.factory.Machines;
import thermalexpansion.factory.crafting.CrucibleManager;
import thermalexpansion.factory.crafting.CrucibleManager.CrucibleRecipe;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Slot 0 input; the molten output collects in the tank and leaves through the liquid output
 * sides.
 */
public class TileCrucible extends TileMachinePower implements ITankContainer {

	public static final int TYPE = Machines.Types.CRUCIBLE.ordinal();
	public static final int TANK_CAPACITY = 10000;

	public LiquidTank myTank = new LiquidTank(TANK_CAPACITY);

	public static boolean setGuiId(int id) {

		return setGuiId(TYPE, id);
	}

	public TileCrucible() {

		inventory = new ItemStack[1];
	}

	@Override
	public int getType() {

		return TYPE;
	}

	@Override
	protected void updateMachine() {

		super.updateMachine();

		// Draining by outputLiquid's return value keeps the tank from losing liquid that no
		// neighbour accepted.
		if (canPush() && myTank.getLiquid() != null) {
			myTank.drain(outputLiquid(myTank.getLiquid(), 100), true);
		}
	}

	boolean canPush() {

		return true;
	}

	@Override
	protected boolean canStart() {

		CrucibleRecipe recipe = CrucibleManager.getRecipe(inventory[0]);

		// The fill is only simulated (doFill false), so a tank that can't take the full amount
		// blocks the start instead of wasting output.
		return recipe != null && inventory[0].stackSize >= recipe.getInput().stackSize && myTank.fill(recipe.getOutput(), false) == recipe.getOutput().amount;
	}

	@Override
	protected int getProcessEnergy() {

		// This is reached only after canStart succeeded in the same tick, so the recipe lookup is
		// non-null here.
		return CrucibleManager.getRecipe(inventory[0]).getEnergy();
	}

	@Override
	protected void processFinish() {

		CrucibleRecipe recipe = CrucibleManager.getRecipe(inventory[0]);

		myTank.fill(recipe.getOutput(), true);
		consume(0, recipe.getInput().stackSize);
	}

	/* STORAGE METHODS */
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);
		myTank.setLiquid(LiquidStack.loadLiquidStackFromNBT(data.getCompoundTag("tank")));
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		if (myTank.getLiquid() != null) {
			// An empty tank writes no "tank" tag.
			data.setTag("tank", myTank.getLiquid().writeToNBT(new NBTTagCompound()));
		}
	}

	/* ITankContainer */
	@Override
	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return myTank.drain(maxDrain, doDrain);
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		// Builds a new one-element array on each call; with a single tank, GuiMachine draws it at
		// the right edge.
		return new ILiquidTank[] { myTank };
	}

}
