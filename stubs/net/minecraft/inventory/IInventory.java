// Stand-in for Minecraft 1.4.7's IInventory: slots a container reads and writes.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IInventory {
	int getSizeInventory();

	ItemStack getStackInSlot(int slot);

	ItemStack decrStackInSlot(int slot, int amount);

	ItemStack getStackInSlotOnClosing(int slot);

	void setInventorySlotContents(int slot, ItemStack stack);

	String getInvName();

	int getInventoryStackLimit();

	void onInventoryChanged();

	boolean isUseableByPlayer(EntityPlayer player);

	void openChest();

	void closeChest();
}
