/*
 * Container with the player's slots only; with numInputs 0 there is no shift-click target in the
 * tile.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class ContainerWaterGen extends ContainerMachine {

	public ContainerWaterGen(InventoryPlayer inventory, TileEntity entity) {

		super(entity, 0);

		addPlayerSlots(inventory);
	}

}
