/*
 * Implements a liquid conduit that holds a single 1000 mB tank and acts each server tick while
 * redstone allows it. On sides configured as 2, which face tanks, it either pushes up to RATE into
 * the tank or, in mode 1, draws up to RATE from it. On sides configured as 1, which face conduits,
 * it sends half of its surplus to the neighbour, so a line of conduits evens out over time. The
 * ITankContainer methods all use the single tank, whatever the direction or index.
 */
package thermalexpansion.transport.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.Conduits;

/**
 * Liquid conduit with a small tank. Liquid spreads evenly along connected conduits. In mode 0 a
 * conduit fills the adjacent tanks; in mode 1 it draws from them instead.
 */
public class TileConduitLiquid extends TileConduitRoot implements ITankContainer {

	/**
	 * In millibuckets; getShownLevel scales this to 0 to 6 (for example, 500 gives 3).
	 */
	public static final int	CAPACITY	= 1000;
	/**
	 * The most liquid moved to or from one tank per side per tick.
	 */
	public static final int	RATE		= 100;

	public LiquidTank		myTank		= new LiquidTank(CAPACITY);

	@Override
	public int getRenderId() {

		return Conduits.Types.LIQUID.ordinal();
	}

	@Override
	public LiquidStack getShownLiquid() {

		return myTank.getLiquid();
	}

	@Override
	public int getShownLevel() {

		return myTank.getLiquid() == null ? -1 : 6 * myTank.getLiquid().amount / CAPACITY;
	}

	@Override
	public boolean isConduit(TileEntity tile) {

		return tile instanceof TileConduitLiquid;
	}

	@Override
	public boolean isAdapter(TileEntity tile) {

		return tile instanceof ITankContainer;
	}

	public void changeMode() {

		// Toggles between 0 and 1, assuming it starts at one of the two.
		mode = 1 - mode;
	}

	public int getAmount() {

		return myTank.getLiquid() == null ? 0 : myTank.getLiquid().amount;
	}

	@Override
	public void updateEntity() {

		if (!sidesKnown) {
			updateSides();
		}
		if (Utils.isClientWorld(worldObj)) {
			return;
		}
		sendLook();
		if (!redstoneControlOrDisable()) {
			return;
		}
		for (int i = 0; i < 6; i++) {
			if (sideConfig[i] == 2) {
				// The cast assumes that side configuration 2 is set only for neighbours that are
				// ITankContainer.
				ITankContainer tank = (ITankContainer) getAdjacentTile(i);
				ForgeDirection from = ForgeDirection.VALID_DIRECTIONS[i].getOpposite();

				if (mode == 1) {
					// A simulated drain first, capped at RATE and at the free room here, so
					// nothing is lost.
					LiquidStack drained = tank.drain(from, Math.min(RATE, CAPACITY - getAmount()), false);

					if (drained != null && drained.amount > 0) {
						// Takes from the tank only what this tank actually accepted.
						tank.drain(from, myTank.fill(drained, true), true);
					}
				} else if (getAmount() > 0) {
					// A copy, so that changing the amount does not alter the stored stack.
					LiquidStack toFill = myTank.getLiquid().copy();
					toFill.amount = Math.min(RATE, toFill.amount);
					// Drains only the amount the neighbour accepted.
					myTank.drain(tank.fill(from, toFill, true), true);
				}
			} else if (sideConfig[i] == 1 && getAmount() > 0) {
				// The cast assumes that side configuration 1 is set only for liquid conduit
				// neighbours.
				TileConduitLiquid conduit = (TileConduitLiquid) getAdjacentTile(i);
				// An odd millibucket moves at random, so the last ones move on and a line empties.
				int toMove = (getAmount() - conduit.getAmount() + worldObj.rand.nextInt(2)) / 2;

				if (toMove > 0) {
					LiquidStack toFill = myTank.getLiquid().copy();
					toFill.amount = toMove;
					myTank.drain(conduit.myTank.fill(toFill, true), true);
				}
			}
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);

		myTank.setLiquid(LiquidStack.loadLiquidStackFromNBT(data.getCompoundTag("tank")));
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		// An empty tank writes no "tank" tag.
		if (myTank.getLiquid() != null) {
			data.setTag("tank", myTank.getLiquid().writeToNBT(new NBTTagCompound()));
		}
	}

	/* ITankContainer */
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		// The direction is ignored; every side fills the same tank.
		return myTank.fill(resource, doFill);
	}

	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		return myTank.fill(resource, doFill);
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {

		// The direction is ignored; every side drains the same tank.
		return myTank.drain(maxDrain, doDrain);
	}

	@Override
	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return myTank.drain(maxDrain, doDrain);
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		return new ILiquidTank[] { myTank };
	}

	@Override
	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		return myTank;
	}

}
