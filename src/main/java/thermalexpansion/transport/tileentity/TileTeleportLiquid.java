/*
 * Forwards liquid through the teleport network without storing any. A fill from a direction runs
 * sendLiquid, which offers the liquid to linked output liquid teleporters from
 * outputTrackerRemote. Each receiver tries its adjacent tanks from outputTrackerAdjacent, and both
 * trackers move on afterwards. doFill passes through unchanged, so a simulated fill walks the same
 * path without filling. Drains return null and tank queries get Utils.dummyTank.
 */
package thermalexpansion.transport.tileentity;

import java.util.LinkedList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.TeleportRegistry;
import thermalexpansion.transport.Teleporters;

import net.minecraft.tileentity.TileEntity;

public class TileTeleportLiquid extends TileTeleportRoot implements ITankContainer {

	public TileTeleportLiquid() {

		super("liquid");
	}

	@Override
	public String getUnlocalizedName() {

		return "teleport.liquid";
	}

	@Override
	public List getValidOutputs() {

		List theTeleports = TeleportRegistry.getLinked(this);
		List validOutputs = new LinkedList();

		if (theTeleports == null)
			return validOutputs;

		for (int i = 0; i < theTeleports.size(); i++) {
			TileTeleportLiquid curTile = (TileTeleportLiquid) theTeleports.get(i);

			if (!curTile.equals(this) && (curTile.isOutput() && curTile.redstoneControlOrDisable())) {
				validOutputs.add(curTile);
			}
		}
		return validOutputs;
	}

	@Override
	public void addToRegistry() {

		if (frequency == -1)
			return;
		else if (isOutput())
			TeleportRegistry.add(this);
	}

	@Override
	public void removeFromRegistry() {

		TeleportRegistry.remove(this);
	}

	@Override
	public void incrementOutputTrackerAdjacent() {

		outputTrackerAdjacent++;

		for (int theSide = outputTrackerAdjacent; theSide < 6; theSide++) {
			// Only sides with an adjacent tank are chosen; the scan runs from one past the old
			// side up to 5, then wraps from 0.
			if (Utils.isAdjacentTank(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}

		for (int theSide = 0; theSide < outputTrackerAdjacent & theSide < 6; theSide++) {
			if (Utils.isAdjacentTank(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}

		// If we have made it here, this means that no adjacent outputs were valid - set the
		// tracker so that we can start at 0 next time!
		outputTrackerAdjacent = 0;
	}

	public int sendLiquid(LiquidStack theStack, boolean doFill) {

		List validOutputs = getValidOutputs();
		// receiveLiquid lowers the amount on the stack it is given, so it gets a copy and the
		// caller's stack stays whole. For example, 1000 offered with 400 left returns 600.
		int startAmount = theStack.amount;
		theStack = theStack.copy();

		for (int i = outputTrackerRemote; i < validOutputs.size() & theStack != null && theStack.amount > 0; i++) {
			theStack = ((TileTeleportLiquid) validOutputs.get(i)).receiveLiquid(theStack, doFill);
		}
		// Covers the outputs before outputTrackerRemote, so each output is tried at most once per
		// call.
		for (int i = 0; i < validOutputs.size() & i < outputTrackerRemote & theStack != null && theStack.amount > 0; i++) {
			theStack = ((TileTeleportLiquid) validOutputs.get(i)).receiveLiquid(theStack, doFill);
		}
		incrementOutputTrackerRemote(validOutputs.size() - 1);

		// This is the amount the linked teleporters took off the copy.
		return startAmount - theStack.amount;
	}

	public LiquidStack receiveLiquid(LiquidStack theStack, boolean doFill) {

		for (int theSide = outputTrackerAdjacent; theSide < 6 & theStack != null && theStack.amount > 0; theSide++) {
			// Each side gets a copy of the remainder, and the amount it reports filled is taken
			// off: 1000 in, 300 to the first tank and 700 to the next, leaves 0 and ends the loop.
			theStack.amount -= addToAdjTank(this, theSide, theStack.copy(), doFill);
		}
		for (int theSide = 0; theSide < outputTrackerAdjacent & theSide < 6 & theStack != null && theStack.amount > 0; theSide++) {
			theStack.amount -= addToAdjTank(this, theSide, theStack.copy(), doFill);
		}
		incrementOutputTrackerAdjacent();
		return theStack;
	}

	public int addToAdjTank(TileEntity tile, int from, LiquidStack theLiquid, boolean doFill) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.xCoord, tile.yCoord, tile.zCoord, from);
		TileEntity tilePipe = tile.worldObj.getBlockTileEntity(coords[0], coords[1], coords[2]);

		// An adjacent liquid teleporter is given nothing, so one teleporter never feeds another by
		// contact.
		if (tilePipe instanceof TileTeleportLiquid)
			return 0;

		return Utils.addToAdjTank(this, from, theLiquid, doFill);
	}

	@Override
	public int getId() {

		return Teleporters.Types.LIQUID.ordinal();
	}

	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		// A tile with frequency -1 accepts nothing, and so does a disabled one.
		if (frequency == -1)
			return 0;
		if (redstoneControlOrDisable())
			return sendLiquid(resource, doFill);
		return 0;
	}

	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		// Index-based fills accept nothing; only a fill from a direction feeds the network.
		return 0;
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {

		return null;
	}

	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return null;
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		// A single dummy tank is reported for every direction.
		return new ILiquidTank[] {
			Utils.dummyTank
		};
	}

	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		return Utils.dummyTank;
	}
}
