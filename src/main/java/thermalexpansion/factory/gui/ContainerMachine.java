/*
 * Base container for the machine screens. A subclass adds the tile's slots first and then calls
 * addPlayerSlots, and transferStackInSlot relies on that order to find each section.
 * detectAndSendChanges asks the tile to push its GUI values to each listener, and
 * updateProgressBar hands received values back to the tile.
 */
package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileMachineRoot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * Shared by the machine containers: the tile's slots come first, then the player's. numInputs is
 * how many of the tile's first slots take shift-clicked items.
 */
public abstract class ContainerMachine extends Container {

	TileMachineRoot tile;
	int numInputs;

	public ContainerMachine(TileEntity entity, int numInputs) {

		// Fails with ClassCastException for a tile that is not a TileMachineRoot.
		tile = (TileMachineRoot) entity;
		this.numInputs = numInputs;
	}

	protected void addPlayerSlots(InventoryPlayer inventory) {

		// Main inventory: player slots 9 to 35 in three rows of nine, 18 pixels apart, starting at
		// y 84.
		for (int i = 0; i < 3; i++) {
			for (int k = 0; k < 9; k++) {
				addSlotToContainer(new Slot(inventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
			}
		}
		// Hotbar: player slots 0 to 8 along y 142.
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

		for (int i = 0; i < crafters.size(); i++) {
			tile.sendGuiNetworkData(this, (ICrafting) crafters.get(i));
		}
	}

	@Override
	public void updateProgressBar(int id, int data) {

		tile.receiveGuiNetworkData(id, data);
	}

	/**
	 * Tile slots go to the player; player slots go to the input slots, else between the main
	 * inventory and the hotbar.
	 */
	@Override
	public ItemStack transferStackInSlot(EntityPlayer player, int i) {

		ItemStack itemstack = null;
		Slot slot = (Slot) inventorySlots.get(i);

		// These bounds assume tile.inventory.length tile slots came first; e.g. with four, tile
		// 0-3, main 4-30, hotbar 31-39, invFull 40 as the exclusive end.
		int invTile = tile.inventory.length;
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slot != null && slot.getHasStack()) {
			ItemStack stackInSlot = slot.getStack();
			itemstack = stackInSlot.copy();

			if (i < invTile) {
				// Reverse merge, so items leaving the tile try the hotbar end first.
				if (!mergeItemStack(stackInSlot, invTile, invFull, true)) {
					return null;
				}
			} else if (!mergeItemStack(stackInSlot, 0, numInputs, false)) {
				if (i < invPlayer) {
					if (!mergeItemStack(stackInSlot, invPlayer, invFull, false)) {
						return null;
					}
				} else if (!mergeItemStack(stackInSlot, invTile, invPlayer, false)) {
					return null;
				}
			}
			// mergeItemStack shrinks stackInSlot in place; an emptied slot is cleared.
			if (stackInSlot.stackSize == 0) {
				slot.putStack(null);
			} else {
				slot.onSlotChanged();
			}
			// Returns null when nothing moved.
			if (stackInSlot.stackSize == itemstack.stackSize) {
				return null;
			}
			slot.onPickupFromSlot(player, stackInSlot);
		}
		return itemstack;
	}

}
