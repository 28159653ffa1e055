/*
 * Moves item stacks between item teleporters. Its one slot is offered to inserters only while
 * empty, enabled and on a frequency. An inserted stack goes straight to sendItem, which offers it
 * to linked output teleporters from outputTrackerRemote. Each receiver pushes it into adjacent
 * pipes or inventories from outputTrackerAdjacent, and both trackers move on afterwards. Whatever
 * nobody takes is kept in inventory[0], retried every 40 world ticks by updateEntity and saved
 * under "inventory".
 */
package thermalexpansion.transport.tileentity;

import java.util.LinkedList;
import java.util.List;

import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.TeleportRegistry;
import thermalexpansion.transport.Teleporters;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TileTeleportItem extends TileTeleportRoot implements IInventory {

	public ItemStack[]	inventory;

	public TileTeleportItem() {

		super("item");
		inventory = new ItemStack[1];
	}

	@Override
	public List getValidOutputs() {

		List theTeleports = TeleportRegistry.getLinked(this);
		List validOutputs = new LinkedList();

		if (theTeleports == null)
			return validOutputs;

		for (int i = 0; i < theTeleports.size(); i++) {
			TileTeleportItem curTile = (TileTeleportItem) theTeleports.get(i);

			if (!curTile.equals(this) && (curTile.isOutput() && curTile.redstoneControlOrDisable())) {
				validOutputs.add(curTile);
			}
		}
		return validOutputs;
	}

	@Override
	public void addToRegistry() {

		if (frequency == -1)
			return;
		else if (isOutput())
			TeleportRegistry.add(this);
	}

	@Override
	public void removeFromRegistry() {

		TeleportRegistry.remove(this);
	}

	@Override
	public void incrementOutputTrackerAdjacent() {

		outputTrackerAdjacent++;

		for (int theSide = outputTrackerAdjacent; theSide < 6; theSide++) {
			// A side counts as an output when it has an adjacent pipe or an adjacent inventory.
			if (Utils.isAdjacentPipe(this, theSide) || Utils.isAdjacentInventory(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}

		for (int theSide = 0; theSide < outputTrackerAdjacent & theSide < 6; theSide++) {
			if (Utils.isAdjacentPipe(this, theSide) || Utils.isAdjacentInventory(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}

		// If we have made it here, this means that no adjacent outputs were valid - set the
		// tracker so that we can start at 0 next time!
		outputTrackerAdjacent = 0;
	}

	public void sendItem(ItemStack theStack) {

		List validOutputs = getValidOutputs();

		// & binds tighter than &&, so a null stack makes the left side false and stackSize is
		// never read on it. receiveItem shrinks the stack it is given, so the caller's stack is
		// changed in place.
		for (int i = outputTrackerRemote; i < validOutputs.size() & theStack != null && theStack.stackSize > 0; i++) {
			theStack = ((TileTeleportItem) validOutputs.get(i)).receiveItem(theStack);
		}
		for (int i = 0; i < validOutputs.size() & i < outputTrackerRemote & theStack != null && theStack.stackSize > 0; i++) {
			theStack = ((TileTeleportItem) validOutputs.get(i)).receiveItem(theStack);
		}
		incrementOutputTrackerRemote(validOutputs.size() - 1);

		// The leftover is parked in the slot, which also closes the slot to inserters through
		// getSizeInventory.
		if (theStack != null && theStack.stackSize > 0) {
			inventory[0] = theStack;
			worldObj.notifyBlockOfNeighborChange(xCoord, yCoord, zCoord, ThermalExpansionTransport.blockTeleport.blockID);
		}
	}

	public ItemStack receiveItem(ItemStack theStack) {

		for (int theSide = outputTrackerAdjacent; theSide < 6 & theStack != null && theStack.stackSize > 0; theSide++) {
			// A pipe that accepts the copy counts as taking the whole stack. Otherwise an adjacent
			// inventory gets a copy and its return value becomes the new count: 64 offered with
			// room for 40 leaves 24.
			if (Utils.addToAdjPipe(this, theSide, theStack.copy()))
				theStack.stackSize = 0;

			else if (Utils.isAdjacentInventory(this, theSide))
				theStack.stackSize = addToAdjInventory(this, theSide, theStack.copy());
		}
		for (int theSide = 0; theSide < outputTrackerAdjacent & theStack != null && theStack.stackSize > 0; theSide++) {
			if (Utils.addToAdjPipe(this, theSide, theStack.copy()))
				theStack.stackSize = 0;

			else if (Utils.isAdjacentInventory(this, theSide))
				theStack.stackSize = addToAdjInventory(this, theSide, theStack.copy());
		}
		incrementOutputTrackerAdjacent();
		return theStack;
	}

	@Override
	public void updateEntity() {

		// Runs on ticks where world time is a multiple of 40. sendItem reduced the stored stack in
		// place, so a size of 0 or less here means all of it was delivered and the slot is freed.
		if (worldObj.getWorldTime() % 40 == 0 & inventory[0] != null) {
			sendItem(inventory[0]);

			if (inventory[0].stackSize <= 0) {
				inventory[0] = null;
				worldObj.notifyBlockOfNeighborChange(xCoord, yCoord, zCoord, ThermalExpansionTransport.blockTeleport.blockID);
			}
		}
	}

	public int addToAdjInventory(TileEntity tile, int from, ItemStack theStack) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.xCoord, tile.yCoord, tile.zCoord, from);
		TileEntity tileInventory = tile.worldObj.getBlockTileEntity(coords[0], coords[1], coords[2]);

		if (tileInventory instanceof TileTeleportItem)
			return theStack.stackSize;

		return Utils.addToAdjInventory(this, from, theStack);
	}

	@Override
	public int getId() {

		return Teleporters.Types.ITEM.ordinal();
	}

	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);

		NBTTagList list = data.getTagList("inventory");

		// Only slot 0 exists, so with several saved entries the last one wins; an empty list
		// leaves the slot as it was.
		for (int i = 0; i < list.tagCount(); i++) {
			NBTTagCompound compound = (NBTTagCompound) list.tagAt(i);

			inventory[0] = ItemStack.loadItemStackFromNBT(compound);
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		NBTTagList list = new NBTTagList();

		if (inventory[0] != null) {
			NBTTagCompound compound = new NBTTagCompound();
			inventory[0].writeToNBT(compound);
			list.appendTag(compound);
		}
		data.setTag("inventory", list);
	}

	@Override
	public int getSizeInventory() {

		// Reports one slot only when on a frequency, enabled and empty, and none otherwise, so
		// nothing is inserted while a leftover waits.
		return frequency != -1 && redstoneControlOrDisable() && inventory[0] == null ? 1 : 0;
	}

	@Override
	public ItemStack getStackInSlot(int i) {

		return null;
	}

	public ItemStack decrStackInSlot(int i, int j) {

		return null;
	}

	public ItemStack getStackInSlotOnClosing(int i) {

		return null;
	}

	@Override
	public void setInventorySlotContents(int i, ItemStack stack) {

		// The slot index is ignored and the stack is sent at once; only a remainder ends up in
		// inventory[0].
		sendItem(stack);
	}

	@Override
	public String getUnlocalizedName() {

		return "teleport.item";
	}

	public int getInventoryStackLimit() {

		return 64;
	}

	public void onInventoryChanged() {

	}

	public void openChest() {

	}
}
