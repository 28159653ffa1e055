/*
 * Implements an energy conduit whose energy lives in a PowerProviderGrid shared with every
 * connected conduit, not in the conduit itself. On each server tick the tile joins a grid when it
 * has none, and a node that redstone allows to run pushes energy to each neighbour configured as
 * an adapter. When a conduit is invalidated, the grid it leaves is rebuilt by a breadth-first
 * search into one grid per connected part, with the stored energy split by conduit count. When
 * trackEnergy is set, an optional list keeps the last TRACK_TICKS per-tick totals for
 * getAverageTransfer.
 */
package thermalexpansion.transport.tileentity;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.Conduits;
import thermalexpansion.transport.PowerProviderGrid;

/**
 * Energy conduit. Connected conduits share one PowerProviderGrid; nodes, the conduits next to
 * other powered tiles, hand the grid's energy to them as they request it.
 */
public class TileConduitEnergy extends TileConduitRoot implements IPowerReceptor {

	/**
	 * 1000 units of the liquid-redstone item, used only as the fluid that the renderer draws for a
	 * charged conduit.
	 */
	public static LiquidStack	renderRedstone	= new LiquidStack(ThermalExpansion.liquidRedstone.itemID, 1000, 0);

	public PowerProviderGrid	myGrid;

	public boolean				trackEnergy;
	/**
	 * Holds Float totals, one per tick, and is read only when trackEnergy is true and the list is
	 * non-null.
	 */
	public List					energySent;

	public static final int		TRACK_TICKS		= 20;

	@Override
	public int getRenderId() {

		return Conduits.Types.ENERGY.ordinal();
	}

	@Override
	public LiquidStack getShownLiquid() {

		// An empty grid, or no grid, shows no fluid.
		return myGrid == null || myGrid.getEnergyStored() <= 0 ? null : renderRedstone;
	}

	@Override
	public int getShownLevel() {

		// Scales stored energy to a level from 0 to 6; for example, 50 out of 100 gives 3.
		return myGrid == null ? -1 : (int) (6 * myGrid.getEnergyStored() / myGrid.getMaxEnergyStored());
	}

	@Override
	public boolean isConduit(TileEntity tile) {

		return tile instanceof TileConduitEnergy;
	}

	@Override
	public boolean isAdapter(TileEntity tile) {

		return Utils.isPoweredTile(tile);
	}

	public boolean canTransfer() {

		return redstoneControlOrDisable();
	}

	/* GRID */
	public void joinGrid() {

		for (int i = 0; i < 6; i++) {
			TileEntity tile = getAdjacentTile(i);

			// Only neighbours that already have a grid count; a neighbour without a grid joins on
			// its own tick.
			if (tile instanceof TileConduitEnergy && ((TileConduitEnergy) tile).myGrid != null) {
				PowerProviderGrid theGrid = ((TileConduitEnergy) tile).myGrid;

				if (myGrid == null) {
					// Joins the first grid found; the later myGrid checks count on addConduit
					// having assigned it.
					theGrid.addConduit(this);
				} else if (theGrid != myGrid) {
					// A second, different neighbouring grid is merged, so a conduit that bridges
					// two networks joins them into one.
					myGrid.merge(theGrid);
				}
			}
		}
		if (myGrid == null) {
			// An isolated conduit starts a grid of its own.
			new PowerProviderGrid().addConduit(this);
		}
	}

	/**
	 * Leaves the grid; the conduits left behind form one new grid per connected part, each with
	 * its share of the energy by size.
	 */
	public void leaveGrid() {

		PowerProviderGrid oldGrid = myGrid;
		// Cleared first, so this conduit never counts as part of any new grid.
		myGrid = null;

		if (oldGrid == null) {
			return;
		}
		oldGrid.conduits.remove(this);

		float energy = oldGrid.getEnergyStored();
		// Counted after this conduit is removed; when none remain, the loops below do nothing and
		// no division by zero happens.
		int total = oldGrid.conduits.size();
		List remaining = new LinkedList(oldGrid.conduits);

		for (int i = 0; i < remaining.size(); i++) {
			((TileConduitEnergy) remaining.get(i)).myGrid = null;
		}
		for (int i = 0; i < remaining.size(); i++) {
			TileConduitEnergy start = (TileConduitEnergy) remaining.get(i);

			// Skips conduits that an earlier search has already reached.
			if (start.myGrid != null) {
				continue;
			}
			PowerProviderGrid newGrid = new PowerProviderGrid();
			List toVisit = new LinkedList();
			toVisit.add(start);
			newGrid.addConduit(start);

			while (!toVisit.isEmpty()) {
				TileConduitEnergy cur = (TileConduitEnergy) toVisit.remove(0);

				for (int side = 0; side < 6; side++) {
					TileEntity tile = cur.getAdjacentTile(side);

					// Only members of the old grid are followed, so foreign conduits and other
					// tiles are never pulled in.
					if (remaining.contains(tile) && ((TileConduitEnergy) tile).myGrid == null) {
						newGrid.addConduit((TileConduitEnergy) tile);
						toVisit.add(tile);
					}
				}
			}
			// The energy is split by size; for example, 100 energy over 10 conduits split into
			// parts of 6 and 4 gives 60 and 40.
			newGrid.setEnergyStored(energy * newGrid.conduits.size() / total);
		}
	}

