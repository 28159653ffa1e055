/*
 * Container for the crucible screen: one input slot, tile slot 0, which shift-clicks fill,
 * followed by the player's 36 slots.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

public class ContainerCrucible extends ContainerMachine {

	public ContainerCrucible(InventoryPlayer inventory, TileEntity entity) {

		super(entity, 1);

		addSlotToContainer(new Slot(tile, 0, 56, 26));

		addPlayerSlots(inventory);
	}

}
