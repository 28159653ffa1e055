/*
 * Container for the energy cell screen that holds only the player's slots. Slots 0 to 26 are the
 * main inventory, which are player indices 9 to 35, and slots 27 to 35 are the hotbar. Each server
 * sync also sends the tile's description packet to every viewer that is a server-side player. The
 * container stays usable while the same tile object still sits at its coordinates.
 */
package thermalexpansion.energy.gui;

import thermalexpansion.core.network.PacketUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * Only the player's slots; the tile's state reaches the viewers as its description packet.
 */
public class ContainerEnergyCell extends Container {

	TileEntity tile;

	public ContainerEnergyCell(InventoryPlayer inventory, TileEntity entity) {

		tile = entity;

		for (int i = 0; i < 3; i++) {
			for (int k = 0; k < 9; k++) {
				// Rows are 18 pixels apart from y 84. The index k + i * 9 + 9 skips player indices
				// 0 to 8, which are placed as the hotbar at y 142.
				addSlotToContainer(new Slot(inventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
			}
		}
		for (int j = 0; j < 9; j++) {
			addSlotToContainer(new Slot(inventory, j, 8 + j * 18, 142));
		}
	}

	@Override
	public boolean canInteractWith(EntityPlayer player) {

		return tile.worldObj.getBlockTileEntity(tile.xCoord, tile.yCoord, tile.zCoord) == tile;
	}

	@Override
	public void detectAndSendChanges() {

		super.detectAndSendChanges();

		for (int i = 0; i < crafters.size(); i++) {
			sendGuiNetworkData((ICrafting) crafters.get(i));
		}
	}

	protected void sendGuiNetworkData(ICrafting crafter) {

		if (crafter instanceof EntityPlayerMP) {
			PacketUtils.sendToPlayer((EntityPlayerMP) crafter, tile.getDescriptionPacket());
		}
	}

	// Shift-click with only the player's slots: main inventory and hotbar swap
	@Override
	public ItemStack transferStackInSlot(EntityPlayer player, int i) {

		ItemStack itemstack = null;
		Slot slot = (Slot) inventorySlots.get(i);

		if (slot != null && slot.getHasStack()) {
			ItemStack stackInSlot = slot.getStack();
			itemstack = stackInSlot.copy();

			// Slot 5 merges into the range 27 to 36 (end exclusive) and slot 30 into 0 to 27. A
			// failed merge returns null.
			if (!mergeItemStack(stackInSlot, i < 27 ? 27 : 0, i < 27 ? 36 : 27, false)) { return null; }

			if (stackInSlot.stackSize == 0) {
				slot.putStack(null);
			} else {
				slot.onSlotChanged();
			}
			// An unchanged size means nothing moved.
			if (stackInSlot.stackSize == itemstack.stackSize) { return null; }
			slot.onPickupFromSlot(player, stackInSlot);
		}
		return itemstack;
	}
}
