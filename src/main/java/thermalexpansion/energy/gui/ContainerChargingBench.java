/*
 * Builds the slot layout for the charging bench screen and moves stacks on shift-click. The
 * constructor adds three tile slots (container indices 0 to 2), then the 27 main-inventory slots,
 * then the 9 hotbar slots. transferStackInSlot relies on that order by treating the last 36
 * container slots as the player's. Whether the screen stays open is decided by the tile's
 * isUseableByPlayer check.
 */
package thermalexpansion.energy.gui;

import thermalexpansion.core.gui.SlotEnergy;
import thermalexpansion.core.gui.SlotOutput;
import thermalexpansion.energy.tileentity.TileChargingBench;
import thermalexpansion.factory.crafting.FurnaceManager;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerChargingBench extends Container {

	TileChargingBench tile;

	public ContainerChargingBench(InventoryPlayer inventory, TileEntity entity) {

		// The entity is cast without a check, so a tile of any other type here throws
		// ClassCastException.
		tile = (TileChargingBench) entity;

		// Input, output and energy slots
		addSlotToContainer(new Slot(tile, 0, 56, 26));
		addSlotToContainer(new SlotOutput(tile, 1, 116, 35));
		addSlotToContainer(new SlotEnergy(tile, 2, 8, 53));

		int i;

		for (i = 0; i < 3; i++){
			for (int k = 0; k < 9; k++){
				// Main inventory rows hold player indices 9 to 35, nine to a row, 18 pixels apart
				// from y 84; for example i 1, k 2 gives index 20 at (44, 102).
				addSlotToContainer(new Slot(inventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
			}
		}
		for (i = 0; i < 9; i++){
			// The hotbar holds player indices 0 to 8 on a single row at y 142.
			addSlotToContainer(new Slot(inventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public boolean canInteractWith(EntityPlayer player) {

		return tile.isUseableByPlayer(player);
	}

	@Override
	public void detectAndSendChanges() {

		super.detectAndSendChanges();

		for (int i = 0; i < crafters.size(); i++) {}
	}

	@Override
	public void updateProgressBar(int id, int data) {

	}

	// Shift-click transfer between the tile slots and the player inventory
	@Override
	public ItemStack transferStackInSlot(EntityPlayer player, int i) {

		ItemStack itemstack = null;
		Slot slot = (Slot) inventorySlots.get(i);

		// The container order is tile slots, then the main inventory, then the hotbar.
		int invTile = inventorySlots.size() - 36;
		// With three tile slots, invTile is 3, invPlayer 30 and invFull 39.
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slot != null && slot.getHasStack()) {
			ItemStack stackInSlot = slot.getStack();
			itemstack = stackInSlot.copy();

			// A stack in the output slot goes to the whole player range, filled from the hotbar
			// end because the reverse flag is true.
			if (i == 1) {
				if (!mergeItemStack(stackInSlot, invTile, invFull, true)) { return null; }
			} else if (i != 0) {
				// A player stack with a furnace output goes only to input slot 0. Other stacks
				// swap between the main inventory and the hotbar. A stack in slot 2 with no
				// furnace output fits neither range, so it stays where it is.
				if (FurnaceManager.getOutput(stackInSlot) != null) {
					if (!mergeItemStack(stackInSlot, 0, 1, false)) { return null; }
				} else if (i >= invTile && i < invPlayer) {
					if (!mergeItemStack(stackInSlot, invPlayer, invFull, false)) { return null; }
				} else if (i >= invPlayer && i < invFull) {
					if (!mergeItemStack(stackInSlot, invTile, invPlayer, false)) { return null; }
				}
			} else {
				if (!mergeItemStack(stackInSlot, invTile, invFull, false)) { return null; }
			}

			if (stackInSlot.stackSize == 0) {
				slot.putStack(null);
			} else {
				slot.onSlotChanged();
			}
			// If no items left the slot, null is returned instead of the copy to report that
			// nothing was transferred.
			if (stackInSlot.stackSize == itemstack.stackSize) { return null; }
			slot.onPickupFromSlot(player, stackInSlot);
		}
		return itemstack;
	}
}
