package thermalexpansion.core;

import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

public class LiquidTankSingle extends LiquidTank {

	public LiquidTankSingle(int liquidId, int liquidMeta, int capacity) {

		super(new LiquidStack(liquidId, 0, liquidMeta), capacity);
	}

	@Override
	public int fill(LiquidStack resource, boolean doFill) {

		LiquidStack liquid = getLiquid();

		if (resource == null || !liquid.isLiquidEqual(resource)) {
			return 0;
		}
		int filled = Math.min(getCapacity() - liquid.amount, resource.amount);

		if (doFill) {
			liquid.amount += filled;
		}
		return filled;
	}

}
