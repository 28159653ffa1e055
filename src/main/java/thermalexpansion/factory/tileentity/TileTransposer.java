package thermalexpansion.factory.tileentity;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import thermalexpansion.core.network.PacketTile;
import thermalexpansion.factory.Machines;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.factory.crafting.MachineRecipe;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Slot 0 input, slot 1 output. Mode 0 fills the input from the tank; mode 1 extracts its liquid
 * into the tank, which then leaves through the liquid output sides.
 */
public class TileTransposer extends TileMachinePower implements ITankContainer {

	public static final int TYPE = Machines.Types.TRANSPOSER.ordinal();
	public static final int TANK_CAPACITY = 10000;

	static int modePacketId = 0;

	public LiquidTank myTank = new LiquidTank(TANK_CAPACITY);

	public static boolean setGuiId(int id) {

		return setGuiId(TYPE, id);
	}

	public static boolean setModePacketId(int id) {

		if (id == 0) {
			return false;
		}
		modePacketId = id;
		return true;
	}

	public TileTransposer() {

		inventory = new ItemStack[2];
	}

	@Override
	public int getType() {

		return TYPE;
	}

	@Override
	protected int getModePacketId() {

		return modePacketId;
	}

	@Override
	public void updateEntity() {

		super.updateEntity();

		if (mode == 1 && myTank.getLiquid() != null) {
			myTank.drain(outputLiquid(myTank.getLiquid(), 100), true);
		}
	}

	MachineRecipe getRecipe() {

		return mode == 0 ? TransposerManager.getFillRecipe(inventory[0], myTank.getLiquid()) : TransposerManager.getExtractionRecipe(inventory[0]);
	}

	@Override
	protected boolean canStart() {

		MachineRecipe recipe = getRecipe();

		if (recipe == null || inventory[0].stackSize < recipe.getInput().stackSize || !canOutput(1, recipe.getOutput())) {
			return false;
		}
		if (mode == 0) {
			return myTank.getLiquid().amount >= recipe.getLiquid().amount;
		}
		return myTank.fill(recipe.getLiquid(), false) == recipe.getLiquid().amount;
	}

	@Override
	protected int getProcessEnergy() {

		return getRecipe().getEnergy();
	}

	@Override
	protected void processFinish() {

		MachineRecipe recipe = getRecipe();

		if (mode == 0) {
			myTank.drain(recipe.getLiquid().amount, true);
		} else {
			myTank.fill(recipe.getLiquid(), true);
		}
		if (recipe.getOutput() != null && worldObj.rand.nextInt(100) < recipe.getChance()) {
			addToSlot(1, recipe.getOutput());
		}
		consume(0, recipe.getInput().stackSize);
	}

	@Override
	public void handleTilePacket(PacketTile packet) {

		if (handleModePacket(packet, modePacketId, 2)) {
			processMax = 0;
			processRem = 0;
			return;
		}
		super.handleTilePacket(packet);
	}

	/* STORAGE METHODS */
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);
		myTank.setLiquid(LiquidStack.loadLiquidStackFromNBT(data.getCompoundTag("tank")));
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		if (myTank.getLiquid() != null) {
			data.setTag("tank", myTank.getLiquid().writeToNBT(new NBTTagCompound()));
		}
	}

	/* ITankContainer */
	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		return myTank.fill(resource, doFill);
	}

	@Override
	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return myTank.drain(maxDrain, doDrain);
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		return new ILiquidTank[] { myTank };
	}

}
