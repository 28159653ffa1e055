/*
 * Energy cell container whose per-viewer sync is handed to the restrictor tile's own
 * sendGuiNetworkData instead of the description packet. The cast assumes the tile is a
 * TileEnergyRestrictor.
 */
package thermalexpansion.energy.gui;

import thermalexpansion.energy.tileentity.TileEnergyRestrictor;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ICrafting;
import net.minecraft.tileentity.TileEntity;

public class ContainerEnergyRestrictor extends ContainerEnergyCell {

	public ContainerEnergyRestrictor(InventoryPlayer inventory, TileEntity entity) {

		super(inventory, entity);
	}

	@Override
	protected void sendGuiNetworkData(ICrafting crafter) {

		((TileEnergyRestrictor) tile).sendGuiNetworkData(this, crafter);
	}
}
