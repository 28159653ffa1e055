/*
 * Lays out the magmatic engine's single tile slot plus the player's inventory, and relays the
 * tile's GUI values to each listening client. On each sync, detectAndSendChanges has the tile push
 * its data to every crafter, and updateProgressBar passes the received id and data pairs into the
 * tile. Shift-click moves stacks between ranges computed from tile.inventory.length. Those indices
 * line up only while that length equals the one tile slot added here.
 */
package thermalexpansion.energy.gui;

import thermalexpansion.core.gui.SlotOutput;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerEngineMagmatic extends Container {

	TileEngineMagmatic tile;

	public ContainerEngineMagmatic(InventoryPlayer inventory, TileEntity entity) {

		tile = (TileEngineMagmatic) entity;

		// Container index 0 is the only tile slot, and it is an output slot.
		addSlotToContainer(new SlotOutput(tile, 0, 44, 35));

		for (int i = 0; i < 3; i++) {
			for (int k = 0; k < 9; k++) {
				// Main inventory slots follow at container indices 1 to 27, and the hotbar takes
				// 28 to 36.
				addSlotToContainer(new Slot(inventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
			}
		}
		for (int j = 0; j < 9; j++) {
			addSlotToContainer(new Slot(inventory, j, 8 + j * 18, 142));
		}
	}

	@Override
	public boolean canInteractWith(EntityPlayer player) {

		return tile.isUseableByPlayer(player);
	}

	@Override
	public void detectAndSendChanges() {

		super.detectAndSendChanges();

		// Each entry of crafters gets the tile's data after super.detectAndSendChanges(). updateProgressBar(int, int) hands the received
		// pairs back to the tile.
		for (int i = 0; i < crafters.size(); i++) {
			tile.sendGuiNetworkData(this, (ICrafting) crafters.get(i));
		}
	}

	@Override
	public void updateProgressBar(int id, int data) {

		tile.receiveGuiNetworkData(id, data);
	}

	// Shift-click transfer between the tile slots and the player inventory
	@Override
	public ItemStack transferStackInSlot(EntityPlayer player, int i) {

		ItemStack itemstack = null;
		Slot slot = (Slot) inventorySlots.get(i);

		// For a one-slot tile inventory, invTile is 1, invPlayer 28 and invFull 37.
		int invTile = tile.inventory.length;
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slot != null && slot.getHasStack()) {
			ItemStack stackInSlot = slot.getStack();
			itemstack = stackInSlot.copy();

			// The tile slot and the main inventory (any i below invPlayer) both send stacks to the
			// hotbar, and hotbar stacks go to the main inventory. Shift-click never moves anything
			// into the tile slot.
			if (i < invPlayer) {
				if (!mergeItemStack(stackInSlot, invPlayer, invFull, false)) { return null; }
			} else if (i >= invPlayer && i < invFull) {
				if (!mergeItemStack(stackInSlot, invTile, invPlayer, false)) { return null; }
			}
			if (stackInSlot.stackSize == 0) {
				slot.putStack(null);
			} else {
				slot.onSlotChanged();
			}
			// When the stack size is unchanged, no transfer happened and null is returned.
			if (stackInSlot.stackSize == itemstack.stackSize) { return null; }
			slot.onPickupFromSlot(player, stackInSlot);
		}
		return itemstack;
	}
}
