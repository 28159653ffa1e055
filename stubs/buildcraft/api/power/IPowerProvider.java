// Stand-in for BuildCraft 3's IPowerProvider: the MJ store of a power receptor.
package buildcraft.api.power;

import net.minecraftforge.common.ForgeDirection;

public interface IPowerProvider {
	int getMaxEnergyReceived();

	int getMaxEnergyStored();

	float getEnergyStored();

	void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy);

	float useEnergy(float min, float max, boolean doUse);

	void receiveEnergy(float quantity, ForgeDirection from);
}
