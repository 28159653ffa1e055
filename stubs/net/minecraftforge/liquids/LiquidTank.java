// Stand-in for Forge 6.6's LiquidTank: a plain tank of one liquid up to a capacity.
package net.minecraftforge.liquids;

public class LiquidTank implements ILiquidTank {

	LiquidStack liquid;
	int capacity;

	public LiquidTank(int capacity) {

		this(null, capacity);
	}

	public LiquidTank(LiquidStack liquid, int capacity) {

		this.liquid = liquid;
		this.capacity = capacity;
	}

	public LiquidStack getLiquid() {

		return liquid;
	}

	public void setLiquid(LiquidStack liquid) {

		this.liquid = liquid;
	}

	public int getCapacity() {

		return capacity;
	}

	public int fill(LiquidStack resource, boolean doFill) {

		if (resource == null || resource.itemID <= 0) {
			return 0;
		}
		if (liquid == null || liquid.itemID <= 0) {
			int filled = Math.min(resource.amount, capacity);
			if (doFill) {
				liquid = resource.copy();
				liquid.amount = filled;
			}
			return filled;
		}
		if (!liquid.isLiquidEqual(resource)) {
			return 0;
		}
		int filled = Math.min(resource.amount, capacity - liquid.amount);
		if (doFill) {
			liquid.amount += filled;
		}
		return filled;
	}

	public LiquidStack drain(int maxDrain, boolean doDrain) {

		if (liquid == null || liquid.itemID <= 0 || liquid.amount <= 0) {
			return null;
		}
		int used = Math.min(maxDrain, liquid.amount);
		if (doDrain) {
			liquid.amount -= used;
		}
		LiquidStack drained = new LiquidStack(liquid.itemID, used, liquid.itemMeta);
		if (liquid.amount <= 0) {
			liquid = null;
		}
		return drained;
	}
}
