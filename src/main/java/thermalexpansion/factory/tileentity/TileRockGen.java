/*
 * Turns lava and water from its two tanks into cobblestone, stone or obsidian in its single slot,
 * chosen by mode, at one item each PROCESS_TIME[mode] ticks. updateMachine counts progress while
 * redstone allows and canProcess passes, then subtracts the mode's liquid costs and adds the item.
 * Progress is sent to open GUIs under id 7 and saved in NBT with the tank amounts. Liquids come in
 * through fill, which sorts them into lava or water by id.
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
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Needs no power: with lava and water in its tanks it makes cobblestone, stone or obsidian by
 * mode, each using processLava and processWater of its liquids.
 */
public class TileRockGen extends TileMachineRoot implements ITankContainer {

	public static final int TYPE = Machines.Types.ROCK_GEN.ordinal();

	public static int maxLiquid = 4000;
	/**
	 * Indexed by mode, like OUTPUT: cobblestone costs no liquid, stone costs 1000 mB of water and
	 * obsidian 1000 mB of lava.
	 */
	public static int[] processLava = { 0, 0, 1000 };
	public static int[] processWater = { 0, 1000, 0 };

	public static final ItemStack[] OUTPUT = { new ItemStack(Block.cobblestone), new ItemStack(Block.stone), new ItemStack(Block.obsidian) };
	/**
	 * Ticks per item, by mode: 10 for cobblestone, 20 for stone and 40 for obsidian.
	 */
	public static final int[] PROCESS_TIME = { 10, 20, 40 };

	public LiquidTankSingle lavaTank = new LiquidTankSingle(PropsCore.LAVA_ID, 0, maxLiquid);
	public LiquidTankSingle waterTank = new LiquidTankSingle(PropsCore.WATER_ID, 0, maxLiquid);

	int progress;

	public static boolean setGuiId(int id) {

		return setGuiId(TYPE, id);
	}

	public static boolean setModePacketId(int id) {

		return setModePacketId(TYPE, id);
	}

	public TileRockGen() {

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

	boolean canProcess() {

		// Reads getLiquid without a null check, the same way updateMachine and readFromNBT do, so
		// each tank has to return a stack even at 0 mB.
		int lava = lavaTank.getLiquid().amount;
		int water = waterTank.getLiquid().amount;

		// Both liquids must be present even in cobblestone mode, where the costs are 0; beyond
		// that, each tank must cover the mode's cost and slot 0 must accept another item.
		return lava > 0 && water > 0 && lava >= processLava[mode] && water >= processWater[mode] && canOutput(0, OUTPUT[mode]);
	}

	@Override
	protected void updateMachine() {

		isActive = redstoneControlOrDisable() && canProcess();

		// Losing redstone permission or inputs resets progress, so a partly made item starts over
		// rather than pausing.
		if (!isActive) {
			progress = 0;
		} else if (++progress >= PROCESS_TIME[mode]) {
			progress = 0;
			lavaTank.getLiquid().amount -= processLava[mode];
			waterTank.getLiquid().amount -= processWater[mode];
			addToSlot(0, OUTPUT[mode]);
		}
	}

	public int getScaledProgress(int scale) {

		// Scales progress to a bar length with integer division: 5 of 10 ticks at scale 24 gives
		// 12.
		return progress * scale / PROCESS_TIME[mode];
	}

	@Override
	protected void resetProcess() {

		progress = 0;
	}

	@Override
	public void sendGuiNetworkData(Container container, ICrafting iCrafting) {

		super.sendGuiNetworkData(container, iCrafting);
		// Id 7 carries progress; receiveGuiNetworkData reads that same id and hands any other id
		// to the parent.
		iCrafting.sendProgressBarUpdate(container, 7, progress);
	}

	@Override
	public void receiveGuiNetworkData(int id, int data) {

		if (id == 7) {
			progress = data;
		} else {
			super.receiveGuiNetworkData(id, data);
		}
	}

	/* STORAGE METHODS */
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);

		// Only amounts are saved, since each tank is built for one fixed liquid.
		lavaTank.getLiquid().amount = data.getInteger("qty.lava");
		waterTank.getLiquid().amount = data.getInteger("qty.water");
		progress = data.getInteger("progress");
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		data.setInteger("qty.lava", lavaTank.getLiquid().amount);
		data.setInteger("qty.water", waterTank.getLiquid().amount);
		data.setInteger("progress", progress);
	}

	/* ITankContainer */
	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		// Lava goes to the lava tank; anything else, null included, is offered to the water tank,
		// whatever the tank index.
		return resource != null && resource.itemID == PropsCore.LAVA_ID ? lavaTank.fill(resource, doFill) : waterTank.fill(resource, doFill);
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		return new ILiquidTank[] { lavaTank, waterTank };
	}

	@Override
	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		return type != null && type.itemID == PropsCore.LAVA_ID ? lavaTank : waterTank;
	}

}
