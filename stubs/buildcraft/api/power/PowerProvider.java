// Stand-in for BuildCraft 3's PowerProvider: the stored MJ and its limits.
package buildcraft.api.power;

import net.minecraftforge.common.ForgeDirection;

public abstract class PowerProvider implements IPowerProvider {

	protected int maxEnergyReceived;
	protected int maxEnergyStored;
	protected float energyStored = 0;

	public int getMaxEnergyReceived() {

		return maxEnergyReceived;
	}

	public int getMaxEnergyStored() {

		return maxEnergyStored;
	}

	public float getEnergyStored() {

		return energyStored;
	}

	/**
	 * configure keeps only the two maximums here and ignores latency, the minimum received and the
	 * activation energy, all of which BuildCraft's provider stores.
	 */
	public void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy) {

		this.maxEnergyReceived = maxEnergyReceived;
		this.maxEnergyStored = maxStoredEnergy;
	}

	public float useEnergy(float min, float max, boolean doUse) {

		float result = 0;
		if (energyStored >= min) {
			result = Math.min(energyStored, max);
			if (doUse) {
				energyStored -= result;
			}
		}
		return result;
	}

	public void receiveEnergy(float quantity, ForgeDirection from) {

		energyStored = Math.min(energyStored + quantity, maxEnergyStored);
	}
}
