/*
 * Turns water from a water-only tank into snowballs, snow or ice in slot 0, chosen by mode.
 * OUTPUT, WATER and ENERGY are parallel arrays indexed by mode. getNumModes returns their length,
 * so TileMachineRoot's mode packet accepts exactly those indices. fill is the only way liquid
 * enters; the inherited drain returns null.
 */
package thermalexpansion.factory.tileentity;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.LiquidTankSingle;
import thermalexpansion.core.PropsCore;
import thermalexpansion.factory.Machines;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Freezes water from its tank into slot 0: snowballs, snow or ice by mode.
 */
public class TileIceGen extends TileMachinePower implements ITankContainer {

	public static final int TYPE = Machines.Types.ICE_GEN.ordinal();
	public static final int TANK_CAPACITY = 4000;

	public static final ItemStack[] OUTPUT = { new ItemStack(Item.snowball, 4), new ItemStack(Block.blockSnow), new ItemStack(Block.ice) };
	/**
	 * Mode 2 (ice), for example, needs 1000 mB of water and 640 MJ per block.
	 */
	public static final int[] WATER = { 500, 500, 1000 };
	public static final int[] ENERGY = { 320, 320, 640 };

	public LiquidTankSingle myTank = new LiquidTankSingle(PropsCore.WATER_ID, 0, TANK_CAPACITY);

	public static boolean setGuiId(int id) {

		return setGuiId(TYPE, id);
	}

	public static boolean setModePacketId(int id) {

		return setModePacketId(TYPE, id);
	}

	public TileIceGen() {

		inventory = new ItemStack[1];
	}

	@Override
	public int getType() {

		return TYPE;
	}

	@Override
	protected int getNumModes() {

		return OUTPUT.length;
	}

	@Override
	protected boolean canStart() {

		// Both the water and the room in slot 0 are checked; 14 snowballs, for example, block mode
		// 0, because adding 4 would pass the stack limit of 16.
		return myTank.getLiquid().amount >= WATER[mode] && canOutput(0, OUTPUT[mode]);
	}

	@Override
	protected int getProcessEnergy() {

		return ENERGY[mode];
	}

	@Override
	protected void processFinish() {

		// The water is taken from the tank's liquid amount in place.
		myTank.getLiquid().amount -= WATER[mode];
		addToSlot(0, OUTPUT[mode]);
	}

	/* STORAGE METHODS */
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);
		// Only the amount is stored; the tank's liquid stays water.
		myTank.getLiquid().amount = data.getInteger("qty.water");
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);
		data.setInteger("qty.water", myTank.getLiquid().amount);
	}

	/* ITankContainer */
	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		return myTank.fill(resource, doFill);
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		return new ILiquidTank[] { myTank };
	}

}
