/*
 * Buffers BuildCraft energy in a PowerProviderTeleport and, on each update while
 * redstoneControlOrDisable() holds, pushes it to other energy teleporters from
 * TeleportRegistry.getLinked, which pass it on to adjacent power providers. sendEnergy walks those
 * outputs from outputTrackerRemote and wraps round to 0. receiveEnergy walks the six sides from
 * outputTrackerAdjacent and wraps the same way. Each then moves its tracker on, so the next call
 * starts at a different target. The stored amount is saved under "energy.stored".
 */
package thermalexpansion.transport.tileentity;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;

import java.util.LinkedList;
import java.util.List;

import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.PowerProviderTeleport;
import thermalexpansion.transport.TeleportRegistry;
import thermalexpansion.transport.Teleporters;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.nbt.NBTTagCompound;

public class TileTeleportEnergy extends TileTeleportRoot implements IPowerReceptor {

	public PowerProviderTeleport	myProvider;

	public TileTeleportEnergy() {

		super("energy");
		myProvider = new PowerProviderTeleport();
		myProvider.configure(PowerProviderTeleport.teleportMaxEnergy, PowerProviderTeleport.teleportMaxEnergy);
	}

	@Override
	public String getUnlocalizedName() {

		return "teleport.energy";
	}

	@Override
	public List getValidOutputs() {

		List theTeleports = TeleportRegistry.getLinked(this);
		List validOutputs = new LinkedList();

		if (theTeleports == null)
			return validOutputs;

		for (int i = 0; i < theTeleports.size(); i++) {
			TileTeleportEnergy curTile = (TileTeleportEnergy) theTeleports.get(i);

			// Skips this tile and any linked tile not in output mode or failing
			// redstoneControlOrDisable(), so sendEnergy only offers energy where it can be passed
			// on.
			if (!curTile.equals(this) && (curTile.isOutput() && curTile.redstoneControlOrDisable())) {
				validOutputs.add(curTile);
			}
		}
		return validOutputs;
	}

	@Override
	public void addToRegistry() {

		// A frequency of -1 keeps the tile out of the registry, and this method adds only
		// output-mode tiles.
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

		// Starts one past the old side, takes the first side with a powered tile, then wraps to 0.
		// Example: old tracker 2 with powered tiles on sides 1 and 4 gives 4; the next call finds
		// nothing on 5 and wraps to 1.
		for (int theSide = outputTrackerAdjacent; theSide < 6; theSide++) {
			if (Utils.isAdjacentPoweredTile(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}

		for (int theSide = 0; theSide < outputTrackerAdjacent & theSide < 6; theSide++) {
			if (Utils.isAdjacentPoweredTile(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}

		// If we have made it here, this means that no adjacent outputs were valid - set the
		// tracker so that we can start at 0 next time!
		outputTrackerAdjacent = 0;
	}

	public void sendEnergy() {

		List validOutputs = getValidOutputs();

		// Each output is offered the whole stored amount and what it accepted is subtracted, so
		// the walk stops once the buffer reaches 0; the second loop covers outputs before
		// outputTrackerRemote.
		for (int i = outputTrackerRemote; i < validOutputs.size() & myProvider.getEnergyStored() > 0; i++) {
			myProvider.subtractEnergy(((TileTeleportEnergy) validOutputs.get(i)).receiveEnergy(myProvider.getEnergyStored()));
		}
		for (int i = 0; i < validOutputs.size() & i < outputTrackerRemote & myProvider.getEnergyStored() > 0; i++) {
			myProvider.subtractEnergy(((TileTeleportEnergy) validOutputs.get(i)).receiveEnergy(myProvider.getEnergyStored()));
		}
		incrementOutputTrackerRemote(validOutputs.size() - 1);
	}

	public float receiveEnergy(float maxAdd) {

		float wasMax = maxAdd;

		// Returns what adjacent tiles took: offered 50, with 30 taken on one side and 20 on the
		// next, maxAdd reaches 0 and 50 is returned.
		for (int theSide = outputTrackerAdjacent; theSide < 6 & maxAdd > 0; theSide++) {
			maxAdd -= addToAdjPowerProvider(this, theSide, maxAdd);
		}
		for (int theSide = 0; theSide < outputTrackerAdjacent & maxAdd > 0; theSide++) {
			maxAdd -= addToAdjPowerProvider(this, theSide, maxAdd);
		}
		incrementOutputTrackerAdjacent();
		return wasMax - maxAdd;
	}

	@Override
	public void updateEntity() {

		if (redstoneControlOrDisable()) {
			if (myProvider.getEnergyStored() > 0)
				sendEnergy();
		}
	}

	public float addToAdjPowerProvider(TileEntity tile, int from, float maxAdd) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.xCoord, tile.yCoord, tile.zCoord, from);
		TileEntity tilePipe = tile.worldObj.getBlockTileEntity(coords[0], coords[1], coords[2]);

		// An adjacent energy teleporter gets nothing here, so one teleporter never feeds another
		// by contact.
		if (tilePipe instanceof TileTeleportEnergy)
			return 0.0F;

		return Utils.addToAdjPowerProvider(this, from, maxAdd);
	}

	@Override
	public int getId() {

		return Teleporters.Types.ENERGY.ordinal();
	}

	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);

		try {
			myProvider.setEnergyStored(data.getFloat("energy.stored"));

			if (Float.isNaN(myProvider.getEnergyStored()))
				myProvider.setEnergyStored(0);

		} catch (Exception e) {
			myProvider.setEnergyStored(0);
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);
		data.setFloat("energy.stored", myProvider.getEnergyStored());
	}

	@Override
	public void setPowerProvider(IPowerProvider provider) {

	}

	@Override
	public IPowerProvider getPowerProvider() {

		if (redstoneControlOrDisable())
			return myProvider;

		else
			return Utils.dummyProvider;
	}

	@Override
	public void doWork() {

	}

	@Override
	public int powerRequest() {

		// No request while unregistered, disabled, in mode 1, full or without a valid output.
		// Otherwise it asks for the smaller of the receive limit and the free space, rounded up:
		// capacity 1000 with 999.5 stored and a limit of 100 gives ceil(0.5) = 1.
		if (frequency == -1 || !redstoneControlOrDisable() || mode == 1)
			return 0;

		if (myProvider.getEnergyStored() == myProvider.getMaxEnergyStored())
			return 0;

		else if (getValidOutputs().size() == 0)
			return 0;

		else
			return (int) Math.ceil(Math.min(myProvider.getMaxEnergyReceived(), myProvider.getMaxEnergyStored() - myProvider.getEnergyStored()));
	}
}
