package thermalexpansion.core;

import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

public class LiquidTankSingle extends LiquidTank {

	public LiquidTankSingle(int liquidId, int liquidMeta, int capacity) {

		super(new LiquidStack(liquidId, 0, liquidMeta), capacity);
	}

	/**
	 * The liquid stays when the tank runs dry, so only its own liquid fills it again.
	 */
	@Override
	public LiquidStack drain(int maxDrain, boolean doDrain) {

		LiquidStack liquid = getLiquid();
		int drained = Math.min(maxDrain, liquid.amount);

		if (drained <= 0) {
			return null;
		}
		if (doDrain) {
			liquid.amount -= drained;
		}
		return new LiquidStack(liquid.itemID, drained, liquid.itemMeta);
	}

}
