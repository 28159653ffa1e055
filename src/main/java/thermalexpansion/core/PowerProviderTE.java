/*
 * A BuildCraft power provider with direct energy setters: addEnergy caps at the maximum,
 * subtractEnergy floors at zero, and setEnergyStored writes the value as given.
 */
package thermalexpansion.core;

import buildcraft.api.power.PowerProvider;

import net.minecraftforge.common.ForgeDirection;

public class PowerProviderTE extends PowerProvider {

	public void configure(int maxReceived, int maxStored) {

		// Only maxReceived and maxStored are passed through; the other three configure arguments
		// are zero.
		configure(0, 0, maxReceived, 0, maxStored);
	}

	public void addEnergy(float energy) {

		energyStored = Math.min(energyStored + energy, maxEnergyStored);
	}

	public void setEnergyStored(float energy) {

		energyStored = energy;
	}

	public void subtractEnergy(float energy) {

		energyStored = Math.max(0, energyStored - energy);
	}

	public void receiveEnergyWithoutLoss(float quantity, ForgeDirection from) {

		super.receiveEnergy(quantity, from);
	}

}
