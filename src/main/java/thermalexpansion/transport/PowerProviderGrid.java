package thermalexpansion.transport;

import java.util.LinkedList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import thermalexpansion.api.core.IPowerProviderLoss;
import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.transport.tileentity.TileConduitEnergy;

/**
 * One store shared by every energy conduit of a connected grid. Energy coming in is reduced by
 * conduitEnergyLoss; amounts below minEnergyReceived are refused.
 */
public class PowerProviderGrid extends PowerProviderTE implements IPowerProviderLoss {

	public static int	minEnergyReceived	= 2;
	public static float	conduitEnergyLoss	= 0.95F;

	public static final int	ENERGY_PER_CONDUIT	= 500;
	public static final int	MAX_RECEIVED		= 1000;

	public List			conduits			= new LinkedList();

	public PowerProviderGrid() {

		resize();
	}

	public void resize() {

		float stored = getEnergyStored();
		configure(0, minEnergyReceived, MAX_RECEIVED, 0, ENERGY_PER_CONDUIT * Math.max(1, conduits.size()));
		setEnergyStored(Math.min(stored, getMaxEnergyStored()));
	}

	public void addConduit(TileConduitEnergy conduit) {

		conduits.add(conduit);
		conduit.myGrid = this;
		resize();
	}

	/**
	 * Takes over every conduit and all the energy of the other grid.
	 */
	public void merge(PowerProviderGrid other) {

		float energy = getEnergyStored() + other.getEnergyStored();

		for (int i = 0; i < other.conduits.size(); i++) {
			TileConduitEnergy conduit = (TileConduitEnergy) other.conduits.get(i);
			conduit.myGrid = this;
			conduits.add(conduit);
		}
		other.conduits.clear();
		resize();
		setEnergyStored(Math.min(energy, getMaxEnergyStored()));
	}

	@Override
	public void receiveEnergy(float quantity, ForgeDirection from) {

		if (quantity < minEnergyReceived) {
			return;
		}
		super.receiveEnergy(quantity * conduitEnergyLoss, from);
	}

}
