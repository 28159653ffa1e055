/*
 * Produces water without power: while redstone allows and at least two neighbouring blocks are
 * still water at metadata 0, it adds genRate mB to its 4000 mB tank on world ticks divisible by
 * 40. Each update, active or not, it hands up to transferRate mB to neighbours through
 * outputLiquid and subtracts the amount taken. Only the amount is saved in NBT, and other blocks
 * can take water through drain.
 */
package thermalexpansion.factory.tileentity;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.LiquidTankSingle;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.factory.Machines;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Needs no power: beside two or more still water blocks it gains genRate mB every 40 ticks and
 * hands up to transferRate mB a tick to the tanks beside its output sides.
 */
public class TileWaterGen extends TileMachineRoot implements ITankContainer {

	public static final int TYPE = Machines.Types.WATER_GEN.ordinal();
	public static final int TANK_CAPACITY = 4000;

	public static int genRate = 400;
	/**
	 * Computed once from the default genRate, 400 / 40 = 10 mB a tick; later changes to genRate
	 * leave it as it is.
	 */
	public static int transferRate = genRate / 40;

	public LiquidTankSingle myTank = new LiquidTankSingle(PropsCore.WATER_ID, 0, TANK_CAPACITY);

	public static boolean setGuiId(int id) {

		return setGuiId(TYPE, id);
	}

	public TileWaterGen() {

		inventory = new ItemStack[0];
	}

	@Override
	public int getType() {

		return TYPE;
	}

	int getAdjacentWater() {

		int count = 0;

		for (int side = 0; side < 6; side++) {
			int[] coords = BlockUtils.getAdjacentCoordinatesForSide(xCoord, yCoord, zCoord, side);

			// Counts a side only for still water with metadata 0.
			if (worldObj.getBlockId(coords[0], coords[1], coords[2]) == Block.waterStill.blockID && worldObj.getBlockMetadata(coords[0], coords[1], coords[2]) == 0) {
				count++;
			}
		}
		return count;
	}

	@Override
	protected void updateMachine() {

		isActive = redstoneControlOrDisable() && getAdjacentWater() >= 2;

		// Tied to world time rather than a counter; at the defaults, 400 mB per 40 ticks matches
		// the 10 mB a tick handed out.
		if (isActive && worldObj.getWorldTime() % 40 == 0) {
			myTank.fill(new LiquidStack(PropsCore.WATER_ID, genRate), true);
		}
		// Runs even when inactive, so stored water keeps flowing to neighbours; the amount drops
		// by whatever outputLiquid reports as moved.
		myTank.getLiquid().amount -= outputLiquid(myTank.getLiquid(), transferRate);
	}

	/* STORAGE METHODS */
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);
		myTank.getLiquid().amount = data.getInteger("qty.water");
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);
		data.setInteger("qty.water", myTank.getLiquid().amount);
	}

	/* ITankContainer */
	@Override
	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		// Ignores the tank index; every drain comes from the one tank.
		return myTank.drain(maxDrain, doDrain);
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		return new ILiquidTank[] { myTank };
	}

}
