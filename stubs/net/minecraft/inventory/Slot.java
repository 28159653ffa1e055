// Stand-in for Minecraft 1.4.7's Slot: one slot of an inventory shown in a container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
	private final int slotIndex;
	public final IInventory inventory;
	public int xDisplayPosition;
	public int yDisplayPosition;

	public Slot(IInventory inventory, int index, int x, int y) {
		this.inventory = inventory;
		slotIndex = index;
		xDisplayPosition = x;
		yDisplayPosition = y;
	}

	public void onPickupFromSlot(EntityPlayer player, ItemStack stack) {
		onSlotChanged();
	}

	public boolean isItemValid(ItemStack stack) {
		return true;
	}

	public ItemStack getStack() {
		return inventory.getStackInSlot(slotIndex);
	}

	public boolean getHasStack() {
		return getStack() != null;
	}

	public void putStack(ItemStack stack) {
		inventory.setInventorySlotContents(slotIndex, stack);
		onSlotChanged();
	}

	public void onSlotChanged() {
		inventory.onInventoryChanged();
	}

	public int getSlotStackLimit() {
		return inventory.getInventoryStackLimit();
	}
}
