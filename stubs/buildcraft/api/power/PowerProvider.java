// Stand-in for BuildCraft 3's PowerProvider: stored MJ, work every latency ticks and power loss over time.
package buildcraft.api.power;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public abstract class PowerProvider implements IPowerProvider {

	protected int latency;
	protected int minEnergyReceived;
	protected int maxEnergyReceived;
	protected int maxEnergyStored;
	protected int minActivationEnergy;
	protected float energyStored = 0;
	protected int powerLoss = 1;
	protected int powerLossRegularity = 100;
	protected long lastWork = Long.MIN_VALUE;
	protected long lastLoss = Long.MIN_VALUE;

	public int getMaxEnergyReceived() {

		return maxEnergyReceived;
	}

	public int getMaxEnergyStored() {

		return maxEnergyStored;
	}

	public float getEnergyStored() {

		return energyStored;
	}

	public void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy) {

		this.latency = latency;
		this.minEnergyReceived = minEnergyReceived;
		this.maxEnergyReceived = maxEnergyReceived;
		this.maxEnergyStored = maxStoredEnergy;
		this.minActivationEnergy = minActivationEnergy;
	}

	public void configurePowerPerdition(int powerLoss, int powerLossRegularity) {

		this.powerLoss = powerLoss;
		this.powerLossRegularity = powerLossRegularity;
	}

	public boolean update(IPowerReceptor receptor) {

		long now = ((TileEntity) receptor).worldObj.getWorldTime();
		boolean result = false;
		if (energyStored >= minActivationEnergy && (latency == 0 || now - lastWork >= latency)) {
			lastWork = now;
			receptor.doWork();
			result = true;
		}
		if (powerLoss > 0 && now - lastLoss >= powerLossRegularity) {
			lastLoss = now;
			energyStored = Math.max(0, energyStored - powerLoss);
		}
		return result;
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
