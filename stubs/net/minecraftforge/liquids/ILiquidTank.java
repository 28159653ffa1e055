// Stand-in for Forge 6.6's ILiquidTank: a tank holding one liquid.
package net.minecraftforge.liquids;

public interface ILiquidTank {
	LiquidStack getLiquid();

	int getCapacity();

	int fill(LiquidStack resource, boolean doFill);

	LiquidStack drain(int maxDrain, boolean doDrain);
}