	@Override
	public void invalidate() {

		super.invalidate();
		// Runs after the superclass invalidate, so the grid is rebuilt once this tile has been
		// removed.
		leaveGrid();
	}

	@Override
	public void updateEntity() {

		// Side detection runs on both sides, presumably for rendering, before the client returns.
		if (!sidesKnown) {
			updateSides();
		}
		if (Utils.isClientWorld(worldObj)) {
			return;
		}
		sendLook();
		// Joining lazily here also covers conduits loaded before their neighbours had grids.
		if (myGrid == null) {
			joinGrid();
		}
		float sent = 0;

		// Only a node whose redstone setting permits it sends energy out.
		if (isNode() && canTransfer()) {
			for (int i = 0; i < 6; i++) {
				// A side configured as 2 faces an adapter, which is a powered tile.
				if (sideConfig[i] == 2) {
					sent += transferEnergy(i);
				}
			}
		}
		if (trackEnergy && energySent != null) {
			energySent.add(sent);

			// Keeps at most TRACK_TICKS (20) samples by dropping the oldest one.
			if (energySent.size() > TRACK_TICKS) {
				energySent.remove(0);
			}
		}
	}

	public float transferEnergy(int side) {

		TileEntity tile = getAdjacentTile(side);

		// Conduit neighbours are skipped, because they already share this grid.
		if (!Utils.isPoweredTile(tile) || tile instanceof TileConduitEnergy) {
			return 0;
		}
		IPowerReceptor receptor = (IPowerReceptor) tile;
		IPowerProvider tilePP = receptor.getPowerProvider();
		// Asks for no more than the receiver wants and no more than it has room for; for example,
		// a request of 30 with 12 free gives 12.
		float request = Math.min(receptor.powerRequest(), tilePP.getMaxEnergyStored() - tilePP.getEnergyStored());

		if (request <= 0) {
			return 0;
		}
		// Takes up to request from the shared grid, with a minimum of 0, so a nearly empty grid
		// hands over whatever it holds.
		float energy = myGrid.useEnergy(0, request, true);
		// Delivered from the opposite direction, which is this conduit's side as the receiver sees
		// it.
		tilePP.receiveEnergy(energy, ForgeDirection.VALID_DIRECTIONS[side].getOpposite());
		return energy;
	}

	public float getAverageTransfer() {

		if (energySent == null || energySent.size() == 0) {
			return 0;
		}
		float total = 0;

		for (int i = 0; i < energySent.size(); i++) {
			total += (Float) energySent.get(i);
		}
		// The mean per-tick transfer over the stored samples, or 0 before any sample exists.
		return total / energySent.size();
	}

	/* BUILDCRAFT METHODS */
	@Override
	public void setPowerProvider(IPowerProvider provider) {

	}

	@Override
	public IPowerProvider getPowerProvider() {

		// Other mods may ask for the provider before the first tick, so a grid is made on demand
		// here.
		if (myGrid == null) {
			joinGrid();
		}
		return myGrid;
	}

	@Override
	public void doWork() {

	}

	@Override
	public int powerRequest() {

		IPowerProvider theGrid = getPowerProvider();
		// Rounded up to a whole number; for example, 12.3 units of free room requests 13.
		return (int) Math.ceil(Math.min(theGrid.getMaxEnergyReceived(), theGrid.getMaxEnergyStored() - theGrid.getEnergyStored()));
	}

}
