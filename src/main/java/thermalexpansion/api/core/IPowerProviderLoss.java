/*
 * Extends the BuildCraft power provider with one more way to take in energy from a side.
 */
package thermalexpansion.api.core;

import buildcraft.api.power.IPowerProvider;

import net.minecraftforge.common.ForgeDirection;

public interface IPowerProviderLoss extends IPowerProvider {

	public void receiveEnergyWithoutLoss(float quantity, ForgeDirection from);

}
