/*
 * Base tile that holds an array of item stacks as a vanilla IInventory and saves it to NBT.
 * Subclasses size the array, which starts empty. NBT loading only fills slots that already exist,
 * so the array must be sized before readFromNBT runs.
 */
package thermalexpansion.core.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TileInventory extends TileTERoot implements IInventory {

	public ItemStack[] inventory = new ItemStack[0];

	/* IInventory */
	@Override
	public int getSizeInventory() {

		return inventory.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {

		return inventory[slot];
	}

	@Override
	public ItemStack decrStackInSlot(int slot, int amount) {

		if (inventory[slot] == null) {
			return null;
		}
		// Asking for more than the slot holds takes the whole stack, which then empties the slot
		// below.
		if (inventory[slot].stackSize <= amount) {
			amount = inventory[slot].stackSize;
		}
		ItemStack stack = inventory[slot].splitStack(amount);

		if (inventory[slot].stackSize <= 0) {
			inventory[slot] = null;
		}
		onInventoryChanged();
		return stack;
	}

	@Override
	public ItemStack getStackInSlotOnClosing(int slot) {

		ItemStack stack = inventory[slot];
		// Unlike the other mutators, this does not call onInventoryChanged.
		inventory[slot] = null;
		return stack;
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack) {

		inventory[slot] = stack;

		// Oversized stacks are cut to 64 in place after being stored, so the caller's stack object
		// shrinks too.
		if (stack != null && stack.stackSize > getInventoryStackLimit()) {
			stack.stackSize = getInventoryStackLimit();
		}
		onInventoryChanged();
	}

	@Override
	public int getInventoryStackLimit() {

		return 64;
	}

	@Override
	public boolean isUseableByPlayer(EntityPlayer player) {

		// False once this tile no longer sits at its own position, for example after the block was
		// broken.
		return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this;
	}

	@Override
	public void openChest() {

	}

	@Override
	public void closeChest() {

	}

	/* NBT METHODS */
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);

		NBTTagList list = data.getTagList("Inventory");

		for (int i = 0; i < list.tagCount(); i++) {
			NBTTagCompound slot = (NBTTagCompound) list.tagAt(i);
			// Masking keeps indexes 128 to 255 positive; slots absent from the list keep their
			// current stacks.
			int index = slot.getByte("Slot") & 255;

			if (index < inventory.length) {
				inventory[index] = ItemStack.loadItemStackFromNBT(slot);
			}
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		NBTTagList list = new NBTTagList();

		for (int i = 0; i < inventory.length; i++) {
			if (inventory[i] != null) {
				NBTTagCompound slot = new NBTTagCompound();
				slot.setByte("Slot", (byte) i);
				inventory[i].writeToNBT(slot);
				list.appendTag(slot);
			}
		}
		data.setTag("Inventory", list);
	}

}
