// Stand-in for Minecraft 1.4.7's InventoryPlayer: the 36 main slots and the held slot.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
	public ItemStack[] mainInventory = new ItemStack[36];
	public int currentItem;
	public EntityPlayer player;

	public InventoryPlayer(EntityPlayer player) {
		this.player = player;
	}

	public ItemStack getCurrentItem() {
		return currentItem < 9 && currentItem >= 0 ? mainInventory[currentItem] : null;
	}

	public boolean addItemStackToInventory(ItemStack stack) {
		if (stack == null || stack.stackSize == 0) {
			return false;
		}
		for (int i = 0; i < mainInventory.length && stack.stackSize > 0; i++) {
			ItemStack slot = mainInventory[i];
			if (slot != null && slot.isItemEqual(stack) && slot.isStackable() && ItemStack.areItemStackTagsEqual(slot, stack)) {
				int move = Math.min(stack.stackSize, Math.min(slot.getMaxStackSize(), getInventoryStackLimit()) - slot.stackSize);
				if (move > 0) {
					slot.stackSize += move;
					stack.stackSize -= move;
				}
			}
		}
		for (int i = 0; i < mainInventory.length && stack.stackSize > 0; i++) {
			if (mainInventory[i] == null) {
				mainInventory[i] = stack.copy();
				stack.stackSize = 0;
			}
		}
		return stack.stackSize == 0;
	}

	/**
	 * Gives 36 here; Minecraft's player inventory also counts its 4 armour slots, giving 40.
	 */
	public int getSizeInventory() {
		return mainInventory.length;
	}

	public ItemStack getStackInSlot(int slot) {
		return mainInventory[slot];
	}

	public ItemStack decrStackInSlot(int slot, int amount) {
		ItemStack stack = getStackInSlot(slot);
		if (stack == null) {
			return null;
		}
		if (stack.stackSize <= amount) {
			setInventorySlotContents(slot, null);
			return stack;
		}
		return stack.splitStack(amount);
	}

	public ItemStack getStackInSlotOnClosing(int slot) {
		ItemStack stack = getStackInSlot(slot);
		setInventorySlotContents(slot, null);
		return stack;
	}

	public void setInventorySlotContents(int slot, ItemStack stack) {
		mainInventory[slot] = stack;
	}

	public String getInvName() {
		return "container.inventory";
	}

	public int getInventoryStackLimit() {
		return 64;
	}

	public void onInventoryChanged() {
	}

	/**
	 * Always true here; Minecraft refuses dead players or ones too far away.
	 */
	public boolean isUseableByPlayer(EntityPlayer player) {
		return true;
	}

	public void openChest() {
	}

	public void closeChest() {
	}
}
