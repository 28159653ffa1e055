/*
 * Server-side container for the teleporter GUI; it adds no slots and only checks that the player
 * may still use the tile.
 */
package thermalexpansion.transport.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;

import thermalexpansion.transport.tileentity.TileTeleportRoot;

/**
 * The teleporter has no slots; its settings travel by tile packet.
 */
public class ContainerTeleport extends Container {

	TileTeleportRoot	tile;

	public ContainerTeleport(InventoryPlayer inventory, TileEntity entity) {

		// Assumes it is only ever opened on a teleporter tile; any other tile would fail this
		// cast.
		tile = (TileTeleportRoot) entity;
	}

	@Override
	public boolean canInteractWith(EntityPlayer player) {

		// When this returns false, the screen closes.
		return tile.isUseableByPlayer(player);
	}

}
