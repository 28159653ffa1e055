package thermalexpansion.transport;

import net.minecraftforge.common.ForgeDirection;

import thermalexpansion.api.core.IPowerProviderLoss;
import thermalexpansion.core.PowerProviderTE;

/**
 * Store of an energy teleporter. Energy coming in is reduced by teleportEnergyLoss, the fraction
 * kept; a factor of 0 turns the loss off.
 */
public class PowerProviderTeleport extends PowerProviderTE implements IPowerProviderLoss {

	public static int	teleportMaxEnergy	= 100;
	public static float	teleportEnergyLoss	= 0.75F;

	@Override
	public void receiveEnergy(float quantity, ForgeDirection from) {

		if (teleportEnergyLoss > 0) {
			quantity *= teleportEnergyLoss;
		}
		super.receiveEnergy(quantity, from);
	}

}
