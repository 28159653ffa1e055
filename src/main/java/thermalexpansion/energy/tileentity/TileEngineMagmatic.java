/*
 * Runs an engine on lava over the shared engine cycle in TileEngineRoot. Lava enters a 4000-unit
 * tank from any side but the facing one and is never drained out. While canProcess holds,
 * processActive burns 50 units into fuelMJ whenever the fuel runs out, then moves getPower() of it
 * into the provider each tick. A full provider shuts the engine down. The tank amount reaches the
 * GUI as progress-bar id 0 and is saved under "qty.lava".
 */
package thermalexpansion.energy.tileentity;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.LiquidTankSingle;
import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.PropsCore;
import thermalexpansion.energy.Engines;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class TileEngineMagmatic extends TileEngineRoot implements ITankContainer {

	/**
	 * Indexes Engines.guiIds, Engines.defaultConfigs and Engines.NAMES for this engine type.
	 */
	public static final int	ID						= Engines.Types.MAGMATIC.ordinal();

	LiquidTankSingle		myTank					= new LiquidTankSingle(PropsCore.LAVA_ID, 0, 4000);

	static int				lavaPerProcess			= 50;
	/**
	 * The multiply runs before the integer divide to limit truncation. For example, a lavaMJ of
	 * 20000 would give 900 per batch.
	 */
	static int				energyPerProcess		= (PropsCore.lavaMJ * 90) / 2000;

	/* Network GUI Handling */
	public static boolean setGuiId(int id) {

		if (Engines.guiIds[ID] != 0)
			return false;

		Engines.guiIds[ID] = id;
		return true;
	}

	public TileEngineMagmatic()
	{
		super();
		config = Engines.defaultConfigs[ID];
		inventory = new ItemStack[1];

		myProvider = new PowerProviderTE();
		myProvider.configure(config.maxCycleEnergy / 2, config.maxEnergy);
	}

	@Override
	public int getId()
	{

		return ID;
	}

	@Override
	protected boolean canProcess()
	{

		// With under 50 units left the engine goes idle even if fuelMJ remains, and that fuel then
		// decays in the root idle path.
		if (myTank.getLiquid().amount < lavaPerProcess) {
			return false;
		}
		return true;
	}

	@Override
	public void processActive()
	{

		// fuelMJ can dip below zero when getPower exceeds the remaining fuel, and the refill
		// carries that debt. For example, -0.5 plus 900 gives 899.5.
		if (fuelMJ <= 0) {
			fuelMJ += energyPerProcess;
			myTank.getLiquid().amount -= lavaPerProcess;
		}

		if (fuelMJ > 0) {
			float energyToAdd = getPower();
			myProvider.addEnergy(energyToAdd);
			fuelMJ -= energyToAdd;
		}

		// shutdownEngine also zeroes fuelMJ, so the rest of the current lava batch is lost.
		if (myProvider.getEnergyStored() >= myProvider.getMaxEnergyStored()) {
			shutdownEngine();
		}
	}

	@Override
	public void receiveGuiNetworkData(int id, int data)
	{

		switch (id) {
			case 0:
				// Id 0 matches the progress bar sent by sendGuiNetworkData, and it carries the raw
				// tank amount.
				myTank.getLiquid().amount = data;
				return;
		}

	}

	@Override
	public void sendGuiNetworkData(Container container, ICrafting iCrafting)
	{

		iCrafting.sendProgressBarUpdate(container, 0, myTank.getLiquid().amount);
		super.sendGuiNetworkData(container, iCrafting);
	}

	@Override
	public void readFromNBT(NBTTagCompound data)
	{

		super.readFromNBT(data);
		myTank.getLiquid().amount = data.getInteger("qty.lava");
	}

	@Override
	public void writeToNBT(NBTTagCompound data)
	{

		super.writeToNBT(data);
		data.setInteger("qty.lava", myTank.getLiquid().amount);
	}

	public int getScaledDuration(int scale)
	{

		// Gives the part of the current batch left. For example, 450 of 900 at scale 14 gives 7.
		return (int) (fuelMJ * scale / energyPerProcess);
	}

	public int getScaledLiquid(int id, int scale)
	{

		if (id == PropsCore.LAVA_ID) {
			// A full tank returns the whole scale without dividing.
			if (myTank.getLiquid().amount >= 4000)
				return scale;
			return myTank.getLiquid().amount * scale / 4000;
		}
		return 0;
	}

	@Override
	public int getSizeInventory()
	{

		return 0;
	}

	/* BUILDCRAFT METHODS */
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill)
	{

		// The facing (output) side accepts no liquid
		if (from != ForgeDirection.UNKNOWN && from.ordinal() == facing)
			return 0;
		return myTank.fill(resource, doFill);
	}

	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill)
	{

		return myTank.fill(resource, doFill);
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{

		// Lava can never be pulled back out of the engine.
		return null;
	}

	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain)
	{

		return null;
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction)
	{

		return new ILiquidTank[] { myTank };
	}

	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		// Returns the tank only for a real side other than the facing one; UNKNOWN or the facing
		// side gives null, unlike getTanks.
		if (direction != ForgeDirection.UNKNOWN && direction.ordinal() != facing)
			return myTank;
		return null;
	}

}
